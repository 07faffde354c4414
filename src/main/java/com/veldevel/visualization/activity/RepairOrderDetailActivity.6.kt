/*
 * Drives a repair work order detail screen: underscore fields hold the form's current picks, and
 * the request methods combine them with the live text of the form's inputs and hand everything to
 * RepairOrderPresenter to create, update or finish an order. Two toggle helpers switch the whole
 * form between an editable mode and a read-only mode. Click handlers store a purpose code in
 * currentOrderPurpose and then call initVisibilityAndFolderState, so the new code is in place
 * before the layout refresh. Two filtering helpers keep the repair worker and the support persons
 * apart. progressHUD and repairPresenter are lateinit and must be assigned before any request
 * method or syncDeviceInfo runs, or an UninitializedPropertyAccessException is thrown.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ROrderDeviceBean
import com.veldevel.visualization.bean.RepairOrderPauseBean
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.fragment.CommonSingleButtonWithoutImageAlignLeftDialogFragment
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.util.CustomToast
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the order, image-upload and device view interfaces plus the EasyPermissions
 * callbacks, so the presenter and permission requests report back into this screen.
 */
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView,
    EasyPermissions.PermissionCallbacks {

    /**
     * Shown by syncDeviceInfo just before each template request is sent.
     */
    private lateinit var progressHUD: KProgressHUD
    /**
     * All server requests in this file go through this presenter.
     */
    private lateinit var repairPresenter: RepairOrderPresenter

    /**
     * Source list for filterWorkerFromSupportWorker; while it is null, that method returns an
     * empty list.
     */
    private var repairWorkerData: List<WorkerBean>? = null
    /**
     * Looked up by syncDeviceInfo; while it is null, that method returns without touching the
     * form.
     */
    private var deviceData: List<ROrderDeviceBean>? = null
    /**
     * Candidate support persons; while null, filterSupportPersons returns an empty list.
     */
    private var supportWorkerData: ArrayList<WorkerBean>? = null
    /**
     * The loaded order; its pauseRecordList feeds the pause dialog in initClickLambda46.
     */
    private var orderDetailData: WorkOrderBean? = null

    /**
     * The underscore fields are the form's current picks and are passed as they are, nulls
     * included, into the create and update requests.
     */
    private var _arrayType: Int? = null
    private var _deadline: String? = null
    private var _deviceId: Long? = null
    private var _maintainOrderId: Long? = null
    private var _needStop: Boolean? = null
    private var _orderId: Long? = null
    private var _repairDepartmentId: Long? = null
    private var _repairLevel: Int? = null
    private var _repairWorkerId: Long? = null
    /**
     * Support persons picked so far; filterSupportPersons uses it to re-mark earlier picks, and
     * filterWorkerFromSupportWorker uses it to drop those people from the repair-worker list.
     */
    private var _supportPersons: ArrayList<SingleNameWithIdWithMulti> = ArrayList()

    /**
     * Starts at 0; the click handlers below set it to 18, 19, 20, 21 or 32 before refreshing the
     * layout.
     */
    private var currentOrderPurpose: Int? = 0
    /**
     * Images attached by the repair worker; requestExecuteOverOrder turns them into the id array
     * it sends.
     */
    private var repairWorkerPickedImages: List<UploadImageBean> = ArrayList()

    /**
     * Both flags are computed once, when the activity object is built, so a change of the stored
     * user afterwards is not reflected here.
     */
    private val isDepartmentLeader: Boolean = UserDataHelper.getInstance().lastUser.isOrgLeader
    /**
     * True only when the last user's jobId equals 6.
     */
    private val isFirstLineWorker: Boolean = UserDataHelper.getInstance().lastUser.jobId == 6

    /**
     * Form text is read at call time, so whatever is typed in the inputs at that moment is sent;
     * unlike the update request, this one passes the device id and maintain-order id and no order
     * id.
     */
    private fun requestCreateOrder(creatorImages: Array<Long?>?) {
        repairPresenter.requestCreateOrder2(
            _deviceId,
            _deadline,
            _repairLevel,
            findViewById<EditText>(R.id.repair_order_detail_repair_error_code).text.toString(),
            findViewById<TextView>(R.id.repair_order_detail_repair_desc).text.toString(),
            _repairWorkerId,
            findViewById<EditText>(R.id.repair_order_detail_repair_advice).text.toString(),
            findViewById<EditText>(R.id.repair_order_detail_repair_remark).text.toString(),
            _maintainOrderId,
            _arrayType,
            _repairDepartmentId,
            _needStop,
            getSupportSet(),
            creatorImages
        )
    }

    /**
     * Uses the same field order as requestCreateOrder, but is keyed by _orderId, sends no device
     * or maintain-order id, and passes repair-worker images where creation passes creator images.
     */
    private fun requestUpdateOrder(repairWorkerImages: Array<Long?>?) {
        repairPresenter.requestUpdateOrder2(
            _orderId,
            _deadline,
            _repairLevel,
            findViewById<EditText>(R.id.repair_order_detail_repair_error_code).text.toString(),
            findViewById<TextView>(R.id.repair_order_detail_repair_desc).text.toString(),
            _repairWorkerId,
            findViewById<EditText>(R.id.repair_order_detail_repair_advice).text.toString(),
            findViewById<EditText>(R.id.repair_order_detail_repair_remark).text.toString(),
            _arrayType,
            _repairDepartmentId,
            _needStop,
            getSupportSet(),
            repairWorkerImages
        )
    }

    /**
     * Sends only the order id, the repair-step text and the ids of the images picked by the repair
     * worker.
     */
    private fun requestExecuteOverOrder() {
        val repairWorkerImages: Array<Long?>

        // The array has the same length as the picked list, so index i maps one to one; two images
        // with ids 11 and 12 give [11, 12], and an empty list gives an empty array.
        repairWorkerImages = arrayOfNulls(repairWorkerPickedImages.size)
        for (i in repairWorkerImages.indices) {
            repairWorkerImages[i] = repairWorkerPickedImages[i].id
        }

        repairPresenter.requestCommitOrder(
            _orderId,
            findViewById<EditText>(R.id.repair_order_detail_repair_step).text.toString(),
            repairWorkerImages
        )
    }

    /**
     * Read-only mode: hides the selection arrows and the template layout, clears every hint,
     * disables the text inputs and level buttons, and makes the selectable text views and radio
     * buttons unclickable.
     */
    private fun disableAllWidget() {
        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_department_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_deadline_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_repair_template_arrow).visibility =
            View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_desc_template_arrow).visibility =
            View.GONE

        // Empty hints make blank fields show nothing at all in read-only mode instead of a prompt
        // to pick or type.
        findViewById<TextView>(R.id.repair_order_detail_device_code).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_device_model).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_device_name).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_department).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_person).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_deadline).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).hint = ""
        findViewById<EditText>(R.id.repair_order_detail_repair_advice).hint = ""
        findViewById<EditText>(R.id.repair_order_detail_repair_error_code).hint = ""
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).hint = ""
        findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_support).hint = ""

        // EditTexts are disabled rather than made unclickable, so they stop taking typed input as
        // well as taps.
        findViewById<EditText>(R.id.repair_order_detail_repair_advice).isEnabled = false
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).isEnabled = false
        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = false
        findViewById<EditText>(R.id.repair_order_detail_repair_error_code).isEnabled = false

        // Selection fields are plain TextViews opened by tapping, so turning off clickability is
        // enough to block them.
        findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_department).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_person).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_template).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_deadline).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_support).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).isClickable = false

        findViewById<RadioButton>(R.id.repair_order_detail_need_stop_yes).isClickable = false
        findViewById<RadioButton>(R.id.repair_order_detail_need_stop_no).isClickable = false
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isClickable =
            false
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isClickable = false

        findViewById<TextView>(R.id.repair_order_detail_level_1).isEnabled = false
        findViewById<TextView>(R.id.repair_order_detail_level_2).isEnabled = false
        findViewById<TextView>(R.id.repair_order_detail_level_3).isEnabled = false

        findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_template_layout).visibility =
            View.GONE
    }

    /**
     * Reverses disableAllWidget step by step and also shows the operation layout, which
     * disableAllWidget does not change.
     */
    private fun enableAllWidget() {
        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_department_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_deadline_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_repair_template_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_desc_template_arrow).visibility =
            View.VISIBLE

        // Selection fields get one prompt hint and free-text EditTexts get another, matching how
        // each field is filled in.
        findViewById<TextView>(R.id.repair_order_detail_device_code).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_device_model).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_device_name).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_department).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_person).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_deadline).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).hint = "请选择"
        findViewById<EditText>(R.id.repair_order_detail_repair_advice).hint = "请输入"
        findViewById<EditText>(R.id.repair_order_detail_repair_error_code).hint = "请输入"
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).hint = "请输入"
        findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = "请输入"
        findViewById<TextView>(R.id.repair_order_detail_support).hint = "请选择"

        findViewById<EditText>(R.id.repair_order_detail_repair_advice).isEnabled = true
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).isEnabled = true
        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = true
        findViewById<EditText>(R.id.repair_order_detail_repair_error_code).isEnabled = true

        findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_department).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_person).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_template).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_deadline).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_support).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).isClickable = true

        findViewById<RadioButton>(R.id.repair_order_detail_need_stop_yes).isClickable = true
        findViewById<RadioButton>(R.id.repair_order_detail_need_stop_no).isClickable = true
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isClickable =
            true
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isClickable = true

        findViewById<TextView>(R.id.repair_order_detail_level_1).isEnabled = true
        findViewById<TextView>(R.id.repair_order_detail_level_2).isEnabled = true
        findViewById<TextView>(R.id.repair_order_detail_level_3).isEnabled = true

        findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_template_layout).visibility =
            View.VISIBLE

        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
            View.VISIBLE
    }

    // Fills in the device fields for the matching device and loads its repair templates
    private fun syncDeviceInfo(deviceId: Long) {
        // The elvis return turns a null device list into a no-op; the loop does not stop at the
        // first hit, so every entry whose id equals deviceId fills the fields and sends its own
        // template request.
        for (bean in deviceData ?: return) {
            // A null id never matches, so device entries without an id are skipped.
            if (bean.id == null || bean.id != deviceId) continue
            findViewById<TextView>(R.id.repair_order_detail_device_code).text =
                bean.deviceCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_model).text =
                bean.deviceModel ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_name).text =
                bean.deviceName ?: ""
            // _deviceId changes only on a match, so an id not in the list leaves the previous
            // device and its fields in place.
            _deviceId = deviceId

            // The HUD goes up just before the template request for this device's type id is sent.
            progressHUD.show()
            repairPresenter.requestTemplateList(bean.deviceTypeId)
        }
    }

    // Support candidates without the repair worker, keeping earlier selections marked
    private fun filterSupportPersons(): ArrayList<SingleNameWithIdWithMulti> {
        val multis = ArrayList<WorkerBean>()
        val supportWorkerData = this.supportWorkerData
        if (supportWorkerData != null) {
            for (bean in supportWorkerData) {
                // A null repair worker id is compared as 0L. Example: candidates with ids 5, 7 and
                // 9 and repair worker 7 keep only 5 and 9.
                if (bean.id != (_repairWorkerId ?: 0L)) {
                    multis.add(bean)
                }
            }
        }
        val newData = ArrayList<SingleNameWithIdWithMulti>()
        for (newItem in multis) {
            // Each entry is built unselected, with the constant 33 as its third argument.
            val multi = SingleNameWithIdWithMulti(
                newItem.id,
                newItem.name,
                33,
                newItem.pinyinAllName,
                newItem.pinyinInitialName,
                false
            )

            // Earlier picks are matched by id, so with 9 already in _supportPersons the example
            // above returns 5 unselected and 9 selected; a past pick who is not among the
            // candidates does not appear in the result.
            for (multiOld in _supportPersons) {
                if (multiOld.id == newItem.id) {
                    multi.isSelected = true
                }
            }

            newData.add(multi)
        }

        return newData
    }


    // Repair workers that are not already among the support persons
    private fun filterWorkerFromSupportWorker(): List<WorkerBean> {
        val filteredData = ArrayList<WorkerBean>()

        val repairWorkerData = this.repairWorkerData
        // With no repair-worker list loaded, an empty list is returned rather than null.
        if (repairWorkerData == null) {
            return filteredData
        }

        for (newItem in repairWorkerData) {

            var selected = false

            for (multiOld in _supportPersons) {
                // Here the worker's value, not its id, is compared with the support person ids.
                // Example: workers with values 3 and 4 and support ids [4] leave only the worker
                // with value 3.
                if (newItem.value == multiOld.id) {
                    selected = true
                }
            }

            if (!selected) {
                filteredData.add(newItem)
            }
        }
        return filteredData
    }

    /**
     * Shows the first pause record's reason and remark in a one-button dialog, or a toast instead
     * when the order is null or its pause list is null or empty.
     */
    private fun initClickLambda46(
        activity: RepairOrderDetailActivity,
        view: View
    ) {
        val pauseRecordFound: Boolean
        val arguments: Bundle
        // The ?. chain makes a null order count as having no pause record, so the !! uses below
        // are reached only when the order and a non-empty list exist.
        pauseRecordFound =
            activity.orderDetailData?.pauseRecordList != null && activity.orderDetailData?.pauseRecordList!!.isNotEmpty()
        if (!pauseRecordFound) {
            CustomToast.showToast(activity, "暂无原因")
            return
        }

        val notificationDialog = CommonSingleButtonWithoutImageAlignLeftDialogFragment()
        arguments = Bundle()
        // The bundle is attached before it is filled; because it is the same object, the later
        // putString still reaches the dialog.
        notificationDialog.arguments = arguments
        // Only index 0 of the pause list is shown, cast to RepairOrderPauseBean; the text holds
        // the reason, a blank line, then the remark.
        arguments.putString(
            "content",
            "暂停原因:" + (activity.orderDetailData!!.pauseRecordList[0] as RepairOrderPauseBean).pauseReason + "\n" + "\n" + "备注:" + (activity.orderDetailData!!.pauseRecordList[0] as RepairOrderPauseBean).remark
        )
        // An empty tag is passed, so this dialog cannot be told apart from others by tag.
        notificationDialog.show(activity.supportFragmentManager, "")
    }

    /**
     * Sets purpose 32 and then refreshes the layout; the order matters, so the refresh runs with
     * the new value.
     */
    private fun initClickLambda43(
        activity: RepairOrderDetailActivity,
        view: View
    ) {
        activity.currentOrderPurpose = 32
        activity.initVisibilityAndFolderState()
    }

    /**
     * Same pattern as initClickLambda43, with purpose 20.
     */
    private fun initClickLambda44(
        activity: RepairOrderDetailActivity,
        view: View
    ) {
        activity.currentOrderPurpose = 20
        activity.initVisibilityAndFolderState()
    }

    /**
     * Same pattern as initClickLambda43, with purpose 21.
     */
    private fun initClickLambda45(
        activity: RepairOrderDetailActivity,
        view: View
    ) {
        activity.currentOrderPurpose = 21
        activity.initVisibilityAndFolderState()
    }

    /**
     * Picks 18 only for a first-line worker who is not a department leader; every other user gets
     * 19. For example, jobId 6 without leadership gives 18, while jobId 6 with leadership, or a
     * leader with any other job, gives 19.
     */
    private fun initClickLambda42(
        activity: RepairOrderDetailActivity,
        view: View
    ) {
        activity.currentOrderPurpose =
            (if (activity.isFirstLineWorker && !activity.isDepartmentLeader) 18 else 19)
        activity.initVisibilityAndFolderState()
    }
}
