/*
 * Shows a paged, searchable list of procurement storage tasks, split across three tabs. The
 * selected tab index becomes taskType. Each request sends the page number, taskType and the
 * current search text to ProcurementStoragePresenter. The presenter answers through resultData,
 * which replaces or appends list rows and closes whichever loading indicator was active. Tapping a
 * row opens ProcurementStorageDetailActivity with that row's arrivalNoticeId. onCreate must create
 * the adapter, progress HUD and presenter before its final getData call, because getData and
 * resultData use all three.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ProcurementStorageListAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProcurementStorageDetailBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProcurementStorageView
import com.veldevel.neteasevisualization.presenter.ProcurementStoragePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener
import com.veldevel.neteasevisualization.util.ToolUtils

class ProcurementStorageMainActivity : BaseActivity(), IProcurementStorageView {
    /**
     * Last page that loaded successfully. It is set only in resultData on success, so load-more
     * asks for numPage + 1, and a failed page leaves it unchanged.
     */
    private var numPage: Int = 1
    /**
     * Index of the selected tab, from 0 to 2. It starts at 0 to match the first tab and is sent
     * with every request.
     */
    private var taskType: Int = 0
    private lateinit var adapter: ProcurementStorageListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var hud: KProgressHUD
    private lateinit var searchText: EditText
    private lateinit var presenter: ProcurementStoragePresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_procurement_storage_main)

        val messageToolbar = findViewById<View>(R.id.main_bar)
        val toolTitle = messageToolbar.findViewById<TextView>(R.id.common_title)
        toolTitle.text = "采购入库"
        messageToolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        searchText = findViewById<EditText>(R.id.task_search_text)
        // A search reloads page 1 of the current tab with whatever text is in the box.
        searchText.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this)
            getData()
        }

        val tabList: CommonTabLayout = findViewById(R.id.main_tab_layout)
        val mTitles = arrayOf("待办任务", "执行任务", "办结任务")
        val mTabEntities = ArrayList<CustomTabEntity>()
        // The range 0..2 must match the size of mTitles; adding a title means widening it.
        for (i in 0..2) {
            val title = mTitles[i]
            mTabEntities.add(WYCustomTabEntity(title))
        }
        tabList.setTabData(mTabEntities)

        tabList.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab selection only comes from the user after onCreate has finished, so the
                // adapter assigned further down is already initialised. getData() with no argument
                // reloads page 1 for the new tab.
                taskType = position
                adapter.setMyTaskType(taskType)
                getData()
            }

            override fun onTabReselect(position: Int) {
            }
        }
        )

        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.layoutManager = (LinearLayoutManager(this))

        adapter =
            ProcurementStorageListAdapter(ArrayList(), taskType)
        // The adapter shows this view when its list is empty, for example after a search with no
        // matches.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null);
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = (adapter)
        refreshLayout.setOnRefreshListener {
            getData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // If this page fails, numPage stays the same, so the next load-more retries the same
            // page number.
            getData(numPage + 1)
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val data = baseQuickAdapter.data[i] as ProcurementStorageDetailBean;
            val intent = Intent().apply {
                putExtra("arrivalNoticeId", data.arrivalNoticeId)
                setClass(this@ProcurementStorageMainActivity, ProcurementStorageDetailActivity()::class.java)
            }
            startActivity(intent)
        }
        // Both must exist before getData runs, because it shows the HUD and calls the presenter.
        hud = ToolUtils.initProgressHUD(this)
        presenter = ProcurementStoragePresenter(this, this)
        getData()
    }

    /**
     * Calling without an argument means a fresh page-1 load. The tab and search text are read when
     * the call is made. The HUD shown here is dismissed in resultData, whether the request
     * succeeds or fails.
     */
    private fun getData(num: Int = 1) {
        hud.show()
        presenter.requestData(num, taskType, searchText.text.toString())
    }

    override fun resultData(
        isSuccess: Boolean,
        data: List<ProcurementStorageDetailBean>?,
        message: String,
        pageNum: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            // For example, if page 3 succeeds, numPage becomes 3 and the next load-more requests
            // page 4.
            numPage = pageNum
            if (pageNum > 1) {
                // A null list on a later page appends nothing but still counts as a loaded page.
                adapter.addData(data ?: emptyList())
            } else {
                // Page 1 replaces the whole list, so switching tabs or searching clears earlier
                // rows.
                adapter.setList(data)
            }
        } else {
            CustomToast.showToast(this, message)
        }
        // This branches on the requested page. Page 1 stops the pull-to-refresh
        // spinner, and anything above 1 closes the load-more footer.
        if (pageNum > 1) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            refreshLayout.isRefreshing = false
        }
        // a failed load-more can be retried; fewer than a full page of 10 means there is nothing
        // more to load
        if (!isSuccess && pageNum > 1) {
            adapter.loadMoreModule.loadMoreFail()
        } else if ((data?.size ?: 0) < 10) {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: ProcurementStorageDetailBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDecodeArrivalNotice(
        isSuccess: Boolean,
        data: ProcurementStorageDetailBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultCheck(
        isSuccess: Boolean,
        data: Int?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(
        isSuccess: Boolean,
        data: String?,
        message: String
    ) {
        TODO("Not yet implemented")
    }
}
