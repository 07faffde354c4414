/*
 * Shows a paged list of quality anomaly records, filtered by the selected status tab and the text
 * typed in the search box. Tab changes, search, swipe refresh and returning from the detail screen
 * all reload page 1, and load-more asks the presenter for the next page. Every request goes
 * through getData, and every answer comes back through the single observer set up in
 * initDataObserve. That observer either replaces the adapter list or appends to it, and it keeps
 * pageNum in step with what has been loaded.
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
import com.veldevel.neteasevisualization.app.util.formatAsStringStyle3
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.QualityAnomalyBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.presenter.QualityAnomalyPresenter
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

class QualityAnomalyListActivity : BaseActivity() {


    /**
     * Last page loaded successfully. Load-more requests pageNum + 1, and the count only moves on
     * success, so a failed load-more asks for the same page again.
     */
    private var pageNum = 1

    private var type = 1     //单据分类; 1-待处理,0-已处理 2-所有
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var mPresenter: QualityAnomalyPresenter
    lateinit var mAdapter: ListAdapter
    lateinit var commonDataPresenter: CommonDataPresenter
    /**
     * Shown at the start of each getData call and dismissed at the start of every result, whether
     * it succeeded or failed.
     */
    lateinit var kProgressHUD: KProgressHUD
    lateinit var searchTv: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quality_anomaly_list)
        kProgressHUD = KProgressHUD(this)
        mPresenter = QualityAnomalyPresenter(this)
        commonDataPresenter = CommonDataPresenter(this)
        initView()
        // The observer reads mAdapter and mRefreshLayout, so it is registered only after initView
        // has created them.
        initDataObserve()
    }

    private fun initView() {
        val mainBarLayout = findViewById<View>(R.id.main_bar)
        val headTextView: TextView = mainBarLayout.findViewById(R.id.common_title)
        headTextView.text = "品质异常单"
        val mainBarBackImageView = mainBarLayout.findViewById<ImageView>(R.id.common_left)
        mainBarBackImageView.setOnClickListener {
            finish()
        }
        searchTv = findViewById(R.id.search_tv)
        searchTv.hint="请输入"

        val searchBarLayout = findViewById<View>(R.id.search_bar)

        // Pressing the search key reloads from page 1, using the current tab's type and the
        // current box text.
        searchTv.setOnSearchKeyListener {
            getData()
        }
        val bindTab = findViewById<CommonTabLayout>(R.id.main_tab_layout)
        val tabEntities = ArrayList<CustomTabEntity>()
        val arr = arrayOf<String>("待处理", "已处理", "全部清单")
        // The tab order here must match the position-to-type mapping in onTabSelect.
        for (i in 0..2) {
            val tabEntity = WYCustomTabEntity(arr[i])
            tabEntities.add(tabEntity)
        }
        bindTab.setTabData(tabEntities)
        bindTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Maps the tab position to the request type. Position 0 becomes 1, position 1
                // becomes 0, and any other position becomes 2. Each selection then reloads from
                // page 1.
                type = when (position) {
                    0 -> 1
                    1 -> 0
                    else -> 2
                }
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
        // Shown whenever the adapter's list is empty, including after a first-page load that
        // returns null data.
        mAdapter.setEmptyView(R.layout.common_no_data)
        mRecyclerView.adapter = mAdapter
        mRefreshLayout.setOnRefreshListener {
            getData()
        }
        // Load-more fetches the page after pageNum and appends it to the list.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val model = mAdapter.data[position]
            val intent = Intent(this, QualityAnomalyDetailActivity::class.java)
            intent.putExtra("id", model.id)
            intent.putExtra("type", type)
            startActivityForResult(intent, 11)
        }
        getData()
    }

    private fun initDataObserve() {
        // Handles both first-page and load-more results. result.isLoadMore tells the two apart,
        // because getData sets it.
        mPresenter.taskListData.observe(this) { result: Result<MutableList<QualityAnomalyBean>> ->
            kProgressHUD.dismiss()
            // Only a first-page load started the refresh spinner, so only such a load clears it
            // here.
            if (!result.isLoadMore) {
                mRefreshLayout.isRefreshing = false
            }

            // The elvis operator binds tighter than <, so null data counts as 0. A page with fewer
            // than 10 rows, the requested page size, ends load-more: 7 rows end it, while exactly
            // 10 leaves it open. Failed results with null data also end it.
            if ((result.data as List<*>?)?.size ?: 0 < 10) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            if (result.isSuccess) {
                if (result.isLoadMore) {
                    // The page number only advances once the appended page has actually arrived.
                    pageNum++
                    mAdapter.addData((result.data as List<QualityAnomalyBean>?) ?: emptyList())
                } else {
                    pageNum = 1
                    // A first-page load replaces the whole list and restarts paging from 1.
                    mAdapter.setList(result.data as List<QualityAnomalyBean>?)
                }
            } else {
                // On failure the current list and pageNum stay as they were, and only the message
                // is shown.
                CustomToast.showToast(
                    this,
                    result.msg
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the detail screen with request code 11 reloads page 1, whatever the
        // resultCode is.
        if (requestCode == 11) {
            getData()
        }
    }

    private fun getData(isLoadMore: Boolean = false) {
        kProgressHUD.show()
        // For example, with pageNum 3 a load-more asks for page 4, and any other call asks for
        // page 1. pageNum itself changes only when the result arrives.
        val page = if (isLoadMore) pageNum + 1 else 1
        mPresenter.getTaskList(
            mutableMapOf(
                "pageNum" to page,
                "pageSize" to "10",
                "bizCode" to searchTv.text.toString(),
                "type" to type,
            )
        )

    }

    inner class ListAdapter :
        BaseQuickAdapter<QualityAnomalyBean, BaseViewHolder>(R.layout.item_quality_anomaly_list_layout),
        LoadMoreModule {
        /**
         * Fills one card per record. Absent fields are shown through toStr, and the counts and the
         * rate appear in the qty views.
         */
        override fun convert(holder: BaseViewHolder, item: QualityAnomalyBean) {
            // The rate is unqualified divided by sampled, times 100. For example, 3 unqualified
            // out of 60 sampled gives 5.0 before formatAsStringStyle3 formats it and "%" is
            // appended.
            val rate =
                (item.unqualifiedQuantity.toStr("0").wy_toDouble() / item.samplingAmount.toStr("0").wy_toDouble() * 100).formatAsStringStyle3() + "%"
            // state is 1-based into qualityAnomalyState
            holder.setText(R.id.biz_code, item.bizCode.toStr())
                .setText(R.id.state, qualityAnomalyState[item.state - 1])
                .setText(R.id.place, "发生场所：" + item.place.toStr())
                .setText(R.id.issue, "不良现象：" + item.phenomenon.toStr())
                .setText(R.id.time, "交验时间：" + item.submissionDate.toStr())
                .setText(
                    R.id.supplier,
                    "部门/供应商：" + item.departmentName.toStr() + "/" + item.supplier.toStr()
                )
                .setText(R.id.order_code, "制令单号：" + item.orderNo.toStr())
                .setText(
                    R.id.material_info,
                    "物料编码/物料名称：" + item.materialCode.toStr() + "/" + item.materialName.toStr()
                )
                .setText(R.id.specification, "物料规格：" + item.specification.toStr())
                .setText(
                    R.id.person,
                    "责任人/部门：" + item.principalDepartment.toStr()
                )
                .setText(
                    R.id.create_person,
                    "创建人：" + item.createUserDepartment.toStr()
                )
                .setText(R.id.create_time, "创建时间：" + item.createTime.toStr())
                .setText(R.id.update_time, "更新时间：" + item.modifiedTime.toStr())
                .setText(R.id.qty1, item.batchQuantity.toStr())
                .setText(R.id.qty2, item.samplingAmount.toStr())
                .setText(R.id.qty3, item.unqualifiedQuantity.toStr())
                .setText(R.id.qty4, rate)
                .setText(
                    R.id.abnormal_description,
                    "质量异常描述：" + item.description.toStr()
                )


        }


    }

    companion object {
        /**
         * Holds seven labels, so item.state is expected to fall in 1..7. For example, state 1
         * shows 待分析 and state 6 reads index 5, which shows 完结.
         */
        val qualityAnomalyState = listOf("待分析", "待评审", "待核准", "未结案", "待确认", "完结", "关闭")
    }

}
