/*
 * Lets the user revoke one or more tasks given by id. The user writes a reason in an edit text and
 * can insert preset phrases from a popup attached to the menu view. On submit, one request entry
 * is built per id, all sharing the same reason, and sent to the presenter. When the result
 * arrives, the HUD is dismissed and, on success, a Revoke event is posted. The screen then either
 * closes or opens the detail activity, depending on the type extra.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.ReportLogBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IPreparationTask
import com.veldevel.neteasevisualization.presenter.ymkd.PreparationTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.toStr

import org.greenrobot.eventbus.EventBus

class PreparationTaskRevokePageActivity : YMKDBaseActivity(), IPreparationTask {
    private lateinit var revokeReasonEt: EditText
    private lateinit var menuView: TextView

    private var presenter: PreparationTaskPresenter? = null

    /**
     * Read from the "type" extra, with -1 when absent. Only the value 1 makes a successful revoke
     * close this screen; any other value opens the detail activity instead.
     */
    private var type: Int? = null
    /**
     * Null when the "ids" extra is missing. The request list built on submit is then null as well.
     */
    private var ids: LongArray? = null
    private lateinit var hud: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preparation_task_revoke)
        type = intent.getIntExtra("type", -1)
        ids = intent.getLongArrayExtra("ids")
        initNav()
        initView()
    }

    private fun initView() {
        hud = KProgressHUD(this)
        revokeReasonEt = findViewById(R.id.reason_edit)
        menuView = findViewById(R.id.reason_menu)
        presenter = PreparationTaskPresenter(this, this)
        // The reason popup opens as soon as the screen appears, and again whenever the menu view
        // is tapped.
        showReasonMenu()
    }

    //导航
    private fun initNav() {
        findViewById<View>(R.id.main_bar).apply {
            findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
            findViewById<TextView>(R.id.common_title).setText("撤销")
        }
    }

    /**
     * Dispatches by view id. Only reason_menu and submit are handled; clicks on any other view do
     * nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.reason_menu -> {
                showReasonMenu()
            }
            R.id.submit -> {
                val revokeReason = revokeReasonEt.text.toString().toStr("")
                // Example: ids [5, 7] with reason "late" become [{id=5, revocationReason=late},
                // {id=7, revocationReason=late}].
                val idsList = ids?.map {
                    mapOf(
                            "id" to it,
                            "revocationReason" to revokeReason
                    )
                }?.toList()
                // The HUD shown here is dismissed in revokeResult, whether the request succeeds or
                // fails.
                hud.show()
                presenter!!.requestTaskRevoke(idsList)
            }
        }
    }

    private fun showReasonMenu() {
        // Each picked phrase is added to the existing text rather than replacing it, so picking
        // several times builds up a combined reason.
        XPopup.Builder(this)
                .atView(menuView)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .autoFocusEditText(true)
                .isViewMode(true)
                .isRequestFocus(false)
                .isClickThrough(true)
                .hasShadowBg(false) // 去掉半透明背景
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asAttachList(reasonSet, null,
                        { position: Int, text: String ->
                            val cursorPos = revokeReasonEt.selectionStart
                            val editable = revokeReasonEt.editableText
                            // Inserts only when the cursor is strictly inside the text. A cursor
                            // at the end, or -1 when there is none, falls through to append.
                            // Example: for "abc", a cursor at 1 with "X" gives "aXbc", and a
                            // cursor at 3 gives "abcX".
                            if (cursorPos in 0 until editable.length) {
                                editable.insert(cursorPos, text)
                            } else {
                                revokeReasonEt.append(text)
                            }
                        }
                )
                .show()
    }

    override fun taskListResult(isSuccess: Boolean, data: List<PreparationTaskBean>?, message: String, totalNum: Int) {
        TODO("Not yet implemented")
    }

    override fun taskInfoResult(isSuccess: Boolean, data: PreparationTaskBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun revokeResult(isSuccess: Boolean, message: String) {
        hud.dismiss()
        // On success a plain (non-sticky) Revoke event is posted, so only subscribers already
        // registered receive it to refresh their lists.
        if (isSuccess) {
            CustomToast.showToast(this, "撤销成功")

            //发通知更新列表
            EventBus.getDefault().post(PreparationTaskActivity.PreparationTaskEvent(PreparationTaskActivity.PreparationTaskEventType.Revoke, null))

            // The detail activity is started with no extras, and this screen is not finished on
            // that path.
            if (type != 1) {
                Intent().apply {
                    setClass(this@PreparationTaskRevokePageActivity, PreparationTaskDetailActivity::class.java)
                    startActivity(this)
                }
            } else {
                finish()
            }
        } else {
            // On failure the presenter's message is shown, and the screen stays open so the user
            // can retry.
            CustomToast.showToast(this, message)
        }
    }

    override fun executionResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun addAbnormalResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun abnormalRecordResult(isSuccess: Boolean, data: List<ReportLogBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun animalReplaceResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun addressDataResult(isSuccess: Boolean, data: List<AddressBean>?, message: String) {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Shown in this order in the popup. A chosen entry is inserted into the reason text
         * exactly as written.
         */
        private val reasonSet = arrayOf("SD推迟或取消", "动物体重不符", "动物疾病因素", "动物临床观察异常", "动物未进食", "动物前处理失败", "其它")
    }
}
