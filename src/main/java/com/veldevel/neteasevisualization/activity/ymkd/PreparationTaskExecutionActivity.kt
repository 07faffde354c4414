/*
 * Shows one task's execution screen as two tabs: a detail fragment and an operation-record
 * fragment. onCreate reads the task identifiers from intent extras, builds the navigation bar,
 * then builds the progress HUD, presenter and pager, and finally requests the task detail.
 * Fragments do not get the result through a direct call: taskInfoResult posts it as a sticky
 * EventBus event. Because the event is sticky, a fragment that registers after the post still
 * receives the latest data.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.ReportLogBean
import com.veldevel.neteasevisualization.fragment.ymkd.OperationRecordFragment
import com.veldevel.neteasevisualization.fragment.ymkd.PreparationTaskExecutionDetailFragment
import com.veldevel.neteasevisualization.interfaces.ymkd.IPreparationTask
import com.veldevel.neteasevisualization.presenter.ymkd.PreparationTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus

class PreparationTaskExecutionActivity : YMKDBaseActivity(), IPreparationTask {
    lateinit var projectInfo: PreparationTaskBean
    var selectedAnimalIndex = 0
    /**
     * Defaults to -1 when the extra is absent. The value is passed unchanged to the presenter in
     * getData, together with dailyMedicationId.
     */
    var id = -1L
    var dailyMedicationId = -1L

    private var presenter: PreparationTaskPresenter? = null
    private lateinit var hud: KProgressHUD

    private val fragments = ArrayList<Fragment>()

    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager

    private var mBean: PreparationTaskBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_tab_pager)
        // The extra is read as a JSON string; if it is missing, Gson returns null here and the
        // lateinit property is left uninitialized.
        Gson().fromJson(intent.getStringExtra("projectInfo"), PreparationTaskBean::class.java)?.let { projectInfo = it }
        selectedAnimalIndex = intent.getIntExtra("selectedAnimalIndex", 0)
        id = intent.getLongExtra("id", -1)
        dailyMedicationId = intent.getLongExtra("dailyMedicationId", -1)
        initNav()
        initView()
                // Must run after initView, which creates hud and presenter. Called earlier, it
                // would throw on the uninitialized lateinit hud.
                getData()
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = PreparationTaskPresenter(this, this)
        fragments.add(PreparationTaskExecutionDetailFragment())
        fragments.add(OperationRecordFragment())
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        // Tab titles are matched to fragments by position, so TITLES and fragments must keep the
        // same order and the same count (two each).
        tabLayout.setViewPager(viewPager, TITLES.toTypedArray(), this, fragments)
    }

    /**
     * Shows the HUD, which only taskInfoResult dismisses. It can be called again to reload, and
     * each answer is re-posted to the fragments.
     */
    fun getData() {
        hud.show()
        presenter!!.requestTaskDetail(id, dailyMedicationId)
    }

    //导航
    private fun initNav() {
        findViewById<View>(R.id.main_bar).apply {
            findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
            findViewById<TextView>(R.id.common_title).setText("任务执行")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment receives every result, so each one has to filter by requestCode itself.
        fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun taskListResult(isSuccess: Boolean, data: List<PreparationTaskBean>?, message: String, totalNum: Int) {
        TODO("Not yet implemented")
    }

    /**
     * isSuccess is not checked. Any non-null data is posted as ReloadExecutionDetailData, and a
     * null result shows a fixed toast instead of the server message.
     */
    override fun taskInfoResult(isSuccess: Boolean, data: PreparationTaskBean?, message: String) {
        hud.dismiss()
        if (data != null) {
            EventBus.getDefault().postSticky(PreparationTaskActivity.PreparationTaskEvent(PreparationTaskActivity.PreparationTaskEventType.ReloadExecutionDetailData, data))
        } else {
            CustomToast.showToast(this, "暂无数据")
        }

    }

    override fun revokeResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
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
         * Index 0 labels the detail fragment and index 1 the operation-record fragment, matching
         * the order in initView.
         */
        val TITLES = arrayListOf("详情", "操作信息")
    }
}
