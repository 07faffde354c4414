/*
 * Lets a user confirm, confirm and reassign, or pass or fail the review of one abnormal event,
 * picked by the intent extras "action" and "id". The action value sets the toolbar title, whether
 * the reassignee picker is shown, and which fields go into the request map. The picker opens
 * SearchPageActivity and stores the chosen user in reassignmentUserId through onActivityResult.
 * Submitting sends the map through the presenter, whose anomalyEventAction callback hides the
 * progress indicator and, on success, posts a sticky event and closes the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.AbnormalEventBean
import com.veldevel.neteasevisualization.bean.ProcessModeBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IAbnormalEventView
import com.veldevel.neteasevisualization.presenter.AbnormalEventPresenter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus

class AbnormalConfirmActivity : BaseActivity(), IAbnormalEventView {

    // 0: confirm, 1: confirm and reassign, 4: review passed, 5: review failed
    private var action: Int = 0
    /**
     * Event id from the intent; 0 when the extra is absent.
     */
    private var id: Long = 0L
    /**
     * 0 means no reassignee has been picked yet, which blocks submission when action is 1.
     */
    private var reassignmentUserId = 0
    private lateinit var presenter: AbnormalEventPresenter
    private lateinit var hud: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abnormal_confirm)

        // Both extras must be read before initNav and initView, since the title, the picker
        // visibility and the submit checks all depend on action.
        action = intent.getIntExtra("action",0)
        id = intent.getLongExtra("id",0)

        if (action == 1) {
            findViewById<LinearLayout>(R.id.select_user_module).visibility = View.VISIBLE
        }

        initNav()
        initView()
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = AbnormalEventPresenter(this, this)
        findViewById<TextView>(R.id.submit_button).setOnClickListener {
            // A reassignment needs a picked user, so the request is not sent while the id is still
            // 0.
            if (action == 1 && reassignmentUserId == 0) {
                CustomToast.showToast(this, "请选择转派人")
                return@setOnClickListener
            }
            hud.show()
            // For action 1 with a picked user of id 12, the map holds id, action 1, the handler's
            // id and name, the remark text and reassignmentUserId 12; other actions leave out the
            // reassignment key.
            val map = HashMap<String, Any>()
            map["id"] = id
            map["action"] = action
            // Handler fields come from the last stored user in UserDataHelper.
            map["handlersId"] = UserDataHelper.getInstance().lastUser.userId
            map["handlersName"] = UserDataHelper.getInstance().lastUser.username
            map["remark"] = findViewById<EditText>(R.id.remark).text.toString()
            if (action == 1) {
                map["reassignmentUserId"] = reassignmentUserId
            }
            presenter.requestAnomalyEventAction(map)
        }

        findViewById<LinearLayout>(R.id.select_user_module).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 7)
            intent.putExtra("title", "选择转派人")
            intent.setClass(this, SearchPageActivity::class.java)
            // 280 is used as both request and result code for picking the user
            startActivityForResult(intent, 280)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 280 && resultCode == 280) {
            findViewById<TextView>(R.id.user_name).text = data?.getStringExtra("name")
            // A missing result or id falls back to 0, so the submit check still treats the
            // reassignee as unpicked.
            reassignmentUserId = data?.getIntExtra("id", 0) ?: 0
        }
    }

    private fun initNav() {
        val toolBar = findViewById<View>(R.id.main_bar)
        // Action values not in the when block keep this default title.
        var text = "确认"
        when (action) {
            0 -> text = "确认"
            1 -> text = "确认并转派"
            4 -> text = "审核通过"
            5 -> text = "审核未通过"
        }
        toolBar.findViewById<TextView>(R.id.common_title).text = text
        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
    }

    override fun anomalyEventList(isSuccess: Boolean, data: List<AbnormalEventBean>?, message: String?, totalPages: Int) {
        TODO("Not yet implemented")
    }

    override fun anomalyEventDetail(isSuccess: Boolean, data: AbnormalEventBean?, message: String?) {
        TODO("Not yet implemented")
    }


    override fun anomalyEventAction(isSuccess: Boolean, message: String?) {
        // The progress indicator shown on submit is dismissed on both outcomes.
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            // Posting sticky keeps the event in EventBus, so a subscriber that registers later
            // still receives it.
            EventBus.getDefault().postSticky(AbnormalListActivity.ActionEvent)
            finish()
        } else {
            // On failure the screen stays open so the user can retry, and the presenter's message
            // is shown as is.
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDepartmentWorkerList(isSuccess: Boolean, list: MutableList<SingleNameWithIdWithMulti>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultProcessModeList(isSuccess: Boolean, list: MutableList<ProcessModeBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultAbnormalEventWithOtherAndCustom(isSuccess: Boolean, data: MutableList<ExceptionReportActivity.AnomalyNameBean>?, message: String) {
        TODO("Not yet implemented")
    }


}
