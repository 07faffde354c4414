/*
 * Shows one rework task's detail and drives its start, pause or finish submission and device
 * binding through ReworkTaskPresenter, which answers through the IReworkTaskView callbacks below.
 * Each request is preceded by showing the progress HUD, and each handled callback dismisses it
 * first. The loaded ReworkTaskInfoBean is kept in detailData, and the start, submit and bind
 * actions take their procedure and plan ids from it, so they rely on a detail load having
 * succeeded. A successful start or bind, or a return from the submit screen, reloads the detail;
 * after a finish the screen closes instead.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ReworkTaskInfoBean
import com.veldevel.visualization.bean.SOPFileInfoBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.visualization.fragment.ProductionTaskListFragment
import com.veldevel.visualization.fragment.ReworkTaskListFragment
import com.veldevel.visualization.interfaces.new_interfaces.IReworkTaskView
import com.veldevel.visualization.presenter.ReworkTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class ReworkTaskDetailActivity: BaseActivity(), IReworkTaskView {
    private lateinit var presenter: ReworkTaskPresenter
    /**
     * Read from the "id" extra in onCreate, where a missing extra gives 0; later calls unwrap it
     * with !!.
     */
    private var taskId: Int? = null
    private lateinit var hud: KProgressHUD
    /**
     * Passed unchanged to every requestTaskDetail call, so reloads use the same lookup mode as the
     * first load.
     */
    private var fromQRCode: Boolean = false
    /**
     * Read once when the activity is constructed, from the last stored user; resultDeviceInfo
     * compares a scanned device's subscriptionId against it.
     */
    private val subscriptionId = UserDataHelper.getInstance().getLastUser().subscriptionId
    /**
     * Null until resultPlanDetailInfo succeeds, and replaced on every successful reload.
     */
    private var detailData: ReworkTaskInfoBean? = null
    /**
     * Request codes that tell the scanner's result apart from the submit screen's in
     * onActivityResult.
     */
    private val SCAN_FOR_BIND_DEVICE = 0x111
    private val REQUEST_SUBMIT = 0x333
    /**
     * Set to 3 only by the finish button; on return onActivityResult resets it to -1 and closes
     * the screen, while the pause path leaves it at -1 so the detail reloads instead.
     */
    private var type = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_list_general)
        taskId = intent.getIntExtra("id", 0)
        fromQRCode = intent.getBooleanExtra("fromQRCode", false)
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "任务详情"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
            finish()
        }

        hud = ToolUtils.initProgressHUD(this)
        presenter = ReworkTaskPresenter(this, this)
        hud.show()
        // The HUD shown just above stays up until resultPlanDetailInfo dismisses it.
        presenter.requestTaskDetail(taskId!!, fromQRCode)
        initClick()
    }

    /**
     * Wires the three footer buttons. The first button branches on its current label, which
     * showDetailInfo sets from workAction, so its meaning follows the latest loaded detail.
     */
    fun initClick() {
        findViewById<TextView>(R.id.fg_start_or_pause_btn).setOnClickListener {
            if (findViewById<TextView>(R.id.fg_start_or_pause_btn).text == "开工") {
                hud.show()
                // Starting calls the presenter directly; resultStartTask reloads the detail on
                // success, which changes this label.
                presenter.requestStartTask(taskId!!, detailData?.procedureId!!, detailData?.reworkPlanId!!)
            } else if (findViewById<TextView>(R.id.fg_start_or_pause_btn).text == "暂停") {
                // The other label does not call the presenter but opens the submit screen with
                // workerAction 2.
                toTaskSubmitActivity(2)
            }
        }
        findViewById<TextView>(R.id.fg_finish_btn).setOnClickListener {
            type = 3
            toTaskSubmitActivity(3)
        }
        findViewById<TextView>(R.id.fg_bind_btn).setOnClickListener {
            bindDeviceScan()
        }
    }

    /**
     * Opens the submit screen for a result, passing the task id as a Long plus the plan and
     * procedure ids from detailData; workerAction is 2 from the pause path and 3 from the finish
     * button.
     */
    private fun toTaskSubmitActivity(workerAction: Int) {
        val intent = Intent()
        intent.setClass(this, ReworkTaskSubmitActivity().javaClass)
        intent.putExtra("id", taskId!!.toLong())
        intent.putExtra("planId", detailData?.reworkPlanId)
        intent.putExtra("procedureId", detailData?.procedureId)
        intent.putExtra("workerAction", workerAction)
        startActivityForResult(intent, REQUEST_SUBMIT)
    }

    /**
     * The scanner's result comes back to onActivityResult under SCAN_FOR_BIND_DEVICE.
     */
    private fun bindDeviceScan() {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, SCAN_FOR_BIND_DEVICE)
    }

    private fun showDetailInfo() {
        findViewById<TextView>(R.id.fg_order_code).text = detailData?.reworkCode
        findViewById<TextView>(R.id.fg_production_batch_code).text = detailData?.productionBatchCode
        findViewById<TextView>(R.id.fg_material_code).text = detailData?.materialCode
        findViewById<TextView>(R.id.fg_material_name).text = detailData?.materialName
        findViewById<TextView>(R.id.fg_specification).text = detailData?.specification
        findViewById<TextView>(R.id.fg_origin_sequence).text = detailData?.originWorkProcedureName
        // A reworkType of 0 picks the second label; any other value, including a null reworkType
        // or null detailData, picks the first.
        findViewById<TextView>(R.id.fg_type).text =
            if (detailData?.reworkType != 0) "完工返工" else "生产返工"
        findViewById<TextView>(R.id.fg_current_procedure_name).text = detailData?.procedureName
        findViewById<TextView>(R.id.fg_execute_count).text = "${detailData?.reworkAmount}"
        // Share of reworkAmount done for the current procedure; for example procedureSingleAmount
        // 3.0 and reworkAmount 12.0 give 0.25, shown as progress 25 and the title "3.0 / 12.0".
        val progressValue = (detailData?.procedureSingleAmount ?: 0.0) /(detailData?.reworkAmount ?: 0.0)
        // The same ratio over procedureTotalAmount drives the second bar and its title.
        val totalProgressValue = (detailData?.procedureTotalAmount ?: 0.0) /(detailData?.reworkAmount ?: 0.0)
        findViewById<ProgressBar>(R.id.fg_current_progress).progress = (progressValue * 100).toInt()
        findViewById<ProgressBar>(R.id.fg_total_progress).progress = (totalProgressValue * 100).toInt()
        findViewById<TextView>(R.id.fg_current_progress_title).text = "${detailData?.procedureSingleAmount} / ${detailData?.reworkAmount}"
        findViewById<TextView>(R.id.fg_total_progress_title).text = "${detailData?.procedureTotalAmount} / ${detailData?.reworkAmount}"
        // A workAction of 1 shows the label that initClick treats as start; any other value shows
        // the one that opens the pause submission.
        findViewById<TextView>(R.id.fg_start_or_pause_btn).text =
            if (detailData?.workAction == 1) "开工" else "暂停"
        // The footer holding all three action buttons is hidden when reworkPlanDetailStatus is 1.
        findViewById<LinearLayout>(R.id.fg_foot_grid).visibility =
            if (detailData?.reworkPlanDetailStatus == 1) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any submit result, whatever its resultCode, refreshes the rework task list before
        // deciding between closing and reloading.
        if (requestCode == ProductionTaskListDetailActivity().REQUEST_SUBMIT) {
            EventBus.getDefault().post(ReworkTaskListFragment.RefreshReworkTaskList(""))
            if (type == 3) {
                type = -1
                finish()
                return
            }
            hud.show()
            presenter.requestTaskDetail(taskId!!, fromQRCode)
            return
        }

        // Past the submit branch only the scan result is handled, and it needs the returned
        // intent.
        if (data == null) {
            return
        }

        // The scanner returns its text under "content" inside the "data" bundle.
        val bundle = data.getBundleExtra("data")
        val content = bundle?.getString("content")

        if (requestCode == SCAN_FOR_BIND_DEVICE) {
            // Missing scan content ends here; the returned map carries isCorrect, message and
            // content entries.
            val map = QRCodeType.isDevice(content ?: return)
            // A failed check shows the message and stops; otherwise the request below runs with
            // the map's content.
            if (map["isCorrect"] == "0") {
                CustomToast.showToast(this, map["message"])
                return
            }
            val uri = map["content"]
            hud.show()
            // resultDeviceInfo takes the binding flow on from here.
            presenter.requestDeviceInfoByUrl(uri!!)
            return
        }
    }

    /**
     * A success reloads the detail so the button label and progress reflect the started task, and
     * posts a refresh to the rework task list.
     */
    override fun resultStartTask(isSuccess: Boolean, message: String?) {
        hud.dismiss()

        if (isSuccess) {
            hud.show()
            presenter.requestTaskDetail(taskId!!, fromQRCode)
            EventBus.getDefault().post(ReworkTaskListFragment.RefreshReworkTaskList(""))
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Continues the scan-to-bind flow. The checks run in order: missing info, deleted, disabled,
     * then subscription match; the first one that fails shows its toast and stops.
     */
    override fun resultDeviceInfo(
        isSuccess: Boolean,
        info: DeviceInfo?,
        message: String?
    ) {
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

            if (info.isDisabled == 1) {
                CustomToast.showToast(this, "该设备已停用")
                return
            }

            val subscriptionIdTemp = info.subscriptionId
            // Both ids must be non-null and equal, so a null on either side counts as a mismatch.
            if (subscriptionId == null || subscriptionIdTemp == null || subscriptionId != subscriptionIdTemp) {
                CustomToast.showToast(this, "订阅号不匹配")
                return
            }

            var content = "确认绑定设备${info.deviceCode}"
            val dialog = CommonSingleAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", "绑定设备")
            bundle.putString("content", content)
            dialog.arguments = bundle
            // The bind request is sent only when the user confirms the dialog, using the device id
            // and detailData's procedure and plan ids.
            dialog.setListener {
                hud.show()
                val deviceId = info.id
                presenter.requestBindDevice(deviceId!!, detailData?.procedureId!!, detailData?.reworkPlanId!!)
            }
            dialog.show(supportFragmentManager, "")
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * A successful bind reloads the detail so the screen shows the updated binding.
     */
    override fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "绑定成功")
            hud.show()
            presenter.requestTaskDetail(taskId!!, fromQRCode)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultPlanDetailInfo(
        isSuccess: Boolean,
        detail: ReworkTaskInfoBean?,
        message: String?
    ) {
        hud.dismiss()
        if (isSuccess) {
            detailData = detail
            showDetailInfo()
        } else {
            CustomToast.showToast(this, message)
            // A failed detail load closes the screen, and this also applies to the reloads after a
            // start, a bind or a submit.
            finish()
        }
    }

    override fun resultPlanDetailStatus(
        isSuccess: Boolean,
        status: ProductDetailStatusBean?,
        message: String?
    ) {

    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {

    }

    override fun resultSOPFileList(
        isSuccess: Boolean,
        files: MutableList<SOPFileInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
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
}
