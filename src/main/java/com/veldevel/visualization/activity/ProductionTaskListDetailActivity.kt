/*
 * Shows one production task's details and lets the user start, pause, finish, bind a device or
 * flow card, add material and open QC, SOP and requisition screens. It reads the task id and flags
 * from the launching Intent, then asks ProductionTaskPresenter for the detail. The presenter
 * answers through the IProductionTaskView callbacks at the bottom of the class, and those
 * callbacks fill detailData and detailStatusData and redraw the buttons. Child screens and QR
 * scans return through onActivityResult, which either fetches the detail again or starts a further
 * presenter request. The shared `hud` is shown before each request and dismissed at the start of
 * every result callback.
 */
package com.veldevel.visualization.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.ProductionPlanBean
import com.veldevel.visualization.bean.SOPFileInfoBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.visualization.fragment.ProductionTaskListFragment
import com.veldevel.visualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.visualization.presenter.ProductionTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

import kotlinx.android.synthetic.main.activity_my_output.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements the view side of the presenter contract, so each request method on `presenter` leads
 * to one of the result callbacks below.
 */
class ProductionTaskListDetailActivity : BaseActivity(), IProductionTaskView {

    private lateinit var presenter: ProductionTaskPresenter
    private var fromQRCode: Boolean = false
    /**
     * Set from the Intent in onCreate, then replaced by the server's id in resultPlanDetailInfo (0
     * when none comes back). It can also be replaced by a new plan id in resultBindDevice, so
     * later requests use the updated value.
     */
    private var id: Int? = null
    private lateinit var hud: KProgressHUD
    private var readOnly: Boolean = false
    private lateinit var rightImageView1: ImageView
    private lateinit var rightImageView2: ImageView
    private var detailData: ProductPlanDetailBean? = null
    private var detailStatusData: ProductDetailStatusBean? = null
    /**
     * Holds the flow card id parsed from a scan between the scan result and the user's
     * confirmation in the material dialog.
     */
    private var scanSplitPrintId: Long? = null
    /**
     * Device chosen for this task. It is copied from detailData on every redraw and set locally by
     * the bind-device dialog, and it is sent only when the user next starts, pauses or finishes.
     */
    private var scanDeviceId: Long? = null
    /**
     * Read once when the activity is built. resultDeviceInfo compares it with the scanned device's
     * subscription.
     */
    private val subscriptionId: Long? = UserDataHelper.getInstance().lastUser.subscriptionId
    /**
     * Stays -1 when the launching Intent carries no "splitPrintId" extra. The click handlers treat
     * -1 like null and leave the extra out.
     */
    var splitPrintId: Long? = null
    private var dispatchGroupId: Long? = null

