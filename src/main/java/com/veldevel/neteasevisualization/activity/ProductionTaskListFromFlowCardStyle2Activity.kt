/*
 * Shows the procedures of one flow card or production batch as a grouped list: each procedure
 * becomes a header row followed by numbered rows for its plan tasks. onResume asks the presenter
 * for procedures, by splitPrintId when it is positive and otherwise by batch code, and the
 * procedureList observer rebuilds the adapter through buildData. Tapping an allowed row opens
 * ProductionTaskListDetailActivity, and the delete view removes one of the user's own plans and
 * then reloads by calling onResume. The progress HUD is shown before each request and dismissed by
 * buildData or by the remove-result observer.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.formatAsStringStyle5
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.ProcedureBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.presenter.ProductionTaskListFromFlowCardPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace
import com.veldevel.neteasevisualization.util.ToolUtils

class ProductionTaskListFromFlowCardStyle2Activity : BaseActivity() {

    lateinit var presenter: ProductionTaskListFromFlowCardPresenter
    lateinit var kProgressHUD: KProgressHUD
    val adapter = SectionQuickAdapter()

    /**
     * 流程卡明细id，大于0时通过该id获取工序，否则按工单号获取
     */
    var splitPrintId: Long = 0
    /**
     * Used only when splitPrintId is not positive; a null value is sent to the presenter as an
     * empty string.
     */
    var productionBatchCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_task_list_from_flow_card_style2)
        // Defaults to 0 when the extra is missing, which sends loading down the batch-code path.
        splitPrintId = intent.getLongExtra("splitPrintId", 0)
        productionBatchCode = intent.getStringExtra("productionBatchCode")
        kProgressHUD = KProgressHUD(this)
        presenter = ProductionTaskListFromFlowCardPresenter(this)

        findViewById<View>(R.id.main_bar).apply {
            findViewById<TextView>(R.id.common_title).text = "选择工序"
            findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ProductionTaskListFromFlowCardStyle2Activity)
            adapter = this@ProductionTaskListFromFlowCardStyle2Activity.adapter
            val space: Int = 20
            addItemDecoration(RecyclerSpace(space))
        }

        // Registers the delete view for child clicks; only rows whose isMine is true start a
        // removal, and taps on any other row do nothing.
        adapter.addChildClickViewIds(R.id.delete)
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as ItemBean
            if (item.isMine) {
                kProgressHUD.show()
                presenter.requestRemovePlan(item.planId)
            }
        }
        // A task row whose planState is 5 only shows a toast. Otherwise, a header opens details
        // only if it is selectable and not a back-fill procedure, and a task row opens them only
        // if it is mine.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ItemBean
            if (!item.isHeader) {
                if (item.planState == 5) {
                    CustomToast.showToast(this, "该任务已关闭")
                    return@setOnItemClickListener
                }
            }
            if (item.isHeader || item.isMine) {
                if (item.isHeader && (!item.isSelectable || item.isBackFillProcedure)) return@setOnItemClickListener
                val intent = Intent(this, ProductionTaskListDetailActivity::class.java)
                intent.putExtra("id", item.planId)
                intent.putExtra("fromQRCode", true)
                intent.putExtra("splitPrintId", splitPrintId)
                intent.putExtra("hideCurrentProgress", true)
                // Tells the detail screen whether the tapped row was a procedure header or a task
                // row.
                intent.putExtra("isGet", item.isHeader)
                intent.putExtra("buttonType", ButtonType.FromFlowCardStyle2.value)
                startActivity(intent)
            }
        }

        // On failure the message is shown and the screen closes.
        presenter.procedureList.observe(this) {
            if (it.isSuccess) {
                buildData(it.data)
            } else {
                CustomToast.showToast(this, it.msg)
                finish()
            }
        }

        // Fills the summary area from the task info; both plan times are formatted through
        // ToolUtils.getTime.
        presenter.productionTaskInfo.observe(this) {
            findViewById<TextView>(R.id.order_code).text = "工单号：${it.data?.productionBatchCode}"
            findViewById<TextView>(R.id.material_info).text = "物料信息：${it.data?.materialName} | ${it.data?.materialCode}"
            findViewById<TextView>(R.id.plan_number).text = "计划数：${it.data?.planAmount}"
            val startTime = ToolUtils.getTime(it.data?.planStartTime)
            val endTime = ToolUtils.getTime(it.data?.planEndTime)
            findViewById<TextView>(R.id.plan_time).text = "计划时间：$startTime ~ $endTime"
        }

        // On success, onResume is called directly to reload: it shows the HUD again and repeats
        // the request chosen by splitPrintId.
        presenter.removePlanResult.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                onResume()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    /**
     * Because this runs on every return to the screen, the list also refreshes after coming back
     * from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        kProgressHUD.show()
        if (splitPrintId > 0) {
            presenter.getProcedureListBySplitPrintId(splitPrintId)
        } else {
            presenter.getProcedureListByProductionBatchCode(productionBatchCode?:"")
        }
    }

    /**
     * 构造分组数据，并为adapter设置数据
     */
    private fun buildData(procedureBeanList: List<ProcedureBean>?) {
        kProgressHUD.dismiss()
        // Clears the old rows first, since addData only appends and a reload would otherwise
        // duplicate every group.
        adapter.setList(null)
        procedureBeanList?.forEach {
            // 添加选择工序header
            val temp = GsonUtils.toJson(it)
            // The header is built by serialising the ProcedureBean to JSON and parsing it as
            // ItemBean, so fields with matching JSON names carry over.
            val headerItem = GsonUtils.fromJson(temp, ItemBean::class.java)
            headerItem.isHeader = true
            adapter.addData(headerItem)

            // Restarts at 0 for each procedure, so tasks are numbered within their group; for
            // example, groups with 2 and 3 tasks are numbered 1, 2 and then 1, 2, 3.
            var productSeq = 0
            val list = it.procedureTaskList
            (list ?: emptyList()).forEach { btoTaskBean ->
                // 添加生产工序
                val tempBtoTask = GsonUtils.toJson(btoTaskBean)
                productSeq++
                val childItem = GsonUtils.fromJson(tempBtoTask, ItemBean::class.java)
                childItem.isHeader = false
                // Keeps the original task bean, because convert reads the worker, device, amount
                // and mine flag from it.
                childItem.productionPlanBean = btoTaskBean
                childItem.planId = btoTaskBean.planId
                childItem.serialNum = productSeq
                childItem.isMine = btoTaskBean.mine
                adapter.addData(childItem)
            }
        }
    }

    inner class SectionQuickAdapter : BaseSectionQuickAdapter<ItemBean, BaseViewHolder>(
        R.layout.item_choose_procedure_style1,
        R.layout.item_production_task_list_from_flow_card2,
        null) {

        /**
         * Task rows owned by the user get the alternate background and full opacity; all other
         * task rows are drawn at 0.4 alpha.
         */
        override fun convert(helper: BaseViewHolder, item: ItemBean) {
            helper.setText(R.id.seq, "${item.serialNum}")
                .setBackgroundResource(R.id.root_view, if (item.productionPlanBean.mine) R.drawable.white_corner_s_bg else R.drawable.white_corner_bg)
                .setText(R.id.plan_execute_user, listOf(item.productionPlanBean.workerName, item.productionPlanBean.deviceName, item.productionPlanBean.deviceCode).infoJointBeautify())
                .setText(R.id.plan_number, item.productionPlanBean.actualFinishedAmount.formatAsStringStyle5())
            val rootView = helper.getView<LinearLayout>(R.id.root_view)
            rootView.alpha = if (item.productionPlanBean.mine) 1f else 0.4f
        }

        override fun convertHeader(helper: BaseViewHolder, item: ItemBean) {
            // The progress text joins the report count and the progress as "count | progress%",
            // for example "12 | 40%".
            helper.setText(R.id.choose_procedure_seq, "${item.serialNum}")
                .setText(R.id.choose_procedure_name, listOf(item.procedureName, item.procedureRemark).infoJointBeautify())
                .setText(R.id.choose_procedure_percent, ( item.reportCount.toString() ).toStr("0") + " | " + ( item.progress.toString() ).toStr("0") + "%" )
                .setGone(R.id.text_tag, !item.isBackFillProcedure)
                .setGone(R.id.text_tag2, !item.isKeyProcedure)

            val rootView = helper.getView<LinearLayout>(R.id.root_view)
            // The dimming follows the click rule, so headers that cannot be opened appear faded.
            rootView.alpha = if (item.isSelectable && !item.isBackFillProcedure) 1f else 0.4f
        }
    }

    /**
     * One type serves both row kinds; isHeader, from SectionEntity, picks between the header and
     * task layouts passed to the adapter.
     */
    data class ItemBean(
        var serialNum: Int,
        val procedureName: String,
        val procedureRemark: String,
        val progress: Int,
        val reportCount: String,
        var planId: Long,
        var planState: Int,
        var productionPlanBean: ProductionPlanBean,
        var isMine: Boolean,
        var isSelectable: Boolean,/**可选*/
        var isBackFillProcedure: Boolean,/**回填工序*/
        var isKeyProcedure: Boolean,/**关键工序*/
        var canSetBackFill: Boolean,/**是否允许设置回填工序。*/
        override var isHeader: Boolean,
    ) : SectionEntity

}
