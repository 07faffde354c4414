/*
 * Shows one material requisition or return order passed in as JSON and lets the user confirm a
 * quantity for it. The labels read as outbound or inbound depending on the "type" extra. onCreate
 * parses the intent and picks the mode. It then calls initView, which fills the views and creates
 * the presenter and progress dialog, and only after that calls initObserveEvent, which needs the
 * presenter, so that order matters. onClick sends the quantity and order id to the presenter and
 * shows the dialog; the observer hides it and, on success, returns result code 10 and closes.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.ReturnOrGetMaterialOrderInfoBean
import com.veldevel.neteasevisualization.presenter.ReturnOrGetMaterialPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

class ReturnOrGetMaterialOrderDetailActivity : BaseActivity() {

    /**
     * The order parsed from the "data" extra in onCreate; every field shown in initView and the id
     * sent in onClick come from it.
     */
    lateinit var data: ReturnOrGetMaterialOrderInfoBean

    /**
     * Raw "type" extra: 0, also the default when the extra is absent, means a requisition (GET);
     * any other value means a return.
     */
    private var originalType : Int = 0

    lateinit var kProgressHUD: KProgressHUD

    lateinit var presenter: ReturnOrGetMaterialPresenter

    var type: ReturnOrGetMaterialActivity.ReturnOrGetMaterial? = null

    var warehouseName: String? = null

    var location: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_or_get_material_order_detail)
        data = GsonUtils.fromJson(intent.getStringExtra("data"),ReturnOrGetMaterialOrderInfoBean::class.java)
        originalType = intent.getIntExtra("type", 0)
        type = if (originalType == 0){
            ReturnOrGetMaterialActivity.ReturnOrGetMaterial.GET
        }else {
            ReturnOrGetMaterialActivity.ReturnOrGetMaterial.RETURN
        }
        // initView has to run before initObserveEvent because it assigns the lateinit presenter
        // and kProgressHUD; reversing the calls would throw on first access.
        initView()

        initObserveEvent()
    }

    private fun initObserveEvent() {
        // Every emitted result first hides the progress dialog opened in onClick, whether it
        // succeeded or failed.
        presenter.submitResult.observe(this){
            kProgressHUD.dismiss()
            if (it.isSuccess){
                CustomToast.showToast(this, "提交成功")
                // Result code 10 tells the calling screen that the order was submitted, for
                // example so it can refresh.
                setResult(10)
                finish()
            }else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    private fun initView() {
        val mainBar: View = findViewById(R.id.main_bar)
        val title = mainBar.findViewById<TextView>(R.id.common_title)
        val back = mainBar.findViewById<ImageView>(R.id.common_left)
        title.text = if (type == ReturnOrGetMaterialActivity.ReturnOrGetMaterial.GET) "领料单" else "退料单"
        back.setOnClickListener {
            finish()
        }

        //领料单编号
        val bulkMaterialOrder: TextView = findViewById(R.id.production_batch_code)
        bulkMaterialOrder.text = data.productionBatchCode

        val numberAndNo: TextView = findViewById(R.id.material_info)
        numberAndNo.text = data.materialName + "|" + data.materialCode

        val specification: TextView = findViewById(R.id.specification)
        specification.text = data.specification

        val materialQuality: TextView = findViewById(R.id.material)
        materialQuality.text = data.materialQualityName

        val demandNumberTitle: TextView = findViewById(R.id.demand_number_title)
        // The title labels use originalType, while the page title uses type; both follow the same
        // 0-versus-other rule.
        demandNumberTitle.text = if (originalType == 0) "领料数量：" else "退料数量："
        val demandNumber: TextView = findViewById(R.id.demand_number)
        demandNumber.text = data.needAmount

        val productionNumber: TextView = findViewById(R.id.create_time)
        // toLongOrNull turns a non-numeric gmtCreate into null rather than throwing, and that null
        // is passed on to getTime2Minute.
        productionNumber.text = ToolUtils.getTime2Minute(data.gmtCreate.toLongOrNull())

        val createPerson: TextView = findViewById(R.id.create_person)
        createPerson.text = data.createByName

        val outPutInStorageTimeTitle: TextView = findViewById(R.id.out_put_in_storage_time_title)
        outPutInStorageTimeTitle.text = if (originalType == 0) "出库时间：" else "入库时间："
        val outPutInStorageTime: TextView = findViewById(R.id.out_put_in_storage_time)
        outPutInStorageTime.text = ToolUtils.getTime2Minute(data.gmtModified?.toLongOrNull())

        val outPutInStoragePersonTitle: TextView = findViewById(R.id.out_put_in_storage_person_title)
        outPutInStoragePersonTitle.text = if (originalType == 0) "出库人：" else "入库人："
        val outPutInStoragePerson: TextView = findViewById(R.id.out_put_in_storage_person)
        outPutInStoragePerson.text = data.updateByName

        val quantityTitle: TextView = findViewById(R.id.quantity_title)
        quantityTitle.text = if (originalType == 0) "出库数量：" else "入库数量："
        val warehouse: TextView = findViewById(R.id.warehouse)

        val position: TextView = findViewById(R.id.position)

        val quantity: EditText = findViewById(R.id.quantity)

        // Orders in state 2 or 4 are shown read-only. The stored warehouse, location and confirmed
        // amount fill the fields, with "-" or "0" as fallbacks. The quantity input is disabled and
        // the submit button is hidden, so onClick is never reached for them.
        if (data.state == 2  || data.state == 4){
            warehouse.text = data.warehouseName.toStr("-")
            position.text = data.location.toStr("-")
            quantity.isEnabled = false
            quantity.setText(data.confirmAmount.toStr("0"))

            //隐藏提交按钮
            val submit: TextView = findViewById(R.id.submit)
            submit.visibility = View.GONE
        }

        kProgressHUD = KProgressHUD(this)

        presenter = ReturnOrGetMaterialPresenter(this)
    }

    fun onClick(view: View){
        when (view.id) {
            R.id.submit -> {
                val quantity: EditText = findViewById(R.id.quantity)
                // Despite its name, warehouseStr holds the typed quantity. Only emptiness is
                // checked, so any non-empty text is sent unchanged.
                val warehouseStr = quantity.text.toString().toStr("")
                if (warehouseStr.isEmpty()){
                    CustomToast.showToast(this, if (originalType == 0) "请输入出库数量" else "请输入入库数量")
                    return
                }

                val hashMap = hashMapOf<String, Any>()
                hashMap.put("confirmAmount", warehouseStr)
                hashMap.put("id", data.id)
                // GET orders post to the charging-audit endpoint and RETURN orders to the
                // discharging-audit endpoint.
                val url = if (type == ReturnOrGetMaterialActivity.ReturnOrGetMaterial.GET)
                    "http://203.0.113.10/api/production-material-requisition/app/charging-audit"
                else "http://203.0.113.10/api/production-material-requisition/app/discharging-audit"
                // The dialog stays up until the presenter emits on submitResult, which
                // initObserveEvent handles.
                kProgressHUD.show()
                presenter.requestReturnOrGetMaterialSubmit(url, hashMap)
            }
        }
    }
}
