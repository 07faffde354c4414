/*
 * Turns a loaded work order into screen state, then uses the stored purpose code to decide whether
 * the screen may stay in its current mode. The presenter calls resultOrderDetail when the detail
 * request finishes. That method dismisses the progress HUD, keeps the bean in orderDetailData and
 * copies several of its values into the underscore fields that later actions read. Views are
 * filled in a fixed order: stop flag, state label, assignment layouts, level, repair texts,
 * support names, picture sections, pause box, then the purpose-specific buttons. When the order is
 * closed, or the assignment no longer matches the current user or department, currentOrderPurpose
 * is set to 22 and initVisibilityAndFolderState is called; some purposes instead start a second
 * presenter request and show the HUD again.
 */
package com.veldevel.visualization.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import pub.devrel.easypermissions.EasyPermissions

// This file shows one part of the RepairOrderDetailActivity class. This part handles the
// result of loading a repair order: it fills the order fields, the repair record, the
// pictures and the pause and start buttons, and it checks whether the current purpose still applies.
// Members used here and declared elsewhere in the class:
//   private fun initVisibilityAndFolderState()
//   private fun initRepairWorkerPictureAdapter(canEdit: Boolean, data: List<UploadImageBean>)
//   private fun initCreatorPictureAdapter(canEdit: Boolean, data: List<UploadImageBean>)
//   private fun displayLevel(level: Int)
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView,
    IUploadImageView, IDeviceView, EasyPermissions.PermissionCallbacks {

    // 当前工单用途（代表是什么类型的工单）
    private var currentOrderPurpose: Int? = 0

    // 设备Id
    private var _deviceId: Long? = null

    /**
     * Lateinit, so it must be assigned elsewhere in the class before this callback runs; reading
     * it earlier throws. Here it starts the template request for purpose 19 and the department
     * member request for purpose 32.
     */
    private lateinit var repairPresenter: RepairOrderPresenter

    /**
     * Lateinit like the presenter. resultOrderDetail dismisses it on entry and shows it again only
     * when it starts a follow-up request for the template list or the department members.
     */
    private lateinit var progressHUD: KProgressHUD

    // 本人Id
    private val userId: Long = UserDataHelper.getInstance().lastUser.userId

    // 专门用来标识工单暂停的使用状态，161，开始（继续）执行，162，暂停执行
    private var currentPauseState = 162

    // 所属部门Id
    private val departmentIdOfCurrentUser: Long? = UserDataHelper.getInstance().lastUser.organizationId

    // 存储工单详情信息
    private var orderDetailData: WorkOrderBean? = null

    // 工单创建人拍照
    private var creatorPickedImages: MutableList<UploadImageBean> = mutableListOf()

    // 维修人员拍照
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = mutableListOf()

    // 是否需要停机
    private var _needStop: Boolean? = null

    /**
     * Taken from repairRecordVO.repairUserId when the order is assigned to a person (0) or a
     * department (1). Left unchanged when arrayType is null or any other value.
     */
    private var _repairWorkerId: Long? = null

    /**
     * Holds the deadline text produced by ToolUtils.getTime2Second, which is the same text placed
     * in the deadline view. It stays null when the order has no deadline.
     */
    private var _deadline: String? = null

    // 安排类型，0 个人，1 部门
    private var _arrayType: Int? = null

    /**
     * Copied from responsibleOrganizationId only in the department branch (arrayType 1). Purpose
     * 32 passes it to requestDepartmentMemberList, so for other assignment types that request gets
     * whatever value the field already held, which is null at first.
     */
    private var _repairDepartmentId: Long? = null

    // 支援人员名单
    private var _supportPersons: ArrayList<SingleNameWithIdWithMulti> = arrayListOf()

    // 维修等级变量
    private var _repairLevel: Int? = null

    /**
     * Presenter callback for the order detail request. On failure it shows the message and closes
     * the screen; on success it fills every section from detail. detail may be null even when
     * isSuccess is true, because every read goes through ?. with an empty-string or null fallback.
     * In that case the text views are set to empty strings, and purpose 20 treats the missing
     * repair user id as someone else's order.
     */
    override fun resultOrderDetail(isSuccess: Boolean, detail: WorkOrderBean?, message: String?) {
        // Runs on both outcomes before any branching, so the HUD is down after this callback
        // unless a follow-up request below shows it again.
        progressHUD.dismiss()

        if (isSuccess) {
            orderDetailData = detail

            // A null shouldStop falls into the else branch. An order without the flag is therefore
            // shown as not needing a stop: the label is hidden and the "no" radio button is
            // checked.
            _needStop = detail?.shouldStop
            when (_needStop) {
                true -> {
                    findViewById<TextView>(R.id.repair_order_detail_need_stop).visibility =
                        View.VISIBLE
                    findViewById<RadioButton>(R.id.repair_order_detail_need_stop_yes).isChecked = true
                }
                else -> {
                    findViewById<TextView>(R.id.repair_order_detail_need_stop).visibility =
                        View.GONE
                    findViewById<RadioButton>(R.id.repair_order_detail_need_stop_no).isChecked = true
                }
            }
            // 状态的解析逻辑
            when (orderDetailData?.workOrderState) {
                // Maps the numeric state to a label and a background: 0 gray, 2 gray stroke, 1
                // blue, 3 red. A null state or any other number gets the unknown label on the same
                // gray background as 0. The same codes drive the purpose 20 button setup further
                // down.
                0 -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "未开始"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(
                        R.drawable.common_gray_corner_bg
                    )
                }
                2 -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "执行中"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(
                        R.drawable.common_gray_stroke_circle_c13_bg
                    )
                }
                1 -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "已完成"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(
                        R.drawable.common_blue_btn_c2
                    )
                }
                3 -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "暂停中"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(
                        R.drawable.common_red_btn
                    )
                }
                else -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "未知"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(
                        R.drawable.common_gray_corner_bg
                    )
                }
            }

            // 查询指定设备型号的工单模板
            if (currentOrderPurpose == 19 && detail?.deviceTypeId != null) {

                // Only purpose 19 loads templates, and only when the order carries a device type
                // id. detail is non-null here because the ?. check above passed. The HUD dismissed
                // at the top is shown again while the template list request is pending.
                progressHUD.show()
                repairPresenter.requestTemplateList(detail.deviceTypeId)
            }

            // Each text falls back to an empty string, so a missing field clears whatever the view
            // showed before.
            findViewById<TextView>(R.id.repair_order_detail_order_code).text =
                detail?.workOrderCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_code).text =
                detail?.deviceCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_model).text =
                detail?.deviceModel ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_name).text = detail?.deviceName ?: ""

            // Kept for the department member request made under purpose 32.
            _deviceId = detail?.deviceId

            // Unlike the text fields above, a null deadline leaves both the view and _deadline
            // untouched instead of clearing them.
            if (detail?.deadline != null) {
                val deadline = ToolUtils.getTime2Second(detail.deadline)
                findViewById<TextView>(R.id.repair_order_detail_deadline).text = deadline
                _deadline = deadline
            }

            // First pass over the assignment type. Null hides both assignment layouts and 0 shows
            // only the person layout. 1 shows only the department layout, but still fills the
            // person name and both ids. Values other than null, 0 and 1 match no branch and leave
            // the layouts as they were. Purposes 32, 20, 21 and 22 override these visibilities
            // below.
            _arrayType = detail?.arrayType
            when (_arrayType) {
                null -> {
                    findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                        View.GONE
                    findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                        View.GONE
                }
                0 -> {
                    findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isChecked =
                        true
                    findViewById<TextView>(R.id.repair_order_detail_person).text =
                        detail?.repairRecordVO?.repairUserName ?: ""
                    _repairWorkerId = detail?.repairRecordVO?.repairUserId
                    findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                        View.GONE
                }
                1 -> {
                    findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isChecked =
                        true
                    findViewById<TextView>(R.id.repair_order_detail_department).text =
                        detail?.responsibleOrganizationName ?: ""
                    findViewById<TextView>(R.id.repair_order_detail_person).text =
                        detail?.repairRecordVO?.repairUserName ?: ""
                    _repairDepartmentId = detail?.responsibleOrganizationId
                    _repairWorkerId = detail?.repairRecordVO?.repairUserId

                    findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                        View.GONE
                    findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                        View.VISIBLE
                }
            }

            // 指派信息，根据不同的用途来决定是否显示
            if (currentOrderPurpose == 32 ||
                currentOrderPurpose == 20 ||
                currentOrderPurpose == 21 ||
                currentOrderPurpose == 22
            ) {

                // Second pass for those purposes. Assignment type 0 or 1 shows both layouts, so
                // with arrayType 0 the department layout becomes visible too; null still hides
                // both.
                when (_arrayType) {
                    null -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                            View.GONE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                            View.GONE
                    }
                    0 -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                            View.VISIBLE
                    }
                    1 -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                            View.VISIBLE
                    }
                }

                // 筛选，指定班组的时候，开放指定人
                if (currentOrderPurpose == 32) {
                    // Purpose 32 shows both layouts whatever the assignment type, which undoes the
                    // null case just above. For example, arrayType null under purpose 32 ends with
                    // both layouts visible.
                    findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                        View.VISIBLE
                }
            }
            // A missing level is displayed as 0.
            _repairLevel = detail?.repairRecordVO?.level
            displayLevel(_repairLevel ?: 0)

            // Each repair record text goes through ToolUtils.kotlinEditTextEvaluate with an
            // empty-string fallback. The error code, advice, remark and step fields are EditTexts
            // filled with setText; the description is a plain TextView.
            findViewById<EditText>(R.id.repair_order_detail_repair_error_code).setText(
                ToolUtils.kotlinEditTextEvaluate(
                    detail?.repairRecordVO?.wrongCode ?: ""
                )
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

            // Runs only when the list has entries; otherwise the support view keeps its previous
            // text. Each user is appended to _supportPersons, which this method does not clear
            // first. Each name is followed by a space, so users A and B show as "A B ".
            if (!detail?.supportUserList.isNullOrEmpty()) {

                var supportPersonNames = StringBuilder()
                detail?.supportUserList?.forEach {
                    _supportPersons.add(
                        SingleNameWithIdWithMulti(it.id, it.name, 0, null, null, true)
                    )
                    supportPersonNames.append("${it.name} ")
                }

                findViewById<TextView>(R.id.repair_order_detail_support).text = supportPersonNames
            }

            // The creator picture list is editable only for purposes 19 and 18. The repair worker
            // list is editable only for purpose 20 while repairStatus is not 1. A missing
            // repairRecordVO or a null status counts as not 1, so the list stays editable.
            val creatorEditable =
                currentOrderPurpose == 19 || currentOrderPurpose == 18
            val wrongCreatorEditable =
                currentOrderPurpose == 20 && orderDetailData?.repairRecordVO?.repairStatus != 1

            // 如果创建人的拍照列表展示不为空
            if (!orderDetailData?.repairRecordVO?.creatorUploadList.isNullOrEmpty()) {
                // Server pictures are appended to the mutable lists that the adapters below
                // receive; the lists are not emptied first.
                orderDetailData?.repairRecordVO?.creatorUploadList?.forEach {
                    creatorPickedImages.add(it)
                }
            }
            // 如果维修人员的拍照列表展示不为空
            if (!orderDetailData?.repairRecordVO?.wrongUploadList.isNullOrEmpty()) {
                // Same copy for the repair worker's pictures, taken from wrongUploadList.
                orderDetailData?.repairRecordVO?.wrongUploadList?.forEach {
                    repairWorkerPickedImages.add(it)
                }
            }

            // When editable, the creator picture section is shown and its adapter is built with
            // canEdit true, even if no pictures were loaded. Otherwise the section appears
            // read-only only when the server sent pictures, and is hidden when it sent none.
            if (creatorEditable) {
                findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility =
                    View.VISIBLE
                initCreatorPictureAdapter(true, creatorPickedImages)
            } else {
                if (!orderDetailData?.repairRecordVO?.creatorUploadList.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility =
                        View.VISIBLE
                    initCreatorPictureAdapter(false, creatorPickedImages)
                } else {
                    findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility =
                        View.GONE
                }
            }

            // Same rule for the repair worker section, driven by wrongCreatorEditable. It is
            // editable under purpose 20 until the record's repairStatus is 1; otherwise it is
            // read-only or hidden.
            if (wrongCreatorEditable) {
                findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility =
                    View.VISIBLE
                initRepairWorkerPictureAdapter(true, repairWorkerPickedImages)
            } else {
                if (!orderDetailData?.repairRecordVO?.wrongUploadList.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility =
                        View.VISIBLE
                    initRepairWorkerPictureAdapter(false, repairWorkerPickedImages)
                } else {
                    findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility =
                        View.GONE
                }
            }

            // 根据是否暂停，来调整暂停框的展示与否
            if (orderDetailData?.repairRecordPause == true) {
                // A null repairRecordPause counts as not paused and hides the box.
                findViewById<LinearLayout>(R.id.repair_order_pause_state_layout).visibility =
                    View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.repair_order_pause_state_layout).visibility = View.GONE
            }

            // Purpose-specific checks run last, after all fields are filled, because several
            // branches switch currentOrderPurpose to 22 and call initVisibilityAndFolderState at
            // that point. Purposes not listed here, such as 18, 19 and 22, get no extra handling.
            when (currentOrderPurpose) {
                20 -> {
                    // 判断是否是本人，返回当前工单状态
                    // 需要判断已完成的情况，已完成之后再进来就不能再编辑
                    val isSelf = orderDetailData?.repairRecordVO?.repairUserId == userId

                    // The order counts as someone else's when repairRecordVO or its repairUserId
                    // is missing, since null never equals the non-null userId. In that case the
                    // screen drops to purpose 22 and none of the button setup below runs.
                    if (!isSelf) {
                        CustomToast.showToast(this, "指派信息发生变更")
                        currentOrderPurpose = 22
                        // 刷新状态等信息
                        initVisibilityAndFolderState()
                    } else {
                        // Only states 0, 1, 2 and 3 configure anything; any other state leaves the
                        // start-pause and operation buttons as they were.
                        when (orderDetailData?.workOrderState) {
                            2 -> {
                                // State 2 with the pause flag set is handled like state 3:
                                // currentPauseState becomes 161, the button offers to continue in
                                // orange, and the operation button is disabled. Without the flag,
                                // currentPauseState is 162, the button offers to pause in green,
                                // and the operation button is enabled.
                                if (orderDetailData?.repairRecordPause == true) {
                                    currentPauseState = 161

                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text =
                                        "继续执行"
                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled =
                                        true
                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.color_orange
                                        )
                                    )
                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(
                                        com.king.zxing.R.drawable.btn_checkbox_checked_mtrl
                                    )
                                    findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                                        false
                                    findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                                        R.drawable.btn_blue_stroke_rectangle_selector
                                    )

                                } else {
                                    currentPauseState = 162

                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text =
                                        "暂停执行"
                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled =
                                        true
                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.color_green
                                        )
                                    )
                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(
                                        com.king.zxing.R.drawable.btn_radio_off_mtrl
                                    )
                                    findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                                        true
                                    findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                                        R.drawable.blue_dot
                                    )
                                }
                                // A repairStatus of 1 overrides the setup just made for state 2.
                                // The start-pause button is hidden, and the operation button is
                                // disabled and relabelled. The repair step field loses its hint
                                // and is disabled. currentPauseState keeps the value set just
                                // above.
                                if (orderDetailData?.repairRecordVO?.repairStatus == 1) {
                                    findViewById<TextView>(R.id.repair_order_detail_start_pause_button).visibility =
                                        View.GONE
                                    // 调整按钮
                                    findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                                        false
                                    findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                                        R.drawable.btn_blue_stroke_rectangle_selector
                                    )
                                    findViewById<EditText>(R.id.repair_order_detail_repair_step).hint =
                                        ""
                                    findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled =
                                        false

                                    findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                                        "已执行完成"
                                }
                            }
                            0 -> {
                                // Not started: currentPauseState is 161, the button shows the
                                // start label in orange, and the operation button is disabled.
                                currentPauseState = 161

                                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text =
                                    "开始执行"
                                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled =
                                    true
                                findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                                    false
                                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                                    ContextCompat.getColor(this, R.color.color_orange)
                                )
                                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(
                                    com.king.zxing.R.drawable.btn_checkbox_checked_mtrl
                                )
                                findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                                    R.drawable.btn_blue_stroke_rectangle_selector
                                )
                            }
                            3 -> {
                                // Paused state 3 sets up the same continue button and disabled
                                // operation button as a paused state 2.
                                currentPauseState = 161

                                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text =
                                    "继续执行"
                                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled =
                                    true
                                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_orange
                                    )
                                )
                                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(
                                    com.king.zxing.R.drawable.btn_checkbox_checked_mtrl
                                )
                                findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                                    false
                                findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                                    R.drawable.btn_blue_stroke_rectangle_selector
                                )
                            }
                            // A closed order (state 1) shows a toast, switches the screen to
                            // purpose 22 and calls initVisibilityAndFolderState.
                            1 -> {
                                // 已完成
                                CustomToast.showToast(this, "工单已关闭")
                                // 刷新状态等信息
                                currentOrderPurpose = 22
                                initVisibilityAndFolderState()
                            }
                        }
                    }
                }

                // Purpose 21 only checks for a closed order. For any other state it keeps its
                // purpose and changes nothing else.
                21 -> {
                    // 工单已完成时转为详情查看
                    if (orderDetailData?.workOrderState == 1) {
                        CustomToast.showToast(this, "工单已关闭")
                        // 刷新状态等信息
                        currentOrderPurpose = 22
                        initVisibilityAndFolderState()
                    }
                }
                // Compares the order's responsible department with the current user's department.
                // Two nulls compare equal, so the member request still goes out in that case. On a
                // match the HUD is shown again while the members for _repairDepartmentId are
                // requested together with _deviceId.
                32 -> {
                    // 当前用户的部门和指定的部门id一致，否则不能指派
                    if (orderDetailData?.responsibleOrganizationId != departmentIdOfCurrentUser) {
                        CustomToast.showToast(this, "指派信息发生变更")
                        currentOrderPurpose = 22
                        // 刷新状态等信息
                        initVisibilityAndFolderState()
                    } else {
                        // 请求部门成员列表
                        progressHUD.show()
                        repairPresenter.requestDepartmentMemberList(_repairDepartmentId, _deviceId)
                    }
                }

            }
        } else {
            // On failure nothing is filled; the message is shown and the activity finishes.
            CustomToast.showToast(this, message)
            finish()
        }
    }

}
