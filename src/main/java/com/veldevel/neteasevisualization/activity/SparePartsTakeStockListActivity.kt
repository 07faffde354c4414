/*
 * Lists spare-parts stock takes ten at a time, filtered by the selected tab, with status 0 for in
 * progress and 1 for complete. Tab changes, pull-to-refresh and load-more all go through getData,
 * which builds the page number and status query and sends it to the presenter. A single observer
 * on takeStockListData handles every result. It settles the refresh and load-more state, then
 * either replaces the list or appends to it while advancing pageNum. Tapping an item sends it as
 * JSON to the stock take screen for in-progress takes, or to the detail screen for finished ones.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.SparePartTakeStockBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class SparePartsTakeStockListActivity : BaseActivity() {

    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter

    lateinit var presenter: SparePartsPresenter
    lateinit var kProgressHUD: KProgressHUD
    /**
     * This is the last page loaded successfully. A refresh resets it to 1, and only a successful
     * load-more increments it.
     */
    private var pageNum: Int = 1
    /**
     * This holds the selected tab index. It is sent as the "status" filter and also decides which
     * screen an item click opens.
     */
    private var status: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_take_stock_list)
        initView()
        // The first load uses status 0, which matches the first tab, "执行中".
        getData()
    }

    private fun initView() {
        val toolbar: View = findViewById(R.id.main_bar)
        toolbar.findViewById<TextView>(R.id.common_title).text = "盘点清单"
        toolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        val tabLayout: CommonTabLayout = findViewById(R.id.main_tab_layout)
        val mTitles = arrayOf("执行中", "完成")
        val mTabEntities = ArrayList<CustomTabEntity>()
        // The tab order matters: a tab's position becomes the status value, so index 0 means in
        // progress and 1 means complete.
        for (i in 0..1) {
            mTabEntities.add(WYCustomTabEntity(mTitles[i]))
        }
        tabLayout.setTabData(mTabEntities)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                status = position
                // Without an argument this is a fresh first-page load, so the list is replaced
                // rather than extended.
                getData()
            }

            override fun onTabReselect(position: Int) {
            }
        })

        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)

        refreshLayout = findViewById(R.id.swipe_refresh)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration(10f))
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        recyclerView.adapter = mAdapter
        initObserve()
    }

    private fun initObserve() {
        refreshLayout.setOnRefreshListener { getData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val data = mAdapter.data[position]
            // The target screen follows the tab selected when the item is tapped, not a field of
            // the item.
            if (status == 0) {
                val intent = Intent(this, SparePartsTakeStockActivity::class.java)
                intent.putExtra("data", GsonUtils.toJson(data))
                startActivity(intent)
            } else {
                val intent1 = Intent(this, SparePartsTakeStockDetailActivity::class.java)
                intent1.putExtra("data", GsonUtils.toJson(data))
                startActivity(intent1)
            }
        }
        presenter.takeStockListData.observe(this
        ) { it: Result<List<SparePartTakeStockBean>> ->
            kProgressHUD.dismiss()
            // Only a non-load-more result clears the pull-to-refresh spinner. Load-more progress
            // is handled below.
            if (!it.isLoadMore) {
                refreshLayout.isRefreshing = false
            }
            // Ten matches the pageSize sent in getData. A page of 7 items calls loadMoreEnd and
            // stops further paging, while a full page of 10 lets the next scroll request another
            // page. A failed result with null data counts as 0, so it also ends paging.
            if ((it.data?.size ?: 0) < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            if (it.isSuccess) {
                if (it.isLoadMore) {
                    // pageNum advances only after a load-more succeeds, so a failed load-more asks
                    // for the same page again next time.
                    pageNum++
                    mAdapter.addData(it.data ?: emptyList())
                } else {
                    // A successful refresh or tab switch goes back to page 1 and replaces all
                    // items.
                    pageNum = 1
                    mAdapter.setList(it.data)
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }

        }
    }

    /**
     * status 0 执行中  1 完成
     */
    private fun getData(
        isLoadMore: Boolean = false
    ) {
        // For example, with pageNum at 2 a load-more asks for page 3, while a refresh or tab
        // switch always asks for page 1.
        val page = if (isLoadMore) pageNum + 1 else 1
        val requestMap = mutableMapOf<String, Any>(
            "pageSize" to 10,
            "pageNum" to page,
            "status" to status
        )
        // The HUD is dismissed in the observer for both success and failure.
        kProgressHUD.show()
        presenter.takeStockListData(requestMap)
    }

    inner class ListAdapter
        :
        BaseQuickAdapter<SparePartTakeStockBean, BaseViewHolder>(R.layout.item_spare_parts_take_stock_list_layout, null),
        LoadMoreModule {
        override fun convert(
            holder: BaseViewHolder,
            item: SparePartTakeStockBean
        ) {
            // Each row shows the take's code, executor and start and end times, using the same
            // bean fields as the detail screen's header.
            holder.setText(R.id.code, item.bizCode)
                .setText(R.id.executor, "执行人：${item.creator.toStr()}")
                .setText(R.id.start_time, "开始时间：${item.createTime}")
                .setText(R.id.end_time, "结束时间：${item.modifiedTime}")
        }
    }

}
