/*
 * Lists sales delivery records under three tabs, loading them a page at a time through
 * SalesDeliveryPresenter. Searching, switching tabs and pull-to-refresh all call getData with page
 * 1, and load-more asks for the page after mNumPage. Every request shows the HUD and sends the
 * current tab and search text. Results come back in resultData, which replaces the list on page 1,
 * appends on later pages and closes whichever loading indicator was active. Tapping a row opens
 * the detail screen with that record's id.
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

import com.blankj.utilcode.util.SizeUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.SalesDeliveryListAdapter
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.SalesDeliveryDetailBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.interfaces.new_interfaces.ISalesDeliveryView
import com.veldevel.neteasevisualization.presenter.new_presenter.SalesDeliveryPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

/**
 * 销售出库
 * */
class SalesDeliveryMainActivity : BaseActivity(), ISalesDeliveryView {
    private lateinit var searchText: EditText
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var hud: KProgressHUD
    private lateinit var adapter: SalesDeliveryListAdapter
    private lateinit var presenter: SalesDeliveryPresenter
    /**
     * Last page that loaded successfully; load-more always requests this value plus one.
     */
    private var mNumPage = 1
    /**
     * Index of the selected tab, 0 to 2. It is sent to the presenter as the filter and given to
     * the adapter.
     */
    private var taskType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_delivery_main)
        val topToolBar = findViewById<View>(R.id.main_bar)
        val userName = topToolBar.findViewById<TextView>(R.id.common_title)
        userName.text = "销售出库"
        topToolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        searchText = findViewById(R.id.task_search_text)
        // Searching always restarts from page 1, using the text as it is at that moment.
        searchText.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this)
            getData()
        }
        val mTabLayout: CommonTabLayout = findViewById(R.id.main_tab_layout)
        val mTitles = arrayOf("待办任务", "执行任务", "办结任务")

        val mTabEntities = ArrayList<CustomTabEntity>()
        for (i in mTitles.indices) {
            mTabEntities.add(WYCustomTabEntity(mTitles[i]))
        }
        mTabLayout.setTabData(mTabEntities)
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching tabs resets to page 1, so rows from the previous tab are replaced
                // rather than appended to.
                taskType = position
                adapter.setMyTaskType(taskType)
                getData()
            }

            override fun onTabReselect(position: Int) {

            }

        })
        refreshLayout = findViewById(R.id.refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(RecyclerSpace(SizeUtils.dp2px(5f)))
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with tab 0, which matches the initial value of taskType.
        adapter = SalesDeliveryListAdapter(ArrayList(), taskType)
        val inflater = LayoutInflater.from(this)
        val contentView = inflater.inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(contentView)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            getData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // For example, after page 2 has loaded, this requests page 3.
            getData(mNumPage + 1)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as SalesDeliveryDetailBean
            val intent = Intent()
            intent.putExtra("id", bean.id)
            intent.setClass(this, SalesDeliveryDetailActivity().javaClass)
            startActivity(intent)
        }
        hud = ToolUtils.initProgressHUD(this)
        presenter = SalesDeliveryPresenter(this, this)
        // This must come after hud and presenter are assigned, because getData uses both.
        getData()
    }

    private fun getData(numPage: Int = 1) {
        hud.show()
        presenter.requestData(numPage, taskType, searchText.text.toString())
    }

    override fun resultData(
        isSuccess: Boolean,
        data: List<SalesDeliveryDetailBean>?,
        message: String,
        numPage: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            // The page advances only on success, so a failed load-more asks for the same page
            // again next time.
            mNumPage = numPage
            if (numPage > 1) {
                // A null list on a later page is appended as empty, so the rows already shown stay
                // in place.
                adapter.addData(data ?: ArrayList())
            } else {
                adapter.setList(data)
            }
        } else {
            CustomToast.showToast(this, message)
        }
        // Runs on failure too, so the spinner or the refresh indicator never stays stuck.
        if (numPage > 1) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            refreshLayout.isRefreshing = false
        }
        // Fewer than 10 rows, a null result included, switches load-more off. For example, 7 rows
        // on page 3 means no request for page 4.
        if ((data?.size ?: 0) < 10) {
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: SalesDeliveryDetailBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialInfo(
        isSuccess: Boolean,
        data: ProductPlanDetailBean?,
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

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }
}
