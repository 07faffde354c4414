/*
 * Registers an outsourced delivery (type 0) or outsourced arrival (any other type) against a
 * scanned flow card. Scanning starts the flow: the code is validated, the order info is fetched
 * through the presenter, and the observer stores it in mData and fills the read-only fields. The
 * user then picks a procedure from the card's list and a supplier from a separate list screen, and
 * submits. Submission is blocked until both a card and a procedure exist and the quantity field is
 * non-empty. Each presenter request posts to a LiveData that initObserveEvent watches, and those
 * observers dismiss the progress HUD.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSelectionActivity
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSingleSelectionActivity
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.SupplierBean
import com.veldevel.neteasevisualization.presenter.RegistrationOfOutsourcingReceiptAndDeliveryPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

/**
 * 外协发货/到货登记
 */

class RegistrationOfOutsourcingReceiptAndDeliveryActivity : BaseActivity() {

    /**
     * Request code for the scanner screen; onActivityResult uses it to tell scan results apart
     * from supplier picks, which use request code 100.
     */
    companion object{
        //扫码
        const val QRCODE_SCAN = 10
    }

    /**
     * Shown before the order-info and submit requests and dismissed in each observer, so the two
     * calls stay paired.
     */
    lateinit var kProgressHUD: KProgressHUD

    /**
     * Mode flag that sets the title, the quantity label, the visibility of two extra rows, the
     * supplier query filters and the submitted externalType.
     */
    var type = 0

    /**
     * Set only by the order-info observer and null until a card has been scanned; its splitId and
     * procedures feed the supplier query, the procedure popup and submission.
     */
    var mData: ProcedureInfoBean? = null

    /**
     * procedureId, procedureName and planId are set together by the procedure popup and reset to
     * null together whenever a new card loads.
     */
    var procedureId: Long? = null

    var procedureName: String? = null

    var planId: Long? = null

