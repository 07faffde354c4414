/*
 * Binds each task summary to a performance list row: a padded index, the procedure name, passed,
 * failed and spoiled totals, a completion ring and a nested list of worker rows. For in-house
 * types (1, 3 and 0), the totals are summed from processList, and a header row is inserted into
 * the item's own list. For every other type, including synergy (2) and outsource (4), the item's
 * own counts are used and the nested list holds only header rows. The status button sends a
 * bind-inspection request through TaskDetailPresenter with this adapter as the view, and
 * resultAddInspection closes the progress HUD and shows the outcome. The current user's id and
 * addPoll flag are read once at construction and decide which rows show the mine marker and the
 * status button.
 */
package com.veldevel.visualization.adapter

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.ProductionTaskListDetailActivity
import com.veldevel.visualization.bean.PickMateriaDetailBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.TaskSynergyLikeBean
import com.veldevel.visualization.bean.TaskSynergyLikeSubBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IProductDetailView
import com.veldevel.visualization.presenter.TaskDetailPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import com.veldevel.visualization.widget.CircleProgressBarWithNumber

class TaskSynergyNewAdapter(data: MutableList<TaskSynergyLikeBean>?) : BaseQuickAdapter<TaskSynergyLikeBean, BaseViewHolder>(R.layout.item_my_performance_list_layout, data), IProductDetailView {
    /**
     * Production type codes compared against item.productionType; 1, 3 and 0 count as in-house,
     * and isOutTask treats any other value as outsourced.
     */
    private val TYPE_PRODUCE = 1//自产
    private val TYPE_SYNERGY = 2//协同
    private val TYPE_PRODUCE_SYNERGY = 3///自产加协同
    private val TYPE_OUTSOURCE = 4//外协
    /**
     * Read once when the adapter is built, so a later change of user is not seen here; isMine
     * compares each worker row's workerId with this value.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId
    /**
     * Together with a nonzero qcTemplateId, this flag decides whether a row shows the status
     * button.
     */
    private val addPoll = UserDataHelper.getInstance().lastUser.addPoll
    private var TYPE_NORMAL = 0 //不分类型
    /**
     * Shared by all rows: each status click replaces both, and resultAddInspection dismisses
     * whichever HUD was shown last.
     */
    private var progressHUD: KProgressHUD? = null
    private var presenter: TaskDetailPresenter? = null


    /**
     * Runs on every rebind of a recycled row; it changes item.processList in place and attaches a
     * new nested adapter and new click listeners each time.
     */
    override fun convert(helper: BaseViewHolder, item: TaskSynergyLikeBean) {
        val position = getItemPosition(item)
        // The index is shown 1-based and padded to two digits: position 0 gives "01", and position
        // 9 gives "10".
        helper.setText(R.id.tag_title2_content, if (position >= 9) (position + 1).toString() else "0" + (position + 1))
            .setText(R.id.tag_title1_content, "工序: ${item.procedureName}")
            .setVisible(R.id.item_show_task_pool_type, isMine(item))
            .setText(R.id.tag_title3_content, getUnPassNum(item).toString())
            .setText(R.id.tag_on_receive_content_mime_types, getBrokenNum(item).toString())
            .setText(R.id.tag_title1, getPassNum(item).toString())
            .setGone(R.id.tag_title4_content, isOutTask(item))
            .setGone(R.id.tag_screen_reader_focusable, isOutTask(item))
            .setGone(R.id.tag_state_description, isOutTask(item))
            .setGone(R.id.tag_keep_screen_on, isOutTask(item))
        (helper.getView(R.id.tag_title6) as CircleProgressBarWithNumber).setProgress(getProgress(item).toInt())

        val groupName = item.groupName ?: ""
        val workerName = item.workerName ?: ""
        // Placeholder header built from the task's group, worker and device fields; because it
        // sits at index 0, the sub adapter replaces its texts with column titles.
        val first = TaskSynergyLikeSubBean(
            0, 0, false, item.deviceCode, 0, groupName, false, false,
            0, 0, 0, 0, 0, 0, "",
            0.0, 0, 0, workerName, 0, 0, item.scanDeviceCode
        )
        var taskSynergySubAdapter: TaskSynergySubAdapter
        if (!isOutTask(item)) {
            // A null or empty list is replaced so that the header can be inserted into the item
            // itself.
            if (item.processList.isNullOrEmpty()) {
                item.processList = mutableListOf()
            }
            // processList lives on the item and convert runs again on each rebind, so the header
            // is added only when no equal row is already present.
            if (!item.processList!!.contains(first))
                item.processList!!.add(0, first)
            taskSynergySubAdapter =
                TaskSynergySubAdapter(item.processList, item.productionType)
        } else {
            val list = mutableListOf<TaskSynergyLikeSubBean>()
            list.add(0, first)
            list.add(0, first)
            taskSynergySubAdapter =
                TaskSynergySubAdapter(list, item.productionType)
        }

        // The status button appears only for tasks that have a QC template, and only when the
        // user's addPoll flag is set.
        if (item.qcTemplateId != 0 && addPoll) {
            helper.setGone(R.id.status, false)
        } else {
            helper.setGone(R.id.status, true)
        }

        // Each click makes a new presenter with this adapter as its view, so the reply arrives in
        // resultAddInspection.
        helper.getView<TextView>(R.id.status).setOnClickListener {
            print("123")
            presenter = TaskDetailPresenter(context, this)
            progressHUD = ToolUtils.initProgressHUD(context)
            progressHUD?.show()
            presenter?.requestBindInspection(item.planId)
        }


        // Each bind attaches a fresh sub adapter and layout manager to the row's nested
        // RecyclerView.
        val recyclerView = helper.getView(R.id.tag_title5_content) as RecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = taskSynergySubAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        taskSynergySubAdapter.setOnItemClickListener { _, _, subPosition ->
            // An outsourced task's rows are only header copies with no plan of their own.
            if (isOutTask(item)) return@setOnItemClickListener
            val intent = Intent()
            intent.setClass(
                context,
                ProductionTaskListDetailActivity().javaClass
            )
            // subPosition indexes the sub adapter's own rows, which have the header at 0.
            intent.putExtra("id", taskSynergySubAdapter.getItem(subPosition).planId)
            // The plan detail opens in read-only mode.
            intent.putExtra("readOnly", true)
            context.startActivity(intent)

        }
        taskSynergySubAdapter.setOnItemChildClickListener { _, _, _ -> }


    }

