/*
 * Shows a paged, pull-to-refresh list of rework tasks for one task type, taken from the "taskType"
 * argument. Every load goes through ReworkTaskPresenter.requestPlanList, and its answer comes back
 * in resultProductPlan. numPage and searchStr are shared by three triggers: pull-to-refresh,
 * load-more and the RefreshReworkTaskList EventBus event. Tapping a row saves its id to the "ids"
 * preferences and opens ReworkTaskDetailActivity.
 */
package com.veldevel.neteasevisualization.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import com.veldevel.neteasevisualization.activity.ReworkTaskDetailActivity
import com.veldevel.neteasevisualization.adapter.ReworkTaskListAdapter
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ReworkTaskInfoBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IReworkTaskView
import com.veldevel.neteasevisualization.presenter.ReworkTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReworkTaskListFragment : Fragment(), IReworkTaskView {

    private lateinit var hud: KProgressHUD
    private lateinit var presenter: ReworkTaskPresenter
    /**
     * Set from the arguments and passed unchanged to every list request and to the adapter.
     */
    private var taskType: Int = 0
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ReworkTaskListAdapter
    /**
     * The 1-based page most recently requested; resultProductPlan also uses it to drop stale
     * responses.
     */
    private var numPage: Int = 1
    /**
     * Starts empty and changes only through the refresh event, so later pages and pull-to-refresh
     * keep the last search.
     */
    private var searchStr: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_rework_task_list,
            container, false)

        // 接收参数
        arguments?.let {
            // Bundle.getInt returns 0 when "taskType" is missing, so taskType then stays 0.
            this.taskType = it.getInt("taskType")
        }

        hud = ToolUtils.initProgressHUD(context)
        presenter = ReworkTaskPresenter(requireContext(), this)

        //发送请求
        hud.show()
        // The progress HUD shown here is dismissed only in resultProductPlan, and only for a
        // response whose page matches numPage.
        presenter.requestPlanList(taskType, searchStr, numPage)

        initView(view)
        return view
    }

    fun initView(view: View) {
        //加载
        var layout1 = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout = layout1
        layout1?.setColorSchemeColors(ContextCompat.getColor(activity?.applicationContext!!,R.color.color_main_blue))
        // RecyclerView
        var recy = view.findViewById<RecyclerView>(R.id.list_view)
        recyclerView = recy
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = ReworkTaskListAdapter(arrayListOf(), taskType)
        var emptyView = LayoutInflater.from(context).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)
        recyclerView?.adapter = adapter

        refreshLayout?.setOnRefreshListener {
            print("下拉刷新")
            //清空数据
            numPage = 1
            // Pull-to-refresh does not show the HUD; the swipe spinner is cleared when the result
            // arrives.
            presenter.requestPlanList(taskType, searchStr, numPage)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // The page number goes up before the request is sent; if it fails, resultProductPlan
            // lowers it again, so the next scroll asks for the same page (page 3 fails → numPage
            // back to 2 → next load asks for 3).
            ++numPage
            presenter.requestPlanList(taskType, searchStr, numPage)
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            var item: ReworkTaskInfoBean = adapter.data[position] as ReworkTaskInfoBean
            // The task id is stored as both key and value in the private "ids" file, and commit
            // writes it synchronously before the detail screen opens.
            val sharedPreferences: SharedPreferences? = context?.getSharedPreferences("ids", Context.MODE_PRIVATE)
            val editor = sharedPreferences?.edit()
            editor?.putString(item.id.toString(), item.id.toString())
            editor?.commit()

            val intent = Intent()
            intent.setClass(requireContext(),ReworkTaskDetailActivity::class.java)
            // The detail activity receives the task id under the "id" extra.
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posting RefreshReworkTaskList on the default EventBus replaces the search text and reloads
     * from page 1 with both the spinner and the HUD shown.
     */
    @Subscribe
    fun refresh(RefreshReworkTaskList: RefreshReworkTaskList) {

        searchStr = RefreshReworkTaskList.searchStr
        refreshLayout?.isRefreshing = true
        //清空数据
        numPage = 1
        hud.show()
        presenter.requestPlanList(taskType, searchStr, numPage)
    }

    override fun resultProductPlan(
        isSuccess: Boolean,
        msg: String?,
        list: MutableList<ReworkTaskInfoBean>?,
        count: Int,
        pageNum: Int
    ) {
        // A response for any page other than the current one is ignored, e.g. a page 3 reply
        // arriving after a refresh reset numPage to 1; the HUD and spinner stay until the page 1
        // reply comes.
        if (pageNum != numPage) return
        hud.dismiss()
        if (isSuccess) {
            // Pages after the first are appended, while page 1 replaces the whole list, so a
            // refresh or new search drops the old rows.
            if (numPage > 1) {
                list?.let { adapter.addData(it) }
            } else {
                adapter.setNewInstance(list)
            }
        } else {
            if (numPage > 1) {
                numPage--
            }
            CustomToast.showToast(context, msg)
        }
        // count is taken as the total number of rows; with count 25, 20 loaded rows allows more
        // loading, while 25 ends it. This also runs after a failure, using the rows already shown.
        if (adapter.data.size >= count) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        refreshLayout?.isRefreshing = false
    }

    override fun resultPlanDetailInfo(
        isSuccess: Boolean,
        detail: ReworkTaskInfoBean?,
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

    override fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultProductPlanSubmit(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Event carrying the new search text for refresh.
     */
    data class RefreshReworkTaskList(var searchStr: String)

}
