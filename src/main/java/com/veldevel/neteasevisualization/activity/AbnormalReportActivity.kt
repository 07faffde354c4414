/*
 * Shows a report screen whose body is one of two fragments placed in frame_layout, chosen through
 * a single-choice dialog opened from the event name text. The screen starts with the first
 * fragment, and picking index 0 swaps it in while any other index swaps in the second one. The
 * fragments are held as fields, so each choice reuses the same instance instead of building a new
 * one. The presenter and progress indicator are created in initView.
 */
package com.veldevel.neteasevisualization.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.AbnormalEventBean
import com.veldevel.neteasevisualization.bean.ProcessModeBean
import com.veldevel.neteasevisualization.fragment.AbnormalReportEventType1Fragment
import com.veldevel.neteasevisualization.fragment.AbnormalReportEventType2Fragment
import com.veldevel.neteasevisualization.interfaces.IAbnormalEventView
import com.veldevel.neteasevisualization.presenter.AbnormalEventPresenter

class AbnormalReportActivity : BaseActivity(), IAbnormalEventView {

    private val fragment1 = AbnormalReportEventType1Fragment()  // 缺料上报
    private val fragment2 = AbnormalReportEventType2Fragment()  // 设备异常-手动
    /**
     * Index order must match the when block in initClickEvent: position 0 maps to fragment1 and
     * position 1 to fragment2.
     */
    private val eventTypeNames = arrayOf("缺料上报", "设备异常-手动")
    private lateinit var presenter: AbnormalEventPresenter
    private lateinit var eventNameTV: TextView
    private lateinit var hud: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abnormal_report)

        // initView must run before initClickEvent, because the listener is attached to
        // eventNameTV, a lateinit field that initView assigns.
        initNav()
        initView()
        initClickEvent()
    }

    private fun initClickEvent() {
        // Passing -1 as the checked item opens the dialog with nothing preselected; choosing an
        // entry closes it, copies its label to the text view and swaps the fragment.
        eventNameTV.setOnClickListener {
            AlertDialog.Builder(this)
                    .setTitle("选择事件类型")
                    .setSingleChoiceItems(eventTypeNames, -1) { dialog: DialogInterface, which:Int ->
                        dialog.dismiss()
                        eventNameTV.text = eventTypeNames[which]
                        when(which) {
                            0 -> show(fragment1)
                            else -> show(fragment2)
                        }
                    }
                    .create()
                    .show()
        }

        findViewById<LinearLayout>(R.id.submit_btn).setOnClickListener { }
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = AbnormalEventPresenter(this, this)
        show(fragment1)
        eventNameTV = findViewById<TextView>(R.id.event_name)
    }

    private fun initNav() {
        val titleBar = findViewById<View>(R.id.main_bar)
        titleBar.findViewById<TextView>(R.id.common_title).text = "异常上报"
        titleBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
    }

    /**
     * replace removes whatever fragment is currently in frame_layout before adding f, and commit
     * only schedules the change, so it takes effect on a later pass of the main thread.
     */
    private fun show(f: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_layout, f)
        transaction.commit()
    }

    override fun anomalyEventList(isSuccess: Boolean, data: List<AbnormalEventBean>?, message: String?, totalPages: Int) {

    }

    override fun anomalyEventDetail(isSuccess: Boolean, data: AbnormalEventBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun anomalyEventAction(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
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
