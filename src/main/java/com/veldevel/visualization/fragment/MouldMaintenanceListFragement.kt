/*
 * Shows a paged list of mould maintenance work orders and reloads it on demand. Every request goes
 * through MouldMaintenancePresenter.requestData with the shared numPage, taskType and searchStr.
 * The answer comes back through resultData, which replaces or extends the adapter's list. Loads
 * start when the view is created, on pull-to-refresh, on load-more, on return from the detail
 * activity and on a RefreshMouldMaintenanceList event posted on the default EventBus.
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
import com.veldevel.visualization.activity.MouldMaintenanceDetailActivity
import com.veldevel.visualization.adapter.MouldMaintenanceListAdapter
import com.veldevel.visualization.bean.MouldMaintenanceDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IMouldMaintenanceView
import com.veldevel.visualization.presenter.MouldMaintenancePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MouldMaintenanceListFragement : Fragment(), IMouldMaintenanceView {
    private lateinit var adapter: MouldMaintenanceListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Request code used to open the detail activity; onActivityResult reloads the list only for
     * this code.
     */
    val RESULT_CALL_BACK = 1
    // 刷新列表时设为1
    private var numPage = 1
    // 工单类型
    private var taskType = 0
    /**
     * Search text sent with every request; only a RefreshMouldMaintenanceList event changes it.
     */
    private var searchStr = ""
    private lateinit var hud: KProgressHUD

    private lateinit var presenter: MouldMaintenancePresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.dialog_header_style_default, container, false)
        if (arguments != null) {
            // Without arguments taskType stays 0 and is sent as is.
            taskType = requireArguments().getInt("taskType")
        }
        hud = ToolUtils.initProgressHUD(context)
        presenter = MouldMaintenancePresenter(requireContext(), this)
        hud.show()
        // The first page is requested here, and its answer arrives in resultData.
        presenter.requestData(numPage, taskType, searchStr)
        initView(rootView)
        return rootView
    }

    fun initView(rootView: View) {

         refreshLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.process_view_image)
         refreshLayout.setColorSchemeColors(
             ContextCompat.getColor(activity?.applicationContext!!, R.color.color_green)
         )
         recyclerView = rootView.findViewById<RecyclerView>(com.lxj.xpopup.R.id.leftToRight)
         recyclerView?.layoutManager = LinearLayoutManager(context)
         val dataList = ArrayList<MouldMaintenanceDetailBean>()
         adapter = MouldMaintenanceListAdapter(dataList)
         val view = LayoutInflater.from(context).inflate(R.layout.adapter_image, null)
         // This view is shown in place of the rows while the adapter holds no data.
         adapter!!.setEmptyView(view)
         recyclerView?.adapter = adapter

         //下拉刷新
         refreshLayout!!.setOnRefreshListener {
             System.out.print("下拉刷新")
             // Going back to page 1 makes resultData replace the list instead of appending to it.
             numPage = 1
             presenter.requestData(numPage, taskType, searchStr)
         }

         //上拉加载更多
         adapter!!.loadMoreModule.setOnLoadMoreListener {
             System.out.print("上拉加载")
             // The page is raised before the request; if it fails, resultData lowers it again, so
             // the next load-more retries the same page.
             numPage++
             presenter.requestData(numPage, taskType, searchStr)
         }


         //单击对应项
         adapter!!.setOnItemClickListener { adapter, view, position ->
             val bean: MouldMaintenanceDetailBean = adapter.data.get(position) as MouldMaintenanceDetailBean
             val intent = Intent()
             intent.setClass(requireContext(), MouldMaintenanceDetailActivity().javaClass)
             // The detail activity gets the order's id and workOrderType as extras.
             intent.putExtra("id", bean.id)
             intent.putExtra("workOrderType", bean.workOrderType)
             startActivityForResult(intent, RESULT_CALL_BACK)
         }
     }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Returning from the detail screen reloads page 1 with the same type and
            // search text; resultCode is not checked.
            RESULT_CALL_BACK -> {
                hud.show()
                numPage = 1
                presenter.requestData(numPage, taskType, searchStr)
            }
        }
    }

    /**
     * Results on page 1 replace the list (a null list clears it), and later pages are appended. On
     * failure a page above 1 is rolled back, e.g. a failed page 3 leaves numPage at 2, while
     * existing rows stay and a toast shows the message.
     */
    override fun resultData(isSuccess: Boolean, data: MutableList<MouldMaintenanceDetailBean>?, message: String, totalPages: Int?) {
        hud.dismiss()
        if (isSuccess) {
            if (numPage > 1) {
                data?.let { adapter.addData(it) }
            } else {
                adapter.setNewInstance(data)
            }
        } else {
            if (numPage > 1) {
                numPage--
            }
            CustomToast.showToast(context, message)
        }
        // Compares the current page with totalPages: reaching the last page ends paging, and
        // a null total keeps load-more open.
        val loadSize = adapter.data.size
        // With totalPages = 3, results for pages 1 and 2 keep load-more open and page 3 ends it.
        if (totalPages == null || numPage < totalPages) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd();
        }
        // Stops the spinner whether the load came from a swipe or from a refresh event.
        refreshLayout!!.isRefreshing = false
    }

    override fun resultDetail(isSuccess: Boolean, data: MouldMaintenanceDetailBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultStartOrEnd(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment returns to the foreground, so the check stops
        // EventBus from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscriber is removed only in onDestroy, so events still arrive while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Event carrying the new search text for this list.
     */
    data class RefreshMouldMaintenanceList(var searchStr: String)

    @Subscribe
    fun refresh(r: RefreshMouldMaintenanceList) {
        searchStr = r.searchStr
        refreshLayout!!.isRefreshing = true
        numPage = 1
        presenter.requestData(numPage, taskType, searchStr)
    }
}
