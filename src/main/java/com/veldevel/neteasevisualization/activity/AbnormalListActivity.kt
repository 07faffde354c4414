/*
 * Shows a paged, filterable list of anomaly events and opens a detail screen for a tapped item.
 * onCreate sets a default 30-day trigger window, builds the views, then asks the presenter for
 * page 1. The presenter answers through the IAbnormalEventView callbacks, chiefly
 * anomalyEventList, which either replaces or appends adapter data depending on pageNum. Each time
 * getData runs, it reads the filters (event name, status, date range) from the on-screen labels
 * and the two trigger dates, and every filter change goes through refresh so paging restarts at 1.
 * A sticky EventBus ActionEvent triggers the same reload while the screen is started.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.AbnormalEventBean
import com.veldevel.neteasevisualization.bean.ProcessModeBean
import com.veldevel.neteasevisualization.interfaces.IAbnormalEventView
import com.veldevel.neteasevisualization.presenter.AbnormalEventPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.widget.CustomPartShadowPopupView

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AbnormalListActivity : BaseActivity(),IAbnormalEventView {

    private lateinit var recyclerView : RecyclerView

    private lateinit var timeTv : TextView
    lateinit var eventNameTv : TextView
    lateinit var statusTv : TextView

    private lateinit var presenter : AbnormalEventPresenter

    private lateinit var adapter : AbnormalListAdapter

    /**
     * A 1-based page index shared by getData and anomalyEventList. The callback compares it with 1
     * to tell a refresh from a load-more, so it must not change between a request and its
     * response.
     */
    private var pageNum: Int = 1

    private lateinit var hud: KProgressHUD

    private lateinit var swipeRefreshLayout : SwipeRefreshLayout

    private var popupView : CustomPartShadowPopupView? = null

    /**
     * Indexed directly by each item's numeric status in the adapter, so status code 0 shows the
     * first entry. Unlike statusSet, it has no leading all-entry.
     */
    private val status = arrayOf(
        "待确认",
        "待处理",
        "处理中",
        "待审核",
        "审核中",
        "已完结",
        "未通过"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abnormal_list)
        // tabType is 0 when the extra is missing. It picks the title in initNav and is sent with
        // every list request and to the detail screen.
        tabType = intent.getIntExtra("tabType",0)

        // The window must be set before initView, which formats both dates into timeTv. For
        // example, opened at noon on day D, the end is that moment and the start is 30 days
        // earlier at the same time of day.
        calendar.time = TimeUtils.getNowDate()
        triggerEndDate = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH,-30)
        triggerStartDate = calendar.time

        // Order matters: initView creates the hud, presenter and adapter, which initEvent and
        // getData then use.
        initNav()
        initView()
        initEvent()
        getData()
        // Fetches extra event names, which resultAbnormalEventWithOtherAndCustom appends to the
        // event-name filter choices.
        presenter.requestListAbnormalEventWithOtherAndCustom()
    }

    private fun getData(){
        hud.show()
        // When the label still shows this literal, no event-name filter is applied and null is
        // sent.
        val eventName = if(eventNameTv.text.equals("事件名称")) null else eventNameTv.text.toString()
        // statusSet starts with an extra "all" entry, so shift the index by one
        val status = if(statusTv.text.equals("状态")) null else statusSet.indexOf(statusTv.text) - 1

        // Null dates, as left after the picker is cancelled, send no time bounds. Both dates are
        // formatted as day-only strings, so their time of day is dropped.
        val triggerStartTime = triggerStartDate?.let { TimeUtils.date2String(it,"yyyy-MM-dd") }
        val triggerEndTime = triggerEndDate?.let { TimeUtils.date2String(it,"yyyy-MM-dd") }
        presenter.requestAnomalyEventList(tabType,pageNum,eventName,status,triggerStartTime,triggerEndTime)
    }

    /**
     * Resetting to page 1 makes anomalyEventList replace the list instead of appending to it.
     */
    fun refresh(){
        pageNum = 1
        getData()
    }

    private fun initEvent(){
        adapter.loadMoreModule.apply {
            setOnLoadMoreListener(object : OnLoadMoreListener{
                override fun onLoadMore() {
                    // Incremented before the request. anomalyEventList steps it back if the page
                    // comes back empty or fails, so the next load-more asks for the same page
                    // again.
                    pageNum++
                    getData()
                }
            })
        }

        swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        // Opens the detail screen for the tapped row, passing its id and the current tabType.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean : AbnormalEventBean = adapter.data[position] as AbnormalEventBean
            startActivity(Intent().apply {
                setClass(this@AbnormalListActivity,AbnormalDetailActivity::class.java)
                putExtra("id",bean.id)
                putExtra("tabType",tabType)
            })
        }
    }

    private fun initView(){
        hud = KProgressHUD(this)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh)

        presenter = AbnormalEventPresenter(this,this)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(10f),ConvertUtils.dp2px(10f)))
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AbnormalListAdapter()
        // The adapter shows this view whenever its data list is empty.
        val view = LayoutInflater.from(this).inflate(R.layout.common_no_data,null)
        adapter.setEmptyView(view)
        recyclerView.adapter = adapter

        eventNameTv = findViewById(R.id.event_name)
        statusTv = findViewById(R.id.status)

        timeTv = findViewById(R.id.time)
        // Shows the start and end dates on two lines.
        timeTv.text = "${TimeUtils.date2String(triggerStartDate,"yyyy-MM-dd")}\n${TimeUtils.date2String(triggerEndDate,"yyyy-MM-dd")}"
    }

    val calendar: Calendar = Calendar.getInstance()

    var triggerStartDate : Date ?= null
    var triggerEndDate : Date ?= null

    val eventNameSet = mutableListOf("全部","工序逾期开工", "工单逾期开工",
        "工序完工逾期", "工单完工逾期", "在制品呆滞", "在制品积压", "首检超时", "巡检超时", "自检超时", "点检延期")

    /**
     * Example: picking the third entry (index 2) makes getData send status 1, which the adapter
     * displays as status[1].
     */
    val statusSet = arrayOf(
        "全部","待确认","待处理","处理中","待审核","审核中","已完结","未通过"
    )

    fun onClick(view : View){
        when(view.id){
            R.id.event_name_item -> {
                // Converted on every click, so names added later by
                // resultAbnormalEventWithOtherAndCustom appear in later popups.
                val array = eventNameSet.toTypedArray()
                showPartShadow(1,view,array)
            }
            R.id.status_item -> {
                showPartShadow(2,view,statusSet)
            }
            R.id.time_item -> {
                val picker = CalendarPicker(this)
                picker.setBackgroundResource(R.drawable.white_corner_bg)
                val scheme = ColorScheme()
                scheme.daySelectBackgroundColor(resources.getColor(R.color.color_main_blue))
                picker.setColorScheme(scheme)
                // selectable range reaches 1000 days back
                val startTime = Date(System.currentTimeMillis() - 86400000000L)
                val endTime = TimeUtils.getNowDate()
                picker.setRangeDate(startTime,endTime)
                // With no range chosen, today is preselected as both start and end.
                if(triggerStartDate == null && triggerEndDate == null) picker.setSelectedDate(Date(),Date())
                else picker.setSelectedDate(triggerStartDate,triggerEndDate)
                // A chosen range replaces both dates and reloads from page 1.
                picker.setOnRangeDatePickListener { startDate, endDate ->
                    triggerStartDate = startDate
                    triggerEndDate = endDate
                    timeTv.text = "${TimeUtils.date2String(triggerStartDate,"yyyy-MM-dd")}\n${TimeUtils.date2String(endDate,"yyyy-MM-dd")}"
                    refresh()
                }
                // Cancelling clears the date filter entirely instead of keeping the previous
                // range. getData then sends null for both bounds.
                picker.setOnCancelListener {
                    triggerStartDate = null
                    triggerEndDate = null
                    timeTv.text = "触发时间"
                    refresh()
                }
                picker.show()
            }
        }
    }

    private var tabType : Int = 0

    /**
     * type is 1 for the event-name popup and 2 for the status popup. It is handed, with this
     * activity and the option array, to the cell callback.
     */
    private fun showPartShadow(type : Int,view : View,data : Array<String>){
        val popupView = XPopup.Builder(this)
            .atView(view)
            .asCustom(CustomPartShadowPopupView(this,data,AbnormalListActivityFilterCellCallback(type,this)))
        // Keeps only the latest popup in the field, since each call builds a new one.
        this.popupView = popupView as CustomPartShadowPopupView
        popupView.show()
    }

    private fun initNav(){
        val rootView = findViewById<View>(R.id.main_bar)
        // Any tabType other than 0, 1 or 2 falls back to a generic title.
        val title = when (tabType) {
            0 -> "全部清单"
            1 -> "我的清单"
            2 -> "关注清单"
            else -> "事件清单"
        }
        rootView.findViewById<TextView>(R.id.common_title).text = title
        val backView = rootView.findViewById<ImageView>(R.id.common_left)
        backView.setOnClickListener {
            finish()
        }
    }

    /**
     * pageNum > 1 marks a load-more response. That ends the load-more state, and marks the end of
     * the list when null or no rows came back. Otherwise the response was a refresh, so the pull
     * indicator is stopped.
     */
    override fun anomalyEventList(isSuccess: Boolean, data: List<AbnormalEventBean>?, message: String?, totalPages: Int) {
        hud.dismiss()
        if(pageNum > 1){
            adapter.loadMoreModule.loadMoreComplete()
            if (data?.size ?: 0<= 0) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }else{
            swipeRefreshLayout.isRefreshing = false
        }

        if (isSuccess) {
            if(pageNum > 1){
                adapter.addData(data!!)
                if(data.isEmpty()){
                    pageNum --
                }
            }else{
                // Page 1 replaces all rows instead of appending to them.
                adapter.setNewInstance(data?.toMutableList())
            }
        }else{
            // A failed load-more steps back so it can be retried. A failed refresh leaves the
            // existing rows in place.
            if(pageNum > 1) pageNum--
            CustomToast.showToast(
                this,message
            )
        }
    }

    override fun anomalyEventDetail(isSuccess: Boolean, data: AbnormalEventBean?, message: String?) {

    }

    override fun anomalyEventAction(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultDepartmentWorkerList(
        isSuccess: Boolean,
        list: MutableList<SingleNameWithIdWithMulti>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultProcessModeList(isSuccess: Boolean, list: MutableList<ProcessModeBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultAbnormalEventWithOtherAndCustom(
        isSuccess: Boolean,
        data: MutableList<ExceptionReportActivity.AnomalyNameBean>?,
        message: String
    ) {
        if(isSuccess){
            // Appended after the built-in names, so the leading all-entry stays at index 0.
            eventNameSet.addAll(data?.map { it.anomalyName } ?: listOf<String>())
        }
    }

    /**
     * An inner class, so convert can read the activity's status array. LoadMoreModule provides the
     * loadMoreModule that initEvent and anomalyEventList use for paging.
     */
    inner class AbnormalListAdapter : BaseQuickAdapter<AbnormalEventBean, BaseViewHolder>(R.layout.item_abnormal_list),LoadMoreModule{

        override fun convert(holder: BaseViewHolder, item: AbnormalEventBean) {
            holder.setText(R.id.event_type,item.eventName)
                .setText(R.id.event_code,item.eventCode)
                .setText(R.id.status, " ${status[item.status]} ")
                .setText(R.id.material_info, "${item.materialName.toStr()}|${item.materialCode.toStr()}")
                .setText(R.id.work_order_code,item.workOrderCode.toStr())
                .setText(R.id.trigger_time, ToolUtils.getTime2Second(item.triggerTime))
                .setText(R.id.submit_time, ToolUtils.getTime2Second(item.gmtModified))
                .setText(R.id.submitter_name,item.submitterName)
                .setText(R.id.current_executor,item.dutyUserName)

            // The first status (code 0) gets a yellow dot, the fifth (code 4) a red dot, and every
            // other status a blue one.
            when(status[item.status]){
                "待确认" -> holder.setBackgroundResource(R.id.status,R.drawable.yellow_dot)
                "审核中" -> holder.setBackgroundResource(R.id.status,R.drawable.red_dot)
                else -> holder.setBackgroundResource(R.id.status,R.drawable.blue_dot3)
            }
        }

    }

    /**
     * A marker event that is posted to ask this list to reload.
     */
    object ActionEvent

    /**
     * Sticky, so an ActionEvent posted while this screen was stopped is delivered on the next
     * register() in onStart(). The reload starts again from page 1.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onActionEvent(event : ActionEvent){
        print("异常清单列表收到通知开始刷新")
        // Removed so that the same event is not delivered again on the next register in onStart.
        EventBus.getDefault().removeStickyEvent(event)
        refresh()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop. EventBus throws if the same subscriber is registered
        // twice without unregistering in between.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
