/*
 * Shows a paged, searchable list of mould maintenance work orders, split into three tabs by task
 * type. Tab changes, the search key, pull-to-refresh and the first load all call getData for page
 * 1. Load-more asks for the next page. Each request goes through MouldMaintenancePresenter, which
 * reports back through resultData. numPage is shared by the request and result paths: its value
 * decides whether a result replaces the list or is appended to it.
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
import com.veldevel.neteasevisualization.adapter.MouldMaintenanceListAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MouldMaintenanceDetailBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldMaintenanceView
import com.veldevel.neteasevisualization.presenter.MouldMaintenancePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener
import com.veldevel.neteasevisualization.util.ToolUtils

class MouldMaintenanceMainActivity: BaseActivity(), IMouldMaintenanceView {

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchText: EditText
    private lateinit var adapter: MouldMaintenanceListAdapter
    private lateinit var presenter: MouldMaintenancePresenter
    private lateinit var hud: KProgressHUD
    /**
     * Set by getData before each request and read by resultData: a value above 1 appends results,
     * and 1 replaces the list.
     */
    private var numPage = 1
    /**
     * Index of the selected tab (0, 1 or 2), sent with every request; only onTabSelect changes it.
     */
    private var taskType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_procurement_storage_main)
        val mainBar = findViewById<View>(R.id.main_bar)
        val name = mainBar.findViewById<TextView>(R.id.common_title)
        name.text = "模具维保工单"
        val back = mainBar.findViewById<ImageView>(R.id.common_left)
        back.setOnClickListener {
            finish()
        }
        val addIcon = mainBar.findViewById<ImageView>(R.id.common_right_image_func)
        addIcon.visibility = View.VISIBLE
        addIcon.setImageResource(R.drawable.ic_add_blue)
        addIcon.setOnClickListener {
            val intent = Intent()
            intent.setClass(this,CreateRepairWorkOrderActivity::class.java)
            startActivity(intent)
        }

        searchText = findViewById(R.id.task_search_text)
        // A search always reloads from page 1, using the current tab and whatever text is in the
        // field.
        searchText.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this)
            getData()
        }
        val tabLayout = findViewById<CommonTabLayout>(R.id.main_tab_layout)
        val titles = arrayOf("未开始","执行中","已完成")
        val tabList = ArrayList<CustomTabEntity>()
        // The range 0..2 must match the size of titles, since each index reads titles[i].
        for (i in 0..2){
            tabList.add(WYCustomTabEntity(titles[i]))
        }
        tabLayout.setTabData(tabList)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Switching tabs starts again at page 1 with the new type; reselecting the current tab
            // does nothing.
            override fun onTabSelect(position: Int) {
                taskType = position
                getData()
            }

            override fun onTabReselect(position: Int) {
            }

        })

        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty, and resultData fills it, so the empty view shows until data
        // arrives.
        adapter = MouldMaintenanceListAdapter(ArrayList())

        val emptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            getData()
        }
        // Requests the page after the last one loaded, so with numPage 2 it asks for page 3.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getData(numPage+1)
        }
        // The detail screen gets the tapped item's id and workOrderType as extras.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.data[position] as MouldMaintenanceDetailBean
            val intent = Intent()
            intent.setClass(this,MouldMaintenanceDetailActivity::class.java)
            intent.putExtra("id",item.id)
            intent.putExtra("workOrderType",item.workOrderType)
            startActivity(intent)
        }
        // hud and presenter must exist before the getData call below, because getData uses both.
        hud = ToolUtils.initProgressHUD(this)
        presenter = MouldMaintenancePresenter(this,this)
        getData()
    }

    override fun resultDetail(isSuccess: Boolean, data: MouldMaintenanceDetailBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultData(isSuccess: Boolean, data: List<MouldMaintenanceDetailBean>?, message: String, totalPages: Int?) {
        hud.dismiss()
        if (isSuccess){
            // An appended page with null data leaves the list unchanged.
            if(numPage>1) {
                if (data != null) {
                    adapter.addData(data)
                }
            }else{
                // Page 1 replaces the whole list, which covers both refresh and new filters.
                adapter.setNewInstance(data?.toMutableList())
            }
        }else{
            // On a failed load-more, the page counter is rolled back so the next scroll asks for
            // the same page again: a failed page 3 leaves numPage at 2, and the next load-more
            // requests 3.
            if (numPage>1) numPage--
            CustomToast.showToast(this,message)
        }
        // This check also runs after a failure. It ends load-more only when the number of loaded
        // items equals totalPages; otherwise the footer is reset so scrolling can load again.
        val num = adapter.data.size
        if (totalPages !=null && num==totalPages){
            adapter.loadMoreModule.loadMoreEnd()
        }else{
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The refresh spinner stops whether the request succeeded or failed.
        refreshLayout.isRefreshing = false
    }

    override fun resultStartOrEnd(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * The default of 1 means a fresh load. The page is stored before the request is sent, so
     * resultData sees the page that was asked for.
     */
    fun getData(numPage: Int = 1){
        // remember the requested page so the result is appended or replaces the list
        this.numPage = numPage
        hud.show()
        presenter.requestData(numPage,taskType,searchText.text.toString())
    }

}
