/*
 * Shows a paged list of procurement storage records fetched through a presenter and keeps it
 * current. The view sets up the progress indicator and presenter, sends the request for page one,
 * then builds the list. The presenter answers through resultData, which replaces or appends rows
 * and stops both spinners. Pull-to-refresh, a search event posted on the default EventBus and a
 * matching result from the detail screen each send a new request using the shared numPage,
 * taskType and searchStr. Tapping a row opens the detail screen with that record's
 * arrivalNoticeId.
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
import com.veldevel.neteasevisualization.activity.ProcurementStorageDetailActivity
import com.veldevel.neteasevisualization.adapter.ProcurementStorageListAdapter
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProcurementStorageDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProcurementStorageView
import com.veldevel.neteasevisualization.presenter.ProcurementStoragePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProcurementStorageListFragment : Fragment(), IProcurementStorageView {

    private lateinit var presenter: ProcurementStoragePresenter

    private lateinit var hud: KProgressHUD
    /**
     * Stays 0 when the fragment has no arguments, and is passed both to every request and to the
     * adapter.
     */
    private var taskType: Int = 0
    private lateinit var adapter: ProcurementStorageListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Serves as the request code and as the expected result code, so only a detail screen that
     * finishes with result 1 triggers a reload.
     */
    val RESULT_CALL_BACK = 1
    /**
     * Page sent with each request. resultData reads it to choose between replacing and appending
     * rows, so it must hold the page of the request being answered.
     */
    private var numPage = 1
    /**
     * Empty until a refresh event supplies search text.
     */
    private var searchStr: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_procurement_storage_list, container, false)
        if (arguments != null) {
            taskType = requireArguments().getInt("taskType")
        }
        hud = ToolUtils.initProgressHUD(context)
        presenter = ProcurementStoragePresenter(requireContext(), this)
        // resultData uses adapter and refreshLayout, which initView creates, so the presenter's
        // answer must arrive after this method returns.
        hud.show()
        presenter.requestData(numPage, taskType, searchStr);
        initView(view)
        return view
    }

    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(activity?.applicationContext!!, R.color.color_main_blue)
        )
        recyclerView = view.findViewById(R.id.list_view)
        recyclerView.setLayoutManager(LinearLayoutManager(context))

        var datas = ArrayList<ProcurementStorageDetailBean>()
        adapter = ProcurementStorageListAdapter(datas, taskType)
        var emptyView = LayoutInflater.from(context).inflate(R.layout.common_no_data, null)
        // Shown in place of rows whenever the adapter's data is empty, for example when page one
        // returns nothing.
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            System.out.print("下拉刷新")
            // Going back to page 1 makes resultData replace the list instead of appending to it.
            numPage = 1
            presenter.requestData(numPage, taskType, searchStr);
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            var bean = adapter.data.get(position) as ProcurementStorageDetailBean
            var intent = Intent()
            intent.putExtra("arrivalNoticeId",bean.arrivalNoticeId)
            intent.setClass(requireContext(), ProcurementStorageDetailActivity().javaClass)
            // Started for a result so that onActivityResult can reload the list when the detail
            // screen reports a change.
            startActivityForResult(intent,RESULT_CALL_BACK)
        }
    }

    override fun resultData(
        isSuccess: Boolean,
        data: List<ProcurementStorageDetailBean>?,
        message: String,
        pageNum: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            // Later pages are appended and a null page adds nothing, while page one replaces the
            // whole list.
            if (numPage > 1) {
                if (data != null) {
                    adapter.addData(data)
                }
            } else {
                adapter.setNewInstance(data as MutableList<ProcurementStorageDetailBean>?)
            }
        } else {
            if (numPage > 1) {
                // A failed page is not counted as loaded, so a failure at numPage 3 leaves it at
                // 2. Page one stays at 1.
                numPage -= 1
            }

            CustomToast.showToast(context, message)
        }
        // Runs on success and on failure, so the pull-to-refresh spinner always stops.
        refreshLayout.isRefreshing = false
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: ProcurementStorageDetailBean?,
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

    override fun resultDecodeArrivalNotice(
        isSuccess: Boolean,
        data: ProcurementStorageDetailBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultCheck(isSuccess: Boolean, data: Int?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == RESULT_CALL_BACK && resultCode == RESULT_CALL_BACK) {
            hud.show()
            // Uses the current numPage, so a reload while numPage is above 1 would append rows
            // rather than replace them.
            presenter.requestData(numPage, taskType, searchStr)
        }

    }
    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts again, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment stays subscribed between onStop and onDestroy, so search events still reach
        // it while it is stopped.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refresh(r: RefreshProcurementStorageList) {
            searchStr = r.searchStr
            refreshLayout.isRefreshing = true
            numPage = 1
            presenter.requestData(numPage, taskType, searchStr)
    }

    /**
     * Event posted on the default EventBus to carry new search text to this fragment.
     */
    data class RefreshProcurementStorageList(var searchStr: String) {

    }


}
