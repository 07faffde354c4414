/*
 * Shows a paged, pull-to-refresh list of rework tasks of one task type, fetched through
 * ReworkTaskPresenter, which reports back through resultProductPlan. Pull-to-refresh, load-more
 * and RefreshReworkTaskList events all call requestPlanList with the shared numPage and searchStr.
 * The callback then either replaces or appends the adapter data depending on numPage. Tapping a
 * row records its id in the "ids" preferences and opens ReworkTaskDetailActivity with that id.
 */
package com.veldevel.visualization.fragment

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
import com.lxj.xpopup.R as XpopupR
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.ReworkTaskDetailActivity
import com.veldevel.visualization.adapter.ReworkTaskListAdapter
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ReworkTaskInfoBean
import com.veldevel.visualization.bean.SOPFileInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IReworkTaskView
import com.veldevel.visualization.presenter.ReworkTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 返工任务
 */
class ReworkTaskListFragment : Fragment(), IReworkTaskView {

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ReworkTaskListAdapter
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: ReworkTaskPresenter
    /**
     * One-based page index sent with every request; resultProductPlan reads it to choose between
     * replacing and appending rows.
     */
    private var numPage = 1
    /**
     * Starts empty and changes only when a RefreshReworkTaskList event arrives; later
     * pull-to-refresh and load-more requests reuse it.
     */
    private var searchStr = ""
    /**
     * Stays 0 unless the arguments carry "taskType"; it is passed to every request and to the
     * adapter.
     */
    private var taskType = 0

    //对外暴露的事件总线
    data class RefreshReworkTaskList(var searchStr: String)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_preview_item, container, false)
        if (arguments != null) {
            // getInt returns 0 when the bundle has no "taskType" key.
            taskType = requireArguments().getInt("taskType")
        }
        hud = ToolUtils.initProgressHUD(context)
        presenter = ReworkTaskPresenter(requireContext(), this)
        /**
         * The first page is requested as soon as the view is created; resultProductPlan dismisses
         * this progress HUD.
         */
        hud.show()
        presenter.requestPlanList(taskType, searchStr, numPage)

        //各种初始化
        initView(view)
        return view
    }

    fun initView(view: View) {
        //列表
        refreshLayout = view.findViewById(R.id.process_view_image)
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                activity?.applicationContext!!,
                R.color.color_green
            )
        )
        recyclerView = view.findViewById(XpopupR.id.leftToRight)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no rows; the empty view set below is shown until data arrives.
        adapter = ReworkTaskListAdapter(mutableListOf(), taskType)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter

        //刷新监听
        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            // Resetting to page 1 makes resultProductPlan replace the list instead of appending to
            // it.
            numPage = 1
            presenter.requestPlanList(taskType, searchStr, numPage)
        }

        //加载更多监听
        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // The page is raised before the request. If it fails, resultProductPlan lowers it
            // again, so failing on page 3 leaves numPage at 2 and the next load-more asks for page
            // 3 again.
            numPage += 1
            presenter.requestPlanList(taskType, searchStr, numPage)
        }

        //跳转详情页面
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            val name = (item as ReworkTaskInfoBean)

            //保存已处理的id
            val prefs: SharedPreferences.Editor? =
                context?.getSharedPreferences("ids", Context.MODE_PRIVATE)?.edit()
            // The id is stored as both key and value; commit writes it synchronously before the
            // detail screen opens.
            prefs?.putString(name.id.toString(), name.id.toString())
            prefs?.commit()

            //跳转详情页面
            val intent = Intent()
            intent.setClass(requireContext(), ReworkTaskDetailActivity().javaClass)
            // The non-null assertion throws if the tapped row has no id.
            intent.putExtra("id", name.id!!)
            startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, and EventBus throws on a
        // second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only in onDestroy means search events are still handled while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no thread mode set, EventBus uses POSTING and runs this on the poster's thread. The
     * handler touches views, so it expects the event to be posted from the main thread.
     */
    @Subscribe
    fun refresh(refreshReworkTaskList: RefreshReworkTaskList) {
        searchStr = refreshReworkTaskList.searchStr
        // Shows the refresh spinner even though the user did not pull; resultProductPlan clears
        // it.
        refreshLayout.isRefreshing = true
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
        hud.dismiss()
        //结果赋值给表格
        if (isSuccess) {
            // The choice depends on this fragment's numPage, not on the pageNum the callback
            // receives.
            if (numPage > 1) {
                if (list != null) {
                    adapter.addData(list)
                }
            } else {
                // Replaces all rows, so a new search or refresh drops earlier pages.
                adapter.setNewInstance(list)
            }
        } else {
            //显示错误信息
            if (numPage > 1) {
                numPage -= 1
            }
            CustomToast.showToast(context, msg)
        }

        // This also runs after a failure. Example: count 25 and pages of 10 give 10, then 20,
        // which keeps load-more active, then 30, which is at least 25 and ends loading.
        if (adapter.data.size >= count) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The spinner is stopped whatever the outcome, whether the load came from a pull or a
        // search event.
        refreshLayout.isRefreshing = false
    }

    override fun resultPlanDetailInfo(isSuccess: Boolean, detail: ReworkTaskInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailStatus(isSuccess: Boolean, status: ProductDetailStatusBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String,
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

    override fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean?>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultProductPlanSubmit(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

}
