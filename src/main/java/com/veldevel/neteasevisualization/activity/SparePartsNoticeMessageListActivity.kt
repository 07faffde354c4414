/*
 * Shows a paged list of spare-parts notice messages with pull-to-refresh and load-more, and opens
 * a detail screen when an item is tapped. onCreate builds the views and then requests the first
 * page. The refresh and load-more listeners both call getData, which shows the progress HUD and
 * asks the presenter for a page of 10. The presenter's LiveData observer hides the HUD, sets the
 * load-more state, and either replaces or appends the adapter data. pageNum is the only paging
 * state and changes only when a result succeeds.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast

/**
 * description:备品备件消息列表页
 */
class SparePartsNoticeMessageListActivity : BaseActivity() {
    /*加载动画*/
    lateinit var kProgressHUD: KProgressHUD

    /*数据展示RecyclerView*/
    lateinit var recyclerView: RecyclerView

    /*页面下来刷新控件*/
    lateinit var refreshLayout: SwipeRefreshLayout

    lateinit var mAdapter: ListAdapter

    /*页面获取数据接口，使用Livedata回调数据更新*/
    lateinit var presenter: SparePartsPresenter

    /*页码*/
    private var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_notice_message_list)

        // initView must run before getData, because getData uses the lateinit kProgressHUD and
        // presenter that initView assigns.
        initView()
        getData()
    }

    private fun initView() {
        val toolbar=findViewById<View>(R.id.main_bar)
        toolbar.findViewById<TextView>(R.id.common_title).text="备品备件通知"
        toolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)

        refreshLayout = findViewById(R.id.swipe_refresh)
        recyclerView = findViewById(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        recyclerView.adapter = mAdapter

        // Called last because the listeners it registers need refreshLayout and mAdapter to be
        // assigned already.
        initObserve()
    }

    /**
     * 监听接口变化
     */
    private fun initObserve() {
        refreshLayout.setOnRefreshListener {
            getData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }

        presenter.noticeMessageListData.observe(this) {
            kProgressHUD.dismiss()
            // Only refresh results stop the pull-down spinner; load-more results leave it alone.
            if (!it.isLoadMore) refreshLayout.isRefreshing = false

            // A page with fewer than 10 items is treated as the last page. For example, 7 items
            // calls loadMoreEnd, while exactly 10 allows another request. Null data counts as 0,
            // so a failed result also ends load-more.
            if ((it.data as List<*>?)?.size ?: 0 < 10) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }

            if (it.isSuccess) {
                if (it.isLoadMore) {
                    // The page counter advances only on a successful load-more, so a failed
                    // load-more asks for the same page again next time.
                    pageNum += 1
                    mAdapter.addData(it.data ?: listOf())
                } else {
                    // A successful refresh resets paging to the first page.
                    pageNum = 1
                    mAdapter.setList(it.data as Collection<MessageBean>?)
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        //设置ListItem 点击动作
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes straight into the adapter's current data list.
                val item = mAdapter.data[position]

                startActivity(Intent(this@SparePartsNoticeMessageListActivity, SparePartsNoticeMessageDetailActivity::class.java).apply {
                    putExtra("anomalyEventId", item.anomalyEventId)//详情id
                    putExtra("type", item.messageCategory)
                })
            }
        })
    }

    private fun getData(isLoadMore: Boolean = false) {
        // A load-more asks for the page after the last loaded one; for example, pageNum 2 requests
        // 3. A refresh always asks for page 1.
        val page_num = if (isLoadMore) pageNum + 1 else 1
        val map = mutableMapOf<String, Any>("pageSize" to 10, "pageNum" to page_num)
        kProgressHUD.show()
        presenter.getSparePartsNoticeMessageData(map)
    }

    /**
     * 备品备件列表适配器
     */
    inner class ListAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_spare_parts_notice_message_list_layout),
            LoadMoreModule {
        /**
         * Binds the message title, content and creation time into each row.
         */
        override fun convert(helper: BaseViewHolder, item: MessageBean) {
            helper.setText(R.id.item_message_title, item.title)
                    .setText(R.id.item_message_content, item.content)
                    .setText(R.id.item_message_time, item.gmtCreate)
        }
    }

}
