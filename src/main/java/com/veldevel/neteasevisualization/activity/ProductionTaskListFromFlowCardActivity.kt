/*
 * Lists the production plans tied to one split print id and opens the detail screen for a tapped
 * plan. onCreate wires the title bar, the RecyclerView with the inner ListAdapter, the click
 * handler and a LiveData observer on the presenter. onResume shows the progress HUD and requests
 * the list by splitPrintId. The observer hides the HUD and either fills the adapter or shows the
 * error message.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.presenter.ProductionPlanBean2
import com.veldevel.neteasevisualization.presenter.ProductionTaskListFromFlowCardPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber

class ProductionTaskListFromFlowCardActivity : BaseActivity() {
    val adapter = ListAdapter()

    lateinit var kProgressHUD: KProgressHUD

    lateinit var presenter: ProductionTaskListFromFlowCardPresenter

    /**
     * It is 0 when the "splitPrintId" extra is missing. It serves both as the presenter query key
     * and as an extra forwarded to the detail screen.
     */
    var splitPrintId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_task_list_from_flow_card)

        splitPrintId = intent.getLongExtra("splitPrintId", 0L)

        kProgressHUD = KProgressHUD(this)
        presenter = ProductionTaskListFromFlowCardPresenter(this)

        findViewById<View>(R.id.main_bar).run {
            findViewById<TextView>(R.id.common_title).text = "选择任务"
            findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(this@ProductionTaskListFromFlowCardActivity)
            adapter = this@ProductionTaskListFromFlowCardActivity.adapter
        }

        // The lambda's adapter parameter shadows the field and has a generic item type, so the row
        // is cast back to ProductionPlanBean2.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ProductionPlanBean2
            // A plan with planState 5 only produces a toast and the detail screen is not opened.
            if (bean.planState == 5) {
                CustomToast.showToast(this@ProductionTaskListFromFlowCardActivity, "该任务已关闭")
                return@setOnItemClickListener
            }
            val intent = Intent(this@ProductionTaskListFromFlowCardActivity, ProductionTaskListDetailActivity::class.java)
            // Unlike the device list, this passes productionPlanId as "id" and also forwards
            // splitPrintId, together with the FromFlowCard button type.
            intent.putExtra("id", bean.productionPlanId)
            intent.putExtra("fromQRCode", true)
            intent.putExtra("splitPrintId", splitPrintId)
            intent.putExtra("buttonType", ButtonType.FromFlowCard.value)
            startActivity(intent)
        }

        // The HUD is dismissed on both outcomes, so the one shown in onResume is always closed
        // once a result arrives.
        presenter.productionTaskList.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                adapter.setList(it?.data)
            } else {
                CustomToast.showToast(this@ProductionTaskListFromFlowCardActivity, it.msg)
            }
        }
    }

    /**
     * Reloading on every resume keeps the list current after returning from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        kProgressHUD.show()
        presenter.getProductionTaskListBySplitPrintId(splitPrintId)
    }
    inner class ListAdapter : BaseQuickAdapter<ProductionPlanBean2, BaseViewHolder>(
        R.layout.item_production_task_list_from_flow_card
    ) {
        /**
         * The row number is layoutPosition + 1. The start time, executor and count are passed
         * through toStr with "-" as the argument, and the end shown is planningEndTime rather than
         * endTime. A process of 0.456 gives a ring value of 45 because toInt truncates.
         */
        override fun convert(holder: BaseViewHolder, item: ProductionPlanBean2) {
            holder.setText(R.id.seq, (holder.layoutPosition + 1).toString())
                .setText(R.id.procedure_name, item.procedureName)
                .setGone(R.id.is_mine, !item.isMine)
                .setText(R.id.orderCode, "工单号：${item.productionBatchCode}")
                .setText(R.id.plan_time, "计划时间：${item.startTime.toStr("-")} - ${item.planningEndTime.toStr("-")}")
                .setText(R.id.plan_execute_user, "计划执行人：${item.userName.toStr("-")}")
                .setText(R.id.plan_number, "计划数量：${item.executeCount.toStr("-")}")
                .getView<CircleProgressBarWithNumber>(R.id.task_synergy_progress)
                .setProgress((item.process * 100).toInt())
        }
    }
}
