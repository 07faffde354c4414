/*
 * Shows one sales-delivery order, fetched by the "id" intent extra, and lets the user record an
 * outbound quantity, production batch and storage position for each of its materials before
 * submitting. SalesDeliveryPresenter does the network work: each request is preceded by
 * hud.show(), and the matching ISalesDeliveryView callback dismisses the HUD and updates the
 * screen. resultDetail stores the order in bean and calls initView, which builds one tab per
 * material and a parallel params list, so tab i, bean.materialList[i] and params[i] always refer
 * to the same material. Scan results from QrCodeScanActivity come back through onActivityResult,
 * are checked by QRCodeType and then looked up by the presenter; the callbacks write into params
 * at the current tab. The submit click gathers the params reported complete and sends them with
 * the order id.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.SalesDeliveryDetailBean
import com.veldevel.neteasevisualization.bean.SalesDeliveryDetailMaterialList
import com.veldevel.neteasevisualization.fragment.SalesDeliveryListFragment
import com.veldevel.neteasevisualization.interfaces.new_interfaces.ISalesDeliveryView
import com.veldevel.neteasevisualization.presenter.new_presenter.SalesDeliveryPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

class SalesDeliveryDetailActivity : BaseActivity(), ISalesDeliveryView {

    private lateinit var hud: KProgressHUD
    /**
     * Request codes that tell the two scan kinds apart in onActivityResult; only their
     * distinctness matters, and 0 is never used for a scan.
     */
    private val BATCH_SCAN = 1
    private val POSITION_SCAN = 3
    /**
     * Stays -1 when the launching intent carries no "id"; the same value goes to both
     * requestDetail and requestSubmit.
     */
    private var id = -1

    /**
     * Null until resultDetail succeeds with data, and initView dereferences it with !!, so
     * initView must only run after this is assigned.
     */
    private var bean: SalesDeliveryDetailBean? = null
    /**
     * One entry per material, index-aligned with the tabs, holding the user's unsaved inputs for
     * that material.
     */
    private lateinit var params: ArrayList<RequestParam>
    private lateinit var commonTabLayout: CommonTabLayout
    private lateinit var presenter: SalesDeliveryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_delivery_detail)
        val toolBar = findViewById<View>(R.id.main_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text = "销售出库详情"
        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        id = intent.getIntExtra("id", -1)
        hud = ToolUtils.initProgressHUD(this)
        presenter = SalesDeliveryPresenter(this, this)
        hud.show()
        presenter.requestDetail(id)
    }

    /**
     * Runs only from resultDetail. The text watcher is attached before showData assigns params,
     * which works because showData assigns params before its setText on the amount field fires the
     * watcher.
     */
    fun initView() {
        val root = findViewById<NestedScrollView>(R.id.root_scroll_view1)
        root.visibility = View.VISIBLE
        commonTabLayout = findViewById(R.id.main_tab_layout)
        val list: ArrayList<CustomTabEntity> = ArrayList()
        val data = bean
        // Tab titles count from 1: an order with three materials gets the tabs 物料1, 物料2 and 物料3.
        var positionIndex = 0
        data!!.materialList.forEach { _ ->
            positionIndex++
            list.add(MyCustomTabEntity("物料$positionIndex"))
        }
        // With no materials, no tab data is set and the page stays read-only through readSet in
        // showData.
        if (list.isNotEmpty()) commonTabLayout.setTabData(list)
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                print(position)
                showSubData(position)
            }

            override fun onTabReselect(position: Int) {
                print(position)
            }
        })
        findViewById<EditText>(R.id.sales_amount_tag).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every edit, including the programmatic setText in showSubData, is copied into the
            // current tab's param. The size check keeps an order with no materials from indexing
            // an empty list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (params.size > 0) {
                    params[commonTabLayout.currentTab].amount = s.toString()
                    showOrHideDot()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        showData()
    }

    private fun showData() {
        // Builds a fresh, empty param for each material, so any inputs from an earlier load are
        // discarded whenever showData runs.
        val p = ArrayList<RequestParam>()
        if (null != bean) {
            bean!!.materialList?.let {
                it.forEach {
                    p.add(RequestParam(null, null, null, null))
                }
            }
        }
        params = p
        findViewById<TextView>(R.id.order_code).text = "销售单号：${if (bean?.orderCode != null) bean!!.orderCode else "-"}"
        findViewById<TextView>(R.id.deliver_time).text = "交付日期：${ToolUtils.getTime(bean?.deliverTime)}"
        // The first material is shown right away when there is one; an empty materialList leaves
        // the material fields unfilled and the page read-only.
        if (params.isNotEmpty()) showSubData(0) else readSet()
    }

    /**
     * Fills the fixed material fields from bean and the user-entered fields from params[index].
     * Missing values show "-", or an empty amount, so switching tabs restores what was entered for
     * that material.
     */
    fun showSubData(index: Int) {
        val maData: SalesDeliveryDetailMaterialList? = bean?.materialList?.get(index)
        val param: RequestParam = params[index]
        findViewById<TextView>(R.id.material_code).text = if (maData?.materialCode != null) maData.materialCode else "-"
        findViewById<TextView>(R.id.material_name).text = if (maData?.materialName != null) maData.materialName else "-"
        findViewById<EditText>(R.id.amount_tag2).setText(ToolUtils.kotlinEditTextEvaluate(maData?.itemCount
                ?: "0"))
        findViewById<EditText>(R.id.amount_tag3).setText(ToolUtils.kotlinEditTextEvaluate(maData?.alreadyOutAmount
                ?: "0"))
        findViewById<TextView>(R.id.production_batch_code1).text = if (param.productionBatchCode != null) param.productionBatchCode else "-"
        findViewById<EditText>(R.id.sales_amount_tag).setText(ToolUtils.kotlinEditTextEvaluate(param.amount
                ?: ""))
        // No null fallback here, so a material with no scanned position shows an empty position
        // field.
        findViewById<TextView>(R.id.position_text1).text = param.positionName
        changeStatus(index)
    }

    /**
     * Example: task state 1 with split finished and stock-out not finished makes the tab editable.
     * State 1 with stock-out already finished is read-only but keeps the footer. State 2 hides the
     * footer entirely.
     */
    private fun changeStatus(index: Int) {
        val data = bean?.materialList?.get(index)
        val splitFinish = data?.isSplitFinished
        val stockFinish = data?.isStockOutFinished
        val state = bean?.taskStatus
        // Only task states 0 and 1 allow editing
        if (state == 0 || state == 1) {
            editSet(splitFinish, stockFinish)
        } else {
            readSet()
        }
    }

    private fun readSet() {
        findViewById<EditText>(R.id.sales_amount_tag).hint = "-"
        findViewById<EditText>(R.id.sales_amount_tag).isEnabled = false
        findViewById<ImageView>(R.id.batch_scan1).visibility = View.GONE
        findViewById<ImageView>(R.id.position_scan1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.foot_view_tag).visibility = View.GONE
    }

    private fun editSet(splitFinish: Boolean?, stockFinish: Boolean?) {
        if (splitFinish == true && stockFinish == false) {
            findViewById<EditText>(R.id.sales_amount_tag).hint = "填写出库数量"
            findViewById<EditText>(R.id.sales_amount_tag).isEnabled = true
            findViewById<ImageView>(R.id.batch_scan1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.position_scan1).visibility = View.VISIBLE
        } else {
            readSet()
        }
        // The footer stays visible in states 0 and 1 even when this material is read-only, so
        // other, editable tabs can still be submitted.
        findViewById<LinearLayout>(R.id.foot_view_tag).visibility = View.VISIBLE
    }

    /**
     * Dispatches on the clicked view's id: the two scan icons, submit and clear.
     */
    fun onClick(view: View) {
        // A position can only be scanned after the current tab has a batch code.
        if (view.id == R.id.position_scan1) {
            if (params[commonTabLayout.currentTab].productionBatchCode == null) {
                CustomToast.showToast(this, "请先扫描批次号")
                return
            }
        }

        if (view.id == R.id.batch_scan1 || view.id == R.id.position_scan1) {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // The else branch cannot be reached here, because the enclosing check allows only the
            // two scan ids.
            startActivityForResult(intent, when (view.id) {
                R.id.batch_scan1 -> BATCH_SCAN
                R.id.position_scan1 -> POSITION_SCAN
                else -> 0
            })
        }

        if (view.id == R.id.submit_tag) {
            // Only params whose isSuccess is true are sent. Each field is read with !!, so a
            // complete param holding a null materialId, amount or batch code would throw.
            val list: ArrayList<HashMap<String, Any>> = ArrayList()
            params.forEach {
                if (it.isSuccess) {
                    val map: HashMap<String, Any> = HashMap()
                    map["materialId"] = it.materialId!!
                    map["amount"] = it.amount!!
                    map["productionBatchCode"] = it.productionBatchCode!!
                    // Positions accumulate in a list, and the last one scanned is sent. Scanning A
                    // and then B submits B.
                    map["factoryModelId"] = it.position[it.position.size - 1]
                    list.add(map)
                }
            }
            // If no material is complete, a toast is shown and no request is made.
            if (list.size <= 0) {
                CustomToast.showToast(this, "扫描流转卡和库位码,填写出库数量后提交")
                return
            }
            presenter.requestSubmit(id, list)
        }

        if (view.id == R.id.clear_tag) {
            finish()
        }
    }

    /**
     * Marks the current tab with a green dot when its param reports complete, and hides the dot
     * otherwise. It runs after every change to the amount, batch or position.
     */
    fun showOrHideDot() {
        val index = commonTabLayout.currentTab
        val isSuccess = params[index].isSuccess
        val msgView = commonTabLayout.getMsgView(index)
        msgView.backgroundColor = Color.GREEN
        if (isSuccess) {
            commonTabLayout.showDot(index)
        } else {
            commonTabLayout.hideMsg(index)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // The scanner's text is expected at bundle "data", key "content". A missing intent, bundle
        // or content ends the handling silently.
        val bundle = data.getBundleExtra("data")
        val content = bundle?.getString("content")
        if (bundle != null && content != null) {
            if (requestCode == BATCH_SCAN) {//物料
                val res = QRCodeType.isFlowCard(content)
                // For both scan kinds, an "isCorrect" value of "0" means QRCodeType rejected the
                // code, and its "message" is shown instead of making a request.
                if (res["isCorrect"] == "0") {
                    CustomToast.showToast(this, res["message"])
                    return
                }
                val productionBatchCode = res["content"]
                hud.show()
                presenter.requestMaterialInfo(productionBatchCode!!)
            }
            if (requestCode == POSITION_SCAN) {
                val res = QRCodeType.isWarehouse(content)
                if (res["isCorrect"] == "0") {
                    CustomToast.showToast(this, res["message"])
                    return
                }

                val factoryModelId = res["id"]
                hud.show()
                presenter.getFactoryPositionOfQRCode(factoryModelId!!)
            }
        }
    }

    override fun resultData(isSuccess: Boolean, data: List<SalesDeliveryDetailBean>?, message: String, numPage: Int) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(isSuccess: Boolean, data: SalesDeliveryDetailBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                CustomToast.showToast(this, "暂无数据")
                return
            }
            bean = data
            initView()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterialInfo(isSuccess: Boolean, data: ProductPlanDetailBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            }
            // The scanned batch must belong to the material on the current tab. The looked-up
            // materialId is converted to Int to compare with the order's materialId.
            val maData: SalesDeliveryDetailMaterialList? = bean?.materialList?.get(commonTabLayout.currentTab)
            if (data.materialId == null || maData?.materialId != data.materialId?.toInt()) {
                CustomToast.showToast(this, "请扫码正确的流转卡")
                return
            }
            findViewById<TextView>(R.id.production_batch_code1).text = data.productionBatchCode
            params.let {
                // Stores the batch code and materialId on the tab that is current when the
                // response arrives, not necessarily the tab that was current when the scan
                // started.
                it[commonTabLayout.currentTab].productionBatchCode = data.productionBatchCode
                it[commonTabLayout.currentTab].materialId = data.materialId
                showOrHideDot()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            }
            val index = commonTabLayout.currentTab
            findViewById<TextView>(R.id.position_text1).text = data.factoryModelName
            params.let {
                it[index].positionName = data.factoryModelName
                // Appends rather than replaces, so repeated scans keep earlier ids while only the
                // displayed name changes.
                it[index].position.add(data.factoryModelId)
                showOrHideDot()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            // Returns the result code read from a new SalesDeliveryListFragment instance to the
            // caller, then closes.
            setResult(SalesDeliveryListFragment().RESULT_CALL_BACK)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Tab entries carry only a title. Both icon getters return 0, meaning no icon resource.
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