    /**
     * Request codes that onActivityResult uses to tell the two scan purposes apart. REQUEST_SUBMIT
     * covers every child screen whose return should reload the detail.
     */
    private val SCAN_FOR_BIND_DEVICE = 0x111
    private val SCAN_FOR_BIND_SPLITPRINT = 0x222
    val REQUEST_SUBMIT = 0x333

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_output)

        // The id arrives as a Long extra and is narrowed to Int, so a missing extra gives 0.
        id = intent.getLongExtra("id", 0).toInt()
        readOnly = intent.getBooleanExtra("readOnly", false)
        fromQRCode = intent.getBooleanExtra("fromQRCode", false)
        splitPrintId = intent.getLongExtra("splitPrintId", -1)
        dispatchGroupId = intent.getLongExtra("dispatchGroupId", 0)

        // The included toolbar layout is reused: its text view becomes the title, and its image
        // view acts as the back button.
        ll_error.findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "任务详情"
        ll_error.findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener { finish() }
        rightImageView1 = ll_error.findViewById(R.id.common_right_image_text)
        rightImageView2 = ll_error.findViewById(R.id.common_right_image_func)
        rightImageView1.visibility = View.VISIBLE
        rightImageView2.visibility = View.VISIBLE
        rightImageView1.setImageResource(R.mipmap.icon_scan_white)
        rightImageView2.setImageResource(R.mipmap.icon_main_3)
        rightImageView1.setColorFilter(Color.BLACK)
        rightImageView2.setColorFilter(Color.BLACK)
        rightImageView1.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, TaskSynergyNewActivity().javaClass)
            intent.putExtra("taskId",id!!.toLong())
            // A -1 value means no flow card was passed in, so the extra is sent only for a real
            // id.
            if (splitPrintId != null && splitPrintId != -1L) {
                intent.putExtra("splitPrintId", splitPrintId!!)
            }
            startActivity(intent)
        }
        rightImageView2.setOnClickListener {
            bindSplitPrint()
        }

        hud = ToolUtils.initProgressHUD(this)
        presenter = ProductionTaskPresenter(this, this)

        hud.show()
        // The first detail request. Its answer in resultPlanDetailInfo draws the screen and
        // decides which buttons are usable.
        presenter.requestTaskDetail(dispatchGroupId!!, id!!,fromQRCode,splitPrintId)

        initClick()

    }

    /**
     * Wires the buttons once. Each handler reads detailData when it is clicked, so it always sees
     * the latest fetched detail.
     */
    fun initClick() {
        scxq_material_button.setOnClickListener {
            val intent = Intent()
            intent.putExtra("canSubmit",false)
            intent.putExtra("id", detailData?.materialRequisitionId)
            intent.setClass(this, StoresRequisitionDetailActivity().javaClass)
            startActivityForResult(intent, ProductionTaskListDetailActivity().REQUEST_SUBMIT)
        }
        scxq_qc_button.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QCTaskDetailNewActivity::class.java)
            intent.putExtra("id", detailData?.waitExecuteQcTaskId!!.toLong())
            startActivity(intent)
        }
        this.scxq_start_or_pause_btn.setOnClickListener {
            // The button's label holds the task state. "开工" starts the task, "暂停" opens the pause
            // submit screen, and any other label, such as the "开工/暂停" set by disableAll, does
            // nothing.
            val startBtnIsEnabled = scxq_start_or_pause_btn.text == "开工"
            if (startBtnIsEnabled){
                hud.show()
                // A task not yet flagged as a new plan sends false here. The device id is whatever
                // was last bound locally or fetched.
                presenter.requestStartTask(id!!,detailData?.newPlan?:false,splitPrintId,scanDeviceId,detailData?.dispatchGroupId)
            } else {
                if (scxq_start_or_pause_btn.text == "暂停"){
                    // Tasks that need a device are blocked here until one is scanned and
                    // confirmed. The dialog's OK button leads straight into the device scan.
                    if (detailData?.needBindDevice == true && scanDeviceId == null){
                        alertBindDevice()
                        return@setOnClickListener
                    }
                    toTaskSubmitActivity(2)
                }
            }
        }
        this.scxq_finish_btn.setOnClickListener {
            if (detailData?.needBindDevice == true && scanDeviceId == null){
                alertBindDevice()
                return@setOnClickListener
            }

            toTaskSubmitActivity(3)
        }
        this.scxq_add_material_btn.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, AddMaterialActivity::class.java)
            intent.putExtra("id", id!!)
            startActivityForResult(intent, ProductionTaskListDetailActivity().REQUEST_SUBMIT)
        }
        this.scxq_bind_btn.setOnClickListener {
            bindDeviceScan()
        }
        this.scxq_sop_btn.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, SopFileListMainActivity::class.java)
            intent.putExtra("procedureId", detailData?.procedureId)
            intent.putExtra("procedureType", detailData?.type)
            startActivity(intent)
        }
    }

    /**
     * Opens the submit screen with the counts the user edits. workerAction is 2 for pause and 3
     * for finish, the same codes showStatusData reads back from detailStatusData. The screen is
     * started for REQUEST_SUBMIT so that coming back reloads the detail.
     */
    private fun toTaskSubmitActivity(workerAction: Int) {
        val intent = Intent()
        intent.setClass(this, TaskSubmitActivity().javaClass)
        intent.putExtra("id", id!!.toLong())
        intent.putExtra("defaultCount", detailData?.defaultCount)
        intent.putExtra("qualifiedProcessCount", detailData?.qualifiedProcessCount)
        intent.putExtra("workerAction", workerAction)
        intent.putExtra("unitType", detailData?.unitType)
        intent.putExtra("dispatchGroupId", detailData?.dispatchGroupId)
        // The same -1 check as in the scan button applies, so a missing flow card is left out, not
        // sent as -1.
        if (splitPrintId != null && splitPrintId != -1L) {
            intent.putExtra("splitPrintId", splitPrintId!!)
        }
        if (scanDeviceId != null) {
            intent.putExtra("scanDeviceId", scanDeviceId!!)
        }
        startActivityForResult(intent, ProductionTaskListDetailActivity().REQUEST_SUBMIT)
    }

    private fun bindDeviceScan() {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, ProductionTaskListDetailActivity().SCAN_FOR_BIND_DEVICE)
    }

    private fun bindSplitPrint() {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, ProductionTaskListDetailActivity().SCAN_FOR_BIND_SPLITPRINT)
    }

    private fun alertBindDevice(){
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("请绑定设备")
            .setPositiveButton("确定") { _, _ ->
                bindDeviceScan()
            }
            .setNeutralButton("取消", null)
            .create()
            .show()
    }

    private fun showDetailInfo() {

        // Every redraw takes the device from the server detail. A device picked in the bind dialog
        // but not yet submitted is therefore replaced as soon as a detail reload finishes.
        scanDeviceId = detailData?.scanDeviceId
        scxq_order_code.text = detailData?.orderCode
        scxq_production_batch_code.text = detailData?.productionBatchCode
        scxq_procedure_name.text = if (detailData?.thePreviousProcedureName != null) {
            "${detailData?.thePreviousProcedureName}/${detailData?.thePreviousAmount}"
        } else {
            "-"
        }
        scxq_material_code.text = detailData?.materialCode
        scxq_material_name.text = detailData?.materialName
        scxq_specification.text = detailData?.specification
        scxq_device_code.text = detailData?.deviceCode
        scxq_current_procedure_name.text = detailData?.procedureName
        scxq_execute_count.text = detailData?.executeCount.toString()
        val time1 = ToolUtils.getTime(detailData?.startTime)
        val time2 = ToolUtils.getTime(detailData?.planningEndTime)
        scxq_time.text = "$time1 - $time2"

        // The Elvis defaults give 0.0/0.0 when both counts are null. Kotlin's toInt turns NaN into
        // 0, and a non-zero count over 0.0 gives Infinity, which becomes Int.MAX_VALUE. Example:
        // 30 qualified of 40 executed gives 0.75 and progress 75.
        val processRate: Double = (detailData?.qualifiedProcessCount ?: 0.0) / (detailData?.executeCount ?: 0.0)
        val totalRate: Double = (detailData?.alreadyQualifiedCount ?: 0.0) / (detailData?.partCount ?: 0.0)
        scxq_current_progress.progress = (processRate * 100).toInt()
        scxq_total_progress.progress = (totalRate * 100).toInt()
        scxq_current_progress_title.text = "${detailData?.qualifiedProcessCount} / ${detailData?.executeCount}"
        scxq_total_progress_title.text = "${detailData?.alreadyQualifiedCount} / ${detailData?.partCount}"

        // The requisition button appears only for a non-null, non-zero requisition id. Null and 0
        // both hide it.
        detailData?.materialRequisitionId?.let {
            if (detailData?.materialRequisitionId != 0) {
                scxq_material_button.visibility = View.VISIBLE
            } else {
                scxq_material_button.visibility = View.GONE
            }
        } ?: run { scxq_material_button.visibility = View.GONE }

        // The list is cleared only when it has items. An empty list keeps whatever rows an earlier
        // redraw added.
        detailData?.procedureMaterialList?.let {
            if (detailData?.procedureMaterialList!!.size > 0) {
                scxq_material_info_view.removeAllViews()
                for (bean in detailData?.procedureMaterialList!!) {
                    val materialView = LayoutInflater.from(this).inflate(R.layout.item_maintain_device, null)
                    val tvLine1 = materialView.findViewById<TextView>(R.id.task_report_line1)
                    val tvLine2 = materialView.findViewById<TextView>(R.id.task_report_line2)
                    val tvLine3 = materialView.findViewById<TextView>(R.id.task_report_line3)
                    tvLine1.text = bean.materialCode
                    tvLine2.text = bean.materialName
                    tvLine3.text = bean.specification
                    materialView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    scxq_material_info_view.addView(materialView)
                }
            }
        }

        detailData?.waitExecuteQcTaskId?.let {
            if (detailData?.waitExecuteQcTaskId != 0) {
                scxq_qc_button.visibility = View.VISIBLE
            } else {
                scxq_qc_button.visibility = View.GONE
            }
        } ?: run { scxq_qc_button.visibility = View.GONE }

        detailData?.qtTaskResultList?.let{
            if (detailData?.qtTaskResultList!!.size > 0){
                scxq_qc_result_view.removeAllViews()

                // Each QC result becomes a clickable line of check time and result that opens that
                // QC task by its own id.
                for (result in detailData!!.qtTaskResultList){
                    val formatStr = ToolUtils.getTime2Second(result.checkDate)
                    val resultView = TextView(this)
                    resultView.isClickable = true
                    resultView.text = "$formatStr，${result.result}"
                    scxq_qc_result_view.addView(resultView)
                    resultView.setOnClickListener {
                        val intent = Intent()
                        intent.setClass(this, QCTaskDetailNewActivity::class.java)
                        intent.putExtra("id", result.id.toLong())
                        startActivity(intent)
                    }
                }
            }
        }

        // 权限控制
        disableAll()
        // disableAll runs first, so every path below starts with start, finish, bind and
        // add-material disabled. Read-only mode also hides both toolbar icons and stops here.
        if (readOnly) {
            rightImageView1.visibility = View.GONE
            rightImageView2.visibility = View.GONE
            return
        }

        // The server can forbid operation outright. The buttons then stay disabled and no status
        // is requested.
        if (detailData?.couldOperate == false) return

        // When the screen is not opened from a QR code, the current user must match the worker.
        // When it is opened from a code for a new plan, no status exists yet, so all buttons are
        // enabled with the start label shown and finish disabled.
        if (!fromQRCode) {
            if (detailData?.userMathchWorker == false) return
        } else {
            if (detailData?.newPlan == true) {
                enabledAll()
                disablePause()
                disableFinish()
                return
            }
        }
        // In every other case the buttons depend on the worker's last action.
        // resultPlanDetailStatus carries that into showStatusData.
        hud.show()
        presenter.requestPlanDetailStatus(id!!)
    }

    /**
     * Maps the last worker action to button state. 1 (started) shows the pause label, 2 (paused)
     * shows the start label, and 3 (finished) disables start, finish and add-material. A null
     * status is treated as never started.
     */
    private fun showStatusData(){

        enabledAll()

        if (detailStatusData != null){
            if (detailData?.scanDeviceId != null) {
                disableBindDevice()
            }
            // Any other action value keeps the "开工/暂停" label from disableAll, so the enabled
            // button then does nothing when clicked.
            if (detailStatusData?.workerAction == 1) {
                disableStart()
            } else if (detailStatusData?.workerAction == 2) {
                disablePause()
            } else if (detailStatusData?.workerAction == 3) {
                disableStartAndPauseAndFinish()
            }

        } else {
            // No status record means the task has never started, so the start label is shown.
            disablePause()
        }
    }

    private fun enabledAll() {
        this.scxq_start_or_pause_btn.isEnabled = true
        this.scxq_start_or_pause_btn.setTextColor(ContextCompat.getColor(this, pub.devrel.easypermissions.R.color.colorPrimary))
        this.scxq_finish_btn.isEnabled = true
        this.scxq_finish_btn.setTextColor(ContextCompat.getColor(this, pub.devrel.easypermissions.R.color.colorPrimary))
        this.scxq_bind_btn.isEnabled = true
        this.scxq_bind_btn.setTextColor(ContextCompat.getColor(this, pub.devrel.easypermissions.R.color.colorPrimary))
        this.scxq_sop_btn.isEnabled = true
        this.scxq_sop_btn.setTextColor(ContextCompat.getColor(this, pub.devrel.easypermissions.R.color.colorPrimary))
        this.scxq_add_material_btn.isEnabled = true
        this.scxq_add_material_btn.setTextColor(ContextCompat.getColor(this, pub.devrel.easypermissions.R.color.colorPrimary))
    }

    /**
     * Also resets the start/pause label, so stale state from an earlier redraw can't survive. The
     * SOP button is not touched here.
     */
    private fun disableAll() {
        this.scxq_start_or_pause_btn.text = "开工/暂停"
        this.scxq_start_or_pause_btn.isEnabled = false
        this.scxq_start_or_pause_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
        this.scxq_finish_btn.isEnabled = false
        this.scxq_finish_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
        this.scxq_bind_btn.isEnabled = false
        this.scxq_bind_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
        this.scxq_add_material_btn.isEnabled = false
        this.scxq_add_material_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
    }

    private fun disableStart() {
        this.scxq_start_or_pause_btn.text = "暂停"
    }

    private fun disablePause() {
        this.scxq_start_or_pause_btn.text = "开工"
    }

    private fun disableFinish() {
        this.scxq_finish_btn.isEnabled = false
        this.scxq_finish_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
    }

    private fun disableBindDevice() {
        this.scxq_bind_btn.isEnabled = false
        this.scxq_bind_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
    }

    private fun disableStartAndPauseAndFinish() {
        this.scxq_start_or_pause_btn.isEnabled = false
        this.scxq_start_or_pause_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
        this.scxq_finish_btn.isEnabled = false
        this.scxq_finish_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
        this.scxq_add_material_btn.isEnabled = false
        this.scxq_add_material_btn.setTextColor(ContextCompat.getColor(this, R.color.color_check_red))
    }

    /**
     * Child screens return through REQUEST_SUBMIT whatever their result code. Scan screens return
     * their text in a "data" bundle under "content".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This check runs before the null-data guard, so a reload happens even when the child
        // returns no Intent.
        if (requestCode == ProductionTaskListDetailActivity().REQUEST_SUBMIT) {
            // 从子页面返回后重新获取详情并刷新列表
            hud.show()
            presenter.requestTaskDetail(dispatchGroupId!!, id!!,fromQRCode,splitPrintId)
            EventBus.getDefault().post(ProductionTaskListFragment.RefreshProductionTaskList(""))
            return
        }

        // A scan that is cancelled or gives no data ends here without a message.
        data ?: return
        val bundle = data.getBundleExtra("data")
        val resultData: String? = bundle?.getString("content")
        if (requestCode == ProductionTaskListDetailActivity().SCAN_FOR_BIND_DEVICE){
            // The QRCodeType checks return a string map. "isCorrect" set to "0" means the code has
            // the wrong kind, and "message" explains why. Otherwise "content" holds the value
            // passed on.
            val resultMap = QRCodeType.isDevice(resultData!!)
            if (resultMap["isCorrect"] == "0") {
                CustomToast.showToast(this, resultMap["message"])
                return
            }

            val contentUrl = resultMap["content"]
            hud.show()
            presenter.requestDeviceInfoByUrl(contentUrl!!)
        } else if (requestCode == ProductionTaskListDetailActivity().SCAN_FOR_BIND_SPLITPRINT) {
            val resultMap = QRCodeType.isFlowCard(resultData!!)
            if (resultMap["isCorrect"] == "0") {
                CustomToast.showToast(this, resultMap["message"])
                return
            }

            // A flow card's content is parsed as a Long. The id is kept in scanSplitPrintId until
            // the user confirms in resultMaterialData.
            scanSplitPrintId = resultMap["content"]!!.toLong()
            hud.show()
            presenter.requestMaterialInfo(scanSplitPrintId!!)
        }
    }

    override fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?) {

        hud.dismiss()

        if (isSuccess) {
            detailData = detail
            // Later requests use the id the server returned, so the start and bind calls act on
            // that record.
            id = if (detail != null && detail.id != null) detail.id!!.toInt() else 0
            showDetailInfo()
        } else CustomToast.showToast(this, message)
    }

    override fun resultPlanDetailStatus(isSuccess: Boolean, status: ProductDetailStatusBean?, message: String?) {

        hud.dismiss()

        if (isSuccess) {
            detailStatusData = status
            showStatusData()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {

        hud.dismiss()

        if (isSuccess) {
            // Shows the material on the scanned card. Only when the user confirms is the card
            // bound to this task, and resultBindSplitPrint then handles the answer.
            val sheet = CommonSingleAlertDialogFragment()
            val bundle = Bundle()
            // Each line shows one field of the returned material info.
            val sbUserInfo = """
                物料名称：${data?.materialName}
                批次号：${data?.productionBatchCode}
                数量：${data?.amount}
                """.trimIndent()
            bundle.putString("title", "绑定流转卡")
            bundle.putString("content", sbUserInfo)
            sheet.arguments = bundle
            sheet.setListener {
                hud.show()
                // scanSplitPrintId was set in onActivityResult before requestMaterialInfo was
                // called, so it is filled by the time this runs.
                presenter.requestBindScanCode(id!!, scanSplitPrintId!!)
            }
            sheet.show(supportFragmentManager, "")
        } else CustomToast.showToast(this, message)
    }

    override fun resultBindSplitPrint(isSuccess: Boolean, message: String?) {

        hud.dismiss()

        if (isSuccess) {
            CustomToast.showToast(this, "绑定成功")
            hud.show()
            presenter.requestTaskDetail(dispatchGroupId!!, id!!, fromQRCode, splitPrintId)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            if (info == null) {
                CustomToast.showToast(this, message)
                return
            }

            if (info.isDeleted() == true) {
                CustomToast.showToast(this, "无法获取该设备信息")
                return
            }
            if (info.isDisabled() != null) {
                if (info.isDisabled() == 1) {
                    CustomToast.showToast(this, "该设备已停用")
                    return
                }
            }
            // A missing subscription on either side counts as a mismatch, the same as two
            // different values.
            if (subscriptionId == null || info.subscriptionId == null || subscriptionId != info.subscriptionId) {
                CustomToast.showToast(this, "订阅号不匹配")
                return
            }

            // If the detail already has a device, the prompt warns that the new one replaces it.
            val msg = if (detailData?.scanDeviceId == null) "确认绑定设备${info.deviceCode}"
            else "确认绑定设备${info.deviceCode}，将会覆盖掉之前绑定的设备"
            val sheet = CommonSingleAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", "绑定设备")
            bundle.putString("content", msg)
            sheet.arguments = bundle
            // Confirming only stores the device in this screen and shows its code. The server gets
            // it with the next start, pause or finish request.
            sheet.setListener {
                scanDeviceId = info.id
                scxq_device_code.text = info.deviceCode
                CustomToast.showToast(this,"继续点击开工、暂停或完工提交该设备的信息，否则绑定设备无效")
            }
            sheet.show(supportFragmentManager, "")
        } else CustomToast.showToast(this, message)
    }

    override fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        hud.dismiss()

        if (isSuccess) {
            CustomToast.showToast(this, "绑定成功")
            // A positive new plan id replaces the task id before the reload, so the reload fetches
            // that plan.
            if (newPlanId != null && newPlanId > 0) id = newPlanId.toInt()
            hud.show()
            presenter.requestTaskDetail(dispatchGroupId!!, id!!, fromQRCode, splitPrintId)
        } else CustomToast.showToast(this, message)
    }

    override fun resultStartTask(isSuccess: Boolean, message: String?) {
        hud.dismiss()

        if (isSuccess) {
            hud.show()
            presenter.requestTaskDetail(dispatchGroupId!!, id!!,fromQRCode,splitPrintId)
            // After a successful start, the detail is fetched again here and the task list
            // elsewhere is told by event to refresh.
            EventBus.getDefault().post(ProductionTaskListFragment.RefreshProductionTaskList(""))
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultProductPlan(isSuccess: Boolean, msg: String?, list: List<ProductionPlanBean>?, count: Int, pageNum: Int) {
        TODO("Not yet implemented")
    }

    override fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }
}
