/*
 * Shows a paged list of sales delivery records for one task type, loaded through
 * SalesDeliveryPresenter, which answers in resultData. A page of 1 replaces the list and a higher
 * page appends to it. The list is reloaded from page 1 on pull-down and on a posted
 * SalesDeliveryList search event. It also reloads the current page when the detail screen returns
 * the expected result. onCreateView sets up the progress HUD and presenter and sends the first
 * request, then builds the views.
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
import com.veldevel.neteasevisualization.activity.SalesDeliveryDetailActivity
import com.veldevel.neteasevisualization.adapter.SalesDeliveryListAdapter
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.SalesDeliveryDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.ISalesDeliveryView
import com.veldevel.neteasevisualization.presenter.new_presenter.SalesDeliveryPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SalesDeliveryListFragment : Fragment(),
    ISalesDeliveryView {
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Read from the "taskType" argument and stays 0 when no arguments are given; it is sent with
     * every request.
     */
    private var taskType = 0
    private lateinit var presenter: SalesDeliveryPresenter
    private lateinit var adapter: SalesDeliveryListAdapter
    /**
     * Serves both as the request code for the detail screen and as the result code it must return
     * to trigger a reload.
     */
    val RESULT_CALL_BACK = 1
    private lateinit var hud: KProgressHUD
    /**
     * Current page number, reset to 1 by the pull-down and search refresh paths.
     */
    private var mNumPage = 1
    /**
     * Last search text received by refresh; it starts empty and is sent with every request.
     */
    private var searchStr = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_sales_delivery_list, container, false
        )
        if (arguments != null) {
            taskType = requireArguments().getInt("taskType")
        }
        hud = ToolUtils.initProgressHUD(context)
        presenter = SalesDeliveryPresenter(requireContext(), this)
        hud.show()
        // The HUD shown just above is dismissed in resultData.
        presenter.requestData(mNumPage, taskType, searchStr)
        initView(view)
        return view
    }

    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                activity!!.applicationContext, R.color.color_main_blue
            )
        )
        recyclerView = view.findViewById(R.id.list_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SalesDeliveryListAdapter(ArrayList(), 0)
        val emptyView: View = LayoutInflater.from(context).inflate(
            R.layout.common_no_data, null
        )
        // Layout shown by the adapter while it holds no items.
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter

        //下拉刷新
        refreshLayout.setOnRefreshListener {
            System.out.print("下拉刷新")
            // Resetting to page 1 makes resultData replace the list instead of appending; the
            // current search text is kept.
            mNumPage = 1
            presenter.requestData(mNumPage, taskType, searchStr)
        }

        //设置adapter的点击事件监听
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as SalesDeliveryDetailBean
            val intent = Intent()
            intent.putExtra("id", bean.id)
            intent.setClass(requireContext(), SalesDeliveryDetailActivity().javaClass)
            startActivityForResult(intent, RESULT_CALL_BACK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must equal RESULT_CALL_BACK; the reload uses the current page, search text
        // and task type.
        if (requestCode == RESULT_CALL_BACK && resultCode == RESULT_CALL_BACK) {
            hud.show()
            presenter.requestData(mNumPage, taskType, searchStr)
        }
    }

    /**
     * Pages above 1 append non-null data, and any other page replaces the whole list. On failure a
     * page above 1 steps mNumPage back, so a failed page 3 leaves mNumPage at 2, and the message
     * is toasted. Both outcomes dismiss the HUD and stop the pull-down spinner.
     */
    override fun resultData(
        isSuccess: Boolean,
        data: List<SalesDeliveryDetailBean>?,
        message: String,
        numPage: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (numPage > 1) {
                if ((data != null)) {
                    adapter.addData(data)
                }
            } else {
                adapter.setNewInstance(data as MutableList<SalesDeliveryDetailBean>?)
            }
        } else {
            if (numPage > 1) {
                mNumPage--
            }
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

    override fun resultSubmit(
        isSuccess: Boolean,
        data: String?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts, so the check keeps it from being registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here means events are still delivered while the fragment is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Event posted on the default EventBus to carry new search text into this list.
     */
    data class SalesDeliveryList(var searchStr: String)

    @Subscribe
    fun refresh(r: SalesDeliveryList) {
        /**
         * The stored text is reused by later pull-down and detail-return reloads, and the spinner
         * is cleared in resultData.
         */
        searchStr = r.searchStr
        refreshLayout.isRefreshing = true
        mNumPage = 1
        presenter.requestData(mNumPage, taskType, searchStr)
    }
}
