/*
 * Screen for adding or editing a material call or delivery record, where a type of 1 shows the
 * demand-count label and any other type shows the delivery-count label. A work order comes either
 * from a scanned flow-card QR code (material info, then split id) or from a list pick. Either way
 * the work order info is loaded, which supplies the procedures; picking a procedure supplies its
 * workshops. All choices build up in submitParam, which the submit button sends. The noReset flag
 * decides whether a work order reply clears the procedure and workshop choices, which it must not
 * do right after an edit-mode detail load.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.presenter.CallAndDeliveryPresenter
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

/**
 * 叫料或配送 新增
 */
class AddCallOrDeliveryActivity : BaseActivity() {

    private lateinit var hud: KProgressHUD

    /**
     * Passed to every presenter request; 1 selects the demand wording, anything else the delivery
     * wording.
     */
    private var type = 0;
    private var typeName = ""
    private var isEdit = false;
    /**
     * Defaults to -1 when the caller gives no id; only used in edit mode.
     */
    private var id: Long = -1
    /**
     * Set true by a detail load and back to false when a new order comes from a scan or the list,
     * so only the work order reply that follows a detail load keeps the loaded procedure and
     * workshop.
     */
    private var noReset = false
    /**
     * Holds splitId, procedureId, factoryModelId and materialCount (plus id when editing); most
     * values are stored as strings, so later id checks compare by string.
     */
    private val submitParam = HashMap<String, Any?>()
    private val presenter = CallAndDeliveryPresenter(this)
    /**
     * Procedures of the current work order; workShopList holds the workshops of the chosen
     * procedure.
     */
    private var procedureList: List<MaterialInfoBean>? = null
    private var workShopList: List<MaterialInfoBean>? = null

