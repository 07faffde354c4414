package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean
import com.veldevel.neteasevisualization.bean.RepairOrderPauseBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageAlignLeftDialogFragment
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import kotlinx.android.synthetic.main.activity_repair_order_detail.*
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity : BaseActivity(),
    IRepairOrderView,
    IUploadImageView,
    IDeviceView,
    EasyPermissions.PermissionCallbacks {
    private lateinit var progressHUD: KProgressHUD
    private lateinit var repairPresenter: RepairOrderPresenter

    private var _arrayType: Int? = null
    private var _deadline: String? = null
    private var _deviceId: Long? = null
    private var _maintainOrderId: Long? = null
    private var _needStop: Boolean? = null
    private var _orderId: Long? = null
    private var _repairDepartmentId: Long? = null
    private var _repairLevel: Int? = null
    private var _repairWorkerId: Long? = null
    private var _supportPersons: ArrayList<SingleNameWithIdWithMulti> = arrayListOf()

    /**
     * This is read once when the activity is constructed, from the last stored user, so a later
     * change of role is not seen until the page is recreated.
     */
    private val isDepartmentLeader: Boolean = UserDataHelper.getInstance().lastUser.isOrgLeader

    private var deviceData: List<ROrderDeviceBean>? = null
    private var orderDetailData: WorkOrderBean? = null
    private var repairWorkerData: List<WorkerBean>? = null
    private var supportWorkerData: ArrayList<WorkerBean>? = null
    private var repairWorkerPickedImages: List<UploadImageBean> = arrayListOf()

    private var currentOrderPurpose: Int? = 0

    // 点击后按是否为部门负责人切换工单用途并刷新界面
    private fun onPurposeByRoleClick(view: View) {
        // A department leader gets purpose 19 and everyone else gets 18. The purpose codes are
        // compared elsewhere, so keep these numbers in step with initVisibilityAndFolderState.
        currentOrderPurpose = if (!isDepartmentLeader) 18 else 19
        initVisibilityAndFolderState()
    }

    private fun onPurpose32Click(view: View) {
        currentOrderPurpose = 32
        initVisibilityAndFolderState()
    }

    private fun onPurpose20Click(view: View) {
        currentOrderPurpose = 20
        initVisibilityAndFolderState()
    }

    private fun onPurpose21Click(view: View) {
        currentOrderPurpose = 21
        initVisibilityAndFolderState()
    }

    // 显示第一条暂停记录的原因和备注
    private fun onPauseReasonClick(view: View) {
        // isNullOrEmpty is true both when the order detail has not loaded and when it has no pause
        // records. That makes the !! and the [0] below safe only after this early return.
        if (orderDetailData?.pauseRecordList.isNullOrEmpty()) {
            CustomToast.showToast(this, "暂无原因")
            return
        }
        val fragment = CommonSingleButtonWithoutImageAlignLeftDialogFragment()
        val bundle = Bundle()
        // Only the first pause record is shown. For example, a reason of "停机" and a remark of "无"
        // give the text "暂停原因:停机\n\n备注:无". A null reason or remark is written out as the text
        // "null".
        val bean: RepairOrderPauseBean = orderDetailData!!.pauseRecordList[0]
        bundle.putString("content", "暂停原因:" + bean.pauseReason + "\n\n备注:" + bean.remark)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "")
    }

    private fun requestExecuteOverOrder() {
        // The array has one slot per picked image, in pick order. An image whose id is null leaves
        // a null slot, and with no images the presenter gets an empty array rather than null.
        val imgArr = arrayOfNulls<Long>(repairWorkerPickedImages.size)
        repairWorkerPickedImages.forEachIndexed { index, uploadImageBean ->
            imgArr[index] = uploadImageBean.id
        }
        // _orderId can still be null here if the detail has not loaded; it is passed to the
        // presenter unchecked.
        repairPresenter.requestCommitOrder(_orderId, repair_order_detail_repair_step.text.toString(), imgArr)
    }

    /**
     * This makes the page read-only. Hints are blanked, arrows hidden, and text fields and level
     * buttons disabled. The operation layout is not hidden here, even though enableAllWidget shows
     * it.
     */
    private fun disableAllWidget() {
        repair_order_detail_device_code_arrow.visibility = View.GONE
        repair_order_detail_device_model_arrow.visibility = View.GONE
        repair_order_detail_device_name_arrow.visibility = View.GONE
        repair_order_detail_department_arrow.visibility = View.GONE
        repair_order_detail_person_arrow.visibility = View.GONE

        repair_order_detail_deadline_arrow.visibility = View.GONE
        repair_order_detail_repair_template_arrow.visibility = View.GONE
        repair_order_detail_support_arrow.visibility = View.GONE
        repair_order_detail_desc_template_arrow.visibility = View.GONE

        repair_order_detail_device_code.hint = ""
        repair_order_detail_device_model.hint = ""
        repair_order_detail_device_name.hint = ""
        repair_order_detail_department.hint = ""
        repair_order_detail_person.hint = ""

        repair_order_detail_deadline.hint = ""
        repair_order_detail_repair_desc.hint = ""
        repair_order_detail_repair_advice.hint = ""
        repair_order_detail_repair_error_code.hint = ""
        repair_order_detail_repair_remark.hint = ""
        repair_order_detail_repair_step.hint = ""
        repair_order_detail_support.hint = ""

        repair_order_detail_repair_advice.isEnabled = false
        repair_order_detail_repair_remark.isEnabled = false
        repair_order_detail_repair_step.isEnabled = false
        repair_order_detail_repair_error_code.isEnabled = false

        // Turning off clickable does not remove click listeners. A later setOnClickListener turns
        // clickable back on.
        repair_order_detail_device_code.isClickable = false
        repair_order_detail_device_model.isClickable = false
        repair_order_detail_device_name.isClickable = false
        repair_order_detail_department.isClickable = false
        repair_order_detail_person.isClickable = false
        repair_order_detail_template.isClickable = false

        repair_order_detail_deadline.isClickable = false
        repair_order_detail_support.isClickable = false
        repair_order_detail_repair_desc.isClickable = false
        repair_order_detail_need_stop_yes.isClickable = false
        repair_order_detail_need_stop_no.isClickable = false
        repair_order_detail_assign_unit_department.isClickable = false
        repair_order_detail_assign_unit_person.isClickable = false

        repair_order_detail_level_1.isEnabled = false
        repair_order_detail_level_2.isEnabled = false
        repair_order_detail_level_3.isEnabled = false

        repair_order_detail_repair_template_layout.visibility = View.GONE
    }

    /**
     * This mirrors disableAllWidget and additionally shows the operation layout. Any widget added
     * to one of the two should be added to the other.
     */
    private fun enableAllWidget() {
        repair_order_detail_device_code_arrow.visibility = View.VISIBLE
        repair_order_detail_device_model_arrow.visibility = View.VISIBLE
        repair_order_detail_device_name_arrow.visibility = View.VISIBLE
        repair_order_detail_department_arrow.visibility = View.VISIBLE
        repair_order_detail_person_arrow.visibility = View.VISIBLE

        repair_order_detail_deadline_arrow.visibility = View.VISIBLE
        repair_order_detail_repair_template_arrow.visibility = View.VISIBLE
        repair_order_detail_support_arrow.visibility = View.VISIBLE
        repair_order_detail_desc_template_arrow.visibility = View.VISIBLE

        repair_order_detail_device_code.hint = "请选择"
        repair_order_detail_device_model.hint = "请选择"
        repair_order_detail_device_name.hint = "请选择"
        repair_order_detail_department.hint = "请选择"
        repair_order_detail_person.hint = "请选择"

        repair_order_detail_deadline.hint = "请选择"
        repair_order_detail_repair_desc.hint = "请选择"
        repair_order_detail_repair_advice.hint = "请输入"
        repair_order_detail_repair_error_code.hint = "请输入"
        repair_order_detail_repair_remark.hint = "请输入"
        repair_order_detail_repair_step.hint = "请输入"
        repair_order_detail_support.hint = "请选择"

        repair_order_detail_repair_advice.isEnabled = true
        repair_order_detail_repair_remark.isEnabled = true
        repair_order_detail_repair_step.isEnabled = true
        repair_order_detail_repair_error_code.isEnabled = true

        repair_order_detail_device_code.isClickable = true
        repair_order_detail_device_model.isClickable = true
        repair_order_detail_device_name.isClickable = true
        repair_order_detail_department.isClickable = true
        repair_order_detail_person.isClickable = true
        repair_order_detail_template.isClickable = true

        repair_order_detail_deadline.isClickable = true
        repair_order_detail_support.isClickable = true
        repair_order_detail_repair_desc.isClickable = true
        repair_order_detail_need_stop_yes.isClickable = true
        repair_order_detail_need_stop_no.isClickable = true
        repair_order_detail_assign_unit_department.isClickable = true
        repair_order_detail_assign_unit_person.isClickable = true

        repair_order_detail_level_1.isEnabled = true
        repair_order_detail_level_2.isEnabled = true
        repair_order_detail_level_3.isEnabled = true

        repair_order_detail_repair_template_layout.visibility = View.VISIBLE

        repair_order_detail_operation_layout.visibility = View.VISIBLE
    }

    private fun syncDeviceInfo(deviceId: Long) {
        if (deviceData != null) {
            // Every entry with the matching id is handled. Duplicate ids would show the progress
            // HUD and request the template list more than once. An id that is not in the list
            // changes nothing, so _deviceId keeps its old value.
            for (deviceDetail in deviceData!!) {
                if (deviceDetail.id != null && deviceDetail.id == deviceId) {
                    repair_order_detail_device_code.text = deviceDetail.deviceCode ?: ""
                    repair_order_detail_device_model.text = deviceDetail.deviceModel ?: ""
                    repair_order_detail_device_name.text = deviceDetail.deviceName ?: ""
                    _deviceId = deviceId

                    // The HUD is shown before the request. The template-list callback is where it
                    // gets dismissed.
                    progressHUD.show()
                    repairPresenter.requestTemplateList(deviceDetail.deviceTypeId)
                }
            }
        }
    }

    private fun displayLevel(level: Int) {
        // The reset runs first so only one level is highlighted. A value other than 1, 2 or 3
        // leaves every level cleared and _repairLevel unchanged, so an older level would still be
        // sent.
        resetAllLevel()
        when (level) {
            1 -> {
                _repairLevel = 1
                repair_order_detail_level_1.setBackgroundResource(R.drawable.common_blue_solid_circle_c13_bg)
                repair_order_detail_level_1.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
            2 -> {
                _repairLevel = 2
                repair_order_detail_level_2.setBackgroundResource(R.drawable.common_blue_solid_circle_c13_bg)
                repair_order_detail_level_2.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
            3 -> {
                _repairLevel = 3
                repair_order_detail_level_3.setBackgroundResource(R.drawable.common_blue_solid_circle_c13_bg)
                repair_order_detail_level_3.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
        }
    }

    private fun requestCreateOrder(creatorImages: Array<Long?>?) {
        // Creating an order sends _deviceId and _maintainOrderId, while updating sends _orderId
        // instead. Every other argument is read from the current fields and views, so they must be
        // filled in before this call.
        repairPresenter.requestCreateOrder2(
                _deviceId,
                _deadline,
                _repairLevel,
                repair_order_detail_repair_error_code.text.toString(),
                repair_order_detail_repair_desc.text.toString(),
                _repairWorkerId,
                repair_order_detail_repair_advice.text.toString(),
                repair_order_detail_repair_remark.text.toString(),
                _maintainOrderId,
                _arrayType,
                _repairDepartmentId,
                _needStop,
                getSupportSet(),
                creatorImages
        )
    }

    private fun requestUpdateOrder(images: Array<Long?>?) {
        repairPresenter.requestUpdateOrder2(
                _orderId,
                _deadline,
                _repairLevel,
                repair_order_detail_repair_error_code.text.toString(),
                repair_order_detail_repair_desc.text.toString(),
                _repairWorkerId,
                repair_order_detail_repair_advice.text.toString(),
                repair_order_detail_repair_remark.text.toString(),
                _arrayType,
                _repairDepartmentId,
                _needStop,
                getSupportSet(),
                images
        )
    }

    // 过滤服务人员
    private fun filterWorkerFromSupportWorker(): List<WorkerBean> {
        // The result is the repair workers that are not already chosen as support persons, so one
        // person cannot hold both roles. It is empty when repairWorkerData is null.
        val repairSupportWorkerList: ArrayList<WorkerBean> = arrayListOf()
        if (repairWorkerData != null) {
            for (worker in repairWorkerData!!) {
                // The inner loop keeps going after a match instead of breaking. The result is the
                // same; it only costs extra passes over _supportPersons for each worker.
                var isExist = false
                for (sPerson in _supportPersons) {
                    // This matches the WorkerBean value field against the support person's id,
                    // while filterSupportPersons compares against the WorkerBean id field. Keep
                    // each side of this comparison consistent with its own list.
                    if (worker.value == sPerson.id) {
                        isExist = true
                    }
                }
                if (!isExist) {
                    repairSupportWorkerList.add(worker)
                }
            }
        }
        return repairSupportWorkerList
    }

    private fun filterSupportPersons(): ArrayList<SingleNameWithIdWithMulti> {
        val supportPersons: ArrayList<WorkerBean> = arrayListOf()
        if (supportWorkerData != null) {
            for (worker in supportWorkerData!!) {
                // Kotlin parses this as worker.id != (_repairWorkerId ?: 0L). With no repair
                // worker chosen, only a worker whose id is 0 is dropped; otherwise the chosen
                // repair worker is left out of the support candidates.
                if (worker.id != _repairWorkerId ?: 0L) {
                    supportPersons.add(worker)
                }
            }
        }
        val supportPersonsRet: ArrayList<SingleNameWithIdWithMulti> = arrayListOf()
        for (worker in supportPersons) {
            // Every candidate is built with type 33 and starts unselected. It is marked selected
            // only if its id is already in _supportPersons, so an earlier choice stays checked
            // when the picker reopens.
            val temp = SingleNameWithIdWithMulti(worker.id, worker.name, 33, worker.pinyinAllName, worker.pinyinInitialName, false)
            for (sPerson in _supportPersons) {
                if (sPerson.id == worker.id) {
                    temp.isSelected = true
                }
            }
            supportPersonsRet.add(temp)
        }

        return supportPersonsRet
    }

}
