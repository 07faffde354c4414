/*
 * Collects materials scanned from flow-card QR codes into an editable list, lets the user pick a
 * warehouse and a storage position, and submits everything as one stock-in request. Scan and
 * search screens are started for a result, and onActivityResult validates what they return before
 * calling a presenter. The presenter callbacks (resultMaterialInfo, resultFactoryPosition,
 * resultCheck, resultSubmit) update the screen and state. materialViews and
 * materialStockInOutVOList share order: the nth row view belongs to the nth map. A position is
 * adopted only after the warehouse check returns 0, and choosing a warehouse clears it.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionStorageView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.ProductionStoragePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 生产入库界面
 * */
class ProductionStorageDetailActivity : BaseActivity(), IScanInfoView,
        IProductionStorageView {
    /**
     * Request codes for the scanner screen; onActivityResult uses them to tell a material scan
     * from a position scan.
     */
    private val MATERIAL_SCAN = 1
    private val POSITION_SCAN = 2
    private lateinit var listContent: LinearLayout
    /**
     * Request code for the warehouse search; onActivityResult also compares it with resultCode, so
     * the search page has to return this same value as its result code.
     */
    private val SEARCH_RESULT_CODE_WAREHOUSE = 276
    /**
     * Set by the warehouse search or by the default-warehouse callback; while null, scanning and
     * submitting are refused.
     */
    private var warehouseId: Int? = null
    /**
     * Id of the accepted position; only resultCheck sets it, and every warehouse change resets it
     * to null.
     */
    private var factoryId: Int? = null
    private val materialViews = arrayListOf<View>()
    /**
     * Candidate position from resultFactoryPosition, held until resultCheck confirms it belongs to
     * the warehouse.
     */
    private var tempPositionCode: String? = null
    private var tempFactoryId: Int? = null
    /**
     * One map per row with keys materialId, splitId, amount and productionBatchCode, passed
     * unchanged to requestSubmit.
     */
    private val materialStockInOutVOList = arrayListOf<MutableMap<String, String>>()
    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: ProductionStoragePresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_storage_detail)
        hud = ToolUtils.initProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = ProductionStoragePresenter(this, this)

        initView()
    }

    fun initView() {
        val toolBar = findViewById<View>(R.id.main_bar)
        val content = toolBar.findViewById<TextView>(R.id.common_title)
        content.text = "生产入库"
        val backView = toolBar.findViewById<ImageView>(R.id.common_left)
        backView.setOnClickListener { finish() }
        listContent = findViewById(R.id.material_list_layout)


    }

    /*
    * 添加成功材料布局*/
    private fun showMaterialList(materialInfo: ProductPlanDetailBean) {
        // A row matching both materialId and productionBatchCode is a duplicate and is refused;
        // the same material with another batch code gets its own row.
        for (map in materialStockInOutVOList) {
            val mid = map["materialId"]
            val productionBatchCode = map["productionBatchCode"]
            if (mid == materialInfo.materialId.toString()) {
                if (productionBatchCode == materialInfo.productionBatchCode) {
                    CustomToast.showToast(this, "已添加该物料")
                    return
                }
            }
        }
        // amount starts as remainAmount and is later overwritten from the row's edit box by
        // computeAllMount.
        var map: MutableMap<String, String> = hashMapOf(
                Pair("materialId", materialInfo.materialId.toString()),
                Pair("splitId", materialInfo.splitId!!.toString()),
                Pair("amount", materialInfo.remainAmount.toString()),
                Pair("productionBatchCode", materialInfo.productionBatchCode))
        // The map is appended in step with the view added to materialViews below, keeping both
        // lists on the same index.
        materialStockInOutVOList.add(map)
        val mView = LayoutInflater.from(this).inflate(R.layout.item_production_storage_detail, null)
        val tvMid = mView.findViewById<TextView>(R.id.text_tag0)
        tvMid.visibility = View.VISIBLE
        val tvMOaMaNo = mView.findViewById<TextView>(R.id.text_tag2)
        val tvMOaMa = mView.findViewById<TextView>(R.id.text_tag1)
        val etVMount = mView.findViewById<EditText>(R.id.text_edit_tag1)
        val deleteView = mView.findViewById<ImageView>(R.id.delete_tag)
        // The delete icon carries its row view as its tag so the handler can locate that row.
        deleteView.tag = mView
        deleteView.setOnClickListener {
            deleteMaterialInfoRow(it)
        }
        tvMid.text = materialInfo.productionBatchCode
        tvMOaMaNo.text = materialInfo.materialCode
        tvMOaMa.text = materialInfo.materialName
        etVMount.setText(ToolUtils.kotlinEditTextEvaluate(materialInfo.remainAmount.toString()))
        listContent.addView(mView)
        materialViews.add(mView)
        // Every edit recalculates the totals, which also writes the typed amount back into this
        // row's map.
        etVMount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                computeAllMount()
            }

        })
        // Refreshes the totals to include the new row.
        computeAllMount()
    }

    //删除材料信息行
    private fun deleteMaterialInfoRow(it: View) {
        val materialView = it.tag as View
        // The view's position in materialViews picks the map to remove, which depends on the two
        // lists sharing order.
        val index = materialViews.indexOf(materialView)
        materialStockInOutVOList.removeAt(index)
        listContent.removeView(materialView)
        materialViews.remove(materialView)
        computeAllMount()
    }

    //计算物料种数和数量
    fun computeAllMount() {
        //计算物料种数
        val tempList = arrayListOf<Int>()
        // Counts distinct materialIds, so two batches of one material are one kind: ids 5, 5, 7
        // give "合计：2种物料".
        for (map in materialStockInOutVOList) {
            val materialId = map["materialId"]!!.toInt()
            if (!tempList.contains(materialId)) {
                tempList.add(materialId)
            }
        }
        findViewById<TextView>(R.id.fast_material_number).text = "合计：" + tempList.size + "种物料"
        //计算物料数量
        var allMount = 0.0
        // Walks rows by index and stores each parsed amount in the map at the same index. Empty
        // text stores "0", and text that fails to parse counts as 0.0: rows "3" and "abc" give a
        // total of 3.0.
        for ((index, it) in materialViews.withIndex()) {
            val editTe = it.findViewById<EditText>(R.id.text_edit_tag1).text
            if (editTe.isNullOrEmpty()) {
                allMount += 0.0
                materialStockInOutVOList[index]["amount"] = "0"
            } else {
                val mount = it.findViewById<EditText>(R.id.text_edit_tag1).text.toString().toDoubleOrNull() ?: 0.0
                allMount += mount
                materialStockInOutVOList[index]["amount"] = mount.toString()
            }
        }
        findViewById<TextView>(R.id.fast_amount).text = "数量：" + allMount
    }


    /**
     * Click handler shared by several views, dispatched by view id.
     */
    fun onClick(view: View) {
        if (view.id == R.id.position_scan || view.id == R.id.material_scan) {
            // A warehouse must be chosen first, since a scanned position is checked against
            // warehouseId.
            if (warehouseId == null) {
                CustomToast.showToast(this, "请先选择仓库")
                return
            }
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // Both scans open the same scanner; only the request code tells the results apart.
            startActivityForResult(intent,
                    if (view.id == R.id.material_scan)
                        MATERIAL_SCAN
                    else
                        POSITION_SCAN)
        }
        if (view.id == R.id.warehouse_tag) {
            val intent = Intent()
            intent.putExtra("searchType", 3)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent, SEARCH_RESULT_CODE_WAREHOUSE)
        }
        if (view.id == R.id.submit_tag) {
            val flag = judge()
            if (!flag) {
                return
            }
            // The progress display is dismissed in resultSubmit.
            hud.show()
            // judge has already ensured that neither id is null here.
            presenter.requestSubmit(warehouseId!!, factoryId!!,
                    materialStockInOutVOList)
        }
        if (view.id == R.id.clear_tag) {
            finish()
        }
    }


    /**
     * Checks run in order (warehouse, at least one row, position), and only the first failure is
     * shown.
     */
    private fun judge(): Boolean {
        if (warehouseId == null) {
            CustomToast.showToast(this, "请选择仓库")
            return false
        }
        if (materialStockInOutVOList.size <= 0) {
            CustomToast.showToast(this, "没有可以提交的物料")
            return false
        }
        if (factoryId == null) {
            CustomToast.showToast(this, "请添加库位")
            return false
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data intent, such as a cancelled scan, changes nothing.
        if (data == null) {
            return
        }
        if (requestCode == SEARCH_RESULT_CODE_WAREHOUSE && resultCode == SEARCH_RESULT_CODE_WAREHOUSE) {
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            findViewById<TextView>(R.id.warehouse_tag).text = name
            warehouseId = id
            // A position checked against the previous warehouse no longer applies, so it is
            // dropped and the label reset.
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "扫描库位码"
        }
        //处理扫码返回的数据
        val bundle = data.getBundleExtra("data")
        if (bundle != null) {
            val qrCode = bundle.getString("content")
            if (qrCode != null) {
                if (requestCode == MATERIAL_SCAN) {//扫描物料
                    // A map with isCorrect "0" is rejected with its message; otherwise content
                    // holds the code to look up.
                    val resultMap = QRCodeType.isFlowCard(qrCode)
                    if (resultMap["isCorrect"] == "0") {
                        CustomToast.showToast(this, resultMap["message"])
                        return
                    }
                    val materialCode = resultMap["content"]
                    hud.show()
                    // The same code is sent to two presenters: material details come back through
                    // resultMaterialInfo.
                    presenter.requestMaterialInfo(materialCode!!)
                    hud.show()
                    scanPresenter.requestFactoryModelSplitPrint(materialCode)

                }
                if (requestCode == POSITION_SCAN) {//扫描库位
                    val resultMap = QRCodeType.isWarehouse(qrCode)
                    if (resultMap["isCorrect"] == "0") {
                        CustomToast.showToast(this, resultMap["message"])
                        return
                    }
                    // The third dash-separated segment is sent as the position id, for example
                    // "A-B-12-C" sends "12". This local string hides the factoryId field.
                    val qrString = qrCode.split("-")
                    val factoryId = qrString[2]
                    val positionCode = qrString.last()
                    hud.show()
                    presenter.getFactoryPositionOfQRCode(factoryId)

                }
            }
        }
    }

    /**
     * A row is added only when the request succeeds with non-null data.
     */
    override fun resultMaterialInfo(isSuccess: Boolean, data: ProductPlanDetailBean?,
                                    message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            }
            showMaterialList(data)

        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Keeps the position as a candidate and then asks whether it belongs to the selected
     * warehouse; the answer arrives in resultCheck.
     */
    override fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?,
                                       message: String) {
        hud.dismiss()
        if (isSuccess) {
            tempPositionCode = data?.factoryModelName
            tempFactoryId = data?.factoryModelId
            presenter.requestCheckLocationInTheWarehouse(warehouseId!!, data!!.factoryModelId)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Only data equal to 0 accepts the candidate; null or any other value shows the message.
     */
    override fun resultCheck(isSuccess: Boolean, data: Int?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null || data != 0) {
                CustomToast.showToast(this, message)
            } else {
                findViewById<TextView>(R.id.position_text).text = tempPositionCode
                factoryId = tempFactoryId
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * On success the screen closes; on failure the list stays so it can be resubmitted.
     */
    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?,
                                     message: String) {
        TODO("Not yet implemented")
    }

    /**
     * A default warehouse has the same effect as picking one in the search: the id is set and any
     * position is cleared.
     */
    override fun resultDefaultWarehouseFactoryModel(isSuccess: Boolean,
                                                    data: NewWarehouseInfoBean?,
                                                    message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) return
            findViewById<TextView>(R.id.warehouse_tag).text = data.name
            warehouseId = data.id
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "扫描库位码"
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?,
                                         message: String) {
        TODO("Not yet implemented")
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

}