    lateinit var presenter: RegistrationOfOutsourcingReceiptAndDeliveryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_of_outsourcing_receipt_and_delivery)

        // A missing extra defaults to 0, so the screen falls back to delivery mode.
        type = intent.getIntExtra("type", 0)
        val mainBar = findViewById<View>(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text =
            if (type == 0) "外协发货" else "外协到货"

        findViewById<TextView>(R.id.quantity_title).text =
            if (type == 0) "发货数量" else "合格数"

        // For example, type 1 makes both quantity_view2 and quantity_view3 visible, while type 0
        // hides them with GONE so they take no space.
        val quantityViewVisibility = if (type == 0) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.quantity_view2).visibility = quantityViewVisibility
        findViewById<LinearLayout>(R.id.quantity_view3).visibility = quantityViewVisibility

        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        kProgressHUD = KProgressHUD(this)
        presenter = RegistrationOfOutsourcingReceiptAndDeliveryPresenter(this)

        initObserveEvent()
    }

    /**
     * Handles clicks by view id: scan, supplier, procedure and submit.
     */
    fun onClick(view: View) {
        when (view.id) {
            //扫码
            R.id.scan -> {
                val it1 = Intent()
                it1.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(it1, QRCODE_SCAN)
            }
            //选择供应商
            R.id.supplier -> {
                // Supplier lookup needs both a scanned card and a chosen procedure; otherwise a
                // toast is shown and nothing is requested.
                if (mData == null || procedureId == null) {
                    CustomToast.showToast(this, "请先扫描流转卡、选择工序")
                    return
                }
                val param = HashMap<String,Any>()
                // For delivery the map stays empty and suppliers are not filtered. For arrival,
                // such as type 1, it carries the chosen procedureName and the card's splitId.
                if (type != 0) {
                    param["procedureName"] = procedureName!!
                    param["businessOrderSplitId"] = mData!!.splitId
                }
                presenter.requestSupplierData(param)
            }
            //选择工序
            R.id.procedure -> {
                // The popup is built from mData.procedures, so the list must exist and be
                // non-empty.
                if (mData == null || mData!!.procedures.isEmpty()) {
                    CustomToast.showToast(this, "没有可选择的工序")
                    return
                }

                XPopup.Builder(this)
                    .asBottomList(
                        "选择工序",
                        mData!!.procedures.map {
                            it.procedureName
                        }.toTypedArray()
                    ) { position, text ->
                        findViewById<TextView>(R.id.procedure).text = text
                        // The position indexes the same list that produced the labels, so the
                        // shown name, id and planId all come from one procedure entry.
                        procedureId = mData!!.procedures[position].procedureId
                        procedureName = text
                        planId = mData!!.procedures[position].planId.toLong()
                    }
                    .show()
            }
            //提交信息
            R.id.submit -> {
                if (mData == null || procedureId == null) {
                    CustomToast.showToast(this, "请先扫描流转卡、选择工序")
                    return
                }
                // Only the quantity is required. Remark, supplier and the count fields are sent as
                // strings and may be empty.
                val quantity =
                    findViewById<EditText>(R.id.quantity).text.toString().toStr("")
                if (quantity.isEmpty()) {
                    CustomToast.showToast(this, "请填写" + if (type == 0) "发货数量" else "合格数")
                    return
                }

                val remark = findViewById<EditText>(R.id.remark).text.toString().toStr("")

                val supplier = findViewById<TextView>(R.id.supplier).text.toString().toStr("")

                // plan_quantity was filled from the card's planAmount by the order-info observer,
                // and its text is sent back as splitCount.
                val splitCount = findViewById<TextView>(R.id.plan_quantity).text.toString().toStr("")

                val operationalWasteCount = findViewById<TextView>(R.id.operational_waste_count).text.toString().toStr("")

                val materialWasteCount = findViewById<TextView>(R.id.material_waste_count).text.toString().toStr("")

                val param = hashMapOf<String, Any>(
                    "businessOrderSplitId" to mData!!.splitId,
                    "externalType" to type,
                    "procedureName" to procedureName!!,
                    "procedureId" to procedureId!!,
                    "quantity" to quantity,
                    "remark" to remark,
                    "supplier" to supplier,
                    "splitCount" to splitCount,
                    "operationalWasteCount" to operationalWasteCount,
                    "materialWasteCount" to materialWasteCount
                )
                // The HUD stays up until the submitResult observer dismisses it.
                kProgressHUD.show()
                presenter.requestSubmit(param)
            }
        }
    }

    private fun initObserveEvent() {
        // A failed lookup only shows the message and leaves the previous card's data in place.
        presenter.orderInfoData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                val data = it.data
                data?.let {
                    mData = data
                    findViewById<TextView>(R.id.production_order_code).text = data.productionBatchCode //生产单号
                    findViewById<TextView>(R.id.order_code).text = data.orderCode   //订单编号
                    findViewById<TextView>(R.id.material_code).text = data.materialCode  //物料编码
                    findViewById<TextView>(R.id.material_name).text = data.materialName  //物料名称
                    findViewById<TextView>(R.id.specification).text = data.specification  //型号规格
                    findViewById<TextView>(R.id.unit).text = data.unitOfQuantity
                    findViewById<TextView>(R.id.plan_quantity).text = data.planAmount  //工单拆分数
                    // A new card clears the procedure label and the procedure fields, so a
                    // procedure from the previous card can't be submitted with the new splitId.
                    findViewById<TextView>(R.id.procedure).text = null  //工序选择

                    procedureId = null
                    procedureName = null
                    planId = null
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        //查询供应商
        presenter.supplierData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                // Each supplier becomes a CellBean holding its name, unselected and with an empty
                // extra field. The list is sent as JSON to the single-selection screen.
                val data = it.data?.map {value->
                    SingleTextUniversalListSelectionActivity.CellBean(value.supplier,false,"")
                }
                val intent = Intent(this, SingleTextUniversalListSingleSelectionActivity::class.java)
                intent.putExtra("json", Gson().toJson(data))
                intent.putExtra("title", "供应商")
                // Request code 100 sends the picked supplier back through onActivityResult.
                startActivityForResult(intent, 100)
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        //提交结果
        presenter.submitResult.observe(this){
            kProgressHUD.dismiss()
            if (it.isSuccess){
                // Only the quantity is cleared, so the card, procedure and supplier stay in place
                // for another entry.
                findViewById<EditText>(R.id.quantity).text.clear()
                CustomToast.showToast(this, "提交成功")
            }else{
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent, such as a cancelled screen that set none, is ignored for both
        // request codes.
        if (data == null) return
        when (requestCode) {
            //扫码的返回
            QRCODE_SCAN -> {
                val result = data.getBundleExtra("data")
                if (result != null) {
                    val resultText = result.getString("content")
                    if (resultText != null) {
                        //校验是否是流转卡
                        val mQRCodeType = QRCodeType.isFlowCard(resultText)
                        if (mQRCodeType["isCorrect"] == "0") {
                            CustomToast.showToast(this, mQRCodeType["message"])
                            return
                        }
                        // On success the map's "content" is parsed as a Long card id. The
                        // order-info observer later receives the result and dismisses this HUD.
                        kProgressHUD.show()
                        //校验通过，查询流转卡所需信息
                        presenter.requestOrderInfoBy(id = mQRCodeType["content"]!!.toLong())
                    }
                }
            }
            //选择供应商
            100 ->{
                // The selection screen returns the chosen CellBean as JSON under "data". Only its
                // name is kept, in the supplier TextView, which submit reads back as text.
                val item = GsonUtils.fromJson(data.getStringExtra("data"), SingleTextUniversalListSelectionActivity.CellBean::class.java)
                findViewById<TextView>(R.id.supplier).text = item.name
            }
        }
    }

}
