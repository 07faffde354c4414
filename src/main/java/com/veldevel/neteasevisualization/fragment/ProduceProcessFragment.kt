/*
 * Shows a paged, pull-to-refresh list of processing records for one process type passed in the
 * fragment arguments. All setup waits for the first onResume, so the adapter, presenter and
 * listeners exist only once the page is first shown; until then refreshList only stores the
 * keyword. Refresh, load-more and keyword changes all call the presenter with type, keyword and
 * currentPage, and the answer comes back through resultProduceProcessList. That callback clears
 * rows on page 1, appends new rows, advances the page and sets the adapter's load-more state.
 * Scroll callbacks from RVScrollListener show or hide the back-to-top button.
 */
package com.veldevel.neteasevisualization.fragment

import android.annotation.SuppressLint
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
import com.veldevel.neteasevisualization.activity.PartProcessDetailActivity
import com.veldevel.neteasevisualization.activity.ProduceProcessActivity
import com.veldevel.neteasevisualization.adapter.ProduceProcessAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.ProduceProcessBean
import com.veldevel.neteasevisualization.interfaces.IProduceProcessView
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener
import com.veldevel.neteasevisualization.presenter.ProduceProcessPresenter
import org.greenrobot.eventbus.EventBus

class ProduceProcessFragment : Fragment(), IProduceProcessView , ScrollListener
{
    // Null until onResume reads the "type" argument; the requests made from onResume force-unwrap
    // it, so the fragment needs arguments by then.
    private var processType: Int? = null //对应不同的处理状态
    private var keyword: String = ""
    // Page to request next: refresh and keyword changes reset it to 1, and each successful result
    // adds one, so load-more always asks for the page after the last one received.
    private var currentPage: Int = 1

    // Guards the one-time setup in onResume; while it is still true, adapter and presenter are not
    // initialized, which is why refreshList returns early.
    private var isFirst: Boolean = true
    private lateinit var adapter: ProduceProcessAdapter
    // Rows shared by the result callback and the click handler; the adapter is given this list, so
    // a click position indexes straight into it.
    private var processData: MutableList<ProduceProcessBean> = ArrayList() //用于存储加工流转数据


    private lateinit var presenter: ProduceProcessPresenter



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        return inflater.inflate(
            R.layout.activity_common_recycler_view_without_toolbar_with_refresh_with_tap2top,
            container,
            false
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume()
    {
        super.onResume()

        // Returning on later resumes stops listeners, item decorations and the scroll listener
        // from being added again each time the user comes back.
        if(!isFirst)
        {
            return
        }
        isFirst = false

        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh)
            .setColorSchemeColors(ContextCompat.getColor(activity?.applicationContext!!, R.color.color_main_blue))



        //设置上拉加载组件
        adapter = ProduceProcessAdapter(null)
        // Shown whenever the adapter holds no rows, for example after setNewInstance(null) on an
        // empty or failed first page.
        adapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.common_no_data, null))

        val recyclerView: RecyclerView = requireView().findViewById(R.id.back2top_recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(SpaceItemDecoration(0f))



        // Created before the first request; its answers arrive in resultProduceProcessList on this
        // fragment.
        presenter = ProduceProcessPresenter(requireActivity(), this)


        //从activity传递过来的对应状态
        processType = arguments?.getInt("type")

        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh).isRefreshing = true
        // The first load uses whatever keyword refreshList stored while the page was still hidden.
        presenter.requestProduceProcessList(processType!!, keyword, currentPage)

        // Posts an event so the parent activity resets its own loading state, then reloads from
        // page 1.
        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh).setOnRefreshListener {
            //初始化父类页面的加载状态
            EventBus.getDefault().post(ProduceProcessActivity.ProduceProcessRefresh())
            //恢复页面
            currentPage = 1
            presenter.requestProduceProcessList(processType!!, keyword, currentPage)
        }


        //分页加载
        adapter.loadMoreModule.setOnLoadMoreListener {

            //加载数据开始
            presenter.requestProduceProcessList(processType!!, keyword, currentPage)
        }


        //点击跳转到对应界面
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.setClass(requireActivity(), PartProcessDetailActivity::class.java)
            // Both extras come from the row at the clicked position in processData.
            intent.putExtra("splitItemId", processData[position].splitId)
            intent.putExtra("productionType", processData[position].productionType)
            startActivity(intent)
        }



        requireView().findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
            val layoutManager = requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager
            // A null layout manager skips the jump; scrollToPosition moves to the first row
            // without smooth scrolling.
            layoutManager?.scrollToPosition(0)
        }


        // RVScrollListener reports back through onScroll2TopButtonShow and onScroll2TopButtonHide,
        // which is why this class implements ScrollListener.
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view)
            .addOnScrollListener(RVScrollListener(this))
    }



    //刷新列表
    fun refreshList(keyword: String)
    {
        //根据关键字刷新列表
        this.keyword = keyword
        // A page not shown yet loads with this keyword when it first resumes.
        if (isFirst) return
        //恢复页面
        currentPage = 1
        // The spinner is turned off again when the result callback runs.
        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh).isRefreshing = true
        //请求数据
        presenter.requestProduceProcessList(processType ?: 0, keyword, currentPage)
    }



    //结果接收
    override fun resultProduceProcessList(
        isSuccess: Boolean,
        list: MutableList<ProduceProcessBean>?,
        message: String
    )
    {
        // A response can arrive after the view is destroyed; view is null then, and returning here
        // keeps requireView below from throwing.
        if(view?.findViewById<SwipeRefreshLayout>(R.id.common_refresh) == null)
        {
            return
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.common_refresh).isRefreshing = false

        if(isSuccess)
        {
            // Page 1 means a first load, refresh or new keyword, so old rows are dropped before
            // the new ones are added.
            if(currentPage == 1)
            {
                processData.clear()
            }
            // Advanced even when the page comes back empty; e.g. a successful page 1 sets it to 2,
            // so the next load-more asks for page 2.
            currentPage ++

            if (list.isNullOrEmpty())
            {
                // An empty first page shows the empty view; an empty later page tells the
                // load-more footer there is no more data.
                if (processData.isEmpty())
                {
                    adapter.setNewInstance(null)
                }
                else
                {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                return
            }
            else
            {
                processData.addAll(list)
                // The whole accumulated list is passed, e.g. 20 rows from page 1 plus 20 from page
                // 2 gives the adapter 40 rows.
                adapter.setList(processData)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        else
        {
            // On failure currentPage is not advanced, so the next load-more retries the same page;
            // with no rows loaded, the empty view is shown instead.
            if (processData.isEmpty())
            {
                adapter.setNewInstance(null)
            }
            else
            {
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }



    override fun resultProduceProcessStatus(
        isSuccess: Boolean,
        data: ProduceProcessPresenter.ProduceProcessStatusBean?,
        message: String
    ){

    }



    //当用户从底部向上滑动一定的距离之后，显示回到顶部的按钮
    override fun onScroll2TopButtonShow()
    {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }

    //当用户再次回到顶部之后，隐藏回到顶部的按钮
    override fun onScroll2TopButtonHide()
    {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }
}
