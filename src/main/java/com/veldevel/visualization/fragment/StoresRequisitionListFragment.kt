/*
 * Shows a paged list of stores requisitions that the presenter fetches for the task type given in
 * the fragment arguments, with pull-to-refresh, load-more and a search term that arrives over
 * EventBus. Every load path first sets numPage and then calls presenter.requestDatas. The
 * presenter answers through resultData, which replaces the rows when numPage is 1 and appends them
 * otherwise. Because resultData reads numPage later to decide how to apply the page, numPage must
 * be set before each request. Tapping a row opens the detail screen for a result, and a matching
 * result reloads the list.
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
import com.veldevel.visualization.activity.StoresRequisitionDetailActivity
import com.veldevel.visualization.adapter.StoresRequisitionListAdapter
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.StoresRequisitionDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IStoresRequisitionView
import com.veldevel.visualization.presenter.new_presenter.StoresRequisitionPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 领料单列表Fragment：展示列表数据。
 */
class StoresRequisitionListFragment : Fragment(), IStoresRequisitionView {
    /**
     * 回调参数
     */
    val RESULT_CALL_BACK = 1

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var hud: KProgressHUD

    private lateinit var presenter: StoresRequisitionPresenter
    /**
     * Read from the "taskType" argument; it stays 0 when no arguments are set, and it is sent with
     * every request.
     */
    private var taskType = 0
    /**
     * One-based index of the last requested page; resultData checks it to choose between replacing
     * and appending rows, and steps it back after a failed load-more.
     */
    private var numPage = 1
    private var searchStr = "" //搜索条件
    private lateinit var adapter: StoresRequisitionListAdapter

    /**
     * Event posted on the default EventBus; refresh() receives it and reloads page 1 filtered by
     * searchStr.
     */
    data class StoresRequisitionList(var searchStr: String)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_production_task_list, container, false)
        val bundle = this.arguments
        if (bundle != null) {
            taskType = requireArguments().getInt("taskType")
        }

        //创建HUD
        hud = ToolUtils.initProgressHUD(context)

        //初始化Presenter
        presenter = StoresRequisitionPresenter(requireContext(), this@StoresRequisitionListFragment)

        //开始请求网络
        hud.show()
        /**
         * The HUD shown here is dismissed in resultData, on success and on failure.
         */
        presenter.requestDatas(numPage, taskType, searchStr)

        initView(view)

        return view
    }

    /**
     * 页面控件初始化
     * @param view : 当前页面View
     */
    fun initView(view: View) {
        //设置刷新loading
        refreshLayout = view.findViewById(R.id.process_view_image)
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity?.applicationContext!!, R.color.color_green))

        recyclerView = view.findViewById(com.lxj.xpopup.R.id.leftToRight)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val list = mutableListOf<StoresRequisitionDetailBean>()
        adapter = StoresRequisitionListAdapter(list)
        // Inflated without a parent; the adapter shows this view while its data list is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(emptyView)

        recyclerView.adapter = adapter

        //添加下拉刷新监听
        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            // Resetting to 1 makes resultData replace the current rows instead of appending to
            // them.
            numPage = 1
            presenter.requestDatas(numPage, taskType, searchStr)
        }
        //添加上拉加载监听
        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // Example: with pages 1 and 2 loaded, this requests page 3; if that fails, resultData
            // steps numPage back to 2, so the next scroll asks for page 3 again.
            numPage += 1
            presenter.requestDatas(numPage, taskType, searchStr)
        }
        //条目点击
        adapter.setOnItemClickListener { thisAdapter, _, position ->
            val dataBean = thisAdapter.data[position] as StoresRequisitionDetailBean

            val intent = Intent()
            // The detail activity receives the row's materialRequisitionId under the "id" key.
            intent.putExtra("id", dataBean.materialRequisitionId)
            intent.setClass(requireContext(), StoresRequisitionDetailActivity().javaClass)
            // Started for a result with request code 1, so onActivityResult can recognise the
            // return from this screen.
            startActivityForResult(intent, RESULT_CALL_BACK)
        }
    }

    /**
     * 处理再次请求
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the detail screen returns with result code 1; the list restarts from
        // page 1 so resultData replaces rather than appends.
        if (RESULT_CALL_BACK == requestCode && RESULT_CALL_BACK == resultCode) {
            hud.show()
            numPage = 1
            presenter.requestDatas(numPage, taskType, searchStr)
        }
    }

    /**
     * 接收列表解析数据
     */
    override fun resultData(isSuccess: Boolean, data: MutableList<StoresRequisitionDetailBean>?, message: String, totalPages: Int?) {
        hud.dismiss()
        if (isSuccess == true) {
            // Any page above 1 is a load-more, so the new rows are appended; a null list on
            // success leaves the rows unchanged.
            if (numPage > 1) {
                //加载
                data?.let {
                    adapter.addData(it)
                }
            } else {
                //刷新
                adapter.setNewInstance(data)
            }
        } else {
            if (numPage > 1) {
                // Undoes the increment made by the load-more listener, so numPage stays on the
                // last page that did load.
                numPage -= 1
            }
            CustomToast.showToast(context, message)
        }
        // Ends load-more when the adapter's row count equals totalPages, and otherwise marks this
        // load complete so another can start; a null totalPages never matches.
        if (adapter.data.size == totalPages) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Clears the spinner set by pull-to-refresh or by refresh().
        refreshLayout.isRefreshing = false
    }

    override fun resultDetail(isSuccess: Boolean, data: StoresRequisitionDetailBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String, code: String) {
        TODO("Not yet implemented")
    }

    override fun resultCompareProductionBatchCode(isSuccess: Boolean, data: Map<String, Any>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultCompareMaterialCode(isSuccess: Boolean, data: Int?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultGetOneStock(isSuccess: Boolean, data: MutableMap<String, String>?, message: String, factoryId: Int, code: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times while the fragment lives, so the check avoids a second
        // registration; the only unregister call is in onDestroy.
        if (!(EventBus.getDefault().isRegistered(this)))
            EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收搜索条件并刷新列表
     */
    @Subscribe
    fun refresh(r: StoresRequisitionList) {
        searchStr = r.searchStr
        // Uses the refresh spinner instead of the HUD; resultData turns it off.
        refreshLayout.isRefreshing = true
        numPage = 1
        presenter.requestDatas(numPage, taskType, searchStr)
    }
}
