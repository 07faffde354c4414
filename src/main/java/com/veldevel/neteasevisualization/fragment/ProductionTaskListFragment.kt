/*
 * Shows a paged, pull-to-refresh list of production plans for one task type, fetched through
 * ProductionTaskPresenter and delivered back to resultProductPlan. Creation reads taskType,
 * requests the first page and then builds the list. Swipe refresh, load-more and the
 * RefreshProductionTaskList EventBus event all call requestPlanList with the shared taskType,
 * searchStr and numPage. numPage links each request to its response: resultProductPlan uses it to
 * choose between appending and replacing, and steps it back on failure. Tapping an item records
 * its id in the "ids" preferences and opens the detail screen.
 */
package com.veldevel.neteasevisualization.fragment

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
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity
import com.veldevel.neteasevisualization.adapter.ProductionTaskListAdapter
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.neteasevisualization.presenter.ProductionTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductionTaskListFragment : Fragment(), IProductionTaskView {

    private lateinit var presenter: ProductionTaskPresenter
    private lateinit var adapter: ProductionTaskListAdapter
    /**
     * Stays 0 when the fragment has no arguments, and is passed both to every list request and to
     * the adapter.
     */
    private var taskType = 0

    //当前第几页
    private var numPage = 1

    //搜索条件
    private var searchStr = ""

    private lateinit var recyclerView: RecyclerView

    private lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var hud: KProgressHUD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_production_task_list, container, false)
        // Read before the request and initView below, because both use taskType.
        if(arguments != null) taskType = requireArguments().getInt("taskType")
        hud = ToolUtils.initProgressHUD(context)
        presenter = ProductionTaskPresenter(requireContext(), this)
        hud.show()
        // resultProductPlan uses adapter and refreshLayout, which are only assigned in initView
        // below, so this result has to arrive after onCreateView returns.
        presenter.requestPlanList(taskType, searchStr, numPage)
        initView(view)
        return view
    }


    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.refresh_layout)
        //设置顶部动画背景颜色
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                activity?.applicationContext!!,
                R.color.color_main_blue
            )
        )
        recyclerView = view.findViewById(R.id.list_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts empty; the first page replaces this list through setNewInstance.
        adapter = ProductionTaskListAdapter(ArrayList<ProductionPlanBean>(), taskType)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.common_no_data,null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter

        //设置下拉刷新
        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            // Going back to page 1 makes resultProductPlan replace the list instead of appending
            // to it.
            numPage = 1
            presenter.requestPlanList(taskType, searchStr, numPage)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // The page is raised before the request; if it fails, resultProductPlan lowers it
            // again, e.g. 3 becomes 2, so the next scroll asks for page 3 again.
            numPage++
            presenter.requestPlanList(taskType, searchStr, numPage)
        }
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            var clickBean = quickAdapter.data[position] as ProductionPlanBean
            //点击的时候记录id
            val sharedPreferences = context?.getSharedPreferences("ids", Context.MODE_PRIVATE)
            val edit = sharedPreferences?.edit()
            // The id is stored as both key and value, and commit writes it synchronously.
            edit?.putString(clickBean.id.toString(), clickBean.id.toString())
            edit?.commit()

            var intent = Intent()
            intent.setClass(requireContext(), ProductionTaskListDetailActivity::class.java)
            intent.putExtra("id", clickBean!!.id)
            // A null splitPlanType is sent as -1.
            intent.putExtra("splitPlanType", clickBean!!.splitPlanType ?: -1)
            startActivity(intent)
        }
    }

    //定义刷新信息类
    data class RefreshProductionTaskList(var searchStr: String)

    override fun onStart() {
        super.onStart()
        /**
         * onStart can run many times in one lifetime, and registering the same subscriber twice
         * with EventBus throws, hence the check.
         */
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment stays registered between onStop and onDestroy, so search events still reach
        // it while it is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Applies a new search text and restarts from page 1, showing both the swipe spinner and the
     * HUD.
     */
    @Subscribe
    fun refresh(r: RefreshProductionTaskList) {
        searchStr = r.searchStr
        refreshLayout.isRefreshing = true
        numPage = 1
        hud.show()
        presenter.requestPlanList(taskType, searchStr, numPage)
    }

    override fun resultProductPlan(isSuccess: Boolean, msg: String?, list: List<ProductionPlanBean>?, count: Int, pageNum: Int) {
        hud.dismiss()
        if (isSuccess) {
            // Decided by the fragment's own numPage, not by the pageNum parameter.
            if (numPage > 1) {
                if (list != null) {
                    adapter.addData(list)
                }
            } else {
                adapter.setNewInstance(list?.toMutableList())
            }
        } else {
            // A failure on page 1 leaves the list that is already shown.
            if (numPage > 1) numPage--
            CustomToast.showToast(context, msg)
        }
        // Fewer than 10 items marks the last page: 7 items calls loadMoreEnd and no further page
        // is requested, and a null list counts as 0, so load-more also ends. Exactly 10 calls
        // loadMoreComplete and allows another load.
        if ((list?.size ?: 0) < 10) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Cleared for every result, whether the request came from a pull, load-more or a search
        // event.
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

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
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

    override fun resultStartTask(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultSOPFileList(
        isSuccess: Boolean,
        files: List<SOPFileInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultTaskMessage(isSuccess: Boolean, data: Boolean?, message: String?) {
        TODO("Not yet implemented")
    }

}
