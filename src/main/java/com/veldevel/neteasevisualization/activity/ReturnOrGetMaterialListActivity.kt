/*
 * Shows a paged list of material requisition or return orders, split into two tabs for pending and
 * completed orders. onCreate reads the "type" extra, builds the views in initView, subscribes to
 * presenter.orderListData and then requests the first page. Every request goes through getData,
 * which works out a state code from the type and the selected tab and calls
 * presenter.requestListData. Results arrive in the observer, which replaces or appends the list
 * based on the returned pageNum. Tapping an item opens the detail screen, and a result code of 10
 * from that screen reloads page 1.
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
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.ReturnOrGetMaterialOrderInfoBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.presenter.ReturnOrGetMaterialPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 领料/退料清单
 */
class ReturnOrGetMaterialListActivity : BaseActivity() {
    /**
     * Set from originalType in onCreate: 0 gives GET and any other value gives RETURN.
     */
    var type: ReturnOrGetMaterialActivity.ReturnOrGetMaterial? = null
    var originalType: Int = 0
    /**
     * Sent as the "state" request parameter and recomputed on every getData call.
     */
    var state = 1
    /**
     * Position of the selected tab, which feeds the state calculation.
     */
    var selectedIndex = 0
    lateinit var kProgressHUD: KProgressHUD
    lateinit var presenter: ReturnOrGetMaterialPresenter
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ReturnOrGetMaterialOrderListAdapter
    /**
     * Page number reported by the latest successful response; load-more requests this value plus
     * one.
     */
    var pageNum = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_return_or_get_material_list_activity)
        originalType = intent.getIntExtra("type", 0)
        type =
            if (originalType == 0) ReturnOrGetMaterialActivity.ReturnOrGetMaterial.GET else ReturnOrGetMaterialActivity.ReturnOrGetMaterial.RETURN
        // initView must run first because it creates presenter and kProgressHUD, which
        // initObserveEvent and getData both use.
        initView()
        initObserveEvent()
        getData()
    }

    private fun initObserveEvent() {
        // A success with pageNum above 1 appends its rows, and a success with pageNum 1 or less
        // replaces the list. A failure leaves pageNum at its previous value, so the indicator
        // branch below follows the last successful page.
        presenter.orderListData.observe(this, {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                pageNum = it.pageNum
                if (pageNum > 1) {
                    adapter.addData(it.data ?: emptyList())
                } else {
                    adapter.setList(it.data)
                }
            } else {
                CustomToast.showToast(this, it.msg)
                refreshLayout.isRefreshing = false
            }
            // Stops whichever indicator started the request: the load-more footer for later pages,
            // the swipe spinner for the first page.
            if (pageNum > 1) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                refreshLayout.isRefreshing = false
            }
            // A page with fewer than 10 rows, or with null data, counts as the last page, so
            // load-more stops.
            if ((it.data?.size ?: 0) < 10) //结束全部加载
                adapter.loadMoreModule.loadMoreEnd(false)
        })

    }

    private fun initView() {
        val toolbar = findViewById<View>(R.id.main_bar)
        toolbar.findViewById<TextView>(R.id.common_title).text =
            if (type == ReturnOrGetMaterialActivity.ReturnOrGetMaterial.GET) "领料清单" else "退料清单"
        toolbar.findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }
        kProgressHUD = KProgressHUD(this)
        presenter = ReturnOrGetMaterialPresenter(this)
        val tab = findViewById<CommonTabLayout>(R.id.main_tab_layout)
        // Index 0 is the pending tab and index 1 the completed tab, which matches the
        // selectedIndex values used in getData.
        val titles = if (type == ReturnOrGetMaterialActivity.ReturnOrGetMaterial.GET)
            arrayOf("待领料", "已领料") else
            arrayOf("待退料", "已退料")

        val list = ArrayList<CustomTabEntity>()
        for (item in titles) {
            list.add(WYCustomTabEntity(item))
        }
        tab.setTabData(list)
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Changing tabs always reloads from page 1, because getData's default page is
                // used.
                selectedIndex = position
                getData()
            }

            override fun onTabReselect(position: Int) {

            }

        })

        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration(0f))
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ReturnOrGetMaterialOrderListAdapter()
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_no_data, null))
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            getData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // For example, after page 2 has loaded, the next scroll to the bottom requests page 3.
            getData(pageNum + 1)
        }
        // Passes originalType and the tapped order as JSON. Request code 1 is the one
        // onActivityResult checks for.
        adapter.setOnItemClickListener { adapter1, view, position ->
            val model = adapter1.data[position] as ReturnOrGetMaterialOrderInfoBean
            val intent = Intent(this, ReturnOrGetMaterialOrderDetailActivity::class.java)
            intent.putExtra("type", originalType)
            intent.putExtra("data", GsonUtils.toJson(model))
            startActivityForResult(intent, 1)
        }
    }

    /**
     * 获取数据
     */
    fun getData(pageNum: Int = 1) {
        // GET gives state 1 on tab 0 and 2 on tab 1. RETURN adds originalType, so with
        // originalType 1 tab 0 gives 1+1+1=3 and tab 1 gives 4. requisitionType below is also
        // originalType+1, which is 1 for GET and 2 when originalType is 1.
        when (type) {
            ReturnOrGetMaterialActivity.ReturnOrGetMaterial.GET -> {
                state = 1 + selectedIndex
            }
            ReturnOrGetMaterialActivity.ReturnOrGetMaterial.RETURN -> {
                state = originalType + 1 + (selectedIndex + 1)
            }
            else -> {}
        }

        // The HUD is dismissed by the orderListData observer when the response arrives.
        kProgressHUD.show()
        presenter.requestListData(
            hashMapOf(
                "requisitionType" to originalType + 1,
                "state" to state,
                "pageNum" to pageNum,
            )
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 10 from the detail screen started with request code 1 triggers a reload
        // of page 1.
        if (requestCode == 1 && resultCode == 10) {
            getData()
        }
    }


    /**
     * Adapter  领料清单列表 Adapter
     */
    inner class ReturnOrGetMaterialOrderListAdapter :
        BaseQuickAdapter<ReturnOrGetMaterialOrderInfoBean, BaseViewHolder>(R.layout.item_material_order_info_return_or_get),
        LoadMoreModule {

        /**
         * The quantity label depends on originalType rather than type. gmtCreate goes through
         * toLongOrNull, so a non-numeric timestamp reaches getTime2Minute as null.
         */
        override fun convert(holder: BaseViewHolder, item: ReturnOrGetMaterialOrderInfoBean) {
            holder.setText(R.id.production_batch_code, item.productionBatchCode)
                .setText(R.id.material_info, item.materialName + "|" + item.materialCode)
                .setText(R.id.specification, item.specification)
                .setText(R.id.material, item.materialQualityName)
                .setText(
                    R.id.demand_number_title,
                    if (originalType == 0) "领料数量：" else "退料数量："
                )
                .setText(R.id.demand_number, item.needAmount)
                .setText(R.id.create_time, ToolUtils.getTime2Minute(item.gmtCreate.toLongOrNull()))
                .setText(R.id.create_person, item.createByName)
        }


    }
}
