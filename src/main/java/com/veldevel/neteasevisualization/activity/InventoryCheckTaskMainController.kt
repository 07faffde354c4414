/*
 * Shows a paged, searchable list of inventory-check tasks under three tabs, and opens a detail
 * screen when a row is tapped. Every load goes through getData: the first open, the search key, a
 * tab switch, pull-to-refresh and load-more. getData shows the HUD and asks the presenter for one
 * page, using the current tab index and search text. The presenter answers through resultData,
 * which replaces the list for page 1 or appends later pages, stores the page and stops the
 * matching indicator. taskType and numPage are the state these paths share.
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
import com.veldevel.neteasevisualization.adapter.InventoryCheckTaskListAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.InventoryTaskInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.neteasevisualization.presenter.new_presenter.InventoryCheckTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener
import com.veldevel.neteasevisualization.util.ToolUtils

class InventoryCheckTaskMainController : BaseActivity(),IInventoryCheckTaskView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var adapter: InventoryCheckTaskListAdapter
    private lateinit var hud: KProgressHUD
    private lateinit var searchText: EditText
    /**
     * Last page that loaded successfully, used only to work out the next load-more page: after
     * page 2 arrives, scrolling requests page 3. A failed response leaves it unchanged.
     */
    private var numPage: Int = 1
    private var taskType = 0//0:代办任务，1：执行任务，2：办结任务
    private lateinit var presenter: InventoryCheckTaskPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory_check_task_main_controller)
        val toolBar = findViewById<View>(R.id.main_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text = "盘点任务"
        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        searchText = findViewById(R.id.task_search_text)
        // A search always restarts at page 1 with whatever text is in the box; the keyboard is
        // hidden first.
        searchText.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this)
            getData()
        }
        val monthList: CommonTabLayout = findViewById(R.id.main_tab_layout)
        // Tab positions 0, 1 and 2 become taskType directly, so the order of these labels must
        // match the task kinds the presenter expects.
        val tabArray = arrayOf("待办任务", "执行任务", "办结任务")
        val tabList = ArrayList<CustomTabEntity>()
        for (m in tabArray) {
            tabList.add(WYCustomTabEntity(m))
        }
        monthList.setTabData(tabList)
        monthList.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // taskType is updated and passed to the adapter before getData, so the request and
                // the row rendering both use the newly selected tab.
                taskType = position
                adapter.setMyTaskType(taskType)
                getData()
            }

            override fun onTabReselect(position: Int) {

            }
        })
        refreshLayout = findViewById(R.id.refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with taskType 0, matching the default first tab.
        adapter = InventoryCheckTaskListAdapter(mutableListOf(), taskType)
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_no_data, null))
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            getData()
        }
        // Load-more asks for the page after the last successful one, whereas refresh calls getData
        // with no argument and so goes back to page 1.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getData(numPage + 1)
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.data[i] as InventoryTaskInfoBean
            val intent = Intent()
            intent.putExtra("id", item.id)
            intent.setClass(this, InventoryCheckTaskDetailActivity().javaClass)
            startActivity(intent)
        }
        // hud and presenter must be assigned before the first getData call below, because getData
        // uses both lateinit fields.
        hud = ToolUtils.initProgressHUD(this)
        presenter = InventoryCheckTaskPresenter(this, this)
        getData()
    }

    /**
     * The default of 1 means any call without an argument reloads from the top; the search text is
     * read again on every call.
     */
    private fun getData(numPage: Int = 1) {
        hud.show()
        presenter.requestData(numPage, taskType, searchText.text.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == 10010) {
            val bundle: Bundle? = data.getBundleExtra("data")
            val content = bundle?.getString("content")
        }
    }

    /**
     * pageNum is the page this response belongs to, and it selects between replacing and appending
     * the list.
     */
    override fun resultData(isSuccess: Boolean, data: List<InventoryTaskInfoBean>?, message: String, totalPages: Int?, pageNum: Int) {
        hud.dismiss()
        if (isSuccess) {
            numPage = pageNum
            if (pageNum > 1) {
                adapter.addData(data ?: emptyList())
            } else {
                // Page 1 replaces the whole list, so rows from a previous tab or search do not
                // remain.
                adapter.setList(data)
            }
        } else {
            CustomToast.showToast(this, message)
        }
        // The page reported back decides which indicator to stop, so a failed page-1 request still
        // ends the refresh spinner while later pages mark load-more complete.
        if (pageNum > 1) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            refreshLayout.isRefreshing = false
        }
        // A failed load-more leaves the footer ready to retry; otherwise a page shorter than 10 rows
        // is taken as the last page and disables load-more.
        if (!isSuccess && pageNum > 1) {
            adapter.loadMoreModule.loadMoreFail()
        } else if (( data?.size ?: 0) < 10) {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun resultDetail(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultPositionData(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialInfo(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDecodeArrivalNotice(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDetailSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String) {
        TODO("Not yet implemented")
    }

}
