/*
 * Shows a paged, pull-to-refresh list of quality records filtered by status and type, and opens a
 * detail screen for a tapped item. Every load goes through presenter.requestPlanList with the
 * current status, type, search text and page, and the presenter answers through resultQualityList.
 * That callback either replaces or appends the adapter data, then sets the load-more footer.
 * numPage is the shared state. Swipe refresh and RefreshQcTaskList events reset it to 1, load-more
 * raises it, and a failed page lowers it again.
 */
package com.veldevel.visualization.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.QCTaskDetailNewActivity
import com.veldevel.visualization.adapter.QCTaskListAdapter
import com.veldevel.visualization.bean.QualityBean
import com.veldevel.visualization.bean.QualityErrorBean
import com.veldevel.visualization.interfaces.IQualityNewView
import com.veldevel.visualization.presenter.new_presenter.QCTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// 质检的计划
class QCTaskListFragment: Fragment(), IQualityNewView {

    /**
     * Sent with every request. Only a RefreshQcTaskList event changes it, so later refreshes and
     * page loads reuse the last search text.
     */
    private var searchStr: String = ""

    /**
     * Page 1 makes the result replace the list; any higher page is appended.
     */
    private var numPage = 1
    private var status = 4;
    private var type = 1;

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter:  QCTaskListAdapter

    private lateinit var presenter: QCTaskPresenter

    private lateinit var hud: KProgressHUD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_new_message_page, container, false)
        // getInt returns 0 for a missing key, so arguments without "status" give 0 rather than
        // keeping the default 4.
        arguments?.let {
            status = requireArguments().getInt("status")
            type = requireArguments().getInt("qcType")
        }

        hud = ToolUtils.initProgressHUD(context)

        presenter = QCTaskPresenter(requireContext(), this)

        hud.show()

        // resultQualityList uses adapter and refreshLayout, which initView assigns below, so the
        // response must arrive after this method returns.
        presenter.requestPlanList(status, type, searchStr, numPage)

        initView(view)

        return view
    }

    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.process_view_image)
        refreshLayout.setColorSchemeColors(arrayOf<Int>(ContextCompat.getColor(activity?.applicationContext!!, R.color.color_green)).toIntArray())
        recyclerView = view.findViewById(R.id.leftToRight)
        recyclerView.layoutManager = LinearLayoutManager(context)
        var list = mutableListOf<QualityBean>()
        // The adapter starts empty, so the empty view is shown until the first page arrives.
        adapter = QCTaskListAdapter(list, status)

        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter

        refreshLayout.setOnRefreshListener {
            System.out.print("下拉刷新")
            numPage = 1;
            presenter.requestPlanList(status, type, searchStr, numPage)
        }
        adapter.getLoadMoreModule().setOnLoadMoreListener {
            System.out.print("上拉加载")
            // Raised before the request. On failure resultQualityList lowers it again, so a failed
            // page 3 leaves numPage at 2 and the next load-more asks for page 3 again.
            numPage++;
            presenter.requestPlanList(status, type, searchStr, numPage)
        }

        adapter.setOnItemClickListener { baseAdapter, view, position ->
            var value = "id"
            // The position indexes all pages appended so far, not just the latest one.
            var bean = baseAdapter.getData().get(position) as QualityBean
            var intent = Intent();
            intent.setClass(requireContext(), QCTaskDetailNewActivity::class.java)
            intent.putExtra(value, bean.id)
            startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts, but unregistering happens only in onDestroy.
        // EventBus throws on a second registration, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus's default thread mode runs this on the posting thread, so these view calls expect
     * the event to be posted from the main thread.
     */
    @Subscribe
    fun refresh(r: RefreshQcTaskList) {
        searchStr = r.searchStr
        refreshLayout.isRefreshing = true
        numPage = 1
        hud.show()
        presenter.requestPlanList(status, type, searchStr, numPage)
    }

    override fun resultQualityList(
        isSuccess: Boolean,
        list: MutableList<QualityBean>?,
        message: String?,
        count: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (numPage > 1) {
                list?.let { adapter.addData(it) }
            } else {
                adapter.setNewInstance(list)
            }
        }else {
            if (numPage > 1) {
                numPage--
            }
            CustomToast.showToast(context, message)
        }
        // Example: count 25 with pages of 10. After pages 1 and 2, 20 < 25, so loading more stays
        // enabled. Page 3 brings 5 more, 25 is not below 25, and the end footer is shown.
        if (adapter.data.size < count && !list!!.isEmpty()){//数据集不足
            adapter.getLoadMoreModule()?.loadMoreComplete();
        }else{
            adapter.getLoadMoreModule().loadMoreEnd(false)
        }
        refreshLayout.isRefreshing = false
    }

    override fun resultQualityErrorList(
        isSuccess: Boolean,
        list: MutableList<QualityErrorBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultQualityDetail(isSuccess: Boolean, data: QualityBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultCommit(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Posted to reload the list from page 1 with a new search text.
     */
    data class RefreshQcTaskList(
        var searchStr: String
    )
}
