/*
 * Shows a paged, searchable list of production plans for one task type, fetched through
 * ProductionTaskPresenter, which answers in resultProductPlan. onCreateView reads taskType, shows
 * the HUD and requests page 1, then initView builds the adapter and the refresh, load-more and
 * click listeners. numPage and searchStr are shared state: pull-to-refresh and
 * RefreshProductionTaskList events reset numPage to 1, load-more increments it, and the callback
 * reads it to choose between replacing and appending rows. Tapping a row saves its id in the "ids"
 * preferences and opens the detail screen for that id.
 */
package com.veldevel.visualization.fragment

import android.content.Context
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
import com.veldevel.visualization.activity.ProductionTaskListDetailActivity
import com.veldevel.visualization.adapter.ProductionTaskListAdapter
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.ProductionPlanBean
import com.veldevel.visualization.bean.SOPFileInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.visualization.presenter.ProductionTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//生产任务列表Fragment
class ProductionTaskListFragment : Fragment(), IProductionTaskView {
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ProductionTaskListAdapter
    /**
     * Read from the "taskType" argument and stays 0 when there are no arguments; it goes with
     * every request and to the adapter.
     */
    private var taskType: Int = 0
    /**
     * The 1-based page last requested; resultProductPlan relies on it to tell a first-page load
     * from a load-more.
     */
    private var numPage: Int = 1
    private lateinit var presenter: ProductionTaskPresenter
    private lateinit var hud: KProgressHUD
    /**
     * Starts empty and changes only through a RefreshProductionTaskList event; refresh and
     * load-more then reuse it.
     */
    private var searchStr: String = ""
    /**
     * EventBus message carrying a new search string; receiving one reloads the list from page 1
     * with that filter.
     */
    data class RefreshProductionTaskList(var searchStr: String)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(
            R.layout.fragment_mould_maintenance_list_fragement,
            container, false
        )

        if (arguments != null) {
            taskType = requireArguments().getInt("taskType")
        }

        // 初始化加载框
        hud = ToolUtils.initProgressHUD(context)
        presenter = ProductionTaskPresenter(requireContext(), this as IProductionTaskView)
        hud.show()
        /**
         * The first page is requested with an empty search; the HUD shown above is dismissed in
         * resultProductPlan.
         */
        presenter.requestPlanList(taskType, searchStr, numPage)

        initView(view)

        return view
    }

    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.process_view_image)
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                activity?.applicationContext!!, R.color.color_green
            )
        )

        recyclerView = view.findViewById(com.lxj.xpopup.R.id.leftToRight)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ProductionTaskListAdapter(
            ArrayList<ProductionPlanBean>(),
            taskType
        )

        // 加入空数据视图
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter

        // 下拉刷新监听器
        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            // Back to page 1 so the result replaces the list instead of being appended.
            numPage = 1
            presenter.requestPlanList(taskType, searchStr, numPage)
        }

        // 上拉加载
        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // Incremented before the request, so from page 2 a load-more asks for page 3; if it
            // fails, the callback sets numPage back to 2.
            numPage++
            presenter.requestPlanList(taskType, searchStr, numPage)
        }

        // 点击item跳转详情
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ProductionPlanBean

            // The plan id is stored as both key and value in the "ids" preferences, and commit
            // writes it synchronously before the detail screen opens.
            val editor = this.context?.getSharedPreferences("ids", Context.MODE_PRIVATE)?.edit()
            editor?.putString(bean.id.toString(), bean.id.toString())
            editor?.commit()

            val intent = Intent()
            intent.setClass(requireContext(), ProductionTaskListDetailActivity().javaClass)
            // The detail activity receives the plan id under the "id" extra.
            intent.putExtra("id", bean.id)
            startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // 如果没注册就注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refresh(r: RefreshProductionTaskList) {
        searchStr = r.searchStr
        // A search shows both the pull spinner and the HUD; resultProductPlan clears both.
        refreshLayout.isRefreshing = true
        numPage = 1
        hud.show()
        presenter.requestPlanList(taskType, searchStr, numPage)
    }

    // 获取计划列表回调
    override fun resultProductPlan(
        isSuccess: Boolean,
        msg: String?,
        list: List<ProductionPlanBean>?,
        count: Int,
        pageNum: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            // numPage above 1 means a load-more, so rows are appended; page 1 replaces all current
            // rows.
            if (numPage > 1) {
                list?.let { adapter.addData(it) }
            } else {
                adapter.setNewInstance(list)
            }
        } else {
            if (numPage > 1) {
                // Undoing the increment makes the next load-more retry the same page; a failed
                // page 1 leaves the current rows in place.
                --numPage
            }
            CustomToast.showToast(context, msg)
        }


        // count is the total the server reports. For example, with count 25 and pages of 10, 10
        // and 5 rows, the list reaches 25 after the third page and load-more ends; after two pages
        // 20 differs from 25, so it stays open. The check also runs after a failure.
        if (adapter.data.size == count) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Stops the pull spinner whatever the outcome, including when a load-more triggered the
        // request.
        refreshLayout.isRefreshing = false
    }

    override fun resultPlanDetailInfo(
        isSuccess: Boolean,
        detail: ProductPlanDetailBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailStatus(
        isSuccess: Boolean,
        status: ProductDetailStatusBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultBindSplitPrint(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultStartTask(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultSOPFileList(
        isSuccess: Boolean,
        files: List<SOPFileInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }
}
