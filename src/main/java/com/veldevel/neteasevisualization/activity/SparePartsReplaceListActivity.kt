/*
 * Shows a paged list of spare-part replacement records, filtered by replacement type and by a date
 * range. Picking a type from the popup, picking a range in the calendar, pulling to refresh or
 * scrolling to the end all call getData. getData builds the query map and hands it to the
 * presenter. The observer on the presenter's partReplacementListData then updates pageNum and
 * fills or extends the adapter. pageNum, mStartDate, mEndDate and the text of the type TextView
 * hold the filter and paging state between these calls.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.SparePartsReplaceBean
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import java.util.Calendar
import java.util.Date

class SparePartsReplaceListActivity : BaseActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Last page shown successfully: the observer resets it to 1 on a refresh result and raises it
     * only after a successful load-more.
     */
    private var pageNum = 1
    lateinit var mAdapter: ListAdapter
    lateinit var presenter: SparePartsPresenter
    lateinit var kProgressHUD: KProgressHUD
    lateinit var timeTv: TextView
    val calendar: Calendar = Calendar.getInstance()
    /**
     * The default range starts one day before now and ends today, both formatted as yyyy-MM-dd and
     * shown in timeTv.
     */
    var mStartDate = TimeUtils.date2String(
        TimeUtils.getDateByNow(
            -1L,
            TimeConstants.DAY
        ), "yyyy-MM-dd"
    )
    var mEndDate = TimeUtils.date2String(
        TimeUtils.getNowDate(),
        "yyyy-MM-dd"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_replace_list)
        // initView must run before getData, because getData uses the lateinit kProgressHUD and
        // presenter, which only initView assigns.
        initView()
        getData()
    }

    private fun initView() {
        val toolbar = findViewById<View>(R.id.main_bar)
        toolbar.findViewById<TextView>(R.id.common_title).text = "更换清单"
        toolbar.findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }

        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)
        refreshLayout = findViewById(R.id.swipe_refresh)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration(10f))
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        recyclerView.adapter = mAdapter
        timeTv = findViewById(R.id.time)
        // Called after refreshLayout and mAdapter are assigned, because it attaches listeners to
        // both.
        initObserve()

        timeTv.text = "$mStartDate~$mEndDate"
    }

    private fun initObserve() {
        findViewById<LinearLayout>(R.id.item1)
            .setOnClickListener {
                XPopup.Builder(this)
                    .atView(it)
                    .asAttachList(
                        arrayOf("全部", "直接更换", "保养更换", "点检更换", "维修更换"),
                        null
                    ) { _, name ->
                        findViewById<TextView>(R.id.type).text = name
                        // The default isLoadMore = false restarts from page 1, and getData reads
                        // the label just set as its filter.
                        getData()
                    }.show()
            }

        findViewById<LinearLayout>(R.id.item2)
            .setOnClickListener {
                val timeTv = findViewById<TextView>(R.id.time)
                var picker = CalendarPicker(this)
                picker.setBackgroundResource(R.drawable.white_corner_bg)
                val colorScheme = ColorScheme()
                colorScheme.daySelectBackgroundColor(resources.getColor(R.color.color_main_blue))
                picker.setColorScheme(colorScheme)
                // Selectable range: the last 1000 days up to today
                var minDate = Date(System.currentTimeMillis() - 86400000L * 1000)
                var maxDate = TimeUtils.getNowDate()
                picker.setRangeDate(minDate, maxDate)

                // Preselects the range already in use, so reopening the picker shows the current
                // filter.
                var selectedStartDate = TimeUtils.string2Date(mStartDate, "yyyy-MM-dd")
                var selectedEndDate = TimeUtils.string2Date(mEndDate, "yyyy-MM-dd")
                picker.setSelectedDate(selectedStartDate, selectedEndDate)
                // Writes the chosen dates back to the shared fields that getData reads, then
                // reloads from page 1.
                picker.setOnRangeDatePickListener { startDate, endDate ->
                    mStartDate = TimeUtils.date2String(startDate, "yyyy-MM-dd")
                    mEndDate = TimeUtils.date2String(endDate, "yyyy-MM-dd")
                    timeTv.text = "$mStartDate~$mEndDate"
                    getData()
                }
                picker.show()
            }

        refreshLayout.setOnRefreshListener { getData() }
        // A load-more asks for pageNum + 1 and leaves pageNum unchanged until the response
        // succeeds.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getData(true) }
        presenter.partReplacementListData.observe(this, Observer { response ->
            kProgressHUD.dismiss()
            // Only refresh requests show the swipe spinner, so only their responses stop it.
            if (response.isLoadMore.not()) refreshLayout.isRefreshing = false
            // Pages hold 10 items, so a shorter page means no more data. For example, 7 items
            // calls loadMoreEnd. Null data counts as 0, so a response with no data also ends
            // paging.
            if ((response.data?.size ?: 0) < 10) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
            if (response.isSuccess) {
                if (response.isLoadMore) {
                    // Advancing only after success means a failed load-more asks for the same page
                    // again next time.
                    pageNum++
                    mAdapter.addData(response.data ?: emptyList())
                } else {
                    pageNum = 1
                    mAdapter.setList(response.data)
                }
            } else CustomToast.showToast(this, response.msg)
        })
    }

    private fun getData(isLoadMore: Boolean = false) {
        // For example, with pageNum 3 a load-more requests page 4, while any other call requests
        // page 1.
        val curPage = if (isLoadMore) pageNum + 1 else 1
        // "全部" (all) sends no replaceType filter
        val listType = when (findViewById<TextView>(R.id.type).text) {
            "直接更换" -> 1
            "保养更换" -> 2
            "点检更换" -> 3
            "维修更换" -> 4
            else -> null
        }
        // The bounds cover whole days, from 00:00:00 of the start date to 23:59:59 of the end
        // date.
        val map = mutableMapOf<String, Any>(
            "pageSize" to 10, "pageNum" to curPage,
            "startTime" to "$mStartDate 00:00:00", "endTime" to "$mEndDate 23:59:59"
        )
        // replaceType is sent only when a specific type is selected. Otherwise the request has no
        // type filter.
        listType?.let {
            map["replaceType"] = it
        }
        // The HUD stays up until the observer receives the presenter's response.
        kProgressHUD.show()
        presenter.partReplacementList(map)
    }

    /**
     * Implements LoadMoreModule so that loadMoreModule is available for the load-more listener and
     * for the end/complete calls.
     */
    inner class ListAdapter :
        BaseQuickAdapter<SparePartsReplaceBean, BaseViewHolder>(R.layout.item_spare_parts_replace_list_layout),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: SparePartsReplaceBean) {
            // Expects replaceType 1 to 4, which maps to list index 0 to 3. For example, 2 gives
            // "保养更换", in the same order as getData's codes.
            holder.setText(
                R.id.type,
                listOf("直接更换", "保养更换", "点检更换", "维修更换")[item.replaceType - 1]
            )
                .setText(R.id.create_person, "创建人：${item.creator}")
                .setText(R.id.replace_date, "更换时间：${item.executeDate}")
                .setText(R.id.part_code, "备件编码：${item.partCode}")
                .setText(R.id.part_name, "备件名称：${item.partName}")
                .setText(R.id.device_code, "设备编号：${item.deviceCode}")
                .setText(R.id.device_name, "设备名称：${item.deviceName}")
                .setText(R.id.use_site, "使用部位：${item.usedName}")
                .setText(R.id.quantity, "数量：${item.quantity}")
                .setText(R.id.create_time, "创建时间：${item.createTime}")
        }
    }
}
