/*
 * Drives a work-report screen: the user scans a code to load a task, picks a procedure, a device
 * and an executant (a person or an execution group), enters counts and submits them through
 * QuickTaskSubmitPresenter. Scan results in onActivityResult start one of three task lookups (by
 * flow card, procedure plan or batch code), and resultProcedureInfo fills the task header and the
 * procedure list. Choosing a procedure calls requestTaskDetail, and its answer in
 * resultPlanDetailInfo supplies the ids that submit needs. Between these callbacks, fields such as
 * splitPrintId, procedureId, deviceId, executantIds and executionGroupId hold the current
 * selection. After a successful submit the form is cleared and getData reloads the task by
 * whichever identifier is set.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSelectionActivity
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSingleSelectionActivity
import com.veldevel.neteasevisualization.activity.common.DeviceListByUserBindActivity
import com.veldevel.neteasevisualization.activity.common.ExecutionGroupActivity
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.app.util.formatAsStringStyle5
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.app.weight.popup.CustomProcedurePopupView
import com.veldevel.neteasevisualization.app.weight.popup.CustomUserPopupView
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IQuickTaskSubmitView
import com.veldevel.neteasevisualization.presenter.QuickTaskSubmitPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.addTextChangedListenerStyle2

/**
 * The activity is the presenter's view. Most answers arrive through the IQuickTaskSubmitView
 * result methods, while the property list and the already-reported count arrive as LiveData
 * observed in onCreate.
 */
class QuickTaskSubmitActivity : BaseActivity(), IQuickTaskSubmitView {

    /**
     * Set to true only by the procedure-QR branch of the scan handling and to false by the
     * flow-card branch; the batch-code branch leaves it unchanged.
     */
    var isScanProcedureQrCode: Boolean = false
    /**
     * Cumulative total input for accumulate mode; kept as a field because calculateQualifiedNumber
     * and clear both use it.
     */
    private lateinit var cumulativeCountEt: EditText

    private lateinit var hud: KProgressHUD
    private lateinit var presenter: QuickTaskSubmitPresenter

    /**
     * Id taken from the plan detail in resultPlanDetailInfo. submit sends it as productionPlanId,
     * so a procedure must have been chosen before submitting.
     */
    var id: String? = null
    /**
     * Set only from a procedure QR code and used by getData to reload by plan id; the other scan
     * branches reset it to null.
     */
    private var productionPlanId: String? = null//计划Id

    /**
     * Procedures of the loaded task, offered in the procedure popup; null until
     * resultProcedureInfo succeeds, so the popup refuses to open before a task is loaded.
     */
    private var procedures: List<ProcedureInfoBean>? = null
    /**
     * Last task passed to setTaskInfo; its extendInfoVO.sopList feeds the SOP button.
     */
    private var mData: ProcedureInfoBean? = null
    /**
     * Procedure id from the plan detail; the submit button refuses to submit while it is null.
     */
    var procedureId: String? = null//工序计划ID
    /**
     * Kept as Int; it is widened with toLong for the count query and sent as scanDeviceId on
     * submit.
     */
    var deviceId: Int? = null//生产设备ID
    /**
     * Copied from the plan detail; submit sends false when it was never set.
     */
    private var isNewPlan: Boolean? = null

    /**
     * Stored from the plan detail, with 0 when the detail has no value.
     */
    private var splitStatus: Int = 0
    /**
     * Split id from the loaded task or the plan detail. The property button needs it, and the
     * count query receives 0 when it is null.
     */
    var splitId: Long? = null
    var splitPrintId: String? = null//流转卡ID
    private var productionBatchCode: String? = null//生产批次号
    /**
     * 0 for a normal submit. secondaryDialog sets 1 or 2 before resubmitting, and resultSubmit
     * resets it to 0 on every answer.
     */
    private var secondaryCheckFlag: Int = 0
    /**
     * Read once when the activity is constructed; resultDeviceInfo accepts a scanned device only
     * when its subscriptionId equals this value.
     */
    private val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId
    /**
     * Position chosen in the execution-type popup: 0 selects a single person, 1 selects an
     * execution group.
     */
    private var executionType: Int = 0  //执行对象 0 执行者 1 执行组
    /**
     * Group chosen through either group flow. While it is set, requestAlreadyReportCount queries
     * by group instead of by person.
     */
    private var executionGroupId: Long? = null
    /**
     * Users the report is filed for. It starts with the logged-in user, so a plain submit works
     * without choosing anyone, and an empty list blocks submit.
     */
    private var executantIds: MutableList<Long> =
        mutableListOf(UserDataHelper.getInstance().lastUser.userId)

