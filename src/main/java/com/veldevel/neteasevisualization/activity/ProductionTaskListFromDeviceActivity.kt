/*
 * Lists the production plans linked to one device and opens the detail screen for a tapped plan.
 * onCreate sets up the title bar, the RecyclerView with the inner ListAdapter, the click handler
 * and a LiveData observer on the presenter. Each onResume shows the progress HUD and asks the
 * presenter for the device's plans. The observer then hides the HUD and either fills the adapter
 * or shows the error message.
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
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber

class ProductionTaskListFromDeviceActivity : BaseActivity() {
    val adapter = ListAdapter()

    lateinit var kProgressHUD: KProgressHUD

    lateinit var presenter: ProductionTaskListFromFlowCardPresenter

    /**
     * The JVM getter is named getDeviceId_2 instead of getDeviceId, so Java callers must use that
     * name. It stays 0 when the intent has no "deviceId" extra, and that 0 is still sent to the
     * presenter.
     */
    @get:JvmName("getDeviceId_2")
    var deviceId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_task_list_from_device)

        deviceId = intent.getLongExtra("deviceId", 0L)
        kProgressHUD = KProgressHUD(this)
        presenter = ProductionTaskListFromFlowCardPresenter(this)

        findViewById<View>(R.id.main_bar).run {
            findViewById<TextView>(R.id.common_title).text = "选择任务"
            findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(this@ProductionTaskListFromDeviceActivity)
            adapter = this@ProductionTaskListFromDeviceActivity.adapter
        }

        // The lambda's adapter parameter shadows the field and has a generic item type, so the
        // tapped row is cast back to ProductionPlanBean2.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ProductionPlanBean2
            // A plan with planState 5 only produces a toast and the detail screen is not opened.
            if (bean.planState == 5) {
                CustomToast.showToast(this@ProductionTaskListFromDeviceActivity, "该任务已关闭")
                return@setOnItemClickListener
            }
            // The detail screen receives planId as "id", the fromQRCode flag and the FromDevice
            // button type that marks this entry point.
            val intent = Intent(this@ProductionTaskListFromDeviceActivity, ProductionTaskListDetailActivity::class.java)
            intent.putExtra("id", bean.planId)
            intent.putExtra("fromQRCode", true)
            intent.putExtra("buttonType", ButtonType.FromDevice.value)
            startActivity(intent)
        }

        // The observer dismisses the HUD on both success and failure, so the HUD shown in onResume
        // never stays up after a reply arrives.
        presenter.productionTaskList.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                adapter.setList(it?.data)
            } else {
                CustomToast.showToast(this@ProductionTaskListFromDeviceActivity, it.msg)
            }
        }
    }

    /**
     * Fetching here rather than once in onCreate refreshes the list each time the user returns,
     * for example from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        kProgressHUD.show()
        presenter.getProductionTaskListByDeviceId(deviceId)
    }
    inner class ListAdapter : BaseQuickAdapter<ProductionPlanBean2, BaseViewHolder>(
        R.layout.item_production_task_list_from_flow_card
    ) {
        /**
         * seq is layoutPosition + 1, so the first row shows 1. startTime is a string parsed to
         * Long, or null when not numeric, before formatting, while endTime goes to
         * ToolUtils.getTime unchanged. process is scaled as a fraction, so 0.456 gives a ring
         * value of 45 because toInt truncates.
         */
        override fun convert(holder: BaseViewHolder, item: ProductionPlanBean2) {
            val startTime = ToolUtils.getTime((item.startTime)?.toLongOrNull())
            val endTime = ToolUtils.getTime(item.endTime)
            holder.setText(R.id.seq, (holder.layoutPosition + 1).toString())
                .setText(R.id.procedure_name, item.procedureName)
                .setGone(R.id.is_mine, !item.isMine)
                .setText(R.id.orderCode, "工单号：${item.productionBatchCode}")
                .setText(R.id.plan_time, "计划时间：$startTime - $endTime")
                .setText(R.id.plan_execute_user, "计划执行人：${item.userName.toStr()}")
                .setText(R.id.plan_number, "计划数量：${item.executeCount.toStr()}")
                .getView<CircleProgressBarWithNumber>(R.id.task_synergy_progress)
                .setProgress((item.process * 100).toInt())
        }
    }
}
