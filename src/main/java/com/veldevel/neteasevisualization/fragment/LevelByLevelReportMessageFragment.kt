/*
 * Shows a paged message list in a pull-to-refresh RecyclerView and opens an anomaly detail screen
 * when an entry is tapped. initView wires up the refresh gesture, the adapter's load-more hook and
 * the back-to-top button, then asks for page 1. getData and the presenter callbacks share
 * currentPage: a full reload resets it to 1 and each successful answer advances it. Tapping an
 * entry also asks the presenter to mark it read, and a successful read answer reloads the first
 * page.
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
import com.veldevel.neteasevisualization.activity.AbnormalDetailActivity
import com.veldevel.neteasevisualization.adapter.MessageAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.interfaces.ILevelByLevelReportView
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener
import com.veldevel.neteasevisualization.presenter.LevelByLevelReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class LevelByLevelReportMessageFragment : Fragment(), ScrollListener, ILevelByLevelReportView {
    /**
     * Created in initView; after each successful answer, messageData is pointed at this adapter's
     * data list.
     */
    private var adapter: MessageAdapter? = null
    /**
     * Starts as the empty list handed to the adapter, then is replaced by adapter.data after each
     * successful page, so item clicks index the same list the adapter shows.
     */
    private var messageData: MutableList<MessageBean> = ArrayList()
    /**
     * Number of the next page to ask for; while it is 1, the next successful answer replaces the
     * list instead of appending to it.
     */
    private var currentPage: Int = 1
    /**
     * Assigned first in initView, before any listener or getData call can reach it.
     */
    private lateinit var presenter: LevelByLevelReportPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_level_by_level_report_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Called once from onViewCreated; every findViewById here needs the fragment's view, so it
     * cannot run any earlier.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initView() {
        presenter = LevelByLevelReportPresenter(requireContext(), this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).setColorSchemeColors(
            ContextCompat.getColor(requireActivity().applicationContext, R.color.color_blue)
        )
        // A pull-to-refresh reloads from page 1.
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).setOnRefreshListener{
            getData(false)
        }
        adapter = MessageAdapter(messageData)
        // The adapter shows this in place of rows while its data is empty.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.common_no_message, null)
        adapter!!.setEmptyView(emptyView);

        // The adapter calls this on reaching the end of the list; it asks for currentPage without
        // resetting it.
        adapter?.loadMoreModule?.setOnLoadMoreListener{
            getData(true)
        }

        //点击跳转至详情
        adapter?.setOnItemClickListener { _, _, position ->
            presenter.requestReadMessage(listOf(messageData[position].messageNotificationId))
            val intent = Intent()
            intent.setClass(requireContext(), AbnormalDetailActivity::class.java)
            intent.putExtra("id", messageData[position].anomalyEventId)
            // Category 1 opens the detail on tab 0; any other category opens tab 1.
            intent.putExtra("tabType", if(messageData[position].messageCategory == 1) 0 else 1)
            startActivity(intent)
        }

        //列表设置
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).addItemDecoration(SpaceItemDecoration())
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // RVScrollListener reports back through onScroll2TopButtonShow and onScroll2TopButtonHide
        // below, which toggle the back-to-top button.
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).addOnScrollListener(RVScrollListener(this))


        requireView().findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0)
        }

        // First load: currentPage is still 1, so the answer replaces the list.
        getData()
    }

    /**
     * Example: getData() sets currentPage to 1 and requests page 1; once pages 1 and 2 have
     * loaded, getData(true) requests page 3.
     */
    fun getData(isLoadMore: Boolean = false) {
        if(!isLoadMore){
            currentPage = 1
        }
        presenter.requestMessageList(currentPage)
    }

    override fun onScroll2TopButtonHide() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }
    override fun onScroll2TopButtonShow() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }

    /**
     * Here currentPage is still the page that was requested, which decides between replacing and
     * appending.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun resultMessageList(
        isSuccess: Boolean,
        list: MutableList<MessageBean>?,
        count: Int,
        message: String
    ) {
        // An answer that arrives after the screen is gone has nothing to show.
        if (view == null) return
        requireView().findViewById<SwipeRefreshLayout>(R.id.message_swipe_refresh).isRefreshing = false
        if(isSuccess){
            if (currentPage > 1) {
                adapter?.addData(list ?: ArrayList())
            } else {
                adapter?.setNewInstance(list)
            }
            // Keeps messageData pointing at the adapter's own list, so click positions match the
            // rows shown.
            messageData = adapter!!.data
            // A page with fewer than 10 entries is the last one
            if(list == null || list.isEmpty() || list.size < 10){
                // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next
                // scroll to the end ask again.
                adapter?.loadMoreModule?.loadMoreEnd(false)
            }else{
                adapter?.loadMoreModule?.loadMoreComplete()
            }
            // Advanced on every success, an empty page included, so the next load-more asks for
            // the page after the one just received.
            currentPage++
        }else{
            // A failed first page only shows the toast; a failed later page also marks the
            // load-more as failed. currentPage stays put, so a retry asks for the same page.
            if (currentPage > 1) {
                adapter?.loadMoreModule?.loadMoreFail()
            }
            CustomToast.showToast(context, message)
        }
    }

    /**
     * After a successful mark-read, reloads from page 1 so the tapped entry's state comes back
     * from the server; a failed answer changes nothing.
     */
    override fun resultHasRead(isSuccess: Boolean, message: String) {
        if (isSuccess) {
            getData()
        }
    }
}