    /**
     * 是否为外发任务
     */
    private fun isOutTask(item: TaskSynergyLikeBean?): Boolean {
        // Types 1, 3 and 0 are in-house; null and every other value, including 2 and 4, count as
        // outsourced.
        return item == null || (item.productionType != TYPE_PRODUCE && item.productionType != TYPE_PRODUCE_SYNERGY && item.productionType != TYPE_NORMAL)
    }

    /**
     * 是否为我的任务
     */
    private fun isMine(bean: TaskSynergyLikeBean?): Boolean {
        // With no rows there is no worker to match, so the marker stays hidden.
        val list = if (bean?.processList == null || bean.processList!!.isEmpty()) {
            return false
        } else {
            bean.processList!!
        }
        var isMine = false
        for (item in list) {
            if (item.workerId == getUserId()) {
                isMine = true
                break
            }
        }
        return isMine
    }

    /**
     * In-house totals add qualifiedProcessCount over every row of processList, header included;
     * outsourced tasks use the item's own count, with 0.0 when it is null.
     */
    private fun getPassNum(item: TaskSynergyLikeBean?): Double {
        return if (isOutTask(item)) {
            item?.qualifiedProcessCount ?: 0.0
        } else {
            val list = if (item?.processList == null || item.processList!!.isEmpty()) {
                return 0.0
            } else {
                item.processList!!
            }
            var pass = 0.0
            for (subItem in list) {
                pass += subItem.qualifiedProcessCount
            }
            pass
        }
    }

    /**
     * Follows the same split as getPassNum, summing unqualified counts; an empty list gives 0.
     */
    private fun getUnPassNum(item: TaskSynergyLikeBean?): Long {
        return if (isOutTask(item)) {
            item?.unqualifiedProcessCount?.toLong() ?: 0
        } else {
            val list = if (item?.processList == null || item.processList!!.isEmpty()) {
                return 0
            } else {
                item.processList!!
            }
            var pass: Long = 0
            for (subItem in list) {
                pass += subItem.unqualifiedProcessCount
            }
            pass
        }
    }

    /**
     * Follows the same split as getPassNum, summing spoiled counts for the spoiled column.
     */
    private fun getBrokenNum(item: TaskSynergyLikeBean?): Long {
        return if (isOutTask(item)) {
            item?.spoiledProcessCount?.toLong() ?: 0
        } else {
            val list = if (item?.processList == null || item.processList!!.isEmpty()) {
                return 0
            } else {
                item.processList!!
            }
            var pass: Long = 0
            for (subItem in list) {
                pass += subItem.spoiledProcessCount
            }
            pass
        }
    }

    /**
     * 完成进度
     */
    private fun getProgress(item: TaskSynergyLikeBean?): Double {
        // In-house types divide the summed pass count by productionCount: 30 passed of 120 gives
        // 25.0.
        if (item?.productionType == TYPE_PRODUCE || item?.productionType == TYPE_PRODUCE_SYNERGY || item?.productionType == TYPE_NORMAL) {
            // A zero or negative planned count becomes 1, so 3 passes give 300, which is then
            // capped at 100.
            val productionCount = if (item.productionCount > 0.0) item.productionCount else 1.0
            var res = getPassNum(item) * 100 / productionCount
            if (res > 100) {
                res = 100.0
            }
            return res
        } else if (item?.productionType == TYPE_OUTSOURCE || item?.productionType == TYPE_SYNERGY) {
            val productionCount = if (item.productionCount > 0.0) item.productionCount else 1.0
            var res = item.qualifiedProcessCount * 100 / productionCount
            if (res > 100) {
                res = 100.0
            }
            return res

        }
        return 0.0
    }

    fun getUserId(): Long {
        return userId
    }

    override fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultDepartmentMemberList(isSuccess: Boolean, list: MutableList<WorkerBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    /**
     * This handles the reply to the status button's requestBindInspection call; the HUD is
     * dismissed before the toast, whatever the outcome.
     */
    override fun resultAddInspection(isSuccess: Boolean, message: String?) {
        progressHUD?.dismiss()
        if (isSuccess) {
            CustomToast.showToast(context,"添加成功")
        } else {
            CustomToast.showToast(context, message)
        }
    }

    override fun resultAssignNew(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailStatus(isSuccess: Boolean, status: ProductDetailStatusBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultProductPlanSubmit(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultPickMateriaDetailInfo(isSuccess: Boolean, detail: PickMateriaDetailBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultIndependentBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultAssign(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }
}
