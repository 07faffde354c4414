/*
 * Shows a paged, pull-to-refresh list of mould maintenance work orders for one task type, filtered
 * by a search string. Each load goes to MouldMaintenancePresenter with numPage, taskType and
 * searchStr, and the answer comes back through resultData. resultData replaces the list when
 * numPage is 1 and appends otherwise. Pull-to-refresh, returning from the detail screen and a
 * RefreshMouldMaintenanceList event on the default EventBus all set numPage to 1 before
 * requesting, while load-more raises it. numPage therefore has to be set before every request.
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
import com.veldevel.neteasevisualization.activity.MouldMaintenanceDetailActivity
import com.veldevel.neteasevisualization.adapter.MouldMaintenanceListAdapter
import com.veldevel.neteasevisualization.bean.MouldMaintenanceDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldMaintenanceView
import com.veldevel.neteasevisualization.presenter.MouldMaintenancePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MouldMaintenanceListFragement : Fragment(),IMouldMaintenanceView {
    /**
     * Read from the "taskType" argument, staying 0 when there are no arguments, and sent unchanged
     * with every request.
     */
    private var taskType = 0

    private lateinit var hud: KProgressHUD
    private lateinit var presenter: MouldMaintenancePresenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MouldMaintenanceListAdapter
    private lateinit var refreshLayout: SwipeRefreshLayout
    val RESULT_CALL_BACK = 1
    /**
     * 1-based page of the latest request; resultData reads it to choose between replacing and
     * appending, and lowers it again when a later page fails.
     */
    private var numPage = 1

    /**
     * Empty until a refresh event supplies text; every later refresh, reload and load-more reuses
     * it.
     */
    private var searchStr = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_mould_maintenance_list_fragement, container, false)
        if (arguments != null) {
            taskType = requireArguments().getInt("taskType")
        }

        hud = ToolUtils.initProgressHUD(context)
        presenter = MouldMaintenancePresenter(requireContext(),this)
        hud.show()
        presenter.requestData(numPage,taskType,searchStr)

        initView(view)

        return view
    }

    fun initView(view: View){
        refreshLayout = view.findViewById(R.id.refresh_layout)!!
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity!!.applicationContext, R.color.color_main_blue))
        recyclerView = view.findViewById<View>(R.id.list_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        var dataList = ArrayList<MouldMaintenanceDetailBean>()
        adapter = MouldMaintenanceListAdapter(dataList)
        val view = LayoutInflater.from(context).inflate(R.layout.common_no_data, null)
        // The adapter shows this common no-data layout while its list is empty.
        adapter.setEmptyView(view)
        recyclerView.adapter = adapter

        //刷新
        refreshLayout.setOnRefreshListener {
            System.out.print("下拉刷新")
            numPage = 1
            presenter.requestData(numPage,taskType, searchStr)
        }

        //上拉加载
        adapter.loadMoreModule.setOnLoadMoreListener {
            System.out.print("上拉加载")
            // Raised before the request so resultData appends; on failure it is lowered again, so
            // page 2 becoming 3 returns to 2 and the next load-more asks for 3 again.
            numPage++
            presenter.requestData(numPage,taskType, searchStr)
        }

        //设置Item点击
        adapter.setOnItemClickListener { baseQuickAdapter, view, pos ->
            val entity = baseQuickAdapter.data[pos] as MouldMaintenanceDetailBean
            val intent = Intent()
            intent.setClass(
                requireContext(),
                MouldMaintenanceDetailActivity().javaClass
            )
            // The detail screen gets the item's id and workOrderType.
            intent.putExtra(
                "id",
                entity.id
            )

            intent.putExtra(
                "workOrderType",
                entity.workOrderType
            )

            // The request code lets onActivityResult recognise the return from this screen.
            startActivityForResult(intent, RESULT_CALL_BACK)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the detail screen reloads the list from the first page, whatever resultCode the
        // detail screen set, so changes made there show up.
        if (requestCode == RESULT_CALL_BACK){
            hud.show()
            numPage = 1
            presenter.requestData(numPage,taskType, searchStr)
        }
    }

    override fun resultData(
        isSuccess: Boolean,
        data: List<MouldMaintenanceDetailBean>?,
        message: String,
        totalPages: Int?) {
        hud.dismiss()
        if (isSuccess) {
            // Example: numPage 3 with five items appends them after the existing ones, while
            // numPage 1 replaces the whole list.
            if (numPage >1){
                if (data != null) {
                    adapter.addData(data)
                }
            }else{
                adapter.setNewInstance(data as MutableList<MouldMaintenanceDetailBean>?)
            }
        } else {
            // Undoes the increment from load-more so the failed page can be asked for again; page
            // 1 stays 1.
            if (numPage >1){
                numPage--
            }
            CustomToast.showToast(context,message)
        }

        // Load-more ends only when the adapter's item count equals totalPages exactly, for example
        // 20 items against totalPages 20; otherwise it is marked complete and stays enabled.
        val size = adapter.data.size
        if (totalPages != null && (size == totalPages)){
            adapter.loadMoreModule.loadMoreEnd()
        }else{
            adapter.loadMoreModule.loadMoreComplete()
        }

        //刷新结束
        refreshLayout.isRefreshing = false
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: MouldMaintenanceDetailBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultStartOrEnd(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()
        // onDestroy is the only place that unregisters, so onStart can run again while already
        // registered; the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //注册订阅事件
    @Subscribe
    fun refresh(r: RefreshMouldMaintenanceList){
        // The new text stays in effect for later pages and reloads; the spinner is shown by hand
        // because no pull gesture started this reload.
        searchStr = r.searchStr
        refreshLayout.isRefreshing = true
        numPage = 1
        presenter.requestData(numPage,taskType, searchStr)
    }

    /**
     * Posting this to the default EventBus reloads the list from page 1 with the given search
     * text.
     */
    data class RefreshMouldMaintenanceList(var searchStr : String )
}
