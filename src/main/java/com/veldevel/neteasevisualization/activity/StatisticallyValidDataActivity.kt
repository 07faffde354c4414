/*
 * Records a picking tally against a scanned flow card. The scan button opens a QR scanner, and its
 * result is checked by QRCodeType.isFlowCard; the numeric id is then sent to the presenter to load
 * the order. The presenter's orderInfoData observer stores the loaded bean in mData and fills the
 * order fields. Submit reads the inputs, stops until mData is set, and sends a map keyed by the
 * bean's splitId. The submitResult observer then hides the progress HUD and, on success, clears
 * the numeric inputs.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.presenter.StatisticallyValidDataPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

class StatisticallyValidDataActivity : BaseActivity() {
    /**
     * Set only when an order-info response succeeds with non-null data, and never cleared here, so
     * one scan serves any number of later submits.
     */
    var mData: ProcedureInfoBean? = null
    lateinit var presenter: StatisticallyValidDataPresenter
    lateinit var kProgressHUD: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistically_valid_data)
        findViewById<View>(R.id.main_bar).let { header ->
            header.findViewById<TextView>(R.id.common_title).text = "挑选统计"
            header.findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }
        findViewById<View>(R.id.scan).setOnClickListener(::onClick)
        findViewById<View>(R.id.submit).setOnClickListener(::onClick)
        kProgressHUD = KProgressHUD(this)
        presenter = StatisticallyValidDataPresenter(this)
        // Must run after the presenter is created, because it observes the presenter's LiveData
        // fields.
        initObserveEvent()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.scan -> {
                Intent().let {
                    it.setClass(this, QrCodeScanActivity::class.java)
                    startActivityForResult(it, QRCODE_SCAN)
                }
            }
            R.id.submit -> {
                val remark = findViewById<EditText>(R.id.remark).text.toString().toStr("")
                val weight = findViewById<EditText>(R.id.weight).text.toString().toStr("")
                val qualifiedQuantity =
                    findViewById<EditText>(R.id.qualified_quantity).text.toString().toStr("")
                val unqualifiedQuantity =
                    findViewById<EditText>(R.id.unqualified_quantity).text.toString().toStr("")

                // Copied to a local so the smart cast to non-null holds, since mData is a mutable
                // property.
                val data = mData
                if (null == data) {
                    CustomToast.showToast(this, "请扫描流转卡")
                    return
                }

                // Weight and both quantities are sent as strings, exactly as typed after toStr,
                // with no numeric check before the request.
                val map = hashMapOf<String, Any>(
                    "orderItemSplitId" to data.splitId,
                    "weight" to weight,
                    "pickQualifiedNumber" to qualifiedQuantity,
                    "badCount" to unqualifiedQuantity,
                    "remark" to remark
                )
                // Only the submitResult observer hides this HUD, so it stays up until the
                // presenter posts a result.
                kProgressHUD.show()
                presenter.requestSubmit(map)
            }
        }
    }

    private fun initObserveEvent() {
        presenter.orderInfoData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                it.data?.let { data ->
                    mData = data
                    findViewById<TextView>(R.id.production_order_code).text =
                        data.productionBatchCode
                    findViewById<TextView>(R.id.order_code).text =
                        data.erpBusinessOrderCode
                    findViewById<TextView>(R.id.material_code).text =
                        data.materialCode
                    findViewById<TextView>(R.id.material_name).text =
                        data.materialName
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        presenter.submitResult.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                // Remark and the loaded card stay in place, so the next tally for the same card
                // needs no rescan.
                findViewById<EditText>(R.id.weight).text.clear()
                findViewById<EditText>(R.id.qualified_quantity).text.clear()
                findViewById<EditText>(R.id.unqualified_quantity).text.clear()
                CustomToast.showToast(this, "提交成功")
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A scanner that returns no intent, such as on cancel, ends here without any message.
        if (data == null) return
        when (requestCode) {
            QRCODE_SCAN -> {
                data.getBundleExtra("data")?.let {
                    val content = it.getString("content")
                    if (null != content) {
                        val dealWithRes = QRCodeType.isFlowCard(content)
                        // isFlowCard returns a string map, and "0" under isCorrect rejects the
                        // scan with the map's own message.
                        if (dealWithRes["isCorrect"] == "0") {
                            CustomToast.showToast(this, dealWithRes["message"])
                            return
                        }
                        // Content that is not a whole Long, such as "12a", gives null and is
                        // reported like a missing card.
                        val id = dealWithRes["content"]?.toLongOrNull()
                        if (id == null) {
                            CustomToast.showToast(this, "请扫描流转卡")
                            return
                        }
                        kProgressHUD.show()
                        presenter.requestOrderInfoBy(id)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the scanner launch, matched again in onActivityResult.
         */
        const val QRCODE_SCAN = 10
    }

}
