/*
 * Collects two scanned codes and a notice type, then submits them as a new drug notification. The
 * scan buttons open a scanner with request code 1 or 2. onActivityResult stores the returned
 * "content" in transferCont or preparationCont and displays it, while the notice type is picked in
 * a single-choice dialog. On submit, all three values must be set before a progress HUD appears
 * and the parameter map goes to the presenter. The presenter's addResult closes the HUD and, on
 * success, ends the screen with result code 1.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.DrugNotificationBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IDrugNotification
import com.veldevel.neteasevisualization.presenter.ymkd.DrugNotificationPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class AddDrugNotificationActivity : YMKDBaseActivity(), IDrugNotification {
    /**
     * transferCont, preparationCont and noticeType each stay null until scanned or chosen, and the
     * submit branch checks them in that order.
     */
    private var transferCont: String? = null
    private var preparationCont: String? = null
    private var noticeType: Int? = null

    private lateinit var presenter: DrugNotificationPresenter
    private lateinit var hud: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_drug_notification)
        initNav()
        initView()
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = DrugNotificationPresenter(this, this)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.scan_transfer -> toScanPage(1)
            R.id.scan_preparation -> toScanPage(2)
            R.id.submit -> {
                if (transferCont == null) {
                    CustomToast.showToast(this, "请扫码传递窗码")
                    return
                }
                if (preparationCont == null) {
                    CustomToast.showToast(this, "请扫码制剂码")
                    return
                }
                if (noticeType == null) {
                    CustomToast.showToast(this, "请选择通知类型")
                    return
                }
                // The HUD shown here is closed in addResult, which dismisses it on both success
                // and failure.
                hud.show()
                val param = HashMap<String, Any>()
                param["transferCont"] = transferCont!!
                param["preparationCont"] = preparationCont!!
                // status is the index of the chosen dialog item, so the first option sends 0 and
                // the second sends 1.
                param["status"] = noticeType!!
                presenter.requestAdd(param)
            }

            R.id.notice_type -> {
                val items = arrayOf("制剂完成", "空瓶归还")
                AlertDialog.Builder(this).setTitle("通知类型")
                    .setSingleChoiceItems(items, -1) { dialog, which ->
                        dialog.dismiss()
                        findViewById<TextView>(R.id.notice_type).text = items[which]
                        noticeType = which
                    }.create().show()
            }
        }
    }

    private fun initNav() {
        val navBarView = findViewById<View>(R.id.main_bar)
        val navBack = navBarView.findViewById<ImageView>(R.id.common_left)
        navBack.setOnClickListener {
            finish()
        }
        val navTitle = navBarView.findViewById<TextView>(R.id.common_title)
        navTitle.text = "新增制剂通知"
    }

    private fun toScanPage(requestCode: Int) {
        openScan(requestCode, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan, or a result without a "data" bundle or a "content" string, leaves any
        // earlier scanned values untouched.
        if (data == null) return
        val bundle = data.getBundleExtra("data")
        val content: String = bundle?.getString("content") ?: return
        // The request code tells the two scans apart; any other code is ignored.
        when (requestCode) {
            1 -> {
                transferCont = content
                findViewById<TextView>(R.id.transfer_text).text = content
            }

            2 -> {
                preparationCont = content
                findViewById<TextView>(R.id.preparation_text).text = content
            }
        }
    }

    override fun taskListResult(isSuccess: Boolean, data: List<DrugNotificationBean>?, message: String, totalNum: Int) {
        TODO("Not yet implemented")
    }

    override fun addResult(isSuccess: Boolean, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "添加成功")
            // The caller gets result code 1 only after a successful add. On failure, the screen
            // stays open and shows the presenter's message.
            setResult(1)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }
}
