package com.veldevel.neteasevisualization.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import pub.devrel.easypermissions.EasyPermissions

/**
 * Screen for one repair work order. What can be edited and which buttons work depend on
 * currentOrderPurpose: 18 and 19 add creator images, 20 runs the repair, 21 and 32 need further
 * checks, and 22 is the fallback the checks below switch to.
 */
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView,
    EasyPermissions.PermissionCallbacks {

    private lateinit var progressHUD: KProgressHUD
    private lateinit var repairPresenter: RepairOrderPresenter

    private var orderDetailData: WorkOrderBean? = null

    private var _arrayType: Int? = null
    private var _deadline: String? = null
    private var _deviceId: Long? = null
    private var _needStop: Boolean? = null
    private var _repairDepartmentId: Long? = null
    private var _repairLevel: Int? = null
    private var _repairWorkerId: Long? = null
    private var currentOrderPurpose: Int? = 0
    /**
     * Start/pause button state. 161 means the next tap starts or resumes the work, 162 means the
     * next tap pauses it. resultOrderDetail sets it again whenever purpose is 20.
     */
    private var currentPauseState = 162
    private var creatorPickedImages: MutableList<UploadImageBean> = ArrayList()
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = ArrayList()
    /**
     * Read once when the activity is built. The purpose-20 check below compares the order's repair
     * user against this id.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId
    /**
     * Read once when the activity is built. The purpose-32 check below compares the order's
     * responsible organization against this id.
     */
    private val departmentIdOfCurrentUser = UserDataHelper.getInstance().lastUser.organizationId
    private var _supportPersons = ArrayList<SingleNameWithIdWithMulti>()

    // Fills the order views from the loaded detail and sets up the actions allowed for the current purpose.
    override fun resultOrderDetail(isSuccess: Boolean, detail: WorkOrderBean?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            orderDetailData = detail
            _needStop = detail?.shouldStop
            if (detail?.shouldStop == true) {
                findViewById<TextView>(R.id.repair_order_detail_need_stop).visibility = View.VISIBLE
                findViewById<RadioButton>(R.id.repair_order_detail_need_stop_yes).isChecked = true
            } else {
                findViewById<TextView>(R.id.repair_order_detail_need_stop).visibility = View.GONE
                findViewById<RadioButton>(R.id.repair_order_detail_need_stop_no).isChecked = true
            }

            // workOrderState values: 0 not started, 1 completed, 2 running, 3 paused. Any other
            // value, including null, shows the "unknown" label.
            when (orderDetailData?.workOrderState) {
                1 -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "已完成"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_blue_corner_bg)
                }

                2 -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "执行中"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_green_corner_bg)
                }

                3 -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "暂停中"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_red_corner_bg)
                }

                0 -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "未开始"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_gray_corner_bg2)
                }

                else -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "未知"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_gray_corner_bg2)
                }
            }

            // Only purpose 19 loads templates, and only when the order carries a device type id.
            // The HUD is shown again here because it was dismissed at the top of this callback.
            if (currentOrderPurpose == 19 && detail?.deviceTypeId != null) {
                progressHUD.show()
                repairPresenter.requestTemplateList(detail.deviceTypeId)
            }

            findViewById<TextView>(R.id.repair_order_detail_order_code).text = detail?.workOrderCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_code).text = detail?.deviceCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_model).text = detail?.deviceModel ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_name).text = detail?.deviceName ?: ""
            _deviceId = detail?.deviceId

            // If deadline is null, the label and _deadline keep their earlier values; they are not
            // cleared.
            if (detail?.deadline != null) {
                val deadline = ToolUtils.getTime2Second(detail.deadline)
                findViewById<TextView>(R.id.repair_order_detail_deadline).text = deadline
                _deadline = deadline
            }

            _arrayType = detail?.arrayType
            // arrayType picks who the order is assigned to: 0 is a single person, 1 is a
            // department. When it is null, both pickers are hidden. Any other value leaves the
            // layout visibility unchanged.
            if (_arrayType == null) {
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
            } else if (_arrayType == 0) {
                findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isChecked = true
                findViewById<TextView>(R.id.repair_order_detail_person).text = detail?.repairRecordVO?.repairUserName ?: ""
                _repairWorkerId = detail?.repairRecordVO?.repairUserId
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
            } else if (_arrayType == 1) {
                findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isChecked = true
                findViewById<TextView>(R.id.repair_order_detail_department).text = detail?.responsibleOrganizationName ?: ""
                findViewById<TextView>(R.id.repair_order_detail_person).text = detail?.repairRecordVO?.repairUserName ?: ""

                _repairDepartmentId = detail?.responsibleOrganizationId
                // For a department assignment the repair user is still kept, so the member list
                // requested for purpose 32 can show the current pick.
                _repairWorkerId = detail?.repairRecordVO?.repairUserId

                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
            }

            if (currentOrderPurpose == 32
                || currentOrderPurpose == 20
                || currentOrderPurpose == 21
                || currentOrderPurpose == 22
            ) {
                // For these purposes both pickers are shown whenever arrayType is 0 or 1, which
                // overrides the single-picker layout set above.
                when (_arrayType) {
                    0 -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
                    }

                    1 -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
                    }

                    null -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
                    }
                }

                // Purpose 32 always shows both pickers, even when arrayType is null, so the null
                // case above is undone for it.
                when (currentOrderPurpose) {
                    32 -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
                    }
                }
            }

            _repairLevel = detail?.repairRecordVO?.level
            // A missing level is shown as level 0.
            displayLevel(_repairLevel ?: 0)

            findViewById<EditText>(R.id.repair_order_detail_repair_error_code).setText(
                ToolUtils.kotlinEditTextEvaluate(detail?.repairRecordVO?.wrongCode ?: "")
            )
            findViewById<TextView>(R.id.repair_order_detail_repair_desc).text =
                ToolUtils.kotlinEditTextEvaluate(detail?.repairRecordVO?.description ?: "")
            findViewById<EditText>(R.id.repair_order_detail_repair_advice).setText(
                ToolUtils.kotlinEditTextEvaluate(detail?.repairRecordVO?.advice ?: "")
            )
            findViewById<EditText>(R.id.repair_order_detail_repair_remark).setText(
                ToolUtils.kotlinEditTextEvaluate(detail?.repairRecordVO?.remark ?: "")
            )
            findViewById<EditText>(R.id.repair_order_detail_repair_step).setText(
                ToolUtils.kotlinEditTextEvaluate(detail?.repairRecordVO?.repairRemark ?: "")
            )

            // Every call appends to _supportPersons, and nothing here clears it. Loading the
            // detail twice would list each support person twice. The label is only set when the
            // list is non-empty, so an empty list keeps the old text.
            detail?.supportUserList?.let {
                if (it.isNotEmpty()) {
                    val names = StringBuilder()
                    for (item in it) {
                        val user = SingleNameWithIdWithMulti(item.id, item.name, 0, null, null, true)
                        _supportPersons.add(user)
                        names.append("${item.name} ")
                    }
                    findViewById<TextView>(R.id.repair_order_detail_support).text = names
                }
            }

            // The creator purposes, 19 and 18, can edit images. Other purposes only see the
            // creator's images, and the section is hidden when there are none.
            val isCreator =
                (currentOrderPurpose == 19 || currentOrderPurpose == 18)
            // Purpose 20 can edit the repair images only while repairStatus is not 1. Once it is
            // 1, the images become read-only.
            val isWrongHandler =
                (currentOrderPurpose == 20 && orderDetailData?.repairRecordVO?.repairStatus != 1)
            val creatorUploadList = orderDetailData?.repairRecordVO?.creatorUploadList
            creatorUploadList?.let {
                // Server images are appended to the picked lists, which are never cleared here
                // either. A second load duplicates the images.
                it.forEach { image -> creatorPickedImages.add(image) }
            }
            val wrongUploadList = orderDetailData?.repairRecordVO?.wrongUploadList

            wrongUploadList?.let {
                it.forEach { image -> repairWorkerPickedImages.add(image) }
            }

            if (isCreator) {
                findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility = View.VISIBLE
                initCreatorPictureAdapter(true, creatorPickedImages)
            } else if (!creatorUploadList.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility = View.VISIBLE
                initCreatorPictureAdapter(false, creatorPickedImages)
            } else {
                findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility = View.GONE
            }

            if (isWrongHandler) {
                findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility = View.VISIBLE
                initRepairWorkerPictureAdapter(true, repairWorkerPickedImages)
            } else if (!wrongUploadList.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility = View.VISIBLE
                initRepairWorkerPictureAdapter(false, repairWorkerPickedImages)
            } else {
                findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility = View.GONE
            }

            // The pause-state section depends only on the repairRecordPause flag. workOrderState
            // is not checked here.
            if (orderDetailData?.repairRecordPause == true) {
                findViewById<LinearLayout>(R.id.repair_order_pause_state_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.repair_order_pause_state_layout).visibility = View.GONE
            }

            // Purpose 20 is only allowed while this user is still the repair user. Otherwise the
            // screen drops to purpose 22 and rebuilds its views, so the steps that follow are
            // skipped.
            if (currentOrderPurpose == 20) {
                if (orderDetailData?.repairRecordVO?.repairUserId != userId) {
                    CustomToast.showToast(this, "指派信息发生变更")
                    currentOrderPurpose = 22
                    initVisibilityAndFolderState()
                    return
                }

                // Not started: only the start button works, and it sets currentPauseState to 161
                // so the tap starts the work. The operation button stays disabled until work is
                // running.
                if (orderDetailData?.workOrderState == 0) {
                    currentPauseState = 161
                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text = "开始执行"
                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled = true
                    findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled = false
                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_white
                        )
                    )
                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(R.drawable.btn_green_selector)
                    findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(R.drawable.btn_gray_selector)
                } else if (orderDetailData?.workOrderState == 2) {
                    // While running, repairRecordPause picks between resume (161, operation
                    // disabled) and pause (162, operation enabled).
                    if (orderDetailData?.repairRecordPause == true) {
                        currentPauseState = 161
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text = "继续执行"
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled = true
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_white
                            )
                        )
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(R.drawable.btn_green_selector)
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled = false
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(R.drawable.btn_gray_selector)
                    } else {
                        currentPauseState = 162
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text = "暂停执行"
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled = true
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_main_blue
                            )
                        )
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(R.drawable.btn_white_with_blue_stroke_selector)
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled = true
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(R.drawable.btn_blue_selector)
                    }
                    // repairStatus 1 means the repair has been completed. The start/pause button
                    // is hidden and the step field is locked, whatever the pause branch above
                    // chose.
                    if (orderDetailData?.repairRecordVO?.repairStatus == 1
                    ) {
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).visibility = View.GONE
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled = false
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(R.drawable.btn_gray_selector)
                        findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = ""
                        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = false
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "已执行完成"
                    }
                } else if (orderDetailData?.workOrderState == 3) {
                    currentPauseState = 161
                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text = "继续执行"
                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled = true
                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_white
                        )
                    )
                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(R.drawable.btn_green_selector)
                    findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled = false
                    findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(R.drawable.btn_gray_selector)
                } else if (orderDetailData?.workOrderState == 1) {
                    CustomToast.showToast(this, "工单已关闭")
                    currentOrderPurpose = 22
                    initVisibilityAndFolderState()
                    return
                }
            } else if (currentOrderPurpose == 32) {
                // Purpose 32 is only allowed while the order still belongs to the user's
                // department. Otherwise it falls back to 22.
                if (orderDetailData?.responsibleOrganizationId != departmentIdOfCurrentUser) {
                    CustomToast.showToast(this, "指派信息发生变更")
                    currentOrderPurpose = 22
                    initVisibilityAndFolderState()
                    return
                }

                progressHUD.show()
                // _repairDepartmentId is set only when arrayType is 1. For other assignments this
                // call passes null.
                repairPresenter.requestDepartmentMemberList(_repairDepartmentId, _deviceId)
            } else if (currentOrderPurpose == 21) {
                // A completed order cannot use purpose 21, so it falls back to 22.
                if (orderDetailData?.workOrderState == 1
                ) {
                    CustomToast.showToast(this, "工单已关闭")
                    currentOrderPurpose = 22
                    initVisibilityAndFolderState()
                    return
                }
            }
        } else {
            CustomToast.showToast(this, message)
            // If loading fails, the message is shown and the screen closes, because nothing can be
            // displayed without the detail.
            finish()
        }
    }
}
