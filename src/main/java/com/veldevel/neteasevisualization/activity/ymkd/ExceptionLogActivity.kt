/*
 * Shows a pull-to-refresh list of exception log entries fetched through ExceptionLogPresenter,
 * which reports back through queryResult. onCreate sets up the nav bar, views and listeners, then
 * starts the first load. Each load shows a progress HUD that only queryResult dismisses. Each
 * result replaces the adapter's whole list, and totalNum decides whether load-more stays open.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ymkd.ExceptionLogListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.ExceptionLogBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IExceptionLog
import com.veldevel.neteasevisualization.presenter.ymkd.ExceptionLogPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class ExceptionLogActivity : YMKDBaseActivity(), IExceptionLog {
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: ExceptionLogPresenter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ExceptionLogListAdapter

    /**
     * initView must run before initEvent and getData, because those read the lateinit adapter,
     * refreshLayout, hud and presenter, which throw if read before they are assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_list)
        initNav()
        initView()
        initEvent()
        getData()
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = ExceptionLogPresenter(this, this)
        refreshLayout = findViewById(R.id.refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with an empty list, so the common_no_data view is shown until a
        // result with data arrives.
        adapter = ExceptionLogListAdapter(ArrayList())
        val view = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(view)
        recyclerView.adapter = adapter
    }

    private fun initEvent() {
        // A swipe reruns the same full request, and the arriving result replaces the list rather
        // than appending to it.
        refreshLayout.setOnRefreshListener {
            getData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {

        }
    }

    private fun getData() {
        hud.show()
        presenter.requestLog()
    }

    private fun initNav() {
        val bar: View = findViewById(R.id.main_bar)
        bar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        bar.findViewById<TextView>(R.id.common_title).text = "异常日志"
    }

    override fun queryResult(isSuccess: Boolean, data: List<ExceptionLogBean>?, message: String, totalNum: Int) {
        hud.dismiss()
        refreshLayout.isRefreshing = false
        if (isSuccess) {
            // A successful result with null data keeps the current list, while non-null data
            // replaces it entirely.
            data?.let { adapter.setNewInstance(it as MutableList<ExceptionLogBean>) }
        } else {
            CustomToast.showToast(this, message)
        }
        // This check also runs after a failure, using the current list size. For example, with 20
        // items and totalNum 20 load-more ends, and with totalNum 50 it is marked complete so it
        // can fire again.
        if (adapter.data.size >= totalNum) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
