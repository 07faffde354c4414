/*
 * Shows a paged list of inventory check tasks, filtered by a task type from the fragment arguments
 * and by a search text. Data flows one way: the fragment asks InventoryCheckTaskPresenter for a
 * page, and the presenter answers through resultData, which fills or extends the adapter. Reloads
 * come from three places: pull-to-refresh, the detail screen returning, and a
 * RefreshInventoryCheckTaskList event on the default EventBus. Tapping a row opens the task detail
 * for that row's id.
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
import com.veldevel.visualization.activity.InventoryCheckTaskDetailActivity
import com.veldevel.visualization.adapter.InventoryCheckTaskListAdapter
import com.veldevel.visualization.bean.InventoryTaskInfoBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.visualization.presenter.new_presenter.InventoryCheckTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InventoryCheckTaskListFragment : Fragment(), IInventoryCheckTaskView {



    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: InventoryCheckTaskListAdapter
    private lateinit var refreshLayout: SwipeRefreshLayout

    /**
     * Serves as both the request code and the expected result code, so the detail screen must
     * return result code 1 to trigger a reload.
     */
    val RESULT_CALL_BACK = 1

    private lateinit var hud: KProgressHUD
    /**
     * Page number sent with every request. 1 replaces the list, and anything above 1 appends to
     * it.
     */
    private var numPage = 1


    /**
     * Stays 0 when there are no arguments, and is sent unchanged with every request.
     */
    private var taskType = 0
    /**
     * Empty until a refresh event sets it. Pull-to-refresh and the reload after the detail screen
     * both reuse the last value.
     */
    private var searchStr = ""//搜索字符


    private lateinit var presenter:InventoryCheckTaskPresenter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        //获取传入参数
        val view = inflater.inflate(R.layout.dialog_fragment_new_version, container, false)
        if (arguments != null) {
            taskType = requireArguments().getInt("taskType")
        }
        // resultData uses adapter and refreshLayout, which initView assigns, so the presenter's
        // reply must arrive after initView has returned.
        hud = ToolUtils.initProgressHUD(context)
        presenter = InventoryCheckTaskPresenter(requireContext(),this)
        hud.show()
        presenter.requestData(numPage,taskType,searchStr)
        initView(view)
        return view
    }

    fun initView(view:View) {
        refreshLayout = view.findViewById(R.id.process_view_image)
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(activity?.applicationContext!!,
                    R.color.color_green))

        recyclerView = view.findViewById(com.lxj.xpopup.R.id.leftToRight)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty, so the empty view shows until the first successful resultData.
        val datas = ArrayList<InventoryTaskInfoBean>()
        adapter = InventoryCheckTaskListAdapter(datas)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(emptyView)
        //添加空数据时显示的view
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            // Going back to page 1 makes resultData replace the list instead of appending.
            numPage = 1
            presenter.requestData(numPage,taskType,searchStr)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as InventoryTaskInfoBean
            val intent = Intent()
            intent.putExtra("id",data.id)
            intent.setClass(requireContext(),InventoryCheckTaskDetailActivity().javaClass)
            startActivityForResult(intent,RESULT_CALL_BACK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 1. Activity.RESULT_OK (-1) or a cancel (0) leaves the list as it is.
        if (requestCode==RESULT_CALL_BACK&&resultCode==RESULT_CALL_BACK){
            hud.show()
            // Reloads the current numPage, so with page 1 the list is replaced.
            presenter.requestData(numPage,taskType,searchStr)
        }
    }


    override fun resultData(
        isSuccess: Boolean,
        data: List<InventoryTaskInfoBean?>?,
        message: String,
        totalPages: Int?
    ) {
        // Runs on every reply, including pull-to-refresh and event reloads, where the HUD was not
        // shown.
        hud.dismiss()
        if (isSuccess) {
            // For example, numPage 1 replaces the whole list with data, while numPage 2 appends
            // it. A null page above 1 leaves the list unchanged.
            if (numPage > 1)
                data?.let { adapter.addData(it) }
            else
                adapter.setNewInstance(data as MutableList<InventoryTaskInfoBean>?)
        } else {
            if (numPage > 1)
                // Goes back to the last page that loaded, e.g. 3 becomes 2. Page 1 never goes
                // below 1.
                numPage--
            CustomToast.showToast(context, message)
        }
        // Clears the spinner whether the request succeeded or failed.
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

    override fun resultListMaterial(
        isSuccess: Boolean,
        data: List<MaterialInfoBean?>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this)
        }
    }



    /**
     * Posting this to the default EventBus from anywhere reloads page 1 with the given search
     * text.
     */
    data class RefreshInventoryCheckTaskList(
        var searchStr: String
    )
    override fun onDestroy() {
        super.onDestroy()
        /**
         * The subscription lasts from the first onStart until onDestroy, so events are still
         * handled while the fragment is stopped.
         */
        EventBus.getDefault().unregister(this)

    }

    /**
     * With the default thread mode, this runs on the posting thread. It changes views, so the
     * event must be posted from the main thread.
     */
    @Subscribe
    fun refresh(t: RefreshInventoryCheckTaskList) {
        searchStr = t.searchStr
        // Shows the pull-to-refresh spinner in place of the HUD. resultData clears it.
        refreshLayout.isRefreshing = true
        numPage = 1
        presenter.requestData(numPage,taskType,searchStr)
    }
}
