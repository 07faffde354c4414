/*
 * Loads an order's parts by orderId through ReportProcessDetailPresenter and lists them with
 * ReportProcessDetailAdapter. A tap on a row's process button stores that row in checkedPart and
 * asks the presenter whether the part is deleted. resultCheckPartIsDeleted then opens
 * PartProcessDetailActivity for the stored part. The callback reads only checkedPart, so the store
 * must happen before the request.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ReportProcessDetailAdapter
import com.veldevel.neteasevisualization.bean.OrderDetailBean
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeBean
import com.veldevel.neteasevisualization.databinding.ActivityCommonRecyclerViewBinding
import com.veldevel.neteasevisualization.interfaces.IReportProcessDetailView
import com.veldevel.neteasevisualization.presenter.ReportProcessDetailPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * The parts of one order ("orderId") with their progress. Tapping a part's process button checks
 * that the part still has its plan, then opens its procedures.
 */
class ReportProcessDetailActivity : BaseActivity(), IReportProcessDetailView {

    private lateinit var binding: ActivityCommonRecyclerViewBinding
    private lateinit var presenter: ReportProcessDetailPresenter
    private val adapter = ReportProcessDetailAdapter(null)
    /**
     * Set on each process-button tap and read by the check callback. A second tap before the first
     * reply overwrites it, so both replies then open the later part.
     */
    private var checkedPart: OrderDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonRecyclerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonRecyclerViewToolBar.commonTitle.text = "订单详情"
        binding.commonRecyclerViewToolBar.commonLeft.setOnClickListener { finish() }
        binding.commonRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.commonRecyclerView.adapter = adapter
        // Child clicks are delivered only for ids registered here.
        adapter.addChildClickViewIds(R.id.order_detail_process_btn)
        // This listener uses presenter, which is assigned a few lines below. That works because
        // the lambda runs only on a tap, after onCreate has finished.
        adapter.setOnItemChildClickListener { _, _, position ->
            val part = adapter.data[position]
            checkedPart = part
            // productionType goes to the check as its string form, and a null productionType stays
            // null.
            presenter.requestCheckPartIsDeleted(part.splitItemId, part.productionType?.toString())
        }
        presenter = ReportProcessDetailPresenter(this, this)
        // A missing orderId falls back to 0. The second argument is always null from this screen.
        presenter.requestReportProcessDetailList(intent.getLongExtra("orderId", 0), null)
    }

    override fun resultReportProcessDetailList(ischeck: Boolean, orderDetailBeans: MutableList<OrderDetailBean>?, message: String?) {
        if (!ischeck) {
            CustomToast.showToast(this, message)
        }
        adapter.setList(orderDetailBeans)
        val empty = orderDetailBeans.isNullOrEmpty()
        binding.commonRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.commonRecyclerViewNoData.root.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * Shows the message and stays on this screen when the check fails or no part has been picked.
     */
    override fun resultCheckPartIsDeleted(success: Boolean, message: String?) {
        val part = checkedPart
        if (!success || part == null) {
            CustomToast.showToast(this, message)
            return
        }
        val intent = Intent(this, PartProcessDetailActivity::class.java)
        intent.putExtra("splitItemId", part.splitItemId)
        intent.putExtra("productionType", part.productionType)
        startActivity(intent)
    }

    override fun resultPartProcessDetailList(ischeck: Boolean, taskSynergyLikeBeans: MutableList<TaskSynergyLikeBean>?, message: String?) {
    }
}
