/*
 * Shows the details of one task on a two-tab pager. It reads the task JSON, an id and a
 * dailyMedicationId from the launching intent, then registers itself on EventBus. Next it asks
 * PreparationTaskPresenter for the details. When the reply arrives in taskInfoResult, it is
 * re-posted as a sticky ReloadDetailData event. Any other PreparationTaskEvent, apart from the
 * three reload-style types, makes the screen fetch the details again. initView must run before
 * getData, because the HUD and the presenter are created there.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.veldevel.neteasevisualization.fragment.ymkd.PreparationTaskDetailType1Fragment
import com.veldevel.neteasevisualization.interfaces.ymkd.IPreparationTask
import com.veldevel.neteasevisualization.presenter.ymkd.PreparationTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 备料/准备任务清单详情
 */
class PreparationTaskDetailActivity : YMKDBaseActivity(), IPreparationTask {
    lateinit var projectInfo: PreparationTaskBean
    private var presenter: PreparationTaskPresenter? = null
    private lateinit var hud: KProgressHUD

    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager
    private val fragments = ArrayList<Fragment>()

    var selectedAnimalIndex = 0
    /**
     * -1 is what getLongExtra returns when the intent has no such extra.
     */
    var id: Long = -1
    var dailyMedicationId: Long = -1

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only logs. The extras of the new intent are not read, so id and the other fields keep
        // the values set in onCreate.
        Log.e("TAG", "onNewIntent: 重新载入详情页面")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_tab_pager)
        // Gson.fromJson returns null when the extra is missing (the revoke page passes none), and
        // then the lateinit property is left uninitialized.
        Gson().fromJson(intent.getStringExtra("projectInfo"), PreparationTaskBean::class.java)?.let { projectInfo = it }
        selectedAnimalIndex = intent.getIntExtra("selectedAnimalIndex", 0)
        // EventBus throws if the same subscriber registers twice, so this guard skips registration
        // when it already happened.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        id = intent.getLongExtra("id", -1)
        dailyMedicationId = intent.getLongExtra("dailyMedicationId", -1)
        initNav()
        initView()
        getData()
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = PreparationTaskPresenter(this, this)
        fragments.add(PreparationTaskDetailType1Fragment())
        fragments.add(OperationRecordFragment())
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        // This overload receives the activity and the fragments directly, so no adapter is set
        // here. The pages follow the order of TITLES.
        tabLayout.setViewPager(viewPager, TITLES.toTypedArray(), this, fragments)
    }

    fun getData() {
        hud.show()
        // The !! depends on initView having created the presenter first.
        presenter!!.requestTaskDetail(id, dailyMedicationId)
    }

    private fun initNav() {
        val topView = findViewById<View>(R.id.main_bar)
        val rightView = topView.findViewById<ImageView>(R.id.common_left)
        rightView.setOnClickListener { finish() }
        val titleView = topView.findViewById<TextView>(R.id.common_title)
        titleView.text = "任务详情"
    }

    override fun taskListResult(isSuccess: Boolean, data: List<PreparationTaskBean>?, message: String, totalNum: Int) {
        TODO("Not yet implemented")
    }

    override fun taskInfoResult(isSuccess: Boolean, data: PreparationTaskBean?, message: String) {
        // The HUD is dismissed before branching, so it closes on success, on empty data and on
        // failure alike.
        hud.dismiss()
        if (isSuccess) {
            if (data != null) {
                // Sticky posting keeps the latest event of this class. Subscribers that register
                // later, such as pages created after the reply, still receive it.
                EventBus.getDefault().postSticky(
                    PreparationTaskActivity.PreparationTaskEvent(
                        PreparationTaskActivity.PreparationTaskEventType.ReloadDetailData,
                        data
                    )
                )
            } else {
                CustomToast.showToast(this, "暂无数据")
            }
        } else {
            CustomToast.showToast(this, message)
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrugFeedingTaskEvent(event: PreparationTaskActivity.PreparationTaskEvent) {
        // The screen posts ReloadDetailData itself, so refetching on that type would start an
        // endless request loop. Types such as Revoke or ConfirmExecution do reach getData and
        // reload the details.
        if (event.type != PreparationTaskActivity.PreparationTaskEventType.ReloadDetailData
            && event.type != PreparationTaskActivity.PreparationTaskEventType.ReloadExecutionDetailData
            && event.type != PreparationTaskActivity.PreparationTaskEventType.LastAnimalConfirmExecution
        ) {
            getData()
        }
    }

    companion object {
        /**
         * The order must match the fragments added in initView: details first, then the operation
         * records.
         */
        var TITLES = arrayListOf("详情", "操作信息")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate, so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this)
    }
}
