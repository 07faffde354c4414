/*
 * Shows a paged, searchable list of machine tasks, split into two tabs by state, where each task
 * row also lists its split orders in a nested list. Searching, switching tabs, pulling to refresh,
 * loading more and returning from the detail page all go through getData, which shows the HUD and
 * asks MultitaskPresenter for one page of 10. The result arrives in the taskListData observer,
 * which updates the adapter and pageNum. A QR scan result is checked by QRCodeType.isDevice and
 * then looked up by CommonDataPresenter, whose observer puts the device code in the search field
 * and reloads.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import com.veldevel.neteasevisualization.bean.MultitaskBean
import com.veldevel.neteasevisualization.bean.MultitaskOrderBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.presenter.MultitaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

class MultitaskActivity : BaseActivity() {

    lateinit var mAdapter: ListAdapter
    lateinit var kProgressHUD: KProgressHUD
    lateinit var mPresenter: MultitaskPresenter
    lateinit var commonDataPresenter: CommonDataPresenter

    /**
     * Last page held by the adapter: it is set to 1 after a successful refresh and raised only
     * after a successful load-more, so a failed load-more asks for the same page again.
     */
    private var pageNum = 1
    /**
     * Sent as the "state" filter: tab position 0 gives 1 and position 1 gives 2.
     */
    private var state = 1

    lateinit var mRefreshLayout: SwipeRefreshLayout
    lateinit var mRecyclerView: RecyclerView

    lateinit var searchTv: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask)
        kProgressHUD = KProgressHUD(this)
        mPresenter = MultitaskPresenter(this)
        commonDataPresenter = CommonDataPresenter(this)
        // initView must run before getData, because getData reads the lateinit searchTv.
        initView()
        initDataObserve()
        getData()
    }

    private fun initView() {
        val mainBarLayout = findViewById<View>(R.id.main_bar)
        mainBarLayout.findViewById<TextView>(R.id.common_title).text = "机联任务"

        mainBarLayout.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        val searchLayout = findViewById<View>(R.id.search_bar)

        searchTv = findViewById(R.id.search_tv)

        searchTv.hint = "设备编号/设备名称"

        // A search always restarts from page 1, with the field text sent as deviceInfo.
        searchTv.setOnSearchKeyListener {
            getData()
        }

        findViewById<ImageView>(R.id.scan_btn).setOnClickListener {
            startActivityForResult(Intent(this@MultitaskActivity, QrCodeScanActivity::class.java), 10)
        }

        val mainTabLayout = findViewById<CommonTabLayout>(R.id.main_tab_layout)

        val mDataDic = arrayOf("生产中", "结束")
        val tabEntities = ArrayList<CustomTabEntity>()
        for (i in mDataDic.indices) {
            tabEntities.add(WYCustomTabEntity(mDataDic[i]))
        }

        mainTabLayout.setTabData(tabEntities)
        mainTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching tabs reloads page 1; selecting the tab that is already active does
                // nothing.
                state = position + 1
                getData()
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mRefreshLayout = findViewById(R.id.swipe_refresh)
        mRecyclerView = findViewById(R.id.recycler_view)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(10f))
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        mRecyclerView.adapter = mAdapter

        mRefreshLayout.setOnRefreshListener {
            getData()
        }
        // Asks for pageNum + 1, for example page 3 after two pages have been loaded.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }

        // Request code 11 makes onActivityResult reload the list when the detail page closes.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            val intent = Intent(this@MultitaskActivity, MultitaskDetailActivity::class.java)
            intent.putExtra("machineTaskId", item.machineTaskId)
            startActivityForResult(intent, 11)
        }
    }


    private fun initDataObserve() {
        // Answer to a scanned device lookup; the HUD shown before the lookup is dismissed here on
        // success and on failure.
        commonDataPresenter.deviceBeanData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                val data = it.data
                searchTv.setText(data?.deviceCode)
                getData()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        // Handles both refreshes and load-more pages; isLoadMore tells them apart.
        mPresenter.taskListData.observe(this) {
            kProgressHUD.dismiss()
            // Only a first-page load stops the swipe spinner, since load-more has its own footer.
            if (!it.isLoadMore) {
                mRefreshLayout.isRefreshing = false;
            }
            // A failed load-more marks the footer as failed so it can be retried. Otherwise a page
            // with fewer than 10 items, or null data counted as 0, ends paging; this includes a
            // failed refresh. For example, 7 items end paging, while exactly 10 leave it open, so
            // the next request may bring an empty page that then ends it.
            if (!it.isSuccess && it.isLoadMore) {
                mAdapter.loadMoreModule.loadMoreFail()
            } else if (it.data?.size ?: 0 < 10) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            if (it.isSuccess) {
                if (it.isLoadMore) {
                    // Raised only here, so pageNum always matches the number of pages that were
                    // appended.
                    pageNum++
                    mAdapter.addData(it.data
                        ?: mutableListOf())
                } else {
                    pageNum = 1
                    // Replaces the whole list, which drops rows from earlier pages after a refresh
                    // or a new search.
                    mAdapter.setList(it.data as Collection<MultitaskBean>?)
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11: back from the detail page, 10: QR code scan result
        if (requestCode == 11) {
            getData()
            return
        }
        // A scan that returns no intent data is ignored.
        if (data == null) {
            return;
        }
        // The scanned text is read from the "data" bundle under "content"; a null value is passed
        // to isDevice as an empty string.
        var content = data.getBundleExtra("data")?.getString("content");

        if (requestCode == 10) {
            var res = QRCodeType.isDevice(content ?: "")
            // isDevice answers with a map: "0" under isCorrect means the code was rejected and its
            // message is shown. Otherwise its "content" entry is used for the device lookup.
            if (res["isCorrect"] == "0") {
                CustomToast.showToast(this, res["message"])
            } else {
                kProgressHUD.show()
                commonDataPresenter.getDeviceInfoByQrCode(res["content"] as String)
            }
        }
    }

    /**
     * By default it loads page 1. It never changes pageNum itself; the observer does that once the
     * result arrives.
     */
    private fun getData(isLoadMore: Boolean = false) {
        kProgressHUD.show()
        mPresenter.getTaskList(
            mutableMapOf(
                "pageNum" to if (isLoadMore) pageNum + 1 else 1,
                "pageSize" to "10",
                "deviceInfo" to searchTv.text.toString(),
                "state" to state,

                )
        )
    }

    /**
     * Top-level task rows. LoadMoreModule supplies the footer that the load-more listener and the
     * observer drive.
     */
    inner class ListAdapter : BaseQuickAdapter<MultitaskBean, BaseViewHolder>(
        R.layout.item_multitask_task_list_layout,
        null
    ),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: MultitaskBean) {
            holder.setText(R.id.order_code, item.taskNumber.toStr())
                .setText(R.id.device_code, "设备编码：${item.deviceCode.toStr()}")
                .setText(R.id.device_name, "设备名称：${item.deviceName.toStr()}")
                .setText(R.id.material_code, "物料编码：${item.materialCode.toStr()}")
                .setText(R.id.material_name, "物料名称：${item.materialName.toStr()}")
                .setText(R.id.specification, "规格型号：${item.specification.toStr()}")
                .setText(R.id.procedure, "工序：${item.procedureName.toStr()}")
            val subRecyclerView: RecyclerView = holder.getView(R.id.recycler_view)
            // Recycled row views keep their inner adapter, so the layout manager, spacing and
            // adapter are set only the first time. Doing it on every bind would stack another
            // decoration each time.
            val subAdapter: SubItemListAdapter = if (subRecyclerView.adapter == null) {
                val a = SubItemListAdapter()
                subRecyclerView.layoutManager = LinearLayoutManager(this@MultitaskActivity)
                subRecyclerView.addItemDecoration(SpaceItemDecoration(0, 3, false))
                subRecyclerView.adapter = a
                a
            } else {
                subRecyclerView.adapter as SubItemListAdapter
            }
            // Replaces the sub rows with those of the task now bound to this row.
            subAdapter.setList(item.splitTaskList)
        }
    }

    /**
     * Rows for one task's split orders: batch code, planned count and count already reported.
     */
    inner class SubItemListAdapter : BaseQuickAdapter<MultitaskOrderBean, BaseViewHolder>(
        R.layout.item_multitask_task_list_sub_layout,
        null
    ) {
        override fun convert(holder: BaseViewHolder, item: MultitaskOrderBean) {
            holder.setText(R.id.order_code, item.productionBatchCode.toStr())
                .setText(R.id.plan_quantity, item.splitCount.toStr())
                .setText(R.id.already_submit_quantity, item.alreadyReportCount.toStr())
        }
    }
}
