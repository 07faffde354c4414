/*
 * Shows one inspection task: it loads the task detail, draws its check items in a list, and turns
 * the task status into bottom-bar labels, enabled states and row buttons. The view model's task
 * detail, execution, finish, review, pass, reject, item-result, repair-task and assign results are
 * each handed by parseState to a separate success handler and error handler object that receives
 * this activity. The person list result instead opens a picker popup. Bottom-bar and row clicks
 * are told apart by their current text, so the labels written in fillUIData decide which request
 * each click sends. Person and part pickers return JSON that onActivityResult parses before it
 * sends the next request.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.ext.init
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.data.model.bean.CheckOrderItemAppVOList
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskDetailBean
import com.veldevel.neteasevisualization.data.model.bean.PartBean
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.viewmodel.request.RequestDianJianViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState
import com.veldevel.neteasevisualization.databinding.ActivityDianJianDetailBinding

/**
 * Holds the task id, the latest detail bean and the row being edited (currentOptBean), which the
 * click handlers and picker results read.
 */
class DianJianDetailActivity :
    BaseVmVbActivity<RequestDianJianViewModel, ActivityDianJianDetailBinding>() {
    /**
     * Set in initView. Its retry callback reloads the detail through getItemData().
     */
    lateinit var loadSir: LoadService<Any>
    /**
     * Stays null until the first detail arrives, so the click handlers read it with safe calls and
     * fall back to null or 0 values.
     */
    var mBean: DianJianTaskDetailBean? = null

    /**
     * Read from the launching intent in initView. It stays -1 when the extra is missing, and every
     * task request sends it.
     */
    private var id: Long = -1

    /**
     * Internal, so code elsewhere in the module can reach the rows. submit checks listAdapter.data
     * for missing results before it finishes the task.
     */
    internal val listAdapter by lazy { DianJianTaskDetailAdapter() }
    /**
     * Created on first use by showLoading and reused by dismissLoading.
     */
    private val kProgressHUD by lazy { KProgressHUD.create(this) }

    /**
     * Each result LiveData is tied to this activity's lifecycle. parseState picks the success or
     * the error handler from the state it is given.
     */
    override fun createObserver() {
        mViewModel.taskDetailResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityDetailFiller(this),
                DianJianDetailActivityDetailErrorPage(this)
            )
        }
        mViewModel.taskExecutionResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityExecutionReloader(this),
                DianJianDetailActivityExecutionErrorToast(this)
            )
        }
        mViewModel.taskFinishResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityFinishRepairPrompt(this),
                DianJianDetailActivityFinishErrorToast(this)
            )
        }
        mViewModel.taskCheckResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityCheckStartReloader(this),
                DianJianDetailActivityCheckStartErrorToast(this)
            )
        }
        mViewModel.taskPassResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityPassRepairPrompt(this),
                DianJianDetailActivityPassErrorToast(this)
            )
        }
        mViewModel.taskRejectResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityRejectReloader(this),
                DianJianDetailActivityRejectErrorToast(this)
            )
        }
        mViewModel.taskItemPassOrNotResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityItemResultReloader(this),
                DianJianDetailActivityItemResultErrorToast(this)
            )
        }
        mViewModel.createRepairTaskResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityRepairTaskCreatedCloser(this),
                DianJianDetailActivityRepairTaskErrorToast(this)
            )
        }
        mViewModel.taskAssignResult.observe(this) { resultState ->
            parseState(
                resultState,
                DianJianDetailActivityAssignReloader(this),
                DianJianDetailActivityAssignErrorToast(this)
            )
        }

        // Lists the people by name. Because the popup shows names in listData order, the tapped
        // position finds the matching person, whose id is sent with the task id to taskAssign.
        mViewModel.personListResult.observe(this) { resultState ->
            XPopup.Builder(this)
                .asCenterList(
                    "选择指派人",
                    resultState.listData.map { it.name }.toTypedArray(),
                    OnSelectListener { position, text ->
                        mViewModel.taskAssign(id, resultState.listData[position].id)
                    })
                .show()
        }
    }

    /**
     * Internal so code elsewhere in the module can call it. It keeps the bean for the click
     * handlers and the adapter, then sets labels and visibility from orderStatusName. The adapter
     * reads mBean during convert, so rows bound before this call do not reflect the new status.
     */
    internal fun fillUIData(bean: DianJianTaskDetailBean) {
        mBean = bean
        mViewBind.codeTv.text = "任务编码：${mBean?.checkOrderCode}"
        mViewBind.stateTv.text = bean.orderStatusName.toStr()

        // The trailing comment lists executing, rejected, awaiting review and under review as the
        // statuses that get the blue dot. Any other status also falls into that branch.
        when (mBean?.orderStatusName.toStr()) {
            "未开始" -> {
                mViewBind.stateTv.setBackgroundResource(R.drawable.red_dot)
            }
            "暂停中" -> {
                mViewBind.stateTv.setBackgroundResource(R.drawable.yellow_dot)
            }
            else -> {    //  执行中、被驳回、待审核、审核中
                mViewBind.stateTv.setBackgroundResource(R.drawable.blue_dot3)
            }
        }

        mViewBind.tvCheckRemark.text = "驳回原因：${bean.checkRemark.toStr()}"
        bean.orderStatusName.apply {
            // The rejection reason shows only when the status is "被驳回". It is hidden for every
            // other status.
            mViewBind.tvCheckRemark.visibility = if (this == "被驳回") View.VISIBLE else View.GONE

            mViewBind.bottomLl.visibility = View.VISIBLE
            // The extra button shows only for a task that has not started and has
            // executeAssignType 1.
            mViewBind.bottomItem0Tv.visibility = if (this == "未开始" && bean.executeAssignType == 1) View.VISIBLE else View.GONE
            // In the rejected state this button reads "暂停" but stays disabled, so a rejected task
            // cannot be paused from here.
            mViewBind.bottomItem1Tv.isEnabled = this != "被驳回"
            // The second button is disabled for not started, paused and awaiting review. For
            // example, awaiting review shows an enabled "开始审核" next to a disabled "提交".
            mViewBind.bottomItem2Tv.isEnabled = this != "未开始" && this != "暂停中" && this != "待审核"
            // The document buttons are enabled whenever an id is present. startPdfPreViewActivity
            // still treats an id of 0 as having no file.
            mViewBind.bottomItem3Tv.isEnabled = mBean?.electricInfoId != null
            mViewBind.bottomItem4Tv.isEnabled = mBean?.operationInfoId != null
            mViewBind.bottomItem5Tv.isEnabled = mBean?.serviceInfoId != null
            mViewBind.bottomItem6Tv.isEnabled = mBean?.otherInfoId != null

            mViewBind.deviceCodeTv.text = "设备编号：${mBean?.deviceCode.toStr()}"
            mViewBind.deviceNameTv.text = "设备名称：${mBean?.deviceName.toStr()}"

            // The pass-all button appears only while items can be edited, which means executing or
            // rejected.
            mViewBind.allPass.visibility =
                if (this == "执行中" || this == "被驳回") View.VISIBLE else View.GONE

            // These labels are the keys that onClick matches on, so renaming a label here means
            // changing the matching branch in onClick too.
            when (this) {
                "待审核" -> {
                    mViewBind.proposalLl.visibility = View.GONE
                    mViewBind.bottomItem1Tv.text = "开始审核"
                    mViewBind.bottomItem2Tv.text = "提交"
                }
                "审核中" -> {
                    mViewBind.proposalLl.visibility = View.VISIBLE
                    mViewBind.bottomItem1Tv.text = "通过"
                    mViewBind.bottomItem2Tv.text = "驳回"
                }
                "未开始" -> {
                    mViewBind.proposalLl.visibility = View.GONE
                    mViewBind.bottomItem1Tv.text = "开始执行"
                    mViewBind.bottomItem2Tv.text = "提交"

                    // With executeAssignType 2, the first button becomes "指派" instead of "开始执行",
                    // and clicking it loads the people for executeFactoryId.
                    if (mBean?.executeAssignType == 2) {
                        mViewBind.bottomItem1Tv.text = "指派"
                    }
                }
                "执行中", "被驳回" -> {
                    mViewBind.proposalLl.visibility = View.GONE
                    mViewBind.bottomItem1Tv.text = "暂停"
                    mViewBind.bottomItem2Tv.text = "提交"
                }
                "暂停中" -> {
                    mViewBind.proposalLl.visibility = View.GONE
                    mViewBind.bottomItem1Tv.text = "继续执行"
                    mViewBind.bottomItem2Tv.text = "提交"
                }
                else -> {
                    // Any status not listed above hides the whole bottom bar, so no task action
                    // can be taken from this screen.
                    mViewBind.proposalLl.visibility = View.GONE
                    mViewBind.bottomLl.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Internal so code elsewhere in the module can call it. Confirming asks the server to build a
     * repair task from the failed items. Cancelling sets the shared refresh flag on
     * DianJianTaskActivity and closes the screen.
     */
    internal fun showAutoCreateRepairTaskDialog() {
        XPopup.Builder(this).asConfirm("提示",
            "是否根据不通过项目创建维修任务？",
            {
                mViewModel.autoCreateRepairTask(id)
            },
            {
                DianJianTaskActivity.refreshDianJianTaskList.value = true
                finish()
            }).show()
    }

    /**
     * Assumes every view wired to it is a TextView. The cast fails for any other view.
     */
    fun onClick(view: View) {
        view as TextView
        when (view.text) {
            "转派" -> {
                // Passes the planned executors' ids as "ignoreId". The picked person comes back
                // under SELECT_REASSIGN_USER.
                startActivityForResult(Intent(this@DianJianDetailActivity, PersonListActivity::class.java).apply {
                    putExtra("ignoreId", mBean?.planExecuteUserIdList?.toLongArray())
                }, SELECT_REASSIGN_USER)
            }
            "指派" -> {
                // Sends executeFactoryId as text, or "" when the bean or the field is null. The
                // reply arrives through personListResult.
                mViewModel.getUsersByDepartment(mBean?.executeFactoryId.toStr(""))
            }
            "开始执行", "继续执行" -> {
                // The same call starts work when given true and pauses when given false, as in the
                // "暂停" branch.
                mViewModel.taskStartExecution(true, id)
            }
            "开始审核" -> {
                mViewModel.taskStartCheck(id)
            }
            "暂停" -> {
                mViewModel.taskStartExecution(false, id)
            }
            "通过", "驳回" -> {
                // A rejection needs a non-empty reason in proposalEt. A pass sends whatever text
                // is there, which may be empty.
                if (view.text == "驳回" && mViewBind.proposalEt.text
                        .isNullOrEmpty()
                ) {
                    Toasty.info(this, "请填写驳回原因").show()
                    return
                }
                mViewModel.taskTaskPassOrReject(view.text == "通过",
                    id,
                    mViewBind.proposalEt.text.toString().toStr(""))
            }
            "提交" -> {
                // Opens a multi-select picker with the current executor preselected and locked,
                // and at most 15 people. Its result goes to submit through SELECT_REPAIRMAN.
                startActivityForResult(Intent(
                    this@DianJianDetailActivity,
                    PersonListActivity::class.java
                ).apply {
                    putExtra("isMultipleSelect", true)
                    // When executorUserId is null, 0 is preselected instead.
                    putExtra("defaultSelectedId", longArrayOf(mBean?.executorUserId ?: 0L))
                    putExtra("cannotCancelDefault", true)
                    putExtra("maxSelectedNumber", 15)
                    putExtra("title", "选择实际执行人")
                }, SELECT_REPAIRMAN)
            }
            "电气资料" -> {
                startPdfPreViewActivity(mBean?.electricInfoId, mBean?.electricInfoFileName)
            }
            "操作手册" -> {
                startPdfPreViewActivity(mBean?.operationInfoId, mBean?.operationInfoFileName)
            }
            "维修手册" -> {
                startPdfPreViewActivity(mBean?.serviceInfoId, mBean?.serviceInfoFileName)
            }
            "其它资料" -> {
                startPdfPreViewActivity(mBean?.otherInfoId, mBean?.otherInfoFileName)
            }
            "返回" -> {
                finish()
            }
            "全部通过" -> {
                mViewModel.taskAllItemPass(hashMapOf("id" to id))
            }
        }
    }

    /**
     * Sends one finish request holding the task id, every row's id and checkResult, and the chosen
     * executor ids.
     */
    private fun submit(ids: List<Long>) {
        // A row blocks submission when its result is null or -1, where -1 is what "撤销" sends. For
        // example, rows with results 1, 0 and -1 show the toast and send nothing.
        if (listAdapter.data.any { it.checkResult == null || it.checkResult == -1L }) {
            Toasty.info(this, "请完善检查结果").show()
            return
        }
        mViewModel.taskFinish(hashMapOf(
            "id" to id,
            "resultList" to listAdapter.data.map {
                mapOf(
                    "id" to it.id,
                    "checkResult" to it.checkResult
                )
            },
            "executeUserIdList" to ids
        ))
    }

    /**
     * Only resultCode 1 counts as a selection. Any other code, including a cancelled picker, is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no returned intent there is no JSON to parse, so nothing is sent.
        if (data == null) return
        if (requestCode == SELECT_REPAIRMAN && resultCode == 1) {
            val result = GsonUtils.fromJson<List<PersonBean>>(
                data.getStringExtra("personBeanJson"),
                GsonUtils.getListType(PersonBean::class.java))
            // The whole list is mapped to ids and passed to submit.
            submit(result.map { it.id })
        } else if (requestCode == SELECT_REASSIGN_USER && resultCode == 1) {
            val result = GsonUtils.fromJson<PersonBean>(
                data.getStringExtra("personBeanJson"),
                PersonBean::class.java)
            mViewModel.taskReAssign(id, result.id)
        } else if (requestCode == SELECT_PART && resultCode == 1) {
            val part = GsonUtils.fromJson<PartBean>(
                data.getStringExtra("partBeanJson"),
                PartBean::class.java)
            // The part name is stored on the row being edited before the request is sent, so the
            // row keeps the new name even if the request fails.
            currentOptBean?.spareParts = part.partName
            // Sends the row's current result again along with the new part. A row with no result
            // yet sends -1.
            itemPassOrNotRequest((currentOptBean?.checkResult ?: -1L).toInt())
        }
    }

    /**
     * Treats a null or 0 file id as no file and shows noDataMsg instead. A missing file name
     * becomes "tempfile.pdf".
     */
    private fun startPdfPreViewActivity(
        pdfPath: Long?,
        fileName: String?,
        noDataMsg: String = "没有资料",
    ) {
        if (pdfPath != null && pdfPath != 0L) {
            showPDFFileView(this, pdfPath, fileName ?: "tempfile.pdf")
        } else {
            Toasty.info(this, noDataMsg).show()
        }
    }

    /**
     * Reads the task id before any request, wires the toolbar and the list, then starts the first
     * detail load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The key "id" must hold a Long extra. Without it the id stays -1.
        id = intent.getLongExtra("id", -1)

        mViewBind.includeToolbar.apply {
            title.text = "点检任务"
            backLl.isVisible = true
            backLl.setOnClickListener { finish() }

        }

        // Retrying calls getItemData() without isFirst, which also sets the list refresh flag.
        loadSir = mViewBind.contentLl.loadServiceInit {
            //界面加载管理 点击重试时触发
            getItemData()
        }

        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter)
            .addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f)))
        // Only these three child views send row clicks.
        listAdapter.addChildClickViewIds(R.id.btn1_tv, R.id.btn2_tv, R.id.change_part_tv)
        // The tapped row is stored first, because itemPassOrNotRequest and the part picker result
        // both read currentOptBean.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentOptBean = listAdapter.data[position]
            // The part picker's answer arrives in onActivityResult under SELECT_PART.
            if (view.id == R.id.change_part_tv) {
                startActivityForResult(
                    Intent(
                        this@DianJianDetailActivity,
                        PartListActivity::class.java
                    ),
                    SELECT_PART
                )
            } else {
                when ((view as TextView).text) {
                    "通过" -> {
                        itemPassOrNotRequest(1)
                    }
                    "不通过" -> {
                        itemPassOrNotRequest(0)
                    }
                    "撤销" -> {
                        itemPassOrNotRequest(-1)
                    }
                }
                // Rebinds the row at once with its current fields. The server's reply is handled
                // through taskItemPassOrNotResult.
                adapter.notifyItemChanged(position)
            }
        }

        // The first load passes true so it does not set the refresh flag.
        getItemData(true)
    }

    /**
     * The row behind the last child click. It is null until a row is tapped, and then it keeps
     * that row until another tap.
     */
    private var currentOptBean: CheckOrderItemAppVOList? = null

    /**
     * checkResult 1 means pass, 0 means fail and -1 means revoke. A null row sends id 0 and an
     * empty part name.
     */
    private fun itemPassOrNotRequest(checkResult: Int) {
        mViewModel.taskItemPassOrNot(hashMapOf(
            "id" to (currentOptBean?.id ?: 0L),
            "spareParts" to (currentOptBean?.spareParts ?: ""),
            "checkResult" to checkResult,
        ))
    }

    /**
     * Every load except the first sets DianJianTaskActivity.refreshDianJianTaskList to true before
     * requesting the detail again.
     */
    fun getItemData(isFirst: Boolean = false) {
        if (!isFirst) {
            DianJianTaskActivity.refreshDianJianTaskList.value = true
        }
        mViewModel.taskDetailRequest(id)
    }

    /**
     * An inner class, so binding reads the activity's mBean for the task status.
     */
    inner class DianJianTaskDetailAdapter :
        BaseQuickAdapter<CheckOrderItemAppVOList, BaseViewHolder>(R.layout.item_dianjian_detail_list),
        LoadMoreModule {

        /**
         * Each field is recomputed from the row and the current task status on every bind.
         */
        override fun convert(holder: BaseViewHolder, item: CheckOrderItemAppVOList) {
            // 1 shows the pass label in blue and 0 the fail label in red. Any other value, null
            // included, shows an empty label in white.
            val stateText = when (item.checkResult?.toInt()) {
                1 -> "点检通过"
                0 -> "点检未通过"
                else -> null
            }
            val txtColorRes = when (item.checkResult?.toInt()) {
                1 -> R.color.blue1
                0 -> R.color.red
                else -> R.color.white
            }
            // Only an editable task (executing or rejected) prompts the user to pick a part.
            // Otherwise "-" is passed to toStr with spareParts.
            val changePartText = if (mBean?.orderStatusName.toStr() == "执行中"
                || mBean?.orderStatusName.toStr() == "被驳回") {
                "点击选择零件"
            } else {
                "-"
            }
            val btn1 = holder.getView<TextView>(R.id.btn1_tv)
            val btn2 = holder.getView<TextView>(R.id.btn2_tv)

            // The row number is the adapter position plus one, so the first row shows 1.
            holder.setText(R.id.number_tv, (holder.adapterPosition + 1).toString())
            holder.setText(R.id.name_tv, "项目名称：${item.checkItem}")
            holder.setText(R.id.state_tv, stateText.toStr(""))
            holder.setTextColor(R.id.state_tv, ColorUtils.getColor(txtColorRes))
            holder.setText(R.id.check_mode, "检查方式：${item.checkWayName.toStr()}")
            holder.setText(R.id.check_standard, "检查标准：${item.checkStandard.toStr()}")
            holder.setText(R.id.change_part_tv, item.spareParts.toStr(changePartText))
            holder.setTextColorRes(R.id.change_part_tv, R.color.color_gray2)

            mBean?.orderStatusName.toStr().apply {
                // Editable tasks enable part selection and offer either "撤销" or "通过"/"不通过". Every
                // other status hides both buttons.
                val isWorking = this == "执行中" || this == "被驳回"
                if (isWorking) {
                    holder.setTextColorRes(R.id.change_part_tv, R.color.color_blue)
                    holder.setEnabled(R.id.change_part_tv, true)
                    // A row that already has a result of 0 or 1 shows only "撤销", which sends -1.
                    // Any other value shows the two verdict buttons.
                    when (item.checkResult?.toInt()) {
                        0, 1 -> {
                            btn1.visibility = View.GONE
                            btn2.visibility = View.VISIBLE
                            btn2.text = "撤销"
                        }
                        else -> {
                            btn1.visibility = View.VISIBLE
                            btn2.visibility = View.VISIBLE
                            btn1.text = "通过"
                            btn2.text = "不通过"
                        }
                    }
                } else {
                    // The part view stays gray and disabled, and the two verdict buttons are
                    // hidden.
                    holder.setEnabled(R.id.change_part_tv, false)
                    btn1.visibility = View.GONE
                    btn2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The message is not shown. The same HUD instance is shown each time.
     */
    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }

    /**
     * Request codes for the three pickers. onActivityResult uses them to decide how to parse the
     * returned JSON.
     */
    companion object {
        const val SELECT_REPAIRMAN = 1                 //  选择检修人员
        const val SELECT_REASSIGN_USER = 2                 //  重新指定
        const val SELECT_PART = 3                 //  零件
    }
}