    private lateinit var orderCodeText: TextView
    private lateinit var materialNameText: TextView
    private lateinit var materialCodeText: TextView
    private lateinit var orderQuantityTv: TextView
    private lateinit var procedureNameText: TextView
    private lateinit var workshopText: TextView
    private lateinit var materialDemandQuantityText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_call_or_delivery)
        hud = KProgressHUD(this)

        type = intent.getIntExtra("type", 0)
        typeName = intent.getStringExtra("typeName") ?: ""
        isEdit = intent.getBooleanExtra("isEdit", false)
        id = intent.getLongExtra("id", -1)

        // In edit mode the record id goes into the submit params and the stored record is fetched
        // so its fields can fill the form.
        if (isEdit) {
            submitParam["id"] = id

            presenter.requestDetail(type, id)
        }

        val materialName = findViewById<TextView>(R.id.quantity_title)
        if (type == 1)
            materialName.text = "物料需求数"
        else materialName.text = "物料配送数"

        val toolBar = findViewById<View>(R.id.main_tool_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text =
            typeName
        toolBar.findViewById<ImageView>(R.id.common_left)
            .setOnClickListener {
                finish()
            }

        orderCodeText = findViewById(R.id.order_code)
        procedureNameText = findViewById(R.id.procedure_name)
        workshopText = findViewById(R.id.workshop)
        materialDemandQuantityText = findViewById(R.id.material_demand_quantity)
        materialNameText = findViewById(R.id.material_name)
        materialCodeText = findViewById(R.id.material_code)
        orderQuantityTv = findViewById(R.id.order_quantity)

        // Scan path: on success a new order was chosen, so choices may be reset, and the split id
        // is stored and used to load the work order info.
        presenter.materialData.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                noReset = false

                orderCodeText.setText(it.data?.productionBatchCode)
                submitParam["splitId"] = it.data?.splitId.toString()
                presenter.requestWorkOrderInfo(it.data?.splitId.toString())

            } else CustomToast.showToast(this, it.msg)
        }
        presenter.workOrderData.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                // A fresh order drops any old procedure or workshop choice; after a detail load
                // the loaded choice is kept.
                if (!noReset) reset()
                materialNameText.setText(it.data?.materialName)
                materialCodeText.setText(it.data?.materialCode)
                orderQuantityTv.setText(it.data?.splitCount)

                procedureList = it.data?.procedureList

                // Rebuilds the workshop list for the saved procedure by comparing ids as strings,
                // so the workshop picker works without re-picking the procedure; if several match,
                // the last one wins.
                if (noReset && procedureList != null) {
                    for (procedure in procedureList!!) {
                        if (submitParam["procedureId"].toString() == procedure.procedureId.toString()) {
                            workShopList = procedure.workShopList
                        }
                    }
                }
            } else CustomToast.showToast(this, it.msg)
        }

        presenter.submitResult.observe(this) {
            if (it.isSuccess) {
                CustomToast.showToast(this, "操作成功")
                // Gives the caller result code 10 before closing.
                setResult(10)
                finish()
            } else CustomToast.showToast(this, it.msg)
        }

        // Edit path: copies the saved ids and count into submitParam and the form, then sets
        // noReset before asking for the work order info so that reply fills the lists without
        // clearing these values.
        presenter.detailData.observe(this) {
            if (it.isSuccess) {
                submitParam["splitId"] = it.data?.splitId.toString()
                submitParam["procedureId"] = it.data?.procedureId.toString()
                submitParam["factoryModelId"] = it.data?.factoryModelId.toString()
                submitParam["materialCount"] = it.data?.materialCount.toString()

                orderCodeText.setText(it.data?.splitCode)
                materialNameText.setText(it.data?.materialName)
                materialCodeText.setText(it.data?.materialCode)
                orderQuantityTv.setText(it.data?.splitCount)
                procedureNameText.setText(it.data?.procedureName)
                workshopText.setText(it.data?.factoryModelName)
                materialDemandQuantityText.setText(it.data?.materialCount)

                noReset = true
                hud.show()
                presenter.requestWorkOrderInfo(it.data?.splitId.toString())
            } else CustomToast.showToast(this, it.msg)
        }


        events()
    }

    /**
     * Clears the procedure and the workshop together, on screen and in the params, because a
     * workshop only has meaning under its procedure.
     */
    private fun reset() {
        procedureNameText.setText("")
        workshopText.setText("")
        submitParam.remove("procedureId")
        submitParam.remove("factoryModelId")
        workShopList = null
        procedureList = null
    }

    private fun events() {

        //添加扫描二维码功能
        findViewById<ImageView>(R.id.scan_btn)
            .setOnClickListener {
                // The scanner's answer comes back in onActivityResult under ORDER_SCAN.
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                this.startActivityForResult(
                    intent,
                    ORDER_SCAN
                );
            }

        orderCodeText.setOnClickListener {
            val intent = Intent()
            // Opens the work order list with flag "1"; the picked order comes back under
            // ORDER_SELECT.
            intent.setClass(this, ListQCTaskWorkOrderActivity::class.java)
            intent.putExtra("flag", "1")
            this.startActivityForResult(intent, ORDER_SELECT)
        }

        procedureNameText.setOnClickListener {
            // Procedures only exist once a work order has loaded.
            if (procedureList == null || procedureList!!.isEmpty()) {
                CustomToast.showToast(this, "没有工序数据，请先选择工单或者更换工单")
            } else {
                XPopup.Builder(this).asCenterList(
                    "选择工序",
                    procedureList!!.map { it.procedureName }.toTypedArray()
                ) { position, text ->
                    workshopText.setText("")
                    submitParam.remove("factoryModelId")
                    procedureList?.get(position).let {
                        workShopList = it?.workShopList
                        procedureNameText.setText(it?.procedureName)
                        submitParam["procedureId"] = it?.procedureId.toString()
                    }
                }
                    .show()
            }
        }

        workshopText.setOnClickListener {
            // Workshops only exist once a procedure is chosen or restored.
            if (workShopList == null || workShopList!!.isEmpty()) {
                CustomToast.showToast(this, "没有车间数据，请先选择工序或者更换工序")
            } else {
                XPopup.Builder(this).asCenterList(
                    "选择车间",
                    workShopList!!.map { it.name }.toTypedArray()
                ) { position, text ->
                    workShopList?.get(position).let {
                        workshopText.setText(it?.name)
                        submitParam["factoryModelId"] = it!!.id
                    }
                }
                    .show()
            }
        }

        findViewById<TextView>(R.id.submit_button).setOnClickListener {
            // The count is read from the input at submit time, replacing the value copied from the
            // detail; edit mode calls the edit request, which also carries the id.
            submitParam["materialCount"] = materialDemandQuantityText.text.toString()
            if (isEdit) presenter.requestEditSubmit(type, submitParam)
            else presenter.requestSubmit(type, submitParam)
        }

    }


    //处理二维码扫描结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No data means the child screen returned nothing, so nothing changes.
        if (data == null) {// intent 为空时 不处理
            return;
        }
        if (requestCode == ORDER_SCAN) {
            val bundle = data.getBundleExtra("data"); //data 为 bundle类型
            if (bundle != null) {
                val content = bundle.getString("content")
                if (content != null) {
                    // isFlowCard gives back a map: isCorrect "0" means rejected and message says
                    // why; otherwise content holds the batch id, with "-1" sent when it is
                    // missing.
                    val checkResult = QRCodeType.isFlowCard(content)
                    if (checkResult["isCorrect"] == "0") {
                        CustomToast.showToast(this, checkResult["message"])
                    } else {
                        val batchId = checkResult["content"]
                        hud.show()
                        presenter.requestMaterialInfo(batchId ?: "-1")
                    }
                }
            }
        } else if (requestCode == ORDER_SELECT) {
            // List path: same result as a successful scan, but the split id comes straight from
            // the result; when it is absent the default -1 is sent as "-1".
            noReset = false
            orderCodeText.setText(data.getStringExtra("productionBatchCode"))

            val splitId = data.getLongExtra("splitId", -1)
            submitParam["splitId"] = splitId.toString()
            presenter.requestWorkOrderInfo(splitId.toString())
        }
    }

    /**
     * Request codes that tell the scan result apart from the list result in onActivityResult.
     */
    companion object {
        val ORDER_SCAN = 100
        val ORDER_SELECT = 101
    }
}
