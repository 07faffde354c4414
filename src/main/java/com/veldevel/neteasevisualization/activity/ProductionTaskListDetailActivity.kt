/*
 * Shows the detail screen of one production task and lets the worker act on it. onCreate reads the
 * task id and mode flags from the launching Intent, and getData asks ProductionTaskPresenter for
 * the detail. resultPlanDetailInfo stores the answer in detailData, and showDetailInfo fills the
 * layout and decides whether the start/report button stays disabled, is offered straight away as
 * "开工", or waits for requestPlanDetailStatus so showStatusData can choose "开工" or "报工". Device
 * binding, flow-card binding and report submission start other activities for a result.
 * onActivityResult and the presenter callbacks then reload by calling getData again, and one
 * shared KProgressHUD is shown before a request and dismissed in its matching callback.
 */
package com.veldevel.neteasevisualization.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.brandnew.qc.AddQcTaskActivity
import com.veldevel.neteasevisualization.activity.brandnew.qc.NewQcTaskDetailActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProcedureRecordInfo
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.bean.PropertyExtendBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.neteasevisualization.fragment.ProductionTaskListFragment
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.neteasevisualization.presenter.ProductionTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import java.util.Date
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

/*
    生产任务详情
 */
class ProductionTaskListDetailActivity : BaseActivity(),
    IProductionTaskView {

    /**
     * Device id sent with the start request and to TaskSubmitActivity. It is taken from the detail
     * when isGet is false, from the device search result, or from a scanned device the user
     * confirmed in the bind dialog.
     */
    private var scanDeviceId: Long ?= null
    /**
     * Flow-card id parsed from a scan; it is kept here so the confirm dialog built in
     * resultMaterialData can bind that same id.
     */
    private var scanSplitPrintId: Long?= null

    /**
     * 任务id
     */
    private var id:Long?= null

    /**
     * Read from the Intent with -1 as the default; it is used as the type argument of the detail
     * and start requests only when buttonType is 0.
     */
    private var splitPlanType: Int?= null
    /**
     * Read from the Intent with 0 when absent; it is passed to requestTaskDetail on every reload.
     */
    private var dispatchGroupId: Long?= null
    private var hideCurrentProgress = false
    /**
     * When true, showDetailInfo keeps the locally chosen device instead of the one in the detail,
     * and a QR-code entry skips the status query and shows "开工". It is cleared after a successful
     * start.
     */
    private var isGet = false

    /**
     * 是否是扫工序二维码进入的
     */
    private var fromQRCode: Boolean = false

    /**
     * 只读模式
     */
    private var readOnly = false

    /**
     * Text taken from the procedure-record result message; setProcessData parses it as the
     * finished count.
     */
    private var processCount: String ?= null
    /**
     * Request codes that tell apart the result branches in onActivityResult; REQUEST_SUBMIT is
     * declared further down.
     */
    private val SCAN_FOR_BIND_DEVICE = 273
    private val SCAN_FOR_BIND_SPLITPRINT = 546
    private val SEARCH_RESULT_CODE_DEVICE = 1092

    /**
     * 0 means no button type was passed. Any other value replaces splitPlanType in the detail and
     * start requests and is forwarded to TaskSubmitActivity as buttonEnumType.
     */
    private  var buttonType: Int = 0
    /**
     * Created lazily by startTimer and cancelled and cleared by destroyTimer in onDestroy.
     */
    private var timer: Timer? = null

    /**
     * The user's state on this task, filled by resultPlanDetailStatus; its workerAction value
     * picks the label of the action button.
     */
    private var detailStatusData: ProductDetailStatusBean?= null
    /**
     * Latest task detail. It stays null until the first successful response, which is why most
     * readers use safe calls on it.
     */
    private var detailData: ProductPlanDetailBean?= null

    private lateinit var presenter: ProductionTaskPresenter
    private lateinit var rightImageView1: ImageView

    private lateinit var hud: KProgressHUD

    /**
     * Read once when the activity object is built, from the last logged-in user; resultDeviceInfo
     * compares it with a scanned device's subscriptionId.
     */
    private val subscriptionId: Long? = UserDataHelper.getInstance().lastUser.subscriptionId

    /**
     * Read from the Intent with -1 as the default and replaced by the detail's splitPrintId when
     * the detail carries one. Before it is forwarded, a null or non-positive value is reset to -1.
     */
    var splitPrintId: Long? = null


    /**
     * The presenter is created before hud.show and getData, and the observers are registered
     * afterwards in initClick. A LiveData observer receives the latest value once it becomes
     * active, so answers that arrive early are still delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_task_list_detail)

        // 0 when the extra is missing; resultPlanDetailInfo later overwrites it with the id
        // returned by the server.
        id = intent.getLongExtra("id", 0)
        readOnly = intent.getBooleanExtra("readOnly", false)
        fromQRCode = intent.getBooleanExtra("fromQRCode", false)
        splitPrintId = intent.getLongExtra("splitPrintId", -1)
        dispatchGroupId = intent.getLongExtra("dispatchGroupId", 0)
        hideCurrentProgress = intent.getBooleanExtra("hideCurrentProgress", false)
        buttonType = intent.getIntExtra("buttonType", 0)
        splitPlanType = intent.getIntExtra("splitPlanType", -1)
        isGet = intent.getBooleanExtra("isGet", false)

        val mainBar = findViewById<View>(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text = "任务详情"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        rightImageView1 = mainBar.findViewById<View>(R.id.common_right_image_func) as ImageView
        rightImageView1.visibility = View.VISIBLE
        rightImageView1.setImageResource(R.mipmap.icon_task_detail_synergy)
        rightImageView1.setColorFilter(ColorUtils.getColor(R.color.blue1))
        // The synergy button forwards the task id, the current procedure and the batch code from
        // the loaded detail. If the detail has not loaded yet, the procedure and batch code are
        // null.
        rightImageView1.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, TaskSynergyNewActivity::class.java)
            intent.putExtra("taskId", id!!)
            intent.putExtra("currentProcedureId", detailData?.procedureId)
            // For example, a null or 0 splitPrintId becomes -1, so the receiver sees -1 whenever
            // no flow card is known.
            if (splitPrintId==null || splitPrintId!! <=0) {
                splitPrintId = -1
            }
            intent.putExtra("splitPrintId", splitPrintId)
            intent.putExtra("productionBatchCode", detailData?.productionBatchCode)
            startActivity(intent)
        }

        // Tab
        val tl = findViewById<View>(R.id.main_tab_layout) as CommonTabLayout
        // The tab order follows this array, so tab 0 is the progress panel view1 and tab 1 is the
        // self-check panel view2.
        val mTitles = arrayOf("生产进度", "自检详情")
        val mTabEntities: ArrayList<CustomTabEntity> = arrayListOf()
        for (i in mTitles.indices) {
            mTabEntities.add(
                WYCustomTabEntity(
                    mTitles[i]
                )
            )
        }

        val view1 = findViewById<LinearLayout>(R.id.view1) // 生产进度
        val view2 = findViewById<LinearLayout>(R.id.view2) // 自检详情

        tl.setTabData(mTabEntities)
        tl.setOnTabSelectListener(ProductionTaskListDetailActivityTabPanelSwitcher(view1, view2))

        hud = ToolUtils.initProgressHUD(this)

        presenter = ProductionTaskPresenter(this, this)

        // The HUD shown here is dismissed by resultPlanDetailInfo on success and on failure alike.
        hud.show()
        getData()

        initClick()
    }

    /**
     * Requests the task detail, and the answer comes back in resultPlanDetailInfo. The last
     * argument is buttonType when it is non-zero, otherwise splitPlanType; with buttonType 0 and
     * splitPlanType 2 the request carries 2. It runs at start-up and again after a submit, a bind
     * or a start.
     */
    fun getData() {
        presenter!!.requestTaskDetail(dispatchGroupId!!, id!!, fromQRCode, splitPrintId, if (buttonType!=0){
            buttonType
        } else {
            splitPlanType!!
        })
    }

    /**
     * Registers the two LiveData observers and the click handlers for the nine actions listed
     * below; onCreate calls it once.
     */
    fun initClick() {

        // Each property is turned into a "name：value" line and shown in a centred list. Choosing
        // an entry has no effect, and a null data list gives the popup a null array.
        presenter.propertyData.observe(this) { result ->

            hud.dismiss()
            if (result.isSuccess) {
                var propertyVal: Array<String>?= null
                if (result.data != null) {
                    val list = result.data
                    propertyVal = list.map { it.propertyName + "：" + it.propertyValue }.toTypedArray()
                }
                XPopup.Builder(this)
                    .asCenterList("属性信息", propertyVal,
                        OnSelectListener { position, text ->

                        })
                    .show()
            } else {
                CustomToast.showToast(this@ProductionTaskListDetailActivity, result.msg)
            }
        }

        // The result message carries the processed count, so the progress bar is updated before
        // the worker rows are rebuilt.
        presenter.procedureRecordData.observe(this) { result ->
            hud.dismiss()
            if (result.isSuccess) {
                processCount = result.msg

                setProcessData()

                val materialInfoViewGroup = findViewById<LinearLayout>(R.id.scxq_material_info_view)
                // Old rows are removed first because getData and showDetailInfo can run many
                // times, and the rows would otherwise repeat.
                materialInfoViewGroup.removeAllViews()

                val recordList = result.data
                if (recordList!=null) {
                    for (i in recordList.indices) {
                        val info = recordList[i]
                        val materialInfo = LayoutInflater.from(this).inflate(R.layout.item_production_detail_material_info, null)
                        materialInfo.findViewById<TextView>(R.id.text_tag0).text = info.workerName
                        materialInfo.findViewById<TextView>(R.id.text_tag1).text = info.qualifiedProcessCount
                        materialInfo.findViewById<TextView>(R.id.text_tag2).text = info.unqualifiedProcessCount
                        materialInfo.findViewById<TextView>(R.id.text_tag3).text = info.operationalWasteCount
                        materialInfo.findViewById<TextView>(R.id.text_tag4).text = info.materialWasteCount
                        materialInfo.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        materialInfoViewGroup.addView(materialInfo)
                    }
                }
            }
        }

        // 1. 属性信息
        // 2. 设备信息
        // 3. 自检
        // 4. 首检
        // 5. 自检详情
        // 6. 开工、报工
        // 7. 绑定设备
        // 8. sop
        // 9. 退领料

        // 1. 属性信息

        findViewById<TextView>(R.id.property).setOnClickListener {
            // Properties are requested by splitId, so without a loaded detail or without a splitId
            // only a toast appears.
            if (detailData!=null && detailData?.splitId!=null) {
                presenter!!.requestPropertyExtend(detailData!!.splitId!!)
            } else {
                CustomToast.showToast(this@ProductionTaskListDetailActivity, "暂无数据")
            }
        }

        // 2. 设备信息

        findViewById<TextView>(R.id.scxq_device_code).setOnClickListener {
            val intent = Intent()
            // The chosen device comes back in onActivityResult under SEARCH_RESULT_CODE_DEVICE as
            // an "id" and a "deviceCode" extra.
            intent.putExtra("searchType", 2) // 2：设备查询
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent, SEARCH_RESULT_CODE_DEVICE)
        }

        // 3. 自检

        findViewById<TextView>(R.id.self_check).setOnClickListener {
            // The whole detail is passed as JSON, so the self-check screen sees the same data this
            // screen loaded last.
            val intent = Intent(this, AddQcTaskActivity::class.java)
            intent.putExtra("From", "生产任务详情")
            intent.putExtra("data", GsonUtils.toJson(detailData))
            startActivity(intent)
        }

        // 4. 首检

        findViewById<TextView>(R.id.add_ff).setOnClickListener {
            val intent = Intent(this, AddFLInspectionActivity::class.java)
            intent.putExtra("From", "生产任务详情")
            intent.putExtra("data", GsonUtils.toJson(detailData))
            startActivity(intent)
        }

        // 5. 自检详情

        findViewById<TextView>(R.id.scxq_qc_button).setOnClickListener {
            // showDetailInfo makes this button visible only when waitExecuteQcTaskId is non-null
            // and non-zero.
            val intent = Intent()
            intent.setClass(this, NewQcTaskDetailActivity::class.java)
            intent.putExtra("id", detailData?.waitExecuteQcTaskId!!.toLong())
            startActivity(intent)
        }

        // 6. 开工、报工

        findViewById<TextView>(R.id.scxq_start_or_pause_btn).setOnClickListener {
            // The action follows the button's current text as set by showStart or showSubmit. The
            // "开工/报工" placeholder set by disableAll matches neither branch. A start request sends
            // scanDeviceId, so a device confirmed in the bind dialog takes effect only here.
            if (findViewById<TextView>(R.id.scxq_start_or_pause_btn).text=="开工") {
                hud.show()
                presenter!!.requestStartTask(
                    id!!,
                    detailData?.newPlan ?: false,
                    splitPrintId,
                    scanDeviceId,
                    detailData?.dispatchGroupId,
                    if (buttonType!=0){ buttonType } else { splitPlanType!! }
                )
            } else if (findViewById<TextView>(R.id.scxq_start_or_pause_btn).text=="报工") {
                // workerAction 2 is forwarded unchanged to TaskSubmitActivity.
                toTaskSubmitActivity(2)
            }
        }

        // 7. 绑定设备

        findViewById<ImageView>(R.id.scxq_bind_btn).setOnClickListener {
            bindDeviceScan()
        }

        // 8. sop

        findViewById<TextView>(R.id.scxq_sop_btn).setOnClickListener {
            // Only an explicit true for this permission key passes; a missing key or false shows
            // the no-permission toast.
            if (UserDataHelper.getInstance().lastUser.btnPermission["btn-app-sop-view"] != true) {
                CustomToast.showToast(this@ProductionTaskListDetailActivity, "没有查看权限")
                return@setOnClickListener
            }
            // A null detail, a null SOP list or an empty one all end in the "no files" toast.
            if (detailData != null && detailData?.extendInfoVO?.sopList?.isEmpty() == false) {
                val intent = Intent(this, SopFileListType2MainActivity::class.java)
                val data = detailData?.extendInfoVO?.sopList
                intent.putExtra("data", GsonUtils.toJson(data))
                startActivity(intent)
            } else {
                CustomToast.showToast(this@ProductionTaskListDetailActivity, "暂无文件")
            }
        }

        // 9. 退领料

        findViewById<TextView>(R.id.return_or_get_material).setOnClickListener {
            // splitId is taken from the loaded detail and is null before the detail arrives.
            val intent = Intent(this, ReturnOrGetMaterialActivity::class.java)
            intent.putExtra("splitId", detailData?.splitId)
            startActivity(intent)
        }
    }

    /**
     * Percent is the processed count divided by partCount; "30" over 120.0 gives 0.25, so the bar
     * is set to 25. Text that does not parse counts as 0. ProgressBar.setProgress keeps the value
     * inside the bar's range.
     */
    private fun setProcessData() {
        // 生产进度
        if (processCount!=null) {
            val percent = (processCount?.toDoubleOrNull() ?: 0.0) / (detailData?.partCount ?: 0.0)
            // 进度条，百分比
            findViewById<ProgressBar>(R.id.scxq_total_progress)
                .setProgress((percent * 100).toInt())
            // 进度文字
            findViewById<TextView>(R.id.scxq_total_progress_title).text =
                "${processCount ?: "0"}" + " / " + "${detailData?.partCount}"
        }
    }

    /**
     * Opens the submit screen with the task's counts, unit, status and ids. Its return under
     * REQUEST_SUBMIT makes onActivityResult reload the detail and refresh the task list.
     */
    private fun toTaskSubmitActivity(workerAction: Int) {
        val intent = Intent()
        intent.setClass(this, TaskSubmitActivity::class.java)
        intent.putExtra("id", id!!)
        // callingMode is 1 when the screen was opened from a procedure QR code and 0 otherwise.
        intent.putExtra("callingMode",if (fromQRCode) {1} else {0})
        intent.putExtra("defaultCount", detailData?.defaultCount)
        intent.putExtra("qualifiedProcessCount", detailData?.qualifiedProcessCount)
        intent.putExtra("workerAction", workerAction)
        intent.putExtra("unitType", detailData?.unitType)
        intent.putExtra("buttonEnumType", buttonType)
        intent.putExtra("splitPlanType", splitPlanType)
        intent.putExtra("splitStatus", detailData?.splitStatus) // 派工任务/分串任务状态
        intent.putExtra("splitId", detailData?.splitId)
        intent.putExtra("deviceId", detailData?.deviceId)
        intent.putExtra("procedureId", detailData?.procedureId)
        intent.putExtra("dispatchGroupId", detailData?.dispatchGroupId)
        // Same normalisation as the synergy button: null or non-positive becomes -1.
        if (splitPrintId==null || splitPrintId!!<=0) {
            splitPrintId = -1
        }
        intent.putExtra("splitPrintId", splitPrintId)
        // scanDeviceId is added only when a device has been chosen or loaded.
        if (scanDeviceId!=null) {
            intent.putExtra("scanDeviceId", scanDeviceId!!)
        }
        startActivityForResult(intent, REQUEST_SUBMIT)
    }

    /**
     * Request code for the submit screen; onActivityResult checks it before looking at the
     * returned data.
     */
    val REQUEST_SUBMIT = 819

    /**
     * Opens the scanner; the scanned text is checked as a device code in onActivityResult.
     */
    private fun bindDeviceScan() {
        val intent = Intent()
        intent.setClass(this@ProductionTaskListDetailActivity, QrCodeScanActivity::class.java)
        startActivityForResult(intent, SCAN_FOR_BIND_DEVICE)
    }

    /**
     * Opens the scanner; the scanned text goes to the flow-card branch of onActivityResult.
     */
    private fun bindSplitPrint() {
        val intent = Intent()
        intent.setClass(this@ProductionTaskListDetailActivity, QrCodeScanActivity::class.java)
        startActivityForResult(intent, SCAN_FOR_BIND_SPLITPRINT)
    }

    /**
     * Confirming starts the device scan, and "取消" only closes the dialog.
     */
    private fun alertBindDevice() {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("请绑定设备")
            .setPositiveButton(
                "确定",
                DialogInterface.OnClickListener { dialog, which -> bindDeviceScan() })
            .setNeutralButton("取消", null)
            .create()
            .show()
    }

    /**
     * Fills every field from detailData, starts the procedure-record and reminder requests, then
     * decides how far the action button is enabled.
     */
    private fun showDetailInfo() {

        // 加载‘流转卡’材料
        presenter!!.getProcedureRecordOfApp(id!!)

        if (detailData != null) {
            // The reminder request uses the detail's executeCount and id; its answer toggles
            // task_remind in resultTaskMessage.
            presenter!!.getTaskRemindMessage(
                detailData!!.executeCount!!.toDouble(), detailData!!.id!! // 生产任务任务id
            ) // 加载滞留信息
        }

        // 设备信息 - scanDeviceId
        if (!isGet) {
            // When isGet is true the device chosen on this screen is kept, and the detail's device
            // is not copied over it.
            scanDeviceId = detailData?.scanDeviceId
            findViewById<TextView>(R.id.scxq_device_code).text = detailData?.deviceCode
        }

        // 客户信息
        findViewById<TextView>(R.id.scxq_order_code).text = detailData?.orderCode // 任务单号
        findViewById<TextView>(R.id.scxq_production_batch_code).text = detailData?.productionBatchCode // 任务批次号
        if (detailData?.thePreviousProcedureName != null) { // 前置工序名称
            detailData?.thePreviousProcedureName
            Objects.toString(detailData?.thePreviousAmount)
        }

        // 物料信息
        findViewById<TextView>(R.id.scxq_material_code).text = detailData?.materialCode // 物料编号
        findViewById<TextView>(R.id.scxq_material_name).text = detailData?.materialName // 物料名称
        findViewById<TextView>(R.id.scxq_specification).text = detailData?.specification // 物料规格

        // 生产进度 - 工序名称
        findViewById<TextView>(R.id.scxq_current_procedure_name).text =
            listOf<String?>(detailData?.procedureName, detailData?.procedureRemark).infoJointBeautify()

        // 执行数量
        findViewById<TextView>(R.id.scxq_execute_count).text = detailData?.partCount.toString()

        // 拓展信息
        findViewById<TextView>(R.id.customer_name).text = detailData?.extendInfoVO?.customerName
        findViewById<TextView>(R.id.trademark).text = detailData?.extendInfoVO?.trademark
        findViewById<TextView>(R.id.material).text = detailData?.materialQualityName
        findViewById<TextView>(R.id.scxq_remark).text = detailData?.extendInfoVO?.remark

        // 自检详情的显示与隐藏
        // 当 waitExecuteQcTaskId 为 null 或 0 时不显示【自检详情】按钮，否则显示
        // 当 qtTaskResultList 不为空时，在下面逐条显示自检结果（时间 + 结果）
        if (detailData?.waitExecuteQcTaskId != null) {
            if (detailData?.waitExecuteQcTaskId != 0) {
                findViewById<TextView>(R.id.scxq_qc_button).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.scxq_qc_button).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.scxq_qc_button).visibility = View.GONE
        }

        // Each QC result becomes a clickable row showing its check time and result, and a tap
        // opens that result's QC detail.
        if (detailData?.qtTaskResultList != null && detailData?.qtTaskResultList!!.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.scxq_qc_result_view).removeAllViews()
            for (result in detailData!!.qtTaskResultList!!) {
                val createTime = ToolUtils.getTime2Second(result.checkDate)
                val info = TextView(this)
                info.isClickable = true
                info.text = createTime + "，" + result.result
                findViewById<LinearLayout>(R.id.scxq_qc_result_view).addView(info)
                info.setOnClickListener {
                    val intent = Intent()
                    intent.setClass(this, NewQcTaskDetailActivity::class.java)
                    intent.putExtra("id", result.id.toLong())
                    startActivity(intent)
                }
            }
        }

        // Everything is disabled first, so each early return below leaves the button greyed out
        // with the placeholder text.
        disableAll()
        // Read-only mode also hides the synergy button, and no status query is made.
        if (readOnly) { // 只读模式
            rightImageView1.visibility = View.GONE
            return
        }

        // A false buttonFlag stops here, so the button stays disabled; a null buttonFlag
        // continues.
        if (detailData?.buttonFlag == false) {
            return
        }

        // For a normal entry, a userMathchWorker value of false stops here. For a QR-code entry
        // with newPlan true or isGet, "开工" is offered at once. Every other case goes on to the
        // status query.
        if (!fromQRCode) {
            if (detailData?.userMathchWorker == false) {
                return
            }
        } else if (detailData?.newPlan==true || isGet) {
            // 扫码跳转，该任务没有申请过，或者已申请的是别人的任务，只显示【开工】进行操作
            enabledAll()
            showStart()
            return
        }

        // 查询用户在该任务上的状态
        hud.show()
        // The answer comes back in resultPlanDetailStatus, which calls showStatusData.
        presenter!!.requestPlanDetailStatus(id!!)
    }

    /**
     * 根据用户状态，分别赋予【开工】或【报工】
     */
    private fun showStatusData() {

        // Enables the controls, then picks the label. With a status, device binding is turned off.
        // workerAction 1 gives "报工" with self-check enabled, and 2 or 3 give "开工" with self-check
        // greyed out. Any other value keeps the disableAll placeholder, which the click handler
        // ignores. With no status at all, "开工" is shown and binding stays available.
        enabledAll()

        if (detailStatusData != null) {
            disableBindDevice()
            if (detailStatusData?.workerAction==1) { // 报工
                showSubmit()
                findViewById<TextView>(R.id.self_check).isEnabled = true
                findViewById<TextView>(R.id.self_check).setTextColor(ColorUtils.getColor(R.color.color_blue))
            } else if (detailStatusData?.workerAction==2) { // 开工
                showStart()
                findViewById<TextView>(R.id.self_check).isEnabled = false
                findViewById<TextView>(R.id.self_check).setTextColor(ColorUtils.getColor(R.color.color_gray))
            } else if (detailStatusData?.workerAction==3) { // 开工
                showStart()
                findViewById<TextView>(R.id.self_check).isEnabled = false
                findViewById<TextView>(R.id.self_check).setTextColor(ColorUtils.getColor(R.color.color_gray))
            }
            return
        }

        showStart()
    }

    /**
     * Schedules a reminder request at once and every 10 seconds after that, posting each to the UI
     * thread. Each call adds one more task to the same Timer.
     */
    private fun startTimer() {

        if (timer == null) {
            timer = Timer()
        }
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                if (detailData != null) {
                    runOnUiThread {
                        presenter!!.getTaskRemindMessage(
                            detailData!!.executeCount!!.toDouble(), detailData!!.id!! // 生产任务任务id
                        ) // 加载滞留信息
                    }
                }
            }
        }, Date(), (1000 * 10).toLong())
    }

    /**
     * A cancelled java.util.Timer cannot take new tasks, so the field is cleared and the next
     * startTimer builds a new one.
     */
    private fun destroyTimer() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Cancelling the timer here stops reminder requests once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyTimer()
    }

    /**
     * Does not change the button label; callers set it afterwards with showStart or showSubmit.
     */
    private fun enabledAll() {
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).isEnabled = true
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).setTextColor(ContextCompat.getColor(this, R.color.color_blue))
        findViewById<ImageView>(R.id.scxq_bind_btn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.scxq_device_code).hint = "请选择"
        findViewById<TextView>(R.id.scxq_device_code).isEnabled = true
        findViewById<TextView>(R.id.scxq_sop_btn).isEnabled = true
        findViewById<TextView>(R.id.scxq_sop_btn).setTextColor(ContextCompat.getColor(this, R.color.color_blue))
    }

    /**
     * Resets the button to the placeholder label and hides device binding; the SOP button is left
     * as it is.
     */
    private fun disableAll() {
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).text = "开工/报工"
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).isEnabled = false
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).setTextColor(ContextCompat.getColor(this, R.color.color_gray))
        findViewById<ImageView>(R.id.scxq_bind_btn).visibility = View.GONE
        findViewById<TextView>(R.id.scxq_device_code).hint = ""
        findViewById<TextView>(R.id.scxq_device_code).isEnabled = false
    }

    private fun showStart() {
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).text = "开工"
    }

    private fun showSubmit() {
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).text = "报工"
    }

    /**
     * Once the user has a status on the task, the device can no longer be changed from this
     * screen.
     */
    private fun disableBindDevice() {
        findViewById<ImageView>(R.id.scxq_bind_btn).visibility = View.GONE
        findViewById<TextView>(R.id.scxq_device_code).hint = ""
        findViewById<TextView>(R.id.scxq_device_code).isEnabled = false
    }

    private fun disableStartAndPauseAndFinish() {
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).isEnabled = false
        findViewById<TextView>(R.id.scxq_start_or_pause_btn).setTextColor(ContextCompat.getColor(this, R.color.color_gray))
    }

    /**
     * The submit result is handled before the null-data check, so even a cancelled submit reloads
     * the detail and posts a list refresh. Every other branch needs a returned "data" bundle with
     * a "content" string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SUBMIT) {
            hud.show()
            getData()
            EventBus.getDefault().post(ProductionTaskListFragment.RefreshProductionTaskList(""))
            return
        }
        if (data == null) {
            return
        }
        val bundle = data.getBundleExtra("data")
        var contents = bundle?.getString("content")
        if (requestCode == SCAN_FOR_BIND_DEVICE) {
            // The returned map's "isCorrect" equal to "0" means the text is not a device code.
            // Otherwise its "content" holds the device URL used for the lookup.
            val result2 = QRCodeType.isDevice(contents ?: "")
            if (result2["isCorrect"] == "0") { // 判断是否是设备信息二维码
                CustomToast.showToast(this, result2["message"])
                return
            }
            // The answer arrives in resultDeviceInfo, which checks the device before offering to
            // bind it.
            contents = result2["content"]
            hud.show()
            // 根据设备url获取设备信息
            presenter.requestDeviceInfoByUrl(contents!!)
        } else if (requestCode == SCAN_FOR_BIND_SPLITPRINT) {
            val result2 = QRCodeType.isFlowCard(contents ?: "")
            if (result2["isCorrect"] == "0") { // 判断是否是流转卡二维码
                CustomToast.showToast(this, result2["message"])
                return
            }
            // The flow-card content is the split print id.
            scanSplitPrintId = result2["content"]?.toLongOrNull()
            // Content that does not parse as a Long is rejected with the scan-a-flow-card toast.
            if (scanSplitPrintId == null) {
                CustomToast.showToast(this, "请扫描流转卡")
                return
            }
            hud.show()
            // 获取用于绑定的流转卡的物料情况
            presenter!!.requestMaterialInfo(scanSplitPrintId!!)
        } else if(requestCode == SEARCH_RESULT_CODE_DEVICE) {
            // The search screen returns the id as an Int extra, widened to Long here, with -1 when
            // missing. The device is only shown here; it is sent to the server with the next start
            // request.
            scanDeviceId = data.getIntExtra("id", -1).toLong()
            findViewById<TextView>(R.id.scxq_device_code).text = data.getStringExtra("deviceCode")
        }
    }

    /**
     * On success the id becomes the id returned with the detail (0 if missing), so later requests
     * use it. The existing splitPrintId is kept when the detail has none.
     */
    override fun resultPlanDetailInfo(
        isSuccess: Boolean,
        detail: ProductPlanDetailBean?,
        message: String?
    ) {
        hud.dismiss()
        if (isSuccess) {
            detailData = detail
            id = detailData?.id ?: 0
            if (detailData?.splitPrintId!=null) {
                splitPrintId = detailData?.splitPrintId
            }
            showDetailInfo()
        } else {
            CustomToast.showToast(this@ProductionTaskListDetailActivity, message)
        }
    }

    override fun resultPlanDetailStatus(
        isSuccess: Boolean,
        status: ProductDetailStatusBean?,
        message: String?
    ) {

        hud.dismiss()

        if (isSuccess) {
            // A null status is stored as is, and showStatusData then shows "开工".
            detailStatusData  = status
            showStatusData()
        } else {
            CustomToast.showToast(this@ProductionTaskListDetailActivity, message)
        }
    }

    /**
     * trimIndent removes the shared indentation and the blank first and last lines, leaving the
     * three lines name, batch and amount. Confirming binds the task id to scanSplitPrintId, and
     * resultBindSplitPrint handles the answer.
     */
    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            val dialog = CommonSingleAlertDialogFragment()
            val arguments = Bundle()
            val content =
                ("\n" +
                        "                物料名称：${data?.materialName}\n" +
                        "                批次号：${data?.productionBatchCode}\n" +
                        "                数量：${data?.amount}\n" +
                        "                ").trimIndent()

            arguments.putString("title", "绑定流转卡")
            arguments.putString("content", content)
            dialog.arguments = arguments
            dialog.setListener {
                hud.show()
                presenter.requestBindScanCode(id!!, scanSplitPrintId!!)
            }
            dialog.show(supportFragmentManager, "")
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * A successful bind reloads the detail so the new flow card is reflected on screen.
     */
    override fun resultBindSplitPrint(isSuccess: Boolean, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this@ProductionTaskListDetailActivity, "绑定成功")
            hud.show()
            getData()
        } else {
            CustomToast.showToast(this@ProductionTaskListDetailActivity, message)
        }
    }

    /**
     * Checks run in order: a null device, a deleted one, a disabled one (isDisabled equal to 1),
     * then the subscription. Confirming only records the device locally, and the toast tells the
     * user that "开工" must be pressed to submit it.
     */
    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        hud.dismiss()
        if (isSuccess) {

            if (info==null) {
                CustomToast.showToast(this@ProductionTaskListDetailActivity, message)
                return
            }
            if (info.isDeleted != null && info.isDeleted!!) {
                CustomToast.showToast(this@ProductionTaskListDetailActivity, "无法获取该设备信息")
                return
            }
            if (info.isDisabled != null && info.isDisabled!!.toInt()==1) {
                CustomToast.showToast(this@ProductionTaskListDetailActivity, "该设备已停用")
                return
            }
            // Elvis binds tighter than ==, and the two defaults differ. If both ids are null the
            // test compares -1 with -2 and fails, which gives the mismatch toast.
            if (subscriptionId ?: -1 == info.subscriptionId ?: -2) {

                val msg =
                    if (detailData?.scanDeviceId == null) {
                        "确认绑定设备" + info.deviceCode
                    } else {
                        "确认绑定设备" + info.deviceCode + "，将会覆盖掉之前绑定的设备"
                    }

                val dialog = CommonSingleAlertDialogFragment()
                val arguments = Bundle()
                arguments.putString("title", "绑定设备")
                arguments.putString("content", msg)
                dialog.arguments = arguments
                dialog.setListener {
                    // 记录绑定设备的id
                    scanDeviceId = info.id
                    findViewById<TextView>(R.id.scxq_device_code).text = info.deviceCode
                    CustomToast.showToast(this@ProductionTaskListDetailActivity,
                        "继续点击开工提交该设备的信息，否则绑定设备无效")
                }
                dialog.show(supportFragmentManager, "")
            } else {
                CustomToast.showToast(this@ProductionTaskListDetailActivity, "订阅号不匹配")
            }
        } else {
            CustomToast.showToast(this@ProductionTaskListDetailActivity, message)
        }
    }

    /**
     * A positive newPlanId replaces the task id before the reload.
     */
    override fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {

        hud.dismiss()

        if (isSuccess) {
            CustomToast.showToast(this@ProductionTaskListDetailActivity, "绑定成功")
            if (newPlanId!=null && newPlanId>0) {
                id = newPlanId
            }
            hud.show()
            getData()
        } else {
            CustomToast.showToast(this@ProductionTaskListDetailActivity, message)
        }
    }

    /**
     * isGet is cleared so the reloaded detail's device fields are shown. id changes only when
     * newPlanId is non-null, and the task list is told to refresh.
     */
    override fun resultStartTask(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            isGet = false
            id = newPlanId ?: id
            hud.show()
            getData()
            EventBus.getDefault().post(ProductionTaskListFragment.RefreshProductionTaskList(""))
        } else {
            CustomToast.showToast(this@ProductionTaskListDetailActivity, message)
        }
    }

    override fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultTaskMessage(isSuccess: Boolean, data: Boolean?, message: String?) {
        // The reminder is shown only when the request succeeds and answers true; a failure or
        // null hides it.
        if (isSuccess && data == true) {
            findViewById<TextView>(R.id.task_remind).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.task_remind).visibility = View.GONE
        }
    }

    override fun resultProductPlan(
        isSuccess: Boolean,
        msg: String?,
        list: List<ProductionPlanBean>?,
        count: Int,
        pageNum: Int
    ) {
        TODO("Not yet implemented")
    }
}
