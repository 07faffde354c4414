/*
 * Binds one card per process step of a production task, with a sequence number, the step name, a
 * progress ring, quality counts and a nested list of the workers on that step. Each bind builds a
 * new TaskSynergySubAdapter for the card's inner RecyclerView and puts a header row at the front
 * of the list it passes. For in-house steps that list is the item's own processList, so the header
 * is stored back into the bean. Tapping a worker row opens ProductionTaskListDetailActivity
 * read-only. The adapter is also the IProductDetailView for a TaskDetailPresenter it creates on
 * each check-button tap, and the reply to that tap arrives in resultAddInspection.
 */
package com.veldevel.neteasevisualization.adapter

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.PickMateriaDetailBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeBean
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeSubBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IProductDetailView
import com.veldevel.neteasevisualization.presenter.TaskDetailPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber

/**
 * currentProcedureId decides which card shows the current-procedure marker.
 */
class TaskSynergyNewAdapter(data: MutableList<TaskSynergyLikeBean>?, private val currentProcedureId:Long): BaseQuickAdapter<TaskSynergyLikeBean, BaseViewHolder>(
    R.layout.item_task_synergy_new,data), IProductDetailView {
    /**
     * Production type codes that isOutTask compares with item.productionType.
     */
    private val TYPE_PRODUCE: Int = 1
    private val TYPE_SYNERGY: Int = 2
    private val TYPE_PRODUCE_SYNERGY: Int = 3
    private val TYPE_OUTSOURCE: Int = 4
    private var TYPE_NORMAL: Int = 0

    /**
     * Read once, from the last stored user, when the adapter is built; isMine compares worker ids
     * against it.
     */
    val userId: Long = UserDataHelper.getInstance().lastUser.userId
    /**
     * Both fields are replaced on every check-button tap and read back in resultAddInspection, so
     * a reply closes whichever HUD the latest tap opened.
     */
    private var presenter: TaskDetailPresenter? = null
    private var progressHUD: KProgressHUD? = null

    override fun convert(helper: BaseViewHolder, item: TaskSynergyLikeBean) {
        val position = getItemPosition(item)
        // Builds a two-digit, one-based sequence label: position 0 gives "01", position 8 gives
        // "09", position 9 gives "10" and position 120 gives "121".
        val text = if(position>=9){
            (position+1).toString()
        }else{
            "0"+ (position+1).toString()
        }
        // The current-procedure marker shows only when the card's procedureId equals the one
        // passed in, and out tasks hide the unqualified and spoiled counts.
        helper.setText(R.id.task_synergy_new_seq,text)
            .setText(R.id.task_synergy_new_procedure, "工序: ${item.procedureName}")
            .setVisible(R.id.task_synergy_new_is_mine_task,isMine(item))
            .setText(R.id.task_synergy_new_unpass,item.actualUnqualifiedProcessCount)
            .setText(R.id.task_synergy_new_broken,item.actualSpoiledProcessCount)
            .setText(R.id.task_synergy_new_pass,item.actualFinishedAmount)
            .setGone(R.id.task_synergy_new_unpass_layout, isOutTask(item))
            .setGone(R.id.task_synergy_new_broken_layout, isOutTask(item))
            .setGone(R.id.current_procedure, currentProcedureId != item.procedureId)

        // ratio 为空或无法解析时为 0
        val ratio = item.ratio?.toIntOrNull() ?: 0

        // The ring takes the parsed whole number, so "45" fills it to 45 while "45.5" parses to 0.
        val progressBar = helper.getView<CircleProgressBarWithNumber>(R.id.task_synergy_progress)
        progressBar.setProgress(ratio)
        val process_value = helper.getView<TextView>(R.id.progress_value)
        process_value.setText("${item.ratio}%")

        // This is the header row for the inner list; on row 0, TaskSynergySubAdapter prints column
        // labels instead of these values.
        val emptySubModel = TaskSynergyLikeSubBean(
            deviceCode = item.deviceCode,
            groupName = item.groupName ?: "",
            workerName = item.workerName ?: "",
            scanDeviceCode = item.scanDeviceCode)

        val adapter = if (!isOutTask(item)) {
            // processList may be null or empty; a new list is stored on the bean so that the
            // header insert below has a list to go into.
            if (item.processList.isNullOrEmpty()){
               item.processList = ArrayList<TaskSynergyLikeSubBean>()
            }

            // convert runs again each time the card is rebound, and this check keeps a single
            // header in processList instead of one per bind. It relies on the bean's equals
            // matching a header built from the same values.
            if (!item.processList!!.contains(emptySubModel)) { //首行用作表头
                item.processList?.add(0,emptySubModel)
            }
            TaskSynergySubAdapter(item.processList, item.productionType)
        } else {
            // Out tasks never use processList; both rows are the same object, and the sub adapter
            // draws position 0 as the header and position 1 from these fields.
            val list = ArrayList<TaskSynergyLikeSubBean>().also{
                it.add(0,emptySubModel)
                it.add(0,emptySubModel)
            }
            TaskSynergySubAdapter(list, item.productionType)
        }

        // The check button is only shown when a template is set; otherwise it is hidden.
        if (item.qcTemplateId != 0) {
            helper.setGone(R.id.task_add_check,false)
        } else {
            helper.setGone(R.id.task_add_check,true)
        }

        // Each tap builds a new presenter with this adapter as its view, shows a progress HUD and
        // asks to bind an inspection for the card's planId.
        helper.getView<TextView>(R.id.task_add_check).setOnClickListener {
            System.out.print("123")
            presenter = TaskDetailPresenter(context, this)
            progressHUD = ToolUtils.initProgressHUD(context)
            progressHUD?.show()
            presenter?.requestBindInspection(item.planId)
        }

        // The inner list gets a new adapter and layout manager on every bind, so the click
        // listeners below are attached to that new adapter each time.
        val recyclerViewSub = helper.getView<RecyclerView>(R.id.task_synergy_process_list_view)
        recyclerViewSub.setHasFixedSize(true)
        recyclerViewSub.setAdapter(adapter)
        recyclerViewSub.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        // Row 0 is the header; the other rows open their task read-only. Out-task rows are
        // placeholders showing the card's own values, so they open the card's task.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) return@setOnItemClickListener
            val intent = Intent()
            intent.setClass(context, ProductionTaskListDetailActivity::class.java)
            // For in-house cards the plan id comes from the tapped worker row; for example,
            // position 2 opens processList[2], the second worker after the header.
            intent.putExtra("id", if (isOutTask(item)) item.planId else adapter.data[position].planId)
            intent.putExtra("readOnly", true)
            context.startActivity(intent)
        }
        adapter.setOnItemChildClickListener { _, _, _ ->
        }

    }

    /**
     * Returns true for any productionType other than 1, 3 or 0, such as 2 or 4. A null item also
     * gives true, since null matches none of them.
     */
    private fun isOutTask(item: TaskSynergyLikeBean?): Boolean {
        return item?.productionType != TYPE_PRODUCE && item?.productionType != TYPE_PRODUCE_SYNERGY
                && item?.productionType != TYPE_NORMAL
    }

    /**
     * 返回我是否在这个卡片下（卡片中左右群组人员）
     */
    private fun isMine(bean: TaskSynergyLikeBean?): Boolean{
        // Scans each sub-task, including the header once it has been stored, and returns true on
        // the first whose workerId equals userId; a missing or empty list gives false.
        val processList = bean?.processList

        if (processList.isNullOrEmpty()) return false

        for (subTask in processList) {
            if (subTask.workerId == this.userId) {
                return true
            }
        }
        return false
    }

    override fun resultPlanDetailInfo(
        isSuccess: Boolean,
        detail: ProductPlanDetailBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDepartmentMemberList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Closes the HUD from the latest tap, then toasts either success or the returned message.
     */
    override fun resultAddInspection(isSuccess: Boolean, message: String?) {
        progressHUD?.dismiss()
        if (isSuccess){
            CustomToast.showToast(context, "添加成功")
        }else{
            CustomToast.showToast(context, message)
        }
    }

    override fun resultExecutionGroup(
        isSuccess: Boolean,
        data: MutableList<ExecutionGroupBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultExecutionGroupUser(
        isSuccess: Boolean,
        data: MutableList<UserInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultAlreadyReportCount(isSuccess: Boolean, data: String?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultAssignNew(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailStatus(
        isSuccess: Boolean,
        status: ProductDetailStatusBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultProductPlanSubmit(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultPickMateriaDetailInfo(
        isSuccess: Boolean,
        detail: PickMateriaDetailBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultIndependentBindDevice(
        isSuccess: Boolean,
        newPlanId: Long?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultAssign(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

}
