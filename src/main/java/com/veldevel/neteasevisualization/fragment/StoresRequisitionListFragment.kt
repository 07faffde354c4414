/*
 * Shows a paged, searchable list of stores requisitions, loading each page through
 * StoresRequisitionPresenter, which answers through resultData. The fields numPage, taskType and
 * searchStr are shared by every request. Pull-to-refresh, an EventBus search event and a result
 * from the detail screen each reset numPage to 1, while load-more increments it. resultData uses
 * numPage to choose between appending and replacing, and steps it back on failure. Tapping a row
 * opens the detail activity for a result.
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
import com.veldevel.neteasevisualization.activity.StoresRequisitionDetailActivity
import com.veldevel.neteasevisualization.adapter.StoresRequisitionListAdapter
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.StoresRequisitionDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IStoresRequisitionView
import com.veldevel.neteasevisualization.presenter.new_presenter.StoresRequisitionPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StoresRequisitionListFragment : Fragment() , IStoresRequisitionView {
    private lateinit var refreshLayout : SwipeRefreshLayout
    private lateinit var recyclerView : RecyclerView
    private lateinit var adapter: StoresRequisitionListAdapter
    private lateinit var presenter : StoresRequisitionPresenter
    private lateinit var hud : KProgressHUD
    /**
     * Read from the "taskType" argument when arguments exist, otherwise stays 0, and is sent with
     * every request.
     */
    private var taskType = 0
    /**
     * Serves both as the request code and as the result code the detail screen must return to
     * trigger a reload.
     */
    val RESULT_CALL_BACK = 0x01
    /**
     * One-based page index; resultData reads it to decide between append and replace, so it must
     * be set before each request.
     */
    private var numPage = 1
    /**
     * Changed only by the EventBus search event, then reused by later refresh and load-more
     * requests.
     */
    private var searchStr = ""//搜索值

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_stores_requisition_list, container, false)

        if (arguments != null) {
            taskType = requireArguments().getInt("taskType")
        }
        hud = ToolUtils.initProgressHUD(context)
        presenter = StoresRequisitionPresenter(requireContext(),this)
        // The HUD shown here is dismissed in resultData, whether the request succeeds or fails.
        hud.show()
        presenter.requestDatas(numPage,taskType,searchStr)

        initView(view)
        return view
    }

    fun initView(view : View) {
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity?.applicationContext!!, R.color.color_main_blue))
        recyclerView = view.findViewById(R.id.list_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val datas = ArrayList<StoresRequisitionDetailBean>()
        adapter = StoresRequisitionListAdapter(datas)
        // Shown by the adapter whenever its list is empty, for example when page 1 returns no
        // rows.
        val view = LayoutInflater.from(context).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(view)
        recyclerView.adapter = adapter

        refreshLayout.setOnRefreshListener {//下拉刷新
            System.out.print("下拉刷新")
            // Resetting to page 1 makes resultData replace the list instead of appending to it.
            numPage =  1
            presenter.requestDatas(numPage,taskType,searchStr)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {//上拉加载
            System.out.print("上拉加载")
            // Advanced before the request; if it fails, resultData steps it back, so 3 becomes 2
            // and the next load-more asks for page 3 again.
            ++numPage
            presenter.requestDatas(numPage,taskType,searchStr)
        }

        adapter.setOnItemClickListener { adapter, _, position ->//详情
            val data = adapter.data[position] as StoresRequisitionDetailBean
            val intent = Intent()
            // The detail activity receives the requisition id under the key "id".
            intent.putExtra("id",data.materialRequisitionId)
            intent.setClass(requireContext(),StoresRequisitionDetailActivity().javaClass)
            startActivityForResult(intent, RESULT_CALL_BACK)
        }
    }

    //数据回调结果
    override fun resultData(isSuccess: Boolean, data: List<StoresRequisitionDetailBean>?, message: String, totalPages: Int?) {
        hud.dismiss()
        if (isSuccess) {//成功
            // Later pages are appended to the existing rows, while page 1 replaces them all, so a
            // refresh drops rows from earlier pages.
            if (numPage > 1) {
                if (data != null) {
                    adapter.addData(data)
                }
            } else {//也有可能为空
                adapter.setNewInstance(data as MutableList<StoresRequisitionDetailBean>?)
            }
        } else {
            // Undoes the increment from load-more; page 1 is left as it is.
            if (numPage > 1) { numPage-- }
            CustomToast.showToast(context,message)
        }

        if (adapter.data.size == totalPages) {//标记不能再上拉加载
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }

        // Stops the spinner started either by pull-to-refresh or by the search event.
        refreshLayout.isRefreshing = false
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: StoresRequisitionDetailBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String,
        code: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultCompareProductionBatchCode(
        isSuccess: Boolean,
        data: Map<String, Any>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultCompareMaterialCode(
        isSuccess: Boolean,
        data: Int?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultGetOneStock(isSuccess: Boolean, data: Map<String, String>?, message: String,factoryId: Int,code: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(
        isSuccess: Boolean,
        data: String?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from page 1, so the result replaces the whole list.
        if (requestCode == RESULT_CALL_BACK && resultCode == RESULT_CALL_BACK) {
            hud.show()
            numPage = 1
            presenter.requestDatas(numPage,taskType,searchStr)
        }
    }

    override fun onStart() {
        super.onStart()
        // Guarded because onStart runs each time the fragment becomes visible, and EventBus throws
        // when the same subscriber registers twice.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
    }

    @Subscribe
    fun refresh(r: StoresRequisitionList) {
        searchStr = r.searchStr
        refreshLayout.isRefreshing = true
        numPage = 1
        presenter.requestDatas(numPage,taskType,searchStr)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Event payload that carries the search text to refresh.
     */
    data class StoresRequisitionList(var searchStr : String)
}
