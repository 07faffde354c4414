/*
 * Shows a paged, pull-to-refresh list of quality-check tasks, filtered by status, type and search
 * text. The fragment builds a QCTaskPresenter with itself as the IQualityNewView, and every fetch
 * goes through requestPlanList. The answer comes back in resultQualityList, which replaces or
 * appends rows depending on numPage. Pull-to-refresh, load-more and RefreshQcTaskList events on
 * EventBus all set numPage before they request, so that field must still hold the requested page
 * when the answer arrives. Opening a row starts the detail screen, and returning with result code
 * 1 posts a refresh event that this fragment also receives.
 */
package com.veldevel.neteasevisualization.fragment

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
import com.veldevel.neteasevisualization.activity.brandnew.qc.NewQcTaskDetailActivity
import com.veldevel.neteasevisualization.adapter.QCTaskListAdapter
import com.veldevel.neteasevisualization.bean.QualityBean
import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.interfaces.IQualityNewView
import com.veldevel.neteasevisualization.presenter.new_presenter.QCTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QCTaskListFragment : Fragment() ,IQualityNewView {

    /**
     * These defaults hold only when no arguments bundle is set; with a bundle, a missing key reads
     * as 0 from getInt.
     */
    private var status: Int = 4
    private var type :Int = 1

    private lateinit var presenter: QCTaskPresenter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: QCTaskListAdapter

    private lateinit var hud: KProgressHUD

    /**
     * This is a 1-based page index. Page 1 means replace the list and any higher page means
     * append.
     */
    private var numPage: Int = 1

    /**
     * This stays empty until a RefreshQcTaskList with non-null text arrives, and then it is kept
     * for all later refreshes and page loads.
     */
    private var searchStr :String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_qc_task_list, container, false)
        if (arguments != null){
            status = requireArguments().getInt("status")
            type = requireArguments().getInt("qcType")
        }

        hud = ToolUtils.initProgressHUD(context)

        presenter = QCTaskPresenter(requireContext(),this)

        // resultQualityList dismisses this HUD on both success and failure.
        hud.show()
        //请求数据
        presenter.requestPlanList(status,type,searchStr,numPage)

        initView(root)

        return root
    }

    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity?.applicationContext!!, R.color.color_main_blue))

        recyclerView = view.findViewById(R.id.list_view)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // The adapter starts with no rows, and the first response swaps them out through
        // setNewInstance.
        val plantList = ArrayList<QualityBean>()

        adapter = QCTaskListAdapter(plantList, status)

        //recycleView 的 emptyView
        val emptyView = LayoutInflater.from(context).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)

        recyclerView.setAdapter(adapter)




        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            // Resetting to page 1 makes the response replace the list instead of appending to it.
            numPage = 1
            presenter.requestPlanList(status,type,searchStr,numPage)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // The page goes up before the request, and a failure steps it back. For example, if
            // page 3 fails, numPage returns to 2, so the next load-more asks for page 3 again.
            numPage++

            presenter.requestPlanList(status,type,searchStr,numPage)
        }

        // 设置点击条目的监听器
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val dataBean: QualityBean = baseQuickAdapter.data.get(position) as QualityBean
            val intent = Intent()
            intent.setClass(requireContext(), NewQcTaskDetailActivity::class.java)
            intent.putExtra("id", dataBean.id)
            // resultCode is checked in onActivityResult, but this request code is not.
            startActivityForResult(intent, 1)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This posts to the default bus instead of calling refresh, and this registered fragment
        // then handles it with null search text, so the current filter is kept.
        if (resultCode == 1) {
            //从详情页返回后刷新列表
            EventBus.getDefault().post(RefreshQcTaskList(null))
        }
    }

    /**
     * 收发消息
     */
    override fun onStart() {
        super.onStart()
        // onStart can run more than once while the fragment lives, and unregistering happens only
        // in onDestroy, so this guard stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refresh(r: RefreshQcTaskList) {
        // Null text leaves the previous search in place.
        r.searchStr?.let {
            //更新参数
            searchStr = it
        }
        // Both the swipe spinner and the HUD are shown here; resultQualityList clears both.
        refreshLayout.setRefreshing(true)
        //重置页码
        numPage = 1
        hud.show()
        presenter.requestPlanList(status, type, searchStr, numPage)
    }

    /**
     * This event carries optional new search text, where null means keep the current one.
     */
    data class RefreshQcTaskList( var searchStr :String?);

    override fun resultQualityList(
        isSuccess: Boolean,
        data: MutableList<QualityBean>?,
        message: String?,
        total: Int
    ) {
        hud.dismiss()

        if (isSuccess){
            // Later pages append only non-null data, while page 1 replaces the rows even when data
            // is null.
            if (numPage>1){
                data?.let { adapter.addData(it) }
            }else{
                adapter.setNewInstance(data)
            }
        }else{
            // A failed first page stays at 1, and a failed later page rolls back so it can be
            // requested again.
            if (numPage>1){
                numPage--
            }
            CustomToast.showToast(context,message)
        }

        // A failed request marks load-more as failed so it can be retried. After a success, while
        // fewer rows are shown than the server total, a page with items re-arms load-more, and an
        // empty page ends it. Once the shown count reaches the total, load-more ends.
        if (!isSuccess) {
            adapter.loadMoreModule.loadMoreFail()
        } else if (adapter.data.size < total) {
            if (data!!.isNotEmpty()) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
        // The swipe spinner is stopped whatever the outcome.
        refreshLayout.setRefreshing(false)
    }

    override fun resultQualityErrorList(isSuccess: Boolean, data: MutableList<QualityErrorBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultQualityDetail(isSuccess: Boolean, data: QualityBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultCommit(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }


}
