/*
 * Shows a paged, searchable list of quality-check review records split across two tabs, and opens
 * a detail screen when a row is tapped. Every refresh path funnels into getData: the search key, a
 * tab switch, a swipe, and a return from the detail screen with result code 1. getData asks the
 * presenter for one list page and for the pending count. Two LiveData observers then fill the
 * adapter, update the paging state and set the first tab's badge. The tab, the search text and
 * pageNum are shared state that every request reads, so onCreate must create the HUD before
 * initView runs.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.brandnew.base.NewBaseActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.QcReviewBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.presenter.QcReViewPresenter
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener
import com.veldevel.neteasevisualization.util.ToolUtils

class QcReViewListActivity : NewBaseActivity() {
    /**
     * Search filter sent with every list and count request; it stays empty until the user submits
     * a search.
     */
    private var code = ""
    /**
     * Number of the last page shown. A full reload resets it to 1, and only a successful load-more
     * raises it.
     */
    private var pageNum = 1
    /**
     * The tab position is used directly as the status filter: 0 for the first tab and 1 for the
     * second.
     */
    private var reviewStatus = 0
    lateinit var hud: KProgressHUD
    private val presenter by lazy { QcReViewPresenter(this) }

    private fun initView() {

        searchTv = findViewById(R.id.search_text)
        searchTv.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this@QcReViewListActivity)
            // The code is stored before the request, so later swipes, tab switches and load-mores
            // keep the same filter.
            code = searchTv.text.toString()
            getData()
        }

        findViewById<CommonTabLayout>(R.id.segmented)
            .apply {
                val tabs = arrayOf("待处理","已处理")
                val mTabEntities = ArrayList<CustomTabEntity>()
                for (tab in tabs) {
                    mTabEntities.add(WYCustomTabEntity(tab))
                }
                setTabData(mTabEntities)
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        reviewStatus = position
                        getData()
                    }

                    override fun onTabReselect(position: Int) {

                    }
                })
            }
            .also { tabLayout ->

                val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                // A swipe reloads page 1 with the current tab and search code.
                refreshLayout.setOnRefreshListener { getData() }

                findViewById<RecyclerView>(R.id.recycler_view).apply {
                    layoutManager = LinearLayoutManager(this@QcReViewListActivity)
                    addItemDecoration(SpaceItemDecoration())
                    adapter = ListAdapter().apply {
                        // The empty view is shown whenever setNewInstance leaves the list with no
                        // rows.
                        setEmptyView(LayoutInflater.from(this@QcReViewListActivity)
                            .inflate(R.layout.common_no_data, null))
                        addChildClickViewIds(R.id.btn1, R.id.btn2)
                        // Load-more asks for pageNum + 1. For example, once pages 1 and 2 are
                        // shown, pageNum is 2 and page 3 is requested.
                        loadMoreModule.setOnLoadMoreListener { getData(true) }
                        setOnItemClickListener { adapter, _, position ->
                            (adapter.data[position] as QcReviewBean)
                                .also {
                                    val intent = Intent(this@QcReViewListActivity,QcReViewDetailActivity::class.java)
                                    intent.putExtra("id",it.id)
                                    // The request code is 1, but onActivityResult checks only the
                                    // result code.
                                    startActivityForResult(intent,1)
                                }
                        }
                    }
                }
                    .apply {
                        (adapter as ListAdapter).also { adapter ->
                            presenter.listData.observe(this@QcReViewListActivity) {
                                // Both observers dismiss the same HUD. getData shows it once but
                                // sends two requests, so whichever reply arrives first hides it.
                                hud.dismiss()
                                if (it.isSuccess) {
                                    if (it.isLoadMore) {
                                        // pageNum rises only after a successful load-more, so a
                                        // failed one requests the same page again on retry.
                                        pageNum++
                                        it.data?.let { list -> adapter.addData(list) }
                                    } else {
                                        pageNum = 1
                                        // Replaces the whole list after a full reload; the cast
                                        // expects the data to be a mutable list or null.
                                        adapter.setNewInstance(it.data as MutableList<QcReviewBean>?)
                                    }
                                } else {
                                    CustomToast.showToast(this@QcReViewListActivity, it.msg)
                                }

                                // Runs on both the success and the failure path. A failed load-more
                                // is marked as failed so that it can be tried again. Otherwise a
                                // page with fewer than 10 rows, or no data at all, ends paging. For
                                // example, 7 rows stop load-more and 10 rows let it continue, so 10
                                // is taken as the page size.
                                if (!it.isSuccess && it.isLoadMore) {
                                    adapter.loadMoreModule.loadMoreFail()
                                } else if ((it.data?.size ?: 0) < 10) {
                                    adapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    adapter.loadMoreModule.loadMoreComplete()
                                }

                                // Only a full reload can come from a swipe, so only a full reload
                                // clears the refresh spinner.
                                if (!it.isLoadMore) {
                                    refreshLayout.isRefreshing = false
                                }

                            }

                            presenter.countResult.observe(this@QcReViewListActivity){
                                hud.dismiss()
                                // A null or zero count hides the badge; a count of 3 shows 3 on
                                // the first tab.
                                if((it.data ?: 0) >0){
                                    tabLayout.showMsg(0,it.data ?: 0)
                                }else{
                                    tabLayout.hideMsg(0)
                                }
                            }

                        }
                    }

            }
            .also {
                // The first load runs only after the adapter and both observers are wired, so its
                // replies are handled.
                getData()
            }
    }

    private fun getData(loadMore: Boolean = false) {
        hud.show()
        presenter.requestList(
            reviewStatus,if (loadMore) pageNum +1 else 1, code)
        // pending count, shown as a badge on the first tab
        presenter.getAppReviewCount(0,code)
    }

    private fun initNav() {
        findViewById<View>(R.id.main_tool_bar).apply {
            findViewById<TextView>(R.id.common_title).text = "不合格处理"
            findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Assigned in initView and read by the search listener; reading it before initView runs
     * throws.
     */
    lateinit var searchTv : EditText
    inner class ListAdapter : BaseQuickAdapter<QcReviewBean, BaseViewHolder>(
        R.layout.item_qc_review_layout),LoadMoreModule{
        /**
         * Empty batch, inspector and creator fields are shown through toStr, with "-" as the
         * fallback for the first two.
         */
        override fun convert(holder: BaseViewHolder, item: QcReviewBean) {
            holder.setText(R.id.code_tv, item.code)
                .setText(R.id.order_code_tv, "工单号：${item.productionBatchCode.toStr("-")}")
                .setText(R.id.material_info,
                    "物料信息：${listOf(item.materialName,item.materialCode).infoJointBeautify()}")
                .setText(R.id.procedure_tv, "工序：${listOf(item.procedureName,item.procedureRemark).infoJointBeautify()}")
                .setText(R.id.executor_tv, "质检人：${item.userName.toStr("-")}")
                .setText(R.id.create_person, "创建人：${item.operatorName.toStr()}")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qc_re_view_list)
        // This must come before initView, because initView ends with getData, which calls
        // hud.show().
        hud = KProgressHUD(this)
        initNav()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only when the detail screen finishes with result code 1, whatever the
        // request code.
        if(resultCode == 1){
            getData()
        }
    }
}
