/*
 * Shows one maintenance task and drives its workflow: `initView` reads the task id from the intent
 * and asks the view model for the detail. `fillUIData` then renders the header and sets the
 * bottom-bar labels from the order status string. `onClick` dispatches on the tapped `TextView`'s
 * current text, so the labels set in `fillUIData` decide which view-model call a tap makes.
 * Per-item pass, fail, undo and part-change actions come through the inner adapter's child clicks
 * and share `currentOptBean` with the part picker's result. The person and part pickers report
 * back through `onActivityResult`, keyed by the request codes in the companion object.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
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
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.ext.init
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskDetailBean
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskItemBean
import com.veldevel.neteasevisualization.data.model.bean.PartBean
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.databinding.ActivityBaoYangDetailBinding
import com.veldevel.neteasevisualization.viewmodel.request.RequestBaoYangViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState

class BaoYangDetailActivity :
    BaseVmVbActivity<RequestBaoYangViewModel, ActivityBaoYangDetailBinding>() {
    /**
     * Assigned only in `initView`; being `lateinit`, any access before that throws. Its retry
     * callback reloads through `getItemData(false)`.
     */
    internal lateinit var loadSir: LoadService<Any>

    /**
     * Lazily created. The inner adapter reads the activity's `mBean` on every bind, so rows depend
     * on the current task status.
     */
    internal val listAdapter: BaoYangTaskDetailAdapter by lazy { BaoYangTaskDetailAdapter() }

    private val kProgressHUD: KProgressHUD by lazy { KProgressHUD.create(this) }

    /**
     * Stays -1 until `initView` reads the "id" extra, which also falls back to -1 when absent.
     * Every task request sends this value.
     */
    private var id: Long = -1
    /**
     * Null until a detail result is stored. All reads use safe calls, so rendering with no task
     * never throws; it just falls into the default branches.
     */
    internal var mBean: BaoYangTaskDetailBean? = null
    /**
     * Set on each item child click and read later by `itemPassOrNotRequest` and by the part-picker
     * result. It therefore always refers to the row tapped last.
     */
    private var currentOptBean: BaoYangTaskItemBean? = null

    /**
     * Each result LiveData is routed through `parseState` with a success handler and an error
     * handler, both built from this activity. `personListResult` is the exception: it opens a list
     * dialog directly, and the chosen position indexes back into the same `listData` to get the
     * assignee id for `taskAssign`.
     */
    override fun createObserver() {
        //任务详情
        mViewModel.taskDetailResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityDetailFiller(this),
                BaoYangDetailActivityDetailErrorPage(this)
            )
        })

        //执行保养
        mViewModel.taskExecutionResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityExecutionReloader(this),
                BaoYangDetailActivityExecutionErrorToast(this)
            )
        })

        //完成保养
        mViewModel.taskFinishResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityFinishRepairPrompt(this),
                BaoYangDetailActivityFinishErrorToast(this)
            )
        })

        //审核开始
        mViewModel.taskCheckResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityCheckStartReloader(this),
                BaoYangDetailActivityCheckStartErrorToast(this)
            )
        })

        //审核通过
        mViewModel.taskPassResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityPassRepairPrompt(this),
                BaoYangDetailActivityPassErrorToast(this)
            )
        })

        //审核驳回
        mViewModel.taskRejectResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityRejectReloader(this),
                BaoYangDetailActivityRejectErrorToast(this)
            )
        })

        //保养项通过/不通过
        mViewModel.taskItemPassOrNotResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityItemResultReloader(this),
                BaoYangDetailActivityItemResultErrorToast(this)
            )
        })

        //自动创建维修任务
        mViewModel.createRepairTaskResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityRepairTaskCreatedCloser(this),
                BaoYangDetailActivityRepairTaskErrorToast(this)
            )
        })

        //指派
        mViewModel.taskAssignResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                BaoYangDetailActivityAssignReloader(this),
                BaoYangDetailActivityAssignErrorToast(this)
            )
        })

        //工厂用户列表
        mViewModel.personListResult.observe(this, Observer { resultState ->
            //指派
            XPopup.Builder(this)
                .asCenterList(
                    "选择指派人",
                    resultState.listData.map { it.name }.toTypedArray()
                ) { position, text ->
                    mViewModel.taskAssign(id, resultState.listData[position].id)
                }.show()
        })
    }

    /**
     * Every status comparison below is against the raw status string. A null `mBean` or an
     * unlisted status never matches, so it lands in the `else` branches.
     */
    internal fun fillUIData() {
        mViewBind.codeTv.text = "任务编码：" + mBean?.maintenanceOrderCode
        mViewBind.stateTv.text = mBean?.orderStatusName.toStr()

        // Dot colour: red for not started, yellow for paused, and the blue dot for every other
        // status, including null.
        when (mBean?.orderStatusName.toStr()) {
            "未开始" -> {
                mViewBind.stateTv.setBackgroundResource(R.drawable.red_dot)
            }

            "暂停中" -> {
                mViewBind.stateTv.setBackgroundResource(R.drawable.yellow_dot)
            }

            else -> {
                mViewBind.stateTv.setBackgroundResource(R.drawable.blue_dot3)
            }
        }
        mViewBind.tvCheckRemark.text = "驳回原因：" + mBean?.checkRemark.toStr()
        // The reason text is always written, but it is visible only when the status is "被驳回".
        mViewBind.tvCheckRemark.visibility =
            if (mBean?.orderStatusName == "被驳回") View.VISIBLE else View.GONE

        // Shown first so each status branch below only adjusts labels. The final `else` branch
        // hides it again.
        mViewBind.bottomLl.visibility = View.VISIBLE
        // The extra button appears only for a not-started task whose `executeAssignType` is 1.
        mViewBind.bottomItem0Tv.visibility =
            if (mBean?.orderStatusName == "未开始" && mBean?.executeAssignType == 1) View.VISIBLE else View.GONE
        mViewBind.bottomItem1Tv.isEnabled = mBean?.orderStatusName != "被驳回"
        // The second button is disabled in the not-started, paused and pending-review states. This
        // leaves "提交" usable while executing or rejected, and "驳回" usable during review.
        mViewBind.bottomItem2Tv.isEnabled =
            !(mBean?.orderStatusName == "未开始" || mBean?.orderStatusName == "暂停中" || mBean?.orderStatusName == "待审核")
        // Each document button is enabled only when its file id is non-null.
        // `startPdfPreViewActivity` also rejects an id of 0.
        mViewBind.bottomItem3Tv.isEnabled = mBean?.electricInfoId != null
        mViewBind.bottomItem4Tv.isEnabled = mBean?.operationInfoId != null
        mViewBind.bottomItem5Tv.isEnabled = mBean?.serviceInfoId != null
        mViewBind.bottomItem6Tv.isEnabled = mBean?.otherInfoId != null

        mViewBind.deviceCodeTv.text = "设备编号：" + mBean?.deviceCode.toStr()
        mViewBind.deviceNameTv.text = "设备名称：" + mBean?.deviceName.toStr()

        // Matches the states in which the adapter shows the per-item pass and fail buttons.
        mViewBind.allPass.visibility = when (mBean?.orderStatusName) {
            "执行中", "被驳回" -> View.VISIBLE
            else -> View.GONE
        }

        // The labels set here must equal the `onClick` branch strings exactly, because `onClick`
        // selects its action from the button text.
        when (mBean?.orderStatusName) {
            "未开始" -> {
                //no 审核部分
                mViewBind.proposalLl.visibility = View.GONE

                //btn
                mViewBind.bottomItem1Tv.text = "开始执行"
                mViewBind.bottomItem2Tv.text = "提交"

                //谁执行
                if (mBean?.executeAssignType == 2) {
                    // When `executeAssignType` is 2, the label becomes "指派". The same button then
                    // loads the factory user list instead of starting execution.
                    mViewBind.bottomItem1Tv.text = "指派"
                }
            }

            "执行中" -> {
                //no 审核部分
                mViewBind.proposalLl.visibility = View.GONE

                //btn
                mViewBind.bottomItem1Tv.text = "暂停"
                mViewBind.bottomItem2Tv.text = "提交"
            }

            "暂停中" -> {
                //no 审核部分
                mViewBind.proposalLl.visibility = View.GONE

                //btn
                mViewBind.bottomItem1Tv.text = "继续执行"
                mViewBind.bottomItem2Tv.text = "提交"
            }

            "待审核" -> {
                //no 审核部分
                mViewBind.proposalLl.visibility = View.GONE

                //btn
                mViewBind.bottomItem1Tv.text = "开始审核"
                mViewBind.bottomItem2Tv.text = "提交"
            }

            "审核中" -> {
                //yes 审核部分
                mViewBind.proposalLl.visibility = View.VISIBLE

                //btn
                mViewBind.bottomItem1Tv.text = "通过"
                mViewBind.bottomItem2Tv.text = "驳回"
            }

            "被驳回" -> {
                //no 审核部分
                mViewBind.proposalLl.visibility = View.GONE

                //btn
                mViewBind.bottomItem1Tv.text = "暂停"
                mViewBind.bottomItem2Tv.text = "提交"
            }

            else -> {
                //no 审核部分
                mViewBind.proposalLl.visibility = View.GONE

                // Reached for a null task or any other status, and overrides the earlier
                // `VISIBLE`. For example, the first `fillUIData` call, made before any data
                // arrives, hides the whole bar.
                mViewBind.bottomLl.visibility = View.GONE
            }
        }
    }

    /**
     * 自动创建维修工单对话框
     */
    internal fun showAutoCreateRepairTaskDialog() {
        // Confirming asks the view model to build a repair task from the failed items. Cancelling
        // flags the task list for refresh and closes this screen.
        XPopup.Builder(this)
            .asConfirm(
                "提示",
                "是否根据不通过项目创建维修任务？",
                {
                    mViewModel.autoCreateRepairTask(id)
                },
                {
                    BaoYangTaskActivity.refreshBaoYangTaskList.value = true
                    finish()
                }
            )
            .show()
    }

    fun onClick(view: View) {
        // The cast assumes every bound view is a `TextView`. A label matching no branch does
        // nothing.
        when ((view as TextView).text) {
            "返回" -> {
                finish()
            }

            "转派" -> {
                val intent = Intent(this, PersonListActivity::class.java).apply {
                    // Passes the planned executor ids to the picker under "ignoreId". The extra is
                    // null when the task or its list is missing.
                    putExtra("ignoreId", mBean?.planExecuteUserIdList?.toLongArray())
                }

                startActivityForResult(intent, BaoYangDetailActivity.SELECT_REASSIGN_USER)
            }

            "指派" -> {
                // Requests the users of the task's executing factory. The reply arrives in
                // `personListResult`, whose dialog then performs the assignment.
                mViewModel.getUsersByDepartment(mBean?.executeFactoryId.toStr(""))
            }

            "开始执行", "继续执行" -> {
                mViewModel.taskStartExecution(id)
            }

            "开始审核" -> {
                mViewModel.taskStartCheck(id)
            }

            "暂停" -> {
                mViewModel.taskStopExecution(id)
            }

            "通过", "驳回" -> {
                // A rejection requires a non-empty remark; a pass may be sent with an empty one.
                if (view.text == "驳回") {
                    if (mViewBind.proposalEt.text.isNullOrEmpty()) {
                        Toasty.info(this, "请填写驳回原因").show()
                        return
                    }
                }

                // Pass and reject share one request and differ only in `checkResult`: true for
                // "通过", false for "驳回".
                val map = hashMapOf<String, Any>(
                    "checkRemark" to mViewBind.proposalEt.text.toString().toStr(""),
                    "checkResult" to (view.text == "通过"),
                    "id" to id
                )
                mViewModel.taskTaskPassOrReject(map)
            }

            "提交" -> {
                val intent = Intent(this, PersonListActivity::class.java).apply {
                    putExtra("isMultipleSelect", true)
                    // The current executor, or 0 when there is none, is preselected and cannot be
                    // deselected. The picker allows up to 15 people, and its result continues in
                    // `submit`.
                    putExtra("defaultSelectedId", arrayOf(mBean?.executorUserId ?: 0L).toLongArray())
                    putExtra("cannotCancelDefault", true)
                    putExtra("maxSelectedNumber", 15)
                    putExtra("title", "选择实际执行人")
                }

                startActivityForResult(intent, BaoYangDetailActivity.SELECT_REPAIRMAN)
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

            "全部通过" -> {
                // Sends only the task id, with no per-item data.
                val map = hashMapOf<String, Any>(
                    "id" to id
                )
                mViewModel.taskAllItemPass(map)
            }
        }
    }

    /**
     * Validates, then sends the item results together with the chosen executor ids. Results of -1,
     * the value the undo button sends, count as unchecked. For example, results [1, 0, -1] block
     * submission, while [1, 0, 1] pass. An empty item list also passes, because `all` is true for
     * no elements.
     */
    private fun submit(ids: List<Long>) {
        // 检查所有项目是否都有结果
        val isChecked = listAdapter.data.all { it.maintenanceResult != null && it.maintenanceResult != -1L }
        if (!isChecked) {
            Toasty.info(this, "请完善检查结果").show()
            return
        }

        // 创建 maintenanceItemList
        val maintenanceItemList = listAdapter.data.map {
            // Each entry pairs the item id with its locally held result. These are the values the
            // adapter rows display.
            mapOf("id" to it.id, "maintenanceResult" to it.maintenanceResult)
        }

        // 创建 map
        val map = mapOf(
            "id" to id,
            "resultList" to maintenanceItemList,
            "executeUserIdList" to ids
        )
        // 提交完成任务
        mViewModel.taskFinish(map)
    }

    /**
     * Every picker result is handled only when `resultCode` is 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A picker closed without returning data is ignored for all three request codes.
        if (data == null) return

        when (requestCode) {
            SELECT_REPAIRMAN -> {
                if (resultCode == 1) {
                    // The picker returns the chosen people as a JSON array of `PersonBean`. Only
                    // their ids are forwarded.
                    val list = GsonUtils.fromJson<List<PersonBean>>(
                        data.getStringExtra("personBeanJson"),
                        GsonUtils.getListType(PersonBean::class.java)
                    )

                    val ids = list.map { bean ->
                        bean.id
                    }
                    submit(ids)
                }
            }

            SELECT_REASSIGN_USER -> {
                if (resultCode == 1) {
                    // Reassignment expects a single JSON `PersonBean`, not a list.
                    val bean =
                        GsonUtils.fromJson(data.getStringExtra("personBeanJson"), PersonBean::class.java)

                    mViewModel.taskReAssign(id, bean.id)
                }
            }

            SELECT_PART -> {
                if (resultCode == 1) {
                    val bean = GsonUtils.fromJson(data.getStringExtra("partBeanJson"), PartBean::class.java)
                    // The chosen part name is written into the tapped row's bean in place. The
                    // row's existing result is then resent with it, or -1 when it has none. For
                    // example, a row already passed (1) sends result 1 with the new part name.
                    currentOptBean?.spareParts = bean.partName

                    val state = currentOptBean?.maintenanceResult ?: -1L

                    itemPassOrNotRequest(state.toInt())
                }
            }
        }
    }

    private fun startPdfPreViewActivity(id: Long?, name: String?, noDataMsg: String = "没有资料") {
        // Both null and 0 count as "no document" and only show the toast.
        if (id == null || id == 0L) {
            Toasty.info(this, noDataMsg).show()
            return
        }

        // A missing file name falls back to "tempfile.pdf".
        showPDFFileView(this, id, name ?: "tempfile.pdf")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be read before the loader and the first request below, since both send `id`.
        id = intent.getLongExtra("id", -1)

        mViewBind.includeToolbar.title.text = "保养任务"
        mViewBind.includeToolbar.backLl.visibility = View.VISIBLE
        mViewBind.includeToolbar.backLl.setOnClickListener { finish() }

        //loadSir
        loadSir =
            mViewBind.contentLl.loadServiceInit {
                // A retry passes `false`, so it also flags the task list for refresh.
                getItemData(false)
            }

        //recyclerview
        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter).apply {
            addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f)))
        }
        // Only these three child views trigger the listener below.
        listAdapter.addChildClickViewIds(R.id.btn1_tv, R.id.btn2_tv, R.id.change_part_tv)
        // `currentOptBean` is set before branching, so both the part picker's later result and the
        // immediate item request target this row.
        listAdapter.setOnItemChildClickListener { adapter, view, pos ->
            currentOptBean = adapter.data[pos] as BaoYangTaskItemBean

            // 更换零件
            if (view.id == R.id.change_part_tv) {
                val intent = Intent(this, PartListActivity::class.java)

                // The part choice returns through `onActivityResult` with `SELECT_PART`.
                startActivityForResult(intent, SELECT_PART)
            } else {
                // 操作单个保养项
                when ((view as TextView).text) {
                    "通过" -> {
                        itemPassOrNotRequest(1)
                    }

                    "不通过" -> {
                        itemPassOrNotRequest(0)
                    }

                    "撤销" -> {
                        // -1 clears the item's result, which makes it count as unchecked in
                        // `submit`.
                        itemPassOrNotRequest(-1)
                    }
                }
                // Rebinds the row from its current fields right away. This listener does not
                // change `maintenanceResult` itself.
                adapter.notifyItemChanged(pos)
            }
        }

        //数据
        fillUIData()
        // The first load passes `true` and so does not flag the task list for refresh.
        getItemData(true)
    }

    private fun itemPassOrNotRequest(maintenanceResult: Int) {
        // With no current row the id falls back to 0. A missing part name is sent as an empty
        // string. `maintenanceResult` is 1 (pass), 0 (fail) or -1 (undo).
        val map = hashMapOf<String, Any>(
            "id" to (currentOptBean?.id ?: 0L),
            "spareParts" to (currentOptBean?.spareParts ?: ""), //零件
            "maintenanceResult" to maintenanceResult
        )
        mViewModel.taskItemPassOrNot(map)
    }

    /**
     * 非首次请求时通知保养任务列表刷新
     */
    internal fun getItemData(isFirst: Boolean = false) {
        // Each later reload sets the shared flag that `BaoYangTaskActivity` exposes.
        if (!isFirst) BaoYangTaskActivity.refreshBaoYangTaskList.value = true

        //获取保养任务的详情
        mViewModel.taskDetailRequest(id)
    }


    /**
     * 保养明细Adapter
     */
    inner class BaoYangTaskDetailAdapter :
        BaseQuickAdapter<BaoYangTaskItemBean, BaseViewHolder>(R.layout.item_baoyang_detail_list),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: BaoYangTaskItemBean) {
            // Only results 1 and 0 get a label; null or any other value yields null.
            val stateName = when (item.maintenanceResult?.toInt()) {
                1 -> "保养通过"
                0 -> "保养未通过"
                else -> null
            }

            // Pass is blue, fail is red, and anything else is white.
            val stateColorId = when (item.maintenanceResult?.toInt()) {
                1 -> R.color.blue1
                0 -> R.color.red
                else -> R.color.white
            }

            // Prompts for a part only in the two editable states; otherwise an empty part shows
            // "-".
            val defSparePartsTips =
                if (mBean?.orderStatusName == "执行中" || mBean?.orderStatusName == "被驳回") "点击选择零件" else "-"

            holder.run {
                // Rows are numbered from 1, using the adapter position.
                setText(R.id.number_tv, "${(holder.adapterPosition + 1)}")
                setText(R.id.name_tv, "项目名称：" + item.maintenanceItem.toStr())
                setText(R.id.state_tv, stateName.toStr(""))
                setTextColor(R.id.state_tv, ColorUtils.getColor(stateColorId))

                setText(R.id.check_mode, "检查方式：" + item.maintenanceWayName.toStr())
                setText(R.id.check_standard, "检查标准：" + item.maintenanceStandard.toStr())

                setText(R.id.change_part_tv, item.spareParts.toStr(defSparePartsTips))
                setTextColorRes(R.id.change_part_tv, R.color.color_gray2)

                val btn1 = getView<TextView>(R.id.btn1_tv)
                val btn2 = getView<TextView>(R.id.btn2_tv)

                // Editable only while executing or rejected. A row with a result of 0 or 1 offers
                // just undo; for example, -1 or null shows both pass and fail.
                if (mBean?.orderStatusName == "执行中" || mBean?.orderStatusName == "被驳回") {
                    setTextColorRes(R.id.change_part_tv, R.color.color_blue)
                    setEnabled(R.id.change_part_tv, true)
                    when (item.maintenanceResult?.toInt()) {
                        0, 1 -> {
                            btn1.visibility = View.GONE
                            btn2.run {
                                visibility = View.VISIBLE
                                text = "撤销"
                            }
                        }

                        else -> {
                            btn1.run {
                                visibility = View.VISIBLE
                                text = "通过"
                            }

                            btn2.run {
                                visibility = View.VISIBLE
                                text = "不通过"
                            }
                        }
                    }
                } else {
                    // In all other states the part picker is disabled and both action buttons are
                    // hidden.
                    setEnabled(R.id.change_part_tv, false)
                    btn1.visibility = View.GONE
                    btn2.visibility = View.GONE
                }
            }
        }
    }


    override fun showLoading(message: String) {
        // The message argument is ignored; one lazily created HUD is shown and dismissed.
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }

    companion object {
        /**
         * Request codes that let `onActivityResult` tell the executor, reassignment and part
         * pickers apart.
         */
        const val SELECT_REPAIRMAN = 1
        const val SELECT_REASSIGN_USER = 2
        const val SELECT_PART = 3
    }
}
