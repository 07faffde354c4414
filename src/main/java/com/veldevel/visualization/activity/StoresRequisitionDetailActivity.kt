/*
 * Shows one stores requisition, fetched by the "id" intent extra, and lets the user scan codes for
 * each of its pick-material entries and then submit them. The presenter calls back into the result
 * methods. resultDetail stores the bean, and initView builds one tab per entry in
 * bean.pickMaterialDtos. showData then creates requestParams, which has the same order as those
 * entries, so the tab index is also the index into materials and requestParams. Each scan goes
 * through QrCodeScanActivity and onActivityResult to a presenter check. Its callback updates the
 * param of the current tab. Submitting sends only the params whose isCorrect is true.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.StoresRequisitionDetailBean
import com.veldevel.visualization.bean.StoresRequisitionDetailSubBean
import com.veldevel.visualization.fragment.StoresRequisitionListFragment
import com.veldevel.visualization.interfaces.new_interfaces.IStoresRequisitionView
import com.veldevel.visualization.presenter.new_presenter.StoresRequisitionPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

class StoresRequisitionDetailActivity : BaseActivity(), IStoresRequisitionView {
    private lateinit var presenter: StoresRequisitionPresenter
    /**
     * One param per pick-material entry, in tab order; it is built in showData, so any method that
     * uses it before resultDetail succeeds throws, because the property is lateinit.
     */
    private lateinit var requestParams: ArrayList<StoresRequisitionRequestParam>
    private lateinit var hud: KProgressHUD

    /**
     * Set only by a successful resultDetail; materials keeps the same object's pickMaterialDtos
     * list.
     */
    private var bean: StoresRequisitionDetailBean? = null
    private var materials: List<StoresRequisitionDetailSubBean>? = null

    /**
     * Request codes for the scanner; onActivityResult uses them to choose a parse and verify path.
     */
    private val BATCH_SCAN = 1
    private val MATERIAL_SCAN = 2
    private val POSITION_SCAN = 3

    /**
     * Stays -1 when the extra is absent, and it is passed to requestDetail unchanged.
     */
    private var requisitionId = -1
    /**
     * When false, showSubData hides the footer even if the status would allow editing.
     */
    private var canSubmit = true

    private lateinit var commonTabLayout: CommonTabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quality_anomaly_list)

        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text =
            "领料详情"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener { finish() }

        requisitionId = intent.getIntExtra("id", -1)
        canSubmit = intent.getBooleanExtra("canSubmit", true)

        hud = ToolUtils.initProgressHUD(this@StoresRequisitionDetailActivity)
        presenter = StoresRequisitionPresenter(this@StoresRequisitionDetailActivity, this)
        // The HUD is dismissed in resultDetail, whether the request succeeds or fails.
        hud.show()
        presenter.requestDetail(requisitionId)
    }

    fun initView() {
        // Assumes the view with this id is a CommonTabLayout; the cast throws otherwise.
        commonTabLayout = findViewById<View>(R.id.loading_view) as CommonTabLayout

        val list = ArrayList<CustomTabEntity>()
        // Tab titles are a fixed prefix plus a 1-based counter, so three entries give titles
        // ending in 1, 2 and 3.
        var i = 0
        for (subBean in bean!!.pickMaterialDtos) {
            list.add(MyCustomTabEntity("物料${++i}"))
        }
        // With no entries no tab data is set, and showData later creates an empty requestParams.
        if (list.isNotEmpty()) {
            commonTabLayout!!.setTabData(list)
        }

        commonTabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showSubData(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Copies every text change into the current tab's param; setText calls in showSubData and
        // in the scan callbacks also fire it, so shown amounts are written back as well.
        findViewById<EditText>(R.id.amount_tag1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Guards against an empty requestParams, where currentTab has no entry.
                if (requestParams.size > 0) {
                    requestParams[commonTabLayout!!.currentTab].amount = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Runs after the listeners are set, so the first showSubData(0) already goes through the
        // text watcher.
        showData()
    }

    private fun showData() {
        // Each call builds fresh params with only pickMaterialId set, so any earlier scans,
        // amounts and positions are dropped.
        val list = ArrayList<StoresRequisitionRequestParam>()
        if (materials != null) {
            for (subBean in materials!!) {
                list.add(StoresRequisitionRequestParam(null, null, null, null, subBean.pickMaterialId))
            }
        }
        requestParams = list

        findViewById<NestedScrollView>(R.id.root_scroll_view).visibility = View.VISIBLE
        // Each header field falls back to "-" when the bean or the value is null.
        findViewById<TextView>(R.id.requisition_code).text = "领料单号：" + (bean?.materialRequisitionCode ?: "-")
        findViewById<TextView>(R.id.material_code).text = "物料编码：" + (bean?.materialCode ?: "-")
        findViewById<TextView>(R.id.material_name).text = "物料名称：" + (bean?.materialName ?: "-")
        findViewById<TextView>(R.id.split_count).text = "计划数量：" + (bean?.splitCount ?: "-")
        findViewById<TextView>(R.id.plan_start_time).text = "计划开始时间：" + (bean?.planStartTime ?: "-")

        if (requestParams.size > 0) {
            showSubData(0)
        }
    }

    /**
     * Fills the detail area from materials[index] and requestParams[index]; index must be valid
     * for both lists, otherwise get throws.
     */
    fun showSubData(index: Int) {
        val subBean = materials?.get(index)
        val param = requestParams[index]

        findViewById<TextView>(R.id.sub_material_code).text = (subBean?.materialCode ?: "-")
        findViewById<TextView>(R.id.sub_material_name).text = (subBean?.materialName ?: "-")
        // A null need or pick amount is passed as the string "0" before formatting.
        findViewById<EditText>(R.id.amount_tag2).setText(ToolUtils.kotlinEditTextEvaluate(subBean?.needAmount ?: "0"))
        findViewById<EditText>(R.id.amount_tag3).setText(ToolUtils.kotlinEditTextEvaluate(subBean?.pickAmount ?: "0"))

        // Only the most recently added batch code is shown; for ["B1","B2"] this is "B2".
        findViewById<TextView>(R.id.production_batch_code).text =
            if (param.productionBatchCodes.size > 0) param.productionBatchCodes.last() else "-"

        findViewById<EditText>(R.id.amount_tag1).setText(ToolUtils.kotlinEditTextEvaluate(param.amount ?: ""))
        // Positions are joined in scan order, for example ["A1","B2"] gives "A1/B2".
        findViewById<TextView>(R.id.position_text).text = param.positionCodes.joinToString("/")

        // changeStatus must come before the canSubmit check, because editSet makes the footer
        // visible again.
        changeStatus(index)
        if (!canSubmit) {
            findViewById<LinearLayout>(R.id.foot_view_tag1).visibility = View.GONE
        }
    }

    /**
     * Status 0 or 1 makes the entry editable; any other value, or a null bean, makes it read-only.
     * The index is not read.
     */
    private fun changeStatus(index: Int) {
        if (bean?.status == 0 || bean?.status == 1) {
            editSet()
        } else {
            readSet()
        }
    }

    /**
     * Read-only mode turns off amount entry, hides all three scan icons and hides the footer.
     */
    private fun readSet() {
        findViewById<EditText>(R.id.amount_tag1).hint = "-"
        findViewById<EditText>(R.id.amount_tag1).isEnabled = false
        findViewById<ImageView>(R.id.batch_scan).visibility = View.GONE
        findViewById<ImageView>(R.id.material_scan).visibility = View.GONE
        findViewById<ImageView>(R.id.position_scan).visibility = View.GONE
        findViewById<LinearLayout>(R.id.foot_view_tag1).visibility = View.GONE
    }

    private fun editSet() {
        findViewById<EditText>(R.id.amount_tag1).hint = "请输入数量"
        findViewById<EditText>(R.id.amount_tag1).isEnabled = true
        findViewById<ImageView>(R.id.batch_scan).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.material_scan).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.position_scan).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.foot_view_tag1).visibility = View.VISIBLE
    }

    /**
     * Each block checks view.id on its own. A click on the position-scan view first passes the
     * checks below and then reaches the scanner launch.
     */
    fun onClick(view: View) {
        if (view.id == R.id.order_process_tool_bar) {
            val param = requestParams[commonTabLayout.currentTab]
            // A position scan needs a match first, either at least one batch code or a materialId
            // set by the material path.
            if (param.productionBatchCodes.size <= 0 && param.materialId == null) {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, "请先扫描批次或者物料码进行匹配")
                return
            }
            // On the batch path, every position must follow a new batch. With 2 batches and 2
            // factoryIds the scan is refused; with 2 batches and 1 factoryId it goes ahead.
            if (param.isProductionBatchCodeScanSuccess == true) {
                if (param.productionBatchCodes.size == param.factoryIds.size) {
                    CustomToast.showToast(this@StoresRequisitionDetailActivity, "请先扫描批次号后再扫描库位")
                    return
                }
            }
        }

        // Maps each of the three scan views to its request code; the reply arrives in
        // onActivityResult.
        if (view.id == R.id.back_img_in || view.id == R.id.maintain_device_unpass || view.id == R.id.order_process_tool_bar) {
            val intent = Intent()
            intent.setClass(this@StoresRequisitionDetailActivity, QrCodeScanActivity::class.java)
            startActivityForResult(intent, if (view.id == R.id.back_img_in) {
                BATCH_SCAN
            } else if (view.id == R.id.maintain_device_unpass) {
                MATERIAL_SCAN
            } else if (view.id == R.id.order_process_tool_bar) {
                POSITION_SCAN
            } else {
                0
            })
        }

        // Submit stops early when judge finds no param that is marked correct.
        if (view.id == R.id.select_grade) {
            if (!judge()) return
            hud.show()

            // Builds one map per correct param. The non-null assertions throw if such a param
            // lacks pickMaterialId, materialId or amount.
            val array = ArrayList<HashMap<String, Any>>()
            for (param in requestParams) {
                if (param.isCorrect) {
                    val map = HashMap<String, Any>()
                    map["pickMaterialId"] = param.pickMaterialId!!
                    map["materialId"] = param.materialId!!
                    map["pickAmount"] = param.amount!!
                    map["factoryIds"] = param.factoryIds
                    map["stockIds"] = param.stockIds
                    array.add(map)
                }
            }

            hud.show()
            // Submits under the bean's requisition id and batch code; resultSubmit dismisses the
            // HUD.
            presenter.requestSubmit(bean!!.materialRequisitionId, bean!!.productionBatchCode, array)
        }

        // This id comes from the XPopup library's R class, not from the app's resources.
        if (view.id == com.lxj.xpopup.R.id.circle_center) {
            finish()
        }
    }

    /**
     * Returns true when at least one param is correct; an empty list returns false and shows a
     * toast.
     */
    private fun judge(): Boolean {
        var correct = false
        for (param in requestParams) {
            if (param.isCorrect) {
                correct = true
            }
        }
        if (!correct) {
            CustomToast.showToast(this@StoresRequisitionDetailActivity, "请填写完整信息后提交")
            return false
        }
        return true
    }

    /**
     * Marks the current tab: its message view is set to green, and a dot is shown when the param
     * is correct and hidden otherwise.
     */
    private fun showOrHideDot() {
        val index = commonTabLayout.currentTab
        val correct = requestParams[index].isCorrect
        commonTabLayout.getMsgView(index).setBackgroundColor(Color.GREEN)
        if (correct) {
            commonTabLayout.showDot(index)
        } else {
            commonTabLayout.hideMsg(index)
        }
    }

    /**
     * The scanner's text is read from the "data" bundle under "content". A missing intent, bundle
     * or string ends the method quietly, and resultCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        val bundle = data.getBundleExtra("data") ?: return
        val code = bundle.getString("content") ?: return
        if (requestCode == BATCH_SCAN) {
            // QRCodeType returns a string map: "isCorrect" set to "0" means rejected and comes
            // with "message", otherwise "content" holds the parsed code.
            val flowCard = QRCodeType.isFlowCard(code)
            if (flowCard["isCorrect"] == "0") {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, flowCard["message"])
                return
            }
            val productionBatchCode = flowCard["content"]
            val subBean = materials?.get(commonTabLayout!!.currentTab)
            hud.show()
            // Checks the scanned batch against the current tab's materialId;
            // resultCompareProductionBatchCode handles the reply.
            presenter.requestCompareProductionBatchCode(productionBatchCode!!, subBean!!.materialId)
        }

        if (requestCode == MATERIAL_SCAN) {
            val material = QRCodeType.isMaterial(code)
            if (material["isCorrect"] == "0") {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, material["message"])
                return
            }
            val materialCode = material["content"]
            val subBean = materials?.get(commonTabLayout!!.currentTab)
            hud.show()
            // Checks the scanned code against the current tab's material;
            // resultCompareMaterialCode handles the reply.
            presenter.requestCompareMaterialCode(materialCode!!, subBean!!.materialId)
        }

        if (requestCode == POSITION_SCAN) {
            val warehouse = QRCodeType.isWarehouse(code)
            if (warehouse["isCorrect"] == "0") {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, warehouse["message"])
                return
            }
            // Splits the raw code on "-": the third part is the position and the last part is
            // ptId, so "a-b-c-d" gives "c" and "d". Fewer than three parts makes codes[2] throw.
            val codes = code.split("-")
            val positionCode = codes[2]
            val ptId = codes.last()
            hud.show()
            presenter.getFactoryPositionOfQRCode(positionCode, ptId)
        }
    }

    override fun resultData(
        isSuccess: Boolean,
        data: List<StoresRequisitionDetailBean?>?,
        message: String,
        totalPages: Int?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The detail can be shown only after a successful reply with non-null data; a null payload
     * just shows a toast and builds no view.
     */
    override fun resultDetail(isSuccess: Boolean, data: StoresRequisitionDetailBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, "暂无数据")
                return
            }
            bean = data
            materials = data.pickMaterialDtos
            initView()
        } else {
            CustomToast.showToast(this@StoresRequisitionDetailActivity, message)
        }
    }

    /**
     * Accepts a position only when its factoryId matches the factoryId of some stock DTO of the
     * current material; a null factoryId never matches.
     */
    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String,
        code: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            val factoryId = data?.factoryId
            val factoryName = data?.factoryName
            val subBean = materials?.get(commonTabLayout!!.currentTab)
            var isSameFactory = false
            if (subBean != null) {
                val stockDtos = subBean.stockDtos
                if (stockDtos != null) {
                    for (dto in stockDtos) {
                        val factoryIdDetail = dto.factoryId
                        if (factoryId != null && factoryIdDetail == factoryId) {
                            isSameFactory = true
                        }
                    }
                }
            }
            if (isSameFactory) {
                // With a batch scanned, the stock of the last batch at this factory is queried and
                // recorded in resultGetOneStock; without one, the factory is recorded here
                // straight away.
                val productionBatchCodes = requestParams[commonTabLayout.currentTab].productionBatchCodes
                if (productionBatchCodes.size > 0) {
                    val materialId = requestParams[commonTabLayout.currentTab].materialId
                    hud.show()
                    presenter.requestGetOneStock(productionBatchCodes.last(), materialId!!, factoryId!!, factoryName!!)
                } else {
                    // On the material-only path the amount defaults to the material's
                    // remainAmount, and no stockId is added.
                    findViewById<EditText>(R.id.amount_tag1).setText(ToolUtils.kotlinEditTextEvaluate(subBean?.remainAmount))
                    val factoryIds = requestParams[commonTabLayout.currentTab].factoryIds
                    factoryIds.add(factoryId!!)
                    val positionCodes = requestParams[commonTabLayout.currentTab].positionCodes
                    positionCodes.add(factoryName!!)
                    // The assignment repeats what the text watcher already wrote, so amount holds
                    // the displayed text even if the tab has changed.
                    requestParams[commonTabLayout.currentTab].amount =
                        findViewById<EditText>(R.id.amount_tag1).text.toString()
                    findViewById<TextView>(R.id.position_text).text =
                        requestParams[commonTabLayout.currentTab].positionCodes.joinToString("/")
                    showOrHideDot()
                }
            } else {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, "请扫描物料所对应的库位码")
            }
        } else {
            CustomToast.showToast(this@StoresRequisitionDetailActivity, message)
        }
    }

    /**
     * Stores a verified batch for the current tab and marks it as batch-path, with the material's
     * id.
     */
    override fun resultCompareProductionBatchCode(isSuccess: Boolean, data: Map<String, Any>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) return
            val isCorrect = data["verify"]
            val productionBatchCode = data["productionBatchCode"].toString()
            // data holds Any values, so this is true only when "verify" holds an Int equal to 1.
            if (isCorrect == 1) {
                // Turns off the material scan icon after a batch match, so one path is used per
                // requisition screen.
                findViewById<ImageView>(R.id.material_scan).isEnabled = false
                findViewById<TextView>(R.id.production_batch_code).text = productionBatchCode
                val subBean = materials?.get(commonTabLayout!!.currentTab)
                requestParams[commonTabLayout.currentTab].productionBatchCodes.add(productionBatchCode)
                requestParams[commonTabLayout.currentTab].isProductionBatchCodeScanSuccess = true
                requestParams[commonTabLayout.currentTab].materialId = subBean!!.materialId
            } else {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, "批次号不匹配")
            }
        } else {
            CustomToast.showToast(this@StoresRequisitionDetailActivity, message)
        }
    }

    /**
     * The material path sets the batch flag to false, which makes onClick skip its
     * batch-versus-position count check.
     */
    override fun resultCompareMaterialCode(isSuccess: Boolean, data: Int?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data != 1) {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, "物料编码不匹配")
            } else {
                findViewById<ImageView>(R.id.batch_scan).isEnabled = false
                val subBean = materials?.get(commonTabLayout!!.currentTab)
                requestParams[commonTabLayout.currentTab].isProductionBatchCodeScanSuccess = false
                requestParams[commonTabLayout.currentTab].materialId = subBean!!.materialId
            }
        } else {
            CustomToast.showToast(this@StoresRequisitionDetailActivity, message)
        }
    }

    /**
     * Adds this stock's itemAmount to the tab's running total and fills in the smaller of that
     * total and remainAmount.
     */
    override fun resultGetOneStock(
        isSuccess: Boolean,
        data: Map<String?, String?>?,
        message: String,
        factoryId: Int,
        code: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data != null) {
                val stockId = data["stockId"]
                val itemAmount = data["itemAmount"]
                val param = requestParams[commonTabLayout.currentTab]
                param.allAvailableAmount = (param.allAvailableAmount ?: 0.0) + itemAmount!!.toDouble()
                val subBean = materials?.get(commonTabLayout!!.currentTab)
                val needAmount = subBean?.remainAmount?.toDouble() ?: 0.0
                // Example: remainAmount 10, first stock 4 gives 4; a second stock of 7 makes 11,
                // so 10 is shown.
                if ((requestParams[commonTabLayout.currentTab].allAvailableAmount ?: 0.0) >= needAmount) {
                    findViewById<EditText>(R.id.amount_tag1).setText(ToolUtils.kotlinEditTextEvaluate(needAmount.toString()))
                } else {
                    findViewById<EditText>(R.id.amount_tag1).setText(ToolUtils.kotlinEditTextEvaluate((requestParams[commonTabLayout.currentTab].allAvailableAmount ?: 0.0).toString()))
                }

                // factoryIds, stockIds and positionCodes grow together here, one element per
                // accepted stock.
                requestParams[commonTabLayout.currentTab].factoryIds.add(factoryId)
                requestParams[commonTabLayout.currentTab].stockIds.add(stockId!!.toInt())
                requestParams[commonTabLayout.currentTab].positionCodes.add(code)
                requestParams[commonTabLayout.currentTab].amount =
                    findViewById<EditText>(R.id.amount_tag1).text.toString()
                findViewById<TextView>(R.id.position_text).text =
                    requestParams[commonTabLayout.currentTab].positionCodes.joinToString("/")
                showOrHideDot()
            } else {
                CustomToast.showToast(this@StoresRequisitionDetailActivity, "库存信息不存在")
            }
        } else {
            CustomToast.showToast(this@StoresRequisitionDetailActivity, message)
        }
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this@StoresRequisitionDetailActivity, "提交成功")
            // The result code is read from a new StoresRequisitionListFragment instance's
            // RESULT_CALL_BACK property.
            setResult(StoresRequisitionListFragment().RESULT_CALL_BACK)
            finish()
        } else {
            CustomToast.showToast(this@StoresRequisitionDetailActivity, message)
        }
    }

    /**
     * Tab entry that has only a title; both icon ids are 0.
     */
    inner class MyCustomTabEntity(val title: String) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }
}
