/*
 * Shows one rework task that it loads through ReworkTaskPresenter, and lets the worker start,
 * pause or finish it, or bind a device to it. onCreate reads the task id and the fromQRCode flag
 * and requests the detail. resultPlanDetailInfo stores the result in detailData and renders it,
 * and the click handlers read that field. Each request first shows the progress HUD, and each
 * presenter callback dismisses it before acting. Pause and finish go through
 * ReworkTaskSubmitActivity. Binding runs through the scanner, a device lookup, a confirmation
 * dialog and a bind request, and successful changes reload the detail.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ReworkTaskInfoBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.neteasevisualization.fragment.ProductionTaskListFragment
import com.veldevel.neteasevisualization.fragment.ReworkTaskListFragment
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IReworkTaskView
import com.veldevel.neteasevisualization.presenter.ReworkTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class ReworkTaskDetailActivity : BaseActivity(), IReworkTaskView {
    /**
     * Read once, when the activity is constructed. resultDeviceInfo rejects a scanned device
     * unless this value and the device's subscription id are both non-null and equal.
     */
    private val subscriptionId: Long? = UserDataHelper.getInstance().lastUser.subscriptionId

    /**
     * Material, plan-status and split-print results are not used by this screen, so these
     * callbacks do nothing.
     */
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {

    }

    override fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }


    override fun resultPlanDetailStatus(
        isSuccess: Boolean,
        status: ProductDetailStatusBean?,
        message: String?
    ) {
    }

    override fun resultProductPlanSubmit(isSuccess: Boolean, message: String?) {
       TODO("Not yet implemented")
    }

    override fun resultProductPlan(
        isSuccess: Boolean,
        msg: String?,
        list: MutableList<ReworkTaskInfoBean>?,
        count: Int,
        pageNum: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun resultBindSplitPrint(isSuccess: Boolean, message: String?) {
    }

    private lateinit var presenter: ReworkTaskPresenter
    /**
     * Defaults to 0 when the "id" extra is absent. It is sent with every detail request and passed
     * on to the submit screen.
     */
    private var taskId: Int = 0
    private lateinit var hud: KProgressHUD
    private var fromQRCode = false

    /**
     * Request codes that let onActivityResult tell a scanner result from a submit result.
     */
    private val SCAN_FOR_BIND_DEVICE = 0x111     //绑定设备
    private val REQUEST_SUBMIT = 0x333           //提交数据

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rework_task_detail)
        taskId = intent.getIntExtra("id", 0)
        fromQRCode = intent.getBooleanExtra("fromQRCode", false)
        findViewById<View>(R.id.main_bar)
                .findViewById<TextView>(R.id.common_title).text = "任务详情"
        findViewById<View>(R.id.main_bar)
                .findViewById<ImageView>(R.id.common_left)
                .setOnClickListener { finish() }
        hud = ToolUtils.initProgressHUD(this)
        presenter = ReworkTaskPresenter(this, this)
        // The HUD stays up until resultPlanDetailInfo dismisses it.
        hud.show()
        presenter.requestTaskDetail(taskId, fromQRCode)
        // detailData stays null until the first detail result arrives, so start, pause and finish
        // clicks before then do nothing.
        initClick()
    }

    fun initClick() {
        findViewById<TextView>(R.id.fg_start_or_pause_btn).setOnClickListener {
            val detail = detailData ?: return@setOnClickListener
            // The button label, set by showDetailInfo from workAction, picks the action. The start
            // label sends a start request directly, and the pause label opens the submit screen
            // with action 2.
            if (findViewById<TextView>(R.id.fg_start_or_pause_btn).text == "开工") {
                hud.show()
                presenter.requestStartTask(taskId, detail.procedureId, detail.reworkPlanId)
            } else if (findViewById<TextView>(R.id.fg_start_or_pause_btn).text == "暂停") {
                toTaskSubmitActivity(2)
            }
        }

        findViewById<TextView>(R.id.fg_finish_btn).setOnClickListener {
            if (detailData == null) return@setOnClickListener
            // Only the finish path records type 3, which tells onActivityResult to close this
            // screen after a successful submit.
            type = 3
            toTaskSubmitActivity(3)
        }

        findViewById<TextView>(R.id.fg_bind_btn).setOnClickListener {
            bindDeviceScan()
        }
    }

    /**
     * -1 means no finish is pending.
     */
    private var type = -1
    //2暂停，3完工
    private fun toTaskSubmitActivity(workerAction: Int) {
        val intent = Intent()
        intent.setClass(this, ReworkTaskSubmitActivity::class.java)
        intent.putExtra("id", taskId)
        intent.putExtra("planId", detailData?.reworkPlanId)
        intent.putExtra("procedureId", detailData?.procedureId)
        intent.putExtra("workerAction", workerAction)
        startActivityForResult(intent, REQUEST_SUBMIT)
    }

    private fun bindDeviceScan() {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, SCAN_FOR_BIND_DEVICE)
    }

    private var detailData: ReworkTaskInfoBean? = null

    /**
     * Renders every field from detailData, and it runs again after each reload, so the views
     * always match the latest fetched detail.
     */
    private fun showDetailInfo() {
        findViewById<TextView>(R.id.fg_order_code).text = detailData?.reworkCode
        findViewById<TextView>(R.id.fg_production_batch_code).text = detailData?.productionBatchCode
        findViewById<TextView>(R.id.fg_material_code).text = detailData?.materialCode
        findViewById<TextView>(R.id.fg_material_name).text = detailData?.materialName
        findViewById<TextView>(R.id.fg_specification).text = detailData?.specification
        findViewById<TextView>(R.id.fg_origin_sequence).text = detailData?.originWorkProcedureName
        // reworkType 0 shows the production-rework label, and any other value, including null,
        // shows the completion-rework label.
        findViewById<TextView>(R.id.fg_type).text = if (detailData?.reworkType == 0) "生产返工" else "完工返工"
        findViewById<TextView>(R.id.fg_current_procedure_name).text = detailData?.procedureName
        findViewById<TextView>(R.id.fg_execute_count).text = detailData?.reworkAmount.toString()
        // Both bars show a ratio times 100, truncated. For example, procedureSingleAmount 30 of
        // reworkAmount 120 gives 0.25, so the bar is set to 25.
        val currentProgress = (detailData?.procedureSingleAmount ?: 0.0) / (detailData?.reworkAmount ?: 0.0)
        val totalProgress = (detailData?.procedureTotalAmount ?: 0.0) / (detailData?.reworkAmount ?: 0.0)
        findViewById<ProgressBar>(R.id.fg_current_progress).progress = (currentProgress * 100).toInt()
        findViewById<ProgressBar>(R.id.fg_total_progress).progress = (totalProgress * 100).toInt()
        findViewById<TextView>(R.id.fg_current_progress_title).text = "${detailData?.procedureSingleAmount} / ${detailData?.reworkAmount}"
        findViewById<TextView>(R.id.fg_total_progress_title).text = "${detailData?.procedureTotalAmount} / ${detailData?.reworkAmount}"
        // workAction 1 shows the start label, and any other value, including null, shows the pause
        // label, which changes what the button does.
        findViewById<TextView>(R.id.fg_start_or_pause_btn).text = if (detailData?.workAction == 1) "开工" else "暂停"

        // The footer holding the action buttons is hidden only when reworkPlanDetailStatus is 1.
        findViewById<LinearLayout>(R.id.fg_foot_grid).visibility = if (detailData != null &&
                detailData?.reworkPlanDetailStatus == 1) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled submit changes nothing; a sent one refreshes the lists.
        if (requestCode == REQUEST_SUBMIT) {
            if (resultCode != RESULT_OK) {
                // Clears a recorded finish so that a later successful pause is not treated as a
                // finish and does not close the screen.
                type = -1
                return
            }
            EventBus.getDefault().post(ReworkTaskListFragment.RefreshReworkTaskList(""))
            // A successful finish closes the screen. A successful pause reloads the detail so the
            // button and progress show the new state.
            if (type == 3) {
                type = -1
                finish()
            } else {
                hud.show()
                presenter.requestTaskDetail(taskId, fromQRCode)
            }
            return
        }
        // A scan result with no data is dropped.
        if (data == null) {
            return
        }
        val bundle = data.getBundleExtra("data")
        val content = bundle?.getString("content")
        if (requestCode == SCAN_FOR_BIND_DEVICE) {
            // The scanner result carries its text in the "data" bundle under "content".
            val qrCodeInfo = QRCodeType.isDevice(content ?: "")
            // QRCodeType.isDevice returns a map. An "isCorrect" value of "0" means the code was
            // rejected, and its "message" is shown. Otherwise "content" holds the URL that is used
            // to look up the device.
            if (qrCodeInfo["isCorrect"] == "0") {
                CustomToast.showToast(this, qrCodeInfo["message"])
                return
            }
            val url = qrCodeInfo["content"]
            hud.show()
            presenter.requestDeviceInfoByUrl(url!!)
        }
    }

    /**
     * On failure the screen shows the message and closes, because there is no detail to show. On
     * success the new detail replaces detailData.
     */
    override fun resultPlanDetailInfo(isSuccess: Boolean, detail: ReworkTaskInfoBean?, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            detailData = detail
            showDetailInfo()
        } else {
            CustomToast.showToast(this, message)
            finish()
        }
    }

    /**
     * The checks run in order: missing info, deleted device, disabled flag equal to 1, then
     * subscription mismatch. Each failed check shows a toast and stops, and the confirmation
     * dialog appears only when all of them pass.
     */
    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            if (info == null) {
                CustomToast.showToast(this, message)
                return
            }
            if (info.isDeleted == true) {
                CustomToast.showToast(this, "无法获取该设备信息")
                return
            }
            if (info.isDisabled != null && info.isDisabled!! == 1) {
                CustomToast.showToast(this, "该设备已停用")
                return
            }

            if (subscriptionId == null || info.subscriptionId == null || subscriptionId != info.subscriptionId!!) {
                CustomToast.showToast(this, "订阅号不匹配")
                return
            }
            val deviceCode = info.deviceCode
            val content = "确认绑定设备$deviceCode"
            val stopDialog = CommonSingleAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", "绑定设备")
            bundle.putString("content", content)
            stopDialog.arguments = bundle
            // The bind request is sent only when the user confirms in the dialog. It uses the
            // device id together with the procedure id and plan id of the current detail.
            stopDialog.setListener(CommonSingleAlertDialogFragment.OnAlertClickListener {
                hud.show()
                presenter.requestBindDevice(info.id!!, detailData?.procedureId!!, detailData?.reworkPlanId!!)
            })
            stopDialog.show(supportFragmentManager, "")
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * newPlanId is not read here. A successful bind reloads the task detail so the screen reflects
     * the binding.
     */
    override fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "绑定成功")
            hud.show()
            presenter.requestTaskDetail(taskId, fromQRCode)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * After a successful start, the detail is reloaded so the button flips to pause, and the list
     * fragment is told to refresh.
     */
    override fun resultStartTask(isSuccess: Boolean, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            hud.show()
            presenter.requestTaskDetail(taskId, fromQRCode)
            EventBus.getDefault().post(ReworkTaskListFragment.RefreshReworkTaskList(""))
        } else {
            CustomToast.showToast(this, message)
        }
    }
}
