/*
 * Shows a paged, searchable list of inventory check tasks of one task type, and opens a task's
 * detail screen when a row is tapped. Loading goes through the presenter's requestData(numPage,
 * taskType, searchStr). The answer comes back through resultData, which replaces the list on page
 * 1 and appends to it on later pages. Three things reload the list: a swipe-down, a return from
 * the detail screen with result code 1, and a RefreshInventoryCheckTaskList event on the default
 * EventBus. Both the progress HUD and the swipe spinner are cleared in resultData, whatever the
 * outcome.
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
import com.veldevel.neteasevisualization.activity.InventoryCheckTaskDetailActivity
import com.veldevel.neteasevisualization.adapter.InventoryCheckTaskListAdapter
import com.veldevel.neteasevisualization.bean.InventoryTaskInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.neteasevisualization.presenter.new_presenter.InventoryCheckTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InventoryCheckTaskListFragment : Fragment(), IInventoryCheckTaskView {

    /**
     * Read from the "taskType" argument, and stays 0 when the fragment was created without
     * arguments.
     */
    private var taskType: Int = 0
    private lateinit var recyclerView: RecyclerView
    private lateinit var presenter: InventoryCheckTaskPresenter
    private lateinit var refreshLayout: SwipeRefreshLayout;
    private lateinit var adapter: InventoryCheckTaskListAdapter;

    /**
     * Used as the request code for the detail screen and also as the result code it must return
     * for a reload to happen.
     */
    val RESULT_CALL_BACK = 1

    private lateinit var hud: KProgressHUD

    /**
     * One-based page number being requested: 1 means the adapter's contents are replaced, and
     * larger values mean the results are appended.
     */
    private var numPage = 1
    /**
     * Search filter sent with every request; only the refresh event changes it, so swipe and
     * detail-return reloads keep the last one.
     */
    private var searchStr = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_inventory_check_task_list,
            container,
            false
        )
        if (arguments != null) {
            taskType = requireArguments().getInt("taskType")
        }
        hud = ToolUtils.initProgressHUD(context)
        presenter = InventoryCheckTaskPresenter(requireContext(), this)
        hud.show()
        // The first request asks for page 1 with an empty search string, and the HUD shown just
        // above is dismissed in resultData.
        presenter.requestData(numPage, taskType, searchStr)
        initView(view);
        return view
    }

    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                activity?.applicationContext!!,//上下文
                R.color.color_main_blue
            )
        );
        recyclerView = view.findViewById(R.id.list_view);
        recyclerView.layoutManager = LinearLayoutManager(context);

        adapter = InventoryCheckTaskListAdapter(
            mutableListOf<InventoryTaskInfoBean>(),
            1
        );
        var emptyView = LayoutInflater.from(context)
            .inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter

        // Swipe-down reloads from page 1 with the current search, and the swipe spinner stands in
        // for the HUD here.
        refreshLayout.setOnRefreshListener {
            System.out.print("下拉刷新")
            numPage = 1
            presenter.requestData(numPage, taskType, searchStr)
        }
        // Tapping a row opens the detail screen for that task's id, and its result is handled in
        // onActivityResult.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as InventoryTaskInfoBean
            val intent = Intent()
            intent.putExtra("id", item.id)
            intent.setClass(
                requireContext(),
                InventoryCheckTaskDetailActivity().javaClass
            )
            startActivityForResult(intent, RESULT_CALL_BACK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks compare against 1, so only a detail screen finishing with result code 1
        // triggers a reload; any other result, such as a cancel (0), leaves the list untouched.
        if (requestCode == RESULT_CALL_BACK) {
            if (resultCode == RESULT_CALL_BACK) {
                hud.show()
                // Reloads the page currently held in numPage with the same search text.
                presenter.requestData(numPage, taskType, searchStr)
            }
        }
    }


    override fun resultData(
        isSuccess: Boolean,
        data: List<InventoryTaskInfoBean>?,
        message: String,
        totalPages: Int?,
        listSize: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            // For example, numPage 3 appends the received rows after the existing ones, and a null
            // list on a later page adds nothing.
            if (numPage > 1) {
                if (data != null) {
                    adapter.addData(data)
                }
            } else {
                // Page 1 swaps the whole list for the received one, so rows from an earlier search
                // disappear.
                adapter.setNewInstance(data as MutableList<InventoryTaskInfoBean>?)
            }
        } else {
            if (numPage > 1) { //加载
                // Steps back one page on failure, so a failed page 2 leaves numPage at 1.
                numPage--
            }
            CustomToast.showToast(context, message)
        }
        // Runs on success and failure alike, so the swipe spinner is switched off after every
        // answer.
        refreshLayout.isRefreshing = false
    }

    override fun resultDetail(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultPositionData(
        isSuccess: Boolean,
        data: InventoryTaskInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialInfo(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDecodeArrivalNotice(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDetailSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times over the fragment's life, so registration is guarded against
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration is tied to onDestroy, so the fragment keeps receiving refresh events
        // while it is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Event posted on the default EventBus to reload this list with the given search text.
     */
    data class RefreshInventoryCheckTaskList(var searchStr: String)

    @Subscribe
    fun refresh(r: RefreshInventoryCheckTaskList) {
        this.searchStr = r.searchStr
        refreshLayout.isRefreshing = true
        numPage = 1
        presenter.requestData(numPage, taskType, searchStr)
    }

}
