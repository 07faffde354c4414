/*
 * Shows a paged, pull-to-refresh list of sales delivery records and opens a detail screen for a
 * tapped record. onCreateView reads the task type, shows a progress HUD and asks
 * SalesDeliveryPresenter for page 1. The presenter answers through resultData, which replaces the
 * adapter's items on page 1 or appends them on later pages. Swipe refresh, a detail screen
 * finishing with result code 1, and a SalesDeliveryList event on the default EventBus all
 * re-request data from the shared numPage, taskType and searchStr fields.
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
import com.veldevel.visualization.activity.SalesDeliveryDetailActivity
import com.veldevel.visualization.adapter.SalesDeliveryListAdapter
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.SalesDeliveryDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.ISalesDeliveryView
import com.veldevel.visualization.presenter.new_presenter.SalesDeliveryPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SalesDeliveryListFragment : Fragment(), ISalesDeliveryView {
    /**
     * Serves both as the request code for the detail screen and as the result code
     * onActivityResult expects back.
     */
    val RESULT_CALL_BACK = 1

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var adapter: SalesDeliveryListAdapter
    private lateinit var presenter: SalesDeliveryPresenter
    private lateinit var hud: KProgressHUD
    /**
     * resultData reads this to choose between replacing and appending, and every refresh path
     * resets it to 1.
     */
    private var numPage = 1
    /**
     * Passed unchanged to every request.
     */
    private var taskType = 0
    /**
     * Only the refresh event changes this, so a later swipe refresh keeps the last search text.
     */
    private var searchStr = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_process_view, container, false)

        if (arguments != null) {
            // getInt returns 0 when the key is absent, so taskType stays 0 in that case as well.
            taskType = requireArguments().getInt("taskType")
        }
        hud = ToolUtils.initProgressHUD(context)
        presenter = SalesDeliveryPresenter(requireContext(), this)
        hud.show()
        presenter.requestData(numPage,taskType,searchStr)
        // initView creates adapter and refreshLayout, which resultData uses, so the presenter's
        // answer must arrive after this call.
        initView(view)
        return view
    }


    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.process_view_image)
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                activity?.applicationContext!!,
                R.color.color_green
            )
        )
        recyclerView = view.findViewById(R.id.leftToRight)
        // 设置 RecyclerView 布局管理器
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SalesDeliveryListAdapter(ArrayList())
        //空布局
        val viewEmpty: View =
            LayoutInflater.from(context).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(viewEmpty)
        recyclerView.adapter = adapter
        // A pull-down shows no HUD because the swipe spinner is the indicator, and resultData
        // stops it.
        refreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            print("下拉刷新")
            numPage = 1
            presenter.requestData(numPage,taskType,searchStr)
        })

        adapter.setOnItemClickListener { adapter, _, position ->
            val obj = adapter.data[position] as SalesDeliveryDetailBean
            val intent =
                Intent()
            intent.putExtra("id", obj.id)
            intent.setClass(requireContext(), SalesDeliveryDetailActivity().javaClass)
            startActivityForResult(intent,RESULT_CALL_BACK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must equal 1 for a reload, which requests the current numPage with the
        // current search text.
        if (requestCode == RESULT_CALL_BACK && resultCode == RESULT_CALL_BACK){
            hud.show()
            presenter.requestData(numPage,taskType,searchStr)
        }
    }

    override fun resultData(
        isSuccess: Boolean,
        data: List<SalesDeliveryDetailBean>?,
        message: String
    ) {
        // The HUD is dismissed on both success and failure.
        hud.dismiss()
        if (isSuccess){
            //发货清单
            //加载更多
            if (numPage > 1) {
                if (null != data) {
                    adapter.addData(data)
                }
            } else {
                adapter.setNewInstance(data as MutableList<SalesDeliveryDetailBean>?)
            }
        }else{
            // This rolls the page back so a retry asks for the same page; for example, a failed
            // page 3 leaves numPage at 2. Page 1 is never lowered.
            if (numPage > 1) numPage--
            CustomToast.showToast(context, message)
        }
        refreshLayout.isRefreshing = false
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: SalesDeliveryDetailBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialInfo(
        isSuccess: Boolean,
        data: ProductPlanDetailBean?,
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

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment restarts, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This event carries new search text for the list.
     */
    data class SalesDeliveryList(
        var searchStr: String,
    )

    @Subscribe
    fun refresh(r: SalesDeliveryList) {
        searchStr = r.searchStr
        refreshLayout.isRefreshing = true
        numPage = 1
        presenter.requestData(numPage,taskType,searchStr)
    }
}