    /**
     * Text of the amount already reported; calculateQualifiedNumber subtracts it from the
     * cumulative total.
     */
    private var alreadySubmitNum: String? = "0" // 累计报工模式中, 已经报工的数量

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_task_submit)

        // main_bar is the title bar. Its left button closes the screen, and its right button is
        // reused as the SOP entry.
        val title_light = findViewById<View>(R.id.main_bar)
        (title_light.findViewById<View>(R.id.common_title) as TextView).setText("报工")
        title_light.findViewById<View>(R.id.common_left).setOnClickListener { finish() }
        val rightTV = title_light.findViewById<TextView>(R.id.common_right_func)
        rightTV.setText("SOP")
        rightTV.setVisibility(android.view.View.VISIBLE)
        rightTV.setOnClickListener {
            // Any permission value other than true, including a missing entry, is refused.
            val btnPermission =
                UserDataHelper.getInstance().lastUser.btnPermission["btn-app-sop-view"]
            if (btnPermission != true) {
                CustomToast.showToast(this, "没有查看权限")
                return@setOnClickListener
            }

            // SOP files come from the task stored by setTaskInfo, so before a task is loaded the
            // no-files toast is shown.
            val sopList = mData?.extendInfoVO?.sopList
            if (sopList != null && sopList.isNotEmpty()) {
                val intent = Intent(this, SopFileListType2MainActivity::class.java)
                intent.putExtra("data", GsonUtils.toJson(sopList))
                startActivity(intent)
            } else {
                CustomToast.showToast(this, "暂无文件")
            }
        }
        hud = ToolUtils.initProgressHUD(this)
        presenter = QuickTaskSubmitPresenter(this, this)
        // Every listed view routes to onClick, which dispatches on the view id.
        for (id in intArrayOf(R.id.q_procedure_name, R.id.q_device_name, R.id.q_executant_name, R.id.q_execution_type,
            R.id.device_bind_scan, R.id.q_batch_code_scan, R.id.q_submit_tag, R.id.property)) {
            findViewById<View>(id).setOnClickListener(::onClick)
        }

        // Answer to requestPropertyExtend from the property button. Each property becomes a
        // "name：value" row in a single-selection list, opened with request code 100.
        presenter.propertyData.observe(this) { resource ->
            hud.dismiss()
            if (resource.isSuccess) {
                val list = resource.data?.map {
                    SingleTextUniversalListSelectionActivity.CellBean("${it.propertyName}：${it.propertyValue}", false, "")
                }
                val intent =
                    Intent(this, SingleTextUniversalListSingleSelectionActivity::class.java)
                intent.putExtra("json", Gson().toJson(list))
                intent.putExtra("title", "属性信息")
                this.startActivityForResult(intent, 100)

            } else {
                CustomToast.showToast(this, resource.msg)
            }
        }

        // Answer to requestAlreadyReportCount. The cumulative and qualified inputs are cleared so
        // a new total is entered against the fresh amount. That amount is shown and kept in
        // alreadySubmitNum, with "0" when the server returns null.
        presenter.alreadyReportCountData.observe(this) { resource ->
            if (resource.isSuccess) {
                findViewById<EditText>(R.id.cumulative_count).text.clear()
                findViewById<EditText>(R.id.q_pass_num_text).text.clear()
                findViewById<TextView>(R.id.already_submit_num).text = resource.data
                alreadySubmitNum = resource.data ?: "0"
            }
        }

        // 是否开启累计报工模式
        val isDisplayAccumulateMode = UserDataHelper.getInstance().lastUser.isAccumulate
        // The accumulate block is shown only when isAccumulate is exactly true; null hides it.
        findViewById<LinearLayout>(R.id.accumulate_mode).visibility =
            if (isDisplayAccumulateMode == true) {
                android.view.View.VISIBLE
            } else {
                android.view.View.GONE
            }

        cumulativeCountEt = findViewById(R.id.cumulative_count)
        // Each of the four inputs that feed the calculation re-runs it on change. The qualified
        // field has no such listener, so writing the result into it does not start another round.
        cumulativeCountEt.addTextChangedListenerStyle2 {
            calculateQualifiedNumber()
        }
        findViewById<EditText>(R.id.q_unpass_num_text).addTextChangedListenerStyle2 {
            calculateQualifiedNumber()
        }
        findViewById<EditText>(R.id.operational_waste_count).addTextChangedListenerStyle2 {
            calculateQualifiedNumber()
        }
        findViewById<EditText>(R.id.material_waste_count).addTextChangedListenerStyle2 {
            calculateQualifiedNumber()
        }
        // All count fields share one filter setting; working hours uses its own setting.
        cumulativeCountEt.filters = DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 5))
        findViewById<EditText>(R.id.q_pass_num_text).filters =
            DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 5))
        findViewById<EditText>(R.id.q_unpass_num_text).filters =
            DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 5))
        findViewById<EditText>(R.id.operational_waste_count).filters =
            DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 5))
        findViewById<EditText>(R.id.material_waste_count).filters =
            DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 5))
        findViewById<EditText>(R.id.working_hours).filters =
            DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 1))

        // The executant label starts as the logged-in user, matching the initial executantIds.
        findViewById<TextView>(R.id.q_executant_name).text =
            UserDataHelper.getInstance().lastUser.username
    }

    // 只有在累计报工模式中, 才会调用此方法进行计算最新的合格数量
    private fun calculateQualifiedNumber() {
        // The listeners are attached whatever the mode, so the flag is checked here before any
        // field is overwritten.
        val isDisplayAccumulateMode = UserDataHelper.getInstance().lastUser.isAccumulate
        if (isDisplayAccumulateMode != true) {
            return
        }
        // Qualified = cumulative − already reported − unqualified − operational waste − material
        // waste. For example, 120 − 80 − 5 − 3 − 2 = 30. With 50 entered against 60 already
        // reported the result is −10, and the submit button then rejects the negative count.
        val cumulativeCount =
            cumulativeCountEt.text.toString().wy_toDouble() - alreadySubmitNum.wy_toDouble() -
                    findViewById<EditText>(R.id.q_unpass_num_text).text.toString().wy_toDouble() -
                    findViewById<EditText>(R.id.operational_waste_count).text.toString().wy_toDouble() -
                    findViewById<EditText>(R.id.material_waste_count).text.toString().wy_toDouble()
        findViewById<EditText>(R.id.q_pass_num_text).setText(cumulativeCount.formatAsStringStyle5())
    }

    /**
     * Fills the task header from the loaded procedure info and remembers it in mData for the SOP
     * button.
     */
    private fun setTaskInfo(data: ProcedureInfoBean?) {
        mData = data
        findViewById<TextView>(R.id.order_code).text = data?.erpBusinessOrderCode
        findViewById<TextView>(R.id.q_batch_code).text = data?.productionBatchCode
        findViewById<TextView>(R.id.material_info).text =
            "${data?.materialName}|${data?.materialCode}"
        findViewById<TextView>(R.id.material).text = data?.materialQualityName
        findViewById<TextView>(R.id.specification).text = data?.specification
        findViewById<TextView>(R.id.trademark).text = data?.extendInfoVO?.trademark
        findViewById<TextView>(R.id.remark).text = data?.extendInfoVO?.remark
        findViewById<TextView>(R.id.execute_count).text = data?.planAmount
    }

    /**
     * Resets the procedure, device, executant and count inputs after a new task is loaded or a
     * submit succeeds, so choices made for one task are not sent with the next. Task-level ids
     * such as splitId, splitPrintId and id are kept, so getData can still reload the same task.
     */
    fun clear() {
        findViewById<TextView>(R.id.q_procedure_name).text = null
        procedureId = null

        findViewById<TextView>(R.id.q_device_name).text = null
        deviceId = null

        executantIds = mutableListOf(UserDataHelper.getInstance().lastUser.userId)
        findViewById<TextView>(R.id.report_count).text = null
        // The piece switch returns to on.
        findViewById<SwitchCompat>(R.id.isPiece).isChecked = true

        cumulativeCountEt.text.clear()

        findViewById<TextView>(R.id.q_executant_name).text =
            UserDataHelper.getInstance().lastUser.username
        findViewById<TextView>(R.id.q_executant_name).hint = "选择执行者"
        findViewById<TextView>(R.id.q_executant_title).text = "执行者"
        findViewById<TextView>(R.id.q_execution_type).text = "执行者"

        executionType = 0
        executionGroupId = null

        findViewById<EditText>(R.id.q_pass_num_text).setText(null)
        findViewById<EditText>(R.id.q_unpass_num_text).setText(null)
        findViewById<EditText>(R.id.operational_waste_count).setText(null)
        findViewById<EditText>(R.id.material_waste_count).setText(null)
        findViewById<EditText>(R.id.working_hours).setText(null)
    }

    /**
     * Fetches the amount already reported, in accumulate mode only. The person id is the first
     * executant, or null if there is none, and a set group overrides it to null. For example,
     * executants [5, 6] with no group query person 5. With group 12 set, the query uses group 12
     * and no person.
     */
    private fun requestAlreadyReportCount() {
        val isDisplayAccumulateMode = UserDataHelper.getInstance().lastUser.isAccumulate
        if (isDisplayAccumulateMode != true) {
            return
        }

        var excecutantId: Long? = if (executantIds.isEmpty()) {
            null
        } else {
            executantIds.first()
        }

        if (this.executionGroupId != null) {
            excecutantId = null
        }

        presenter.requestAlreadyReportCount(
            this.splitId ?: 0,
            excecutantId,
            this.executionGroupId,
            this.deviceId?.toLong(),
            this.procedureId
        )
    }

    /**
     * Request codes for the two scan flows, told apart in onActivityResult.
     */
    private val SCAN_FOR_BIND_SPLITPRINT = 0x111
    private val BIND_DEVICE = 0X112 //绑定设备

    fun onClick(view: View) {

        when (view.id) {
            // Procedure picker. Back-fill procedures are listed but refused when tapped.
            R.id.q_procedure_name -> {
                ToolUtils.hideInputMethod(this)
                if (procedures == null) {
                    CustomToast.showToast(this, "没有可以选择的工序")
                    return
                }
                XPopup.Builder(this)
                    .asCustom(
                        CustomProcedurePopupView(this,
                            procedures!!.toMutableList(),
                            false,
                            object : CustomProcedurePopupView.CellClickCallBack {
                                override fun onSubmit(v: ProcedureInfoBean) {

                                    if (v.isBackFillProcedure) {
                                        CustomToast.showToast(this@QuickTaskSubmitActivity, "该工序不可选择")
                                        return
                                    }

                                    findViewById<TextView>(R.id.q_procedure_name).text =
                                        listOf(v.procedureName, v.procedureRemark).infoJointBeautify()
                                    findViewById<TextView>(R.id.report_count).text =
                                        v.reportCount

                                    // Loads the plan detail. The boolean tells the presenter
                                    // whether a flow-card id is present, and that id is passed as
                                    // a Long. The answer arrives in resultPlanDetailInfo.
                                    presenter.requestTaskDetail(v.planId, splitPrintId != null, splitPrintId?.toLong())
                                }
                            })
                    )
                    .show()
            }

            // Device chosen from a list; the result comes back under SEARCH_RESULT_CODE_DEVICE.
            R.id.q_device_name -> {
                val intent = Intent(this, DeviceListByUserBindActivity::class.java)
                startActivityForResult(intent, SEARCH_RESULT_CODE_DEVICE)
            }
            // Opens the person picker or the group picker, depending on executionType.
            R.id.q_executant_name -> {
                if (executionType == 0) {
                    val intent = Intent(this, PersonListGeneralActivity::class.java)
                    intent.putExtra("title", "选择执行人")
                    intent.putExtra(
                        "interfaceType",
                        PersonListGeneralActivity.PersonSelectInterfaceType.TYPE2
                    )
                    startActivityForResult(intent, SELECT_USER)
                } else {
                    val intent = Intent(this, ExecutionGroupActivity::class.java)
                    startActivityForResult(intent, SELECT_EXECUTION_GROUP)
                }
            }
            // Switching the type clears the name, the group and all executants, so submit stays
            // blocked until a new person or group is chosen.
            R.id.q_execution_type -> {
                XPopup.Builder(this)
                    .asCenterList(
                        "选择执行对象",
                        arrayOf("执行者", "执行组")
                    ) { position, text ->
                        findViewById<TextView>(R.id.q_execution_type).text = text
                        executionType = position
                        findViewById<TextView>(R.id.q_executant_name).text = ""
                        executionGroupId = null
                        executantIds.clear()
                        if (text == "执行者") {
                            findViewById<TextView>(R.id.q_executant_name).hint = "选择执行者"
                            findViewById<TextView>(R.id.q_executant_title).text = "执行者"
                        } else if (text == "执行组") {
                            findViewById<TextView>(R.id.q_executant_name).hint = "选择执行组"
                            findViewById<TextView>(R.id.q_executant_title).text = "执行组"
                        }
                    }
                    .show()
            }
            // Device chosen by scan. The decoded text is checked in onActivityResult and looked up
            // with requestDeviceInfoByUrl.
            R.id.device_bind_scan -> {
                val intent1 = Intent()
                intent1.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent1, BIND_DEVICE)
            }

            // Task scan; the code may be a flow card, a procedure code or a plain batch code.
            R.id.q_batch_code_scan -> {
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, SCAN_FOR_BIND_SPLITPRINT)
            }

            // Checks run in this order: procedure chosen, executants present, qualified count not
            // negative.
            R.id.q_submit_tag -> {
                if (procedureId == null) {
                    CustomToast.showToast(this, "请选择工序")
                    return
                }

                if (executantIds.isEmpty()) {
                    // An empty list while a group is set means the chosen group had no members.
                    if (executionGroupId != null) {
                        CustomToast.showToast(this, "执行组暂未绑定人员")
                    } else {
                        CustomToast.showToast(this, "请选择执行者/执行组")
                    }
                    return
                }

                // In accumulate mode this value is computed and can be negative.
                val workQty = findViewById<EditText>(R.id.q_pass_num_text).text.toString().wy_toDouble()
                if (workQty < 0) {
                    CustomToast.showToast(this, "报工数量异常，无法提交")
                    return
                }

                submit()
            }

            // Property info needs a split id, which only a loaded task provides.
            R.id.property -> {
                if (splitId == null) {
                    CustomToast.showToast(this, "请先扫描流转卡");
                    return;
                }
                presenter.requestPropertyExtend(splitId!!)
            }
        }

    }

    /**
     * Builds the request body from the current selection and inputs, shows the HUD and sends it;
     * the answer arrives in resultSubmit. Counts are sent as the raw text of their fields.
     * secondaryDialog also calls this method again after changing secondaryCheckFlag.
     */
    fun submit() {
        val params = HashMap<String, Any?>()
        params["productionPlanId"] = id!!
        params["qualifiedProcessCount"] =
            findViewById<EditText>(R.id.q_pass_num_text).text.toString()
        params["unqualifiedProcessCount"] =
            findViewById<EditText>(R.id.q_unpass_num_text).text.toString()
        params["materialWasteCount"] =
            findViewById<EditText>(R.id.material_waste_count).text.toString()
        params["operationalWasteCount"] =
            findViewById<EditText>(R.id.operational_waste_count).text.toString()
        params["isNewPlan"] = isNewPlan ?: false

        // Optional keys are added only when they have a value, so none is sent as null.
        splitPrintId?.let { params["splitPrintId"] = it }

        deviceId?.let { params["scanDeviceId"] = it }

        // A group id of 0 or below is left out of the request.
        executionGroupId?.let {
            if (it > 0) {
                params["executionGroupId"] = it
            }
        }

        // After a group choice, this list holds the group members' ids followed by any extra
        // selected users.
        params["userIdList"] = executantIds
        params["buttonType"] = ButtonType.FromFlowCardStyle2.value
        params["secondaryCheckFlag"] = secondaryCheckFlag
        params["isPiece"] = findViewById<SwitchCompat>(R.id.isPiece).isChecked
        params["workingHours"] = findViewById<EditText>(R.id.working_hours).text.toString()
        hud.show()
        presenter.requestSutmit(params)
    }

    /**
     * Request code for the device list picker.
     */
    private val SEARCH_RESULT_CODE_DEVICE = 0x113

    /**
     * Request codes for the two executant pickers.
     */
    companion object {
        private const val SCAN_PROCEDURE_CODE = 4372
        const val SELECT_EXECUTION_GROUP = 102
        const val SELECT_USER = 101
    }

    /**
     * Handles every picker and scanner result, matched by request code. Whether anything happens
     * depends only on result data being present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data === null) return

        if (requestCode == SCAN_FOR_BIND_SPLITPRINT) {
            val bundle = data.getBundleExtra("data")
            // The scanner returns its text in a bundle under "data", with the key "content";
            // without it the result is ignored.
            val content: String = bundle?.getString("content") ?: return

            val flowCard = QRCodeType.isFlowCard(content); // 判断是否是流转卡二维码
            val procedure = QRCodeType.isProcedureCode(content);// 判断是否是工序二维码
            val isCorrectFlowCard = flowCard["isCorrect"]
            val isCorrectProcedure = procedure["isCorrect"]
            // If neither check accepts the code, the code field from the flow-card check is used
            // as a batch number. Each branch nulls the other two identifiers, so getData (which
            // checks splitPrintId, then the batch code, then the plan id) reloads by the one just
            // scanned.
            if (isCorrectFlowCard == "0" && isCorrectProcedure == "0") {
                this.splitPrintId = null
                this.productionPlanId = null
                this.productionBatchCode = flowCard["code"].toString()
                hud.show()
                presenter.requestProcedureInfoBy(productionBatchCode ?: "")
            } else if (isCorrectFlowCard == "1") { // 流转卡二维码
                this.splitPrintId = flowCard["content"]!!
                isScanProcedureQrCode = false
                this.productionPlanId = null
                this.productionBatchCode = null
                hud.show()
                presenter.requestProcedureInfo(splitPrintId!!)
            } else if (isCorrectProcedure == "1") { // 工序二维码
                this.splitPrintId = null
                isScanProcedureQrCode = true
                this.productionBatchCode = null
                this.productionPlanId = procedure["content"]!!
                hud.show()
                presenter.requestProcedureInfoByPlanId(productionPlanId!!)
            }
        }

        if (requestCode == BIND_DEVICE) {
            val bundle = data.getBundleExtra("data")
            val content: String = bundle?.getString("content") ?: return
            // 判断是否属于 设备二维码.
            val device = QRCodeType.isDevice(content) // 判断是否是 设备二维码码
            // A code that is not a device code shows the checker's message and stops.
            if (device["isCorrect"] == "0") {
                CustomToast.showToast(this, device["message"])
                return
            }
            hud.show()
            presenter.requestDeviceInfoByUrl(device["content"]!!)
        }

        // A single person was chosen: the executant list becomes that one id, and the
        // already-reported amount is refreshed.
        if (requestCode == SELECT_USER) {
            val bean =
                GsonUtils.fromJson(data.getStringExtra("data"), UserInfoBean::class.java)
            findViewById<TextView>(R.id.q_executant_name).text = bean.name
            executantIds = mutableListOf(bean.id)
            requestAlreadyReportCount()
        }

        if (requestCode == SEARCH_RESULT_CODE_DEVICE) {

            val bean =
                GsonUtils.fromJson(data.getStringExtra("data"), DeviceBean::class.java)
            // The device id is narrowed to Int to fit deviceId.
            deviceId = bean.id.toInt()
            findViewById<TextView>(R.id.q_device_name).text = bean.deviceCode
            requestAlreadyReportCount()
        }

        // A group was chosen together with extra users. Group members contribute userId and
        // selected users contribute id, joined in that order; for example, members [7, 8] and
        // selection [9] give [7, 8, 9].
        if (requestCode == SELECT_EXECUTION_GROUP) {
            val bean =
                GsonUtils.fromJson(
                    data.getStringExtra("data"),
                    ExecutionGroupBean::class.java
                )
            val selectUserList = GsonUtils.fromJson<List<UserInfoBean>>(
                data.getStringExtra("selectUser"), GsonUtils.getListType(
                    UserInfoBean::class.java
                )
            )
            val groupUserList = GsonUtils.fromJson<List<UserInfoBean>>(
                data.getStringExtra("groupUser"), GsonUtils.getListType(
                    UserInfoBean::class.java
                )
            )
            val groupUserIds = groupUserList.map { it.userId }
            val selectUserIds = selectUserList.map { it.id }
            executantIds = (groupUserIds + selectUserIds).toMutableList()
            findViewById<TextView>(R.id.q_executant_name).text = bean.groupName
            executionGroupId = bean.id
            requestAlreadyReportCount()
        }
    }

    /**
     * Result of the three task lookups. A task with splitPlanType 0 is refused, and the previous
     * state stays. Otherwise the header, split id and procedure list are replaced, and clear
     * resets the selections.
     */
    override fun resultProcedureInfo(
        isSuccess: Boolean, data: ProcedureInfoBean?, message: String
    ) {
        hud.dismiss();
        if (isSuccess) {
            if (data != null && data.splitPlanType == 0) {
                CustomToast.showToast(this, "任务编排无法进行报工");
                return;
            }
            setTaskInfo(data)
            splitId = data?.splitId
            procedures = data?.procedures
            clear()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Result of requestTaskDetail; it stores the ids submit needs. splitPrintId is set only when
     * the detail carries one other than -1, so a task scanned by batch or plan id may later be
     * reloaded by flow card in getData. The already-reported amount is then refreshed.
     */
    override fun resultPlanDetailInfo(
        isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?
    ) {
        if (isSuccess) {
            detail?.let {
                this.id = it.id.toString();
                findViewById<TextView>(R.id.q_procedure_name).text =
                    listOf(it.procedureName, it.procedureRemark).infoJointBeautify()
                this.procedureId = it.procedureId.toString();
                this.isNewPlan = it.newPlan;
                if (it.splitPrintId != null &&
                    it.splitPrintId.toInt() != -1
                ) {
                    this.splitPrintId = it.splitPrintId.toString();
                }
                this.splitStatus = it.splitStatus ?: 0;
                this.splitId = detail.splitId;
                requestAlreadyReportCount()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Result of submit. The flag is reset to 0 first, so the next submit starts as a normal one.
     * Success clears the form and reloads the task. A message containing "手动完结" opens the confirm
     * dialog, and any other message is shown as a toast.
     */
    override fun resultSubmit(isSuccess: Boolean, message: String) {
        hud.dismiss();
        this.secondaryCheckFlag = 0;
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功");
            clear();
            getData();
        } else if (message.contains("手动完结")) {
            secondaryDialog(message)
        } else {
            CustomToast.showToast(this, message);
        }
    }

    /**
     * In XPopup's asConfirm the first listener belongs to the confirm button (labelled "是") and
     * the second to the cancel button (labelled "否"); false keeps the cancel button visible.
     * Either answer resubmits, with flag 1 or 2.
     */
    private fun secondaryDialog(msg: String?) {
        XPopup.Builder(this).asConfirm("提示", msg, "否", "是", {
            secondaryCheckFlag = 1;
            submit();
        }, {
            secondaryCheckFlag = 2;
            submit();
        }, false).show();
    }

    /**
     * Device found by scan. It is refused when deleted, when isDisabled is 1, or when its
     * subscription differs from the user's; a null subscription on either side also counts as a
     * mismatch.
     */
    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        hud.dismiss();
        if (isSuccess) {
            if (info == null) {
                CustomToast.showToast(this, message);
                return;
            }
            if (info.isDeleted != null &&
                info.isDeleted == true
            ) {
                CustomToast.showToast(this, "无法获取该设备信息");
                return;
            }

            if (info.isDisabled != null &&
                info.isDisabled == 1
            ) {
                CustomToast.showToast(this, "该设备已停用");
                return;
            }
            if (subscriptionId != null &&
                info.subscriptionId != null &&
                subscriptionId == info.subscriptionId
            ) {
                deviceId = info.id?.toInt();
                findViewById<TextView>(R.id.q_device_name).text = info.deviceCode
                requestAlreadyReportCount();
            } else {
                CustomToast.showToast(this, "订阅号不匹配");
            }
        } else {
            CustomToast.showToast(this, message);
        }
    }

    /**
     * Group list from the presenter. The chosen group is stored, its members are requested, and
     * the already-reported amount is refreshed.
     */
    override fun resultExecutionGroup(isSuccess: Boolean, data: List<ExecutionGroupBean>?, message: String) {
        hud.dismiss();
        if (isSuccess) {
            XPopup.Builder(this)
                .asBottomList(
                    "选择执行组",
                    data?.map { it.groupName }?.toTypedArray()
                ) { position, text ->
                    findViewById<TextView>(R.id.q_executant_name).text = text
                    executionGroupId = data!![position].id
                    presenter.requestExecutionGroupUser(executionGroupId!!)
                    requestAlreadyReportCount()
                }
                .show()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Members of the chosen group are offered in a selection popup. The confirmed choice replaces
     * executantIds with their userId values. An empty or null member list stops with a toast and
     * keeps the previous executants.
     */
    override fun resultExecutionGroupUser(
        isSuccess: Boolean,
        data: List<UserInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data.isNullOrEmpty()) {
                CustomToast.showToast(this, "该执行组下暂无人员")
                return
            }

            XPopup.Builder(this)
                .asCustom(
                    CustomUserPopupView(this,
                        data,
                        object : CustomUserPopupView.CellClickCallBack {
                            override fun onSubmit(data: List<UserInfoBean>) {
                                print(data)
                                executantIds = data.map { it.userId }.toMutableList()
                            }
                        })
                ).show()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {

    }


    /**
     * Reloads the current task after a successful submit. It uses the first identifier that is
     * set, in the order flow card, batch code, plan id; when none is set, nothing is requested.
     */
    fun getData() {
        if (splitPrintId != null) {
            hud.show()
            presenter.requestProcedureInfo(splitPrintId!!)
        } else if (productionBatchCode != null) {
            hud.show()
            presenter.requestProcedureInfoBy(productionBatchCode ?: "")
        } else if (productionPlanId != null) {
            hud.show()
            presenter.requestProcedureInfoByPlanId(productionPlanId ?: "0")
        }
    }

}
