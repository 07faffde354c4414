/*
 * Shows a paged list of production process entries, with pull-to-refresh and search, for the type
 * passed in the fragment arguments, and opens a detail screen when a row is tapped. All setup
 * happens once per view in onResume. Every request goes through
 * presenter.requestProduceProcessList with processType, keyword and currentPage, and the answer
 * comes back in resultProduceProcessList, which fills processData and hands it to the adapter.
 * currentPage is shared state: creating the view, pulling to refresh and refreshList set it to 1,
 * and each successful result moves it forward, so the next load-more asks for the following page.
 * RVScrollListener calls back into this fragment to show or hide the back-to-top button.
 */
package com.veldevel.visualization.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.PartProcessDetailActivity
import com.veldevel.visualization.activity.ProduceProcessActivity
import com.veldevel.visualization.adapter.ProduceProcessAdapter
import com.veldevel.visualization.bean.ProduceProcessBean
import com.veldevel.visualization.interfaces.IProduceProcessView
import com.veldevel.visualization.interfaces.observer.RVScrollListener
import com.veldevel.visualization.interfaces.observer.ScrollListener
import com.veldevel.visualization.presenter.ProduceProcessPresenter
import org.greenrobot.eventbus.EventBus

class ProduceProcessFragment : Fragment(), IProduceProcessView, ScrollListener {
    private lateinit var adapter: ProduceProcessAdapter
    private lateinit var presenter: ProduceProcessPresenter
    /**
     * Read from the arguments during setup. The first request and both listeners use
     * processType!!, so the value must not be null by then.
     */
    private var processType: Int? = null
    private var isFirst: Boolean = true
    private var keyword = ""

    //分页加载数据
    private var currentPage = 1
    /**
     * The rows shown by the adapter, in order. Item clicks index into this list by adapter
     * position.
     */
    private val processData: MutableList<ProduceProcessBean> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view needs setup again, so the guard and the page counter go back to their
        // starting values whenever the view is inflated.
        isFirst = true
        currentPage = 1
        return inflater.inflate(R.layout.activity_add_wei_xiu_task, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Setup runs once per fragment view. Without this guard, every resume would add
        // another scroll listener and fire another first-page request.
        if (!isFirst) return
        isFirst = false

        //设置下拉刷新加载圆圈颜色
        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh).setColorSchemeColors(
            ContextCompat.getColor(
                activity?.applicationContext!!,
                R.color.color_green
            )
        );
        //recyclerview适配器
        adapter = ProduceProcessAdapter(null).apply {
            val view = LayoutInflater.from(requireActivity()).inflate(R.layout.adapter_image, null)
            setEmptyView(view)
        }
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = adapter

        //设置RecyclerView布局管理器为 LinearLayoutManager，RecyclerView 将垂直排列其子项
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        //请求部件流程列表presenter类
        presenter = ProduceProcessPresenter(requireActivity(), this)

        // When the arguments are null this is null, and processType!! below throws. getInt gives 0
        // when the bundle has no "type" key.
        processType = arguments?.getInt("type")

        // Shows the spinner before the first request. resultProduceProcessList hides it again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh).isRefreshing = true
        presenter.requestProduceProcessList(processType!!, keyword, currentPage)

        //设置刷新的监听
        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh)
            .setOnRefreshListener {
                // Posts a ProduceProcessRefresh event to any EventBus subscribers before this list
                // reloads page 1.
                EventBus.getDefault().post(ProduceProcessActivity.ProduceProcessRefresh())
                //刷新页码
                currentPage = 1;
                //重新请求 , 加载更多的监听重新加载
                presenter.requestProduceProcessList(processType!!, keyword, currentPage)
            }
        //设置 RecyclerView 的加载等待提示（动画），在滑到底部以后显示
        adapter.loadMoreModule.setOnLoadMoreListener {
            // currentPage already points at the next page, because each successful result moves it
            // forward. For example, after page 1 arrives it is 2, so this asks for page 2.
            presenter.requestProduceProcessList(processType!!, keyword, currentPage)
        }

        //创建一个 SetOnItemClickListener 接口对象，该接口用于在 RecyclerView 的某个项被选中时执行相应的操作
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.setClass(requireActivity(), PartProcessDetailActivity::class.java)
            // This assumes processData lists its items in the same order as the adapter's rows.
            intent.putExtra("splitItemId", processData[position].splitId)
            intent.putExtra("productionType", processData[position].productionType)
            startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
            requireView()
                .findViewById<RecyclerView>(R.id.back2top_recycler_view)
                .layoutManager?.scrollToPosition(0)
        }
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view)
            .addOnScrollListener(RVScrollListener(this))
    }

    /**
     * This fragment does nothing with the status result.
     */
    override fun resultProduceProcessStatus(
        isSuccess: Boolean,
        data: ProduceProcessPresenter.ProduceProcessStatusBean?,
        message: String
    ) {
    }

    //search
    fun refreshList(keyword: String) {
        // Kept so that later refresh and load-more requests use the same search term.
        this.keyword = keyword
        currentPage = 1
        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh).isRefreshing = true
        // presenter is lateinit and is set during the first onResume, so calling this before then
        // throws. Here a null processType becomes 0 instead of throwing.
        presenter.requestProduceProcessList(processType ?: 0, keyword, currentPage)
    }


    //返回结果  部件流程列表presenter类
    override fun resultProduceProcessList(
        isSuccess: Boolean,
        list: List<ProduceProcessBean>?,
        message: String
    ) {
        // A result can arrive after the view is gone. In that case it returns before touching the
        // refresh layout or the adapter.
        if(view?.findViewById<SwipeRefreshLayout>(R.id.common_refresh) == null) return

        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh).isRefreshing = false

        //成功
        if (isSuccess) {
            //如果为第一页，清空原有数据
            if (currentPage == 1) processData.clear()
            // This also moves forward when the page comes back empty. For example, if page 3 is
            // empty, currentPage becomes 4 and load-more is ended.
            currentPage++
            if (!list.isNullOrEmpty()) {
                processData.addAll(list)
                adapter.setList(processData)
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                //判断是用户第一次加载数据，还是没有更多数据了
                if (this.processData.isEmpty()) {
                    // Nothing was loaded at all, so the adapter is cleared and shows its empty
                    // view.
                    adapter.setNewInstance(null)
                } else {
                    // Earlier pages exist, so the empty page means no more data, and the load-more
                    // footer is told so.
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            //失败
        } else {
            // A failure does not move currentPage forward, so a retried load-more asks for the
            // same page again.
            if (this.processData.isEmpty()) {
                adapter.setNewInstance(null)
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Called by RVScrollListener, which this fragment registered on the RecyclerView.
     */
    override fun onScroll2TopButtonHide() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }

    override fun onScroll2TopButtonShow() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }

}
