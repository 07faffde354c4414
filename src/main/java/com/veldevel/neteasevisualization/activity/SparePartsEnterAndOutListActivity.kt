/*
 * Shows a paged list of spare-parts warehouse in/out records, filtered by type and date range, and
 * opens a detail screen for a tapped record. Filter changes, pull-to-refresh and load-more all go
 * through getData, which builds a query map and passes it to the presenter. Results return through
 * the presenter's outOrEnterWarehouseData LiveData, observed in initObserve, which updates paging
 * state and the adapter. The type filter is read back from the on-screen label text rather than
 * kept in a field.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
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
import com.veldevel.neteasevisualization.bean.WarehouseOutOrEnterRecordBean
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import java.util.Calendar
import java.util.Date

class SparePartsEnterAndOutListActivity : BaseActivity() {
    /**
     * Number of the last page shown; it moves forward only after a load-more succeeds and goes
     * back to 1 after any fresh load.
     */
    private var pageNum = 1
    lateinit var presenter: SparePartsPresenter
    lateinit var kProgressHUD: KProgressHUD
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter
    lateinit var timeTv: TextView

    val calendar: Calendar = Calendar.getInstance()
    /**
     * getDateByNow(-1, one day in ms) gives yesterday, so the default range runs from yesterday to
     * today.
     */
    var mStartDate: String = TimeUtils.date2String(TimeUtils.getDateByNow(-1, 24 * 3600 * 1000), "yyyy-MM-dd")
    var mEndDate: String = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_enter_and_out_list)
        initView()
        getData()
    }


    private fun initView() {
        var toolBar = findViewById<View>(R.id.main_bar)

        toolBar.findViewById<TextView>(R.id.common_title).text="出入库清单"
        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        var context = this

        kProgressHUD= KProgressHUD(context)
        presenter= SparePartsPresenter(context)
        refreshLayout = findViewById(R.id.swipe_refresh)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SpaceItemDecoration(10f))
        mAdapter= ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)

        recyclerView.adapter = mAdapter
        timeTv=findViewById(R.id.time)
        // Must run after refreshLayout and mAdapter are assigned, because it registers listeners
        // on both.
        initObserve()
        timeTv.text=mStartDate+"~"+mEndDate
    }
    private fun initObserve() {
        findViewById<LinearLayout>(R.id.item1).setOnClickListener {
            XPopup.Builder(this)
                .atView(it)
                .asAttachList(arrayOf("全部", "入库", "出库"), null,
                    { position, text ->
                        findViewById<TextView>(R.id.type).setText(text)
                        // The chosen text is written to the label first because getData derives
                        // the type filter from that label.
                        getData()
                    })
                .show()
        }
        findViewById<LinearLayout>(R.id.item2).setOnClickListener {
            val view = findViewById<TextView>(R.id.time)
            val picker = CalendarPicker(this)
            picker.setBackgroundResource(R.drawable.white_corner_bg)
            var scheme = ColorScheme()
            scheme.daySelectBackgroundColor(resources.getColor(R.color.color_main_blue))
            picker.setColorScheme(scheme)
            // The earliest pickable day is 1000 days ago (86400000 ms × 1000).
            var start = Date(System.currentTimeMillis() - 86400000L * 1000)
            var end = TimeUtils.getNowDate()
            picker.setRangeDate(start, end)
            picker.setSelectedDate(
                TimeUtils.string2Date(mStartDate, "yyyy-MM-dd"),
                TimeUtils.string2Date(mEndDate, "yyyy-MM-dd")
            )
            // A new range triggers a fresh load, so paging restarts at page 1.
            picker.setOnRangeDatePickListener { date1, date2 ->
                mStartDate = TimeUtils.date2String(date1, "yyyy-MM-dd")
                mEndDate = TimeUtils.date2String(date2, "yyyy-MM-dd")
                view.text = "${mStartDate}~${mEndDate}"
                getData()
            }
            picker.show()
        }

        refreshLayout.setOnRefreshListener {
            getData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }
        // Each getData shows the HUD, and each result dismisses it, whether the request succeeded
        // or failed.
        presenter.outOrEnterWarehouseData.observe(this) {
            kProgressHUD.dismiss()
            if (!it.isLoadMore)
                refreshLayout.setRefreshing(false)
            // A page with fewer than pageSize (10) items, or with null data, counts as the last
            // page, so further load-more is stopped; a full page leaves load-more enabled.
            if ((it.data as List<*>?)?.size?:0 <10) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            if (it.isSuccess) {
                if (it.isLoadMore) {
                    // The counter moves only on success, so a failed load-more asks for the same
                    // page again.
                    pageNum++
                    mAdapter.addData(it.data?: emptyList())
                } else {
                    pageNum=1
                    mAdapter.setList(it.data )
                }
            } else {
                CustomToast.showToast(this,it.msg)
            }
        }
        // The tapped record is passed to the detail screen as JSON under the "data" extra.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var bean=mAdapter.data[position]
            startActivity(Intent(this, SparePartsEnterAndOutDetailActivity::class.java)
                .putExtra("data", GsonUtils.toJson(bean))
            )
        }
    }
    private fun getData(isLoadMore: Boolean = false) {
        // This local shadows the field: with the field at 3, a load-more requests page 4, and the
        // field is updated only when the result arrives.
        val pageNum= if (isLoadMore) pageNum+1 else 1
        val text=findViewById<TextView>(R.id.type).text
        // Codes 1 and 2 match the labels in the adapter. "全部" or any other text gives null, so
        // inventoryType is left out and all types are returned.
        val type= when(text) {
            "入库"->1
            "出库"->2
            else->null
        }
        // Dates are widened to full-day bounds, so a range of one day covers 00:00:00 through
        // 23:59:59.
        val map = mutableMapOf<String,Any>(
            "pageSize" to 10,
            "pageNum" to pageNum,
            "startTime" to mStartDate+" 00:00:00",
            "endTime" to mEndDate+" 23:59:59"
        )
        type?.let {
            map["inventoryType"]=it
        }

        kProgressHUD.show()
        presenter.outOrEnterWarehouseData(map)
    }
    /**
     * Implementing LoadMoreModule provides the loadMoreModule used for load-more paging.
     */
    inner class ListAdapter :BaseQuickAdapter<WarehouseOutOrEnterRecordBean,BaseViewHolder>(R.layout.item_spare_parts_enter_and_out_list_layout), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: WarehouseOutOrEnterRecordBean) {
           // inventoryType 1 maps to index 0 ("入库") and 2 maps to index 1 ("出库"), the same codes
           // getData sends.
           helper. setText(R.id.code,item.bizCode)
               .setText(R.id.type,listOf("入库","出库")[item.inventoryType-1])
               .setText(R.id.registrant,"登记人："+item.creator)
                .setText(R.id.time,"登记时间："+item.createTime)
        }
    }
}
