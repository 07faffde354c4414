/*
 * Shows a paged, searchable list of procurement storage entries for the task type passed in the
 * fragment arguments. Every load goes through the presenter's requestData with the shared numPage,
 * taskType and searchStr, and the presenter answers through resultData, which fills the adapter
 * and stops the refresh spinner. Pull-to-refresh and EventBus refresh events reset the page to 1
 * before reloading. Tapping a row opens the detail screen for a result, and a matching result
 * triggers a reload.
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
import com.veldevel.visualization.activity.ProcurementStorageDetailActivity
import com.veldevel.visualization.adapter.ProcurementStorageListAdapter
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProcurementStorageDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IProcurementStorageView
import com.veldevel.visualization.presenter.ProcurementStoragePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProcurementStorageListFragment : Fragment(), IProcurementStorageView {

    private lateinit var presenter: ProcurementStoragePresenter
    /**
     * Stays 0 when no arguments are given, and Bundle.getInt also yields 0 for a missing key.
     */
    private var taskType = 0
    private lateinit var hud: KProgressHUD
    /**
     * Used both as the request code and as the result code the detail screen must return for a
     * reload.
     */
    val RESULT_CALL_BACK = 1
    private var numPage = 1
    /**
     * Empty until a RefreshProcurementStorageList event supplies search text.
     */
    private var searchStr = ""
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ProcurementStorageListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_materiel_single, container, false)
        if (arguments != null) {
            taskType = requireArguments().getInt("taskType")
        }
        hud = ToolUtils.initProgressHUD(context)
        presenter = ProcurementStoragePresenter(requireContext(), this)
        hud.show()
        // resultData touches adapter and refreshLayout, which initView assigns only after this
        // call, so the answer must not arrive before initView has run.
        presenter.requestData(numPage, taskType, searchStr)
        initView(view)
        return view
    }

    fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.process_view_image)
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity?.applicationContext!!, R.color.color_green))
        recyclerView = view.findViewById(com.lxj.xpopup.R.id.leftToRight)
        //给recyclerView设置布局管理器
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ProcurementStorageListAdapter(ArrayList())
        //添加空白页面
        val view1 = LayoutInflater.from(context).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(view1)
        recyclerView.adapter = adapter
        //注册下拉刷新监听器
        refreshLayout.setOnRefreshListener {
            System.out.print("下拉刷新")
            numPage = 1
            presenter.requestData(numPage, taskType, searchStr)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ProcurementStorageDetailBean
            val intent = Intent()
            intent.putExtra("arrivalNoticeId", item.arrivalNoticeId)
            intent.setClass(requireContext(), ProcurementStorageDetailActivity().javaClass)
            startActivityForResult(intent, RESULT_CALL_BACK)
        }
    }

    override fun resultData(
        isSuccess: Boolean,
        data: List<ProcurementStorageDetailBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            // Page 1 replaces the whole list, and any later page is appended; for example, numPage
            // 2 adds its rows after the rows already shown.
            if (numPage > 1) {
                data?.let { adapter.addData(it) }
            } else {
                adapter.setNewInstance(data as MutableList<ProcurementStorageDetailBean>?)
            }
        } else {
            // Rolls the page back so the next request asks for the same page again, for example 3
            // becomes 2; page 1 stays at 1.
            if (numPage > 1) {
                numPage--
            }
            CustomToast.showToast(context, message)
        }
        // Cleared on both success and failure so the spinner never stays on.
        refreshLayout.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other result code from the detail screen leaves the list untouched, and a
        // reload keeps the current page.
        if (requestCode == RESULT_CALL_BACK && resultCode == RESULT_CALL_BACK) {
            hud.show()
            presenter.requestData(numPage, taskType, searchStr)
        }
    }

    override fun resultDetail(isSuccess: Boolean, data: ProcurementStorageDetailBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDecodeArrivalNotice(isSuccess: Boolean, data: ProcurementStorageDetailBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultCheck(isSuccess: Boolean, data: Int?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment returns to the foreground, and EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps the fragment receiving refresh events while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    data class RefreshProcurementStorageList(var searchStr: String)

    @Subscribe
    fun refresh(r: RefreshProcurementStorageList) {
        searchStr = r.searchStr
        refreshLayout.isRefreshing = true
        numPage = 1
        presenter.requestData(numPage, taskType, searchStr)
    }

}
