/*
 * Prepares the repair-order detail screen according to the numeric purpose code in
 * currentOrderPurpose. One method does the work: it shows or hides each section, sets the title
 * and action-button text, decides which fields stay editable, and sends the presenter requests
 * that fill the form. The presenter, the progress HUD and the purpose must all be set before that
 * method runs, because it reads them at once. The state it leaves for the rest of the class is the
 * order and to-do order ids, the assigned department or worker id, the two picked-image lists and
 * their counts, the active image-picker code, the scanned device code and four section fold
 * states.
 */
package com.veldevel.visualization.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.util.ToolUtils
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the repair-order, image-upload, device and EasyPermissions callback interfaces, so
 * this single activity receives all four kinds of callback and also holds the form state they work
 * on.
 */
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView,
    EasyPermissions.PermissionCallbacks {

    /**
     * Lateinit, so it must be assigned before initVisibilityAndFolderState runs. Every listed
     * purpose branch calls it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var repairPresenter: RepairOrderPresenter
    /**
     * Selects the branch in initVisibilityAndFolderState. Only 16 through 25 and 32 are handled.
     * Any other value, including the default 0 or null, matches no branch, so only the back
     * listener, the image reset and picker code 513 take effect.
     */
    private var currentOrderPurpose: Int? = 0 // 当前页面所要处理的类型
    /**
     * Lateinit like the presenter. Every listed branch calls show() before its requests, so this
     * field must be set by then.
     */
    private lateinit var progressHUD: KProgressHUD
    /**
     * Passed unchanged to requestOrderDetail by purposes 18, 19, 20, 21, 22 and 32. Nothing here
     * checks it, so it can still be null at that point.
     */
    private var _orderId: Long? = null // 当前工单id
    /**
     * Written only when the purpose is 23, from the maintainOrderId extra. If the extra is
     * missing, getLongExtra returns -1, so the field holds -1, not null.
     */
    private var _maintainOrderId: Long? = null // 待办工单id
    /**
     * This id and the worker id below are set only for purpose 23, and only one of them, chosen by
     * _arrayType. A missing id extra stores -1.
     */
    private var _repairDepartmentId: Long? = null
    private var _repairWorkerId: Long? = null
    /**
     * Read from the arrayType extra for purpose 23, defaulting to 0. An absent extra therefore
     * takes the worker path, and any value other than 0 or 1 sets neither id.
     */
    private var _arrayType: Int? = null  // 1:单位   0:人员

    // 与图片相关的状态
    private var creatorNeedUploadImageCount: Int = 0
    /**
     * Both need-upload counters and both picked-image lists are reset at the start of
     * initVisibilityAndFolderState, so running it again drops any images already picked.
     */
    private var repairWorkerNeedUploadImageCount: Int = 0
    private var creatorPickedImages: MutableList<UploadImageBean> = mutableListOf()
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = mutableListOf()
    /**
     * A picker code chosen from the purpose and reassigned on every initialisation: 514 for
     * purpose 20, otherwise 513.
     */
    private var currentImagePicker: Int? = null

    /**
     * Written only for purposes 23, 24 and 25, from the deviceCode extra. Every other purpose
     * leaves whatever value it held before, which starts empty.
     */
    private var deviceCodeOnlyForScanCreate: String = ""

    // 各信息区域的折叠状态
    private var flexDeviceInfoState: Int = 0
    /**
     * Branches that open a section set its state to 0x90. They also set the device and solve
     * folder labels, and the order label where that section is shown, to 收起. The execute state is
     * set in the 17/19/23/25 branch without any label change.
     */
    private var flexOrderInfoState: Int = 0
    private var flexSolveInfoState: Int = 0
    private var flexExecuteInfoState: Int = 0

    /**
     * Configures the whole screen in one pass. It first registers the back click, stores the to-do
     * id for purpose 23, clears the image state and picks the image-picker code. It then switches
     * on currentOrderPurpose to set the sections, titles, editable fields and data requests. In
     * each branch, all view changes come before progressHUD.show() and the presenter calls.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "InflateParams")
    private fun initVisibilityAndFolderState() {

        // 左上角返回
        findViewById<ImageView>(R.id.common_left).setOnClickListener { handleLeftClick(it) }

        // 需要记住待办工单id
        if (currentOrderPurpose == 23) {
            // -1 is the default getLongExtra returns when the extra is missing.
            _maintainOrderId = intent.getLongExtra("maintainOrderId", -1)
        }

        //清除图片数据
        creatorPickedImages.clear()
        creatorNeedUploadImageCount = 0
        repairWorkerPickedImages.clear()
        repairWorkerNeedUploadImageCount = 0

        // Example: purpose 20 gives 514, while purposes 16, 22 or an unhandled value give 513.
        currentImagePicker = when (currentOrderPurpose) {
            20 -> {
                514
            }
            else -> 513
        }

        // Purposes 16, 18 and 24 share one branch, and 17, 19, 23 and 25 share another. Inside
        // each, further whens on the same value add the edit-only and device-code steps.
        when (currentOrderPurpose) {
            // 创建工单
            16,
            // 编辑工单
            18,
            // 根据资产创建工单
            24 -> {
                // 编辑页面和创建页面通用的一些操作
                enableAllWidget()
                findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility =
                    View.VISIBLE
                // Unlike the 17/19/23/25 group, this group hides the order-info head and its
                // container as well as the execute section, so only the device and solve heads
                // remain visible.
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility =
                    View.GONE
                // The template, error-code, advice, remark and level rows are hidden while the
                // description row stays visible. The description and the creator image area are
                // all that remain shown of the solve section.
                findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_template_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_error_code_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_advice_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_remark_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_level_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_desc_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility =
                    View.VISIBLE
                initCreatorPictureAdapter(true)

                // 展示除公共阅读区域外的操作按钮
                findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
                    View.VISIBLE
                // 设置操作按钮,与标题一致
                findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                    when (currentOrderPurpose) {
                        // Purpose 18 shows 更新 and purposes 16 and 24 show 创建. The title below
                        // follows the same split.
                        18 -> "更新"
                        else -> "创建"
                    }

                // 设置页面标题
                findViewById<TextView>(R.id.common_title).text =
                    when (currentOrderPurpose) {
                        18 -> "编辑工单"
                        else -> "创建工单"
                    }

                // 设备信息与解决信息的折叠状态
                flexDeviceInfoState = 0x90
                // Only the device and solve fold states and labels are set here. The order and
                // execute states keep whatever value they already had.
                flexSolveInfoState = 0x90
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"

                // 显示加载框
                progressHUD.show()
                // 请求设备列表
                repairPresenter.requestDeviceList()
                // 请求故障描述
                repairPresenter.requestRepairProblemDesc()

                // Only purpose 18 fetches the existing order and locks the device. The three
                // arrows are hidden and the code, model and name texts are made non-clickable, so
                // the device cannot be changed while editing.
                when (currentOrderPurpose) {
                    // 编辑工单时请求工单详情
                    18 -> {
                        // 请求工单详情，优先填写已有内容
                        repairPresenter.requestOrderDetail(_orderId)
                        // 如果是编辑的话不可以更换设备
                        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility =
                            View.GONE
                        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility =
                            View.GONE
                        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable =
                            false
                        findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable =
                            false
                        findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable =
                            false
                    }
                }

                // If the deviceCode extra is absent, Kotlin's toString() on the null result stores
                // the four-letter text null in the field.
                when (currentOrderPurpose) {
                    // 根据资产创建直接将传递过来的值放进去
                    24 -> deviceCodeOnlyForScanCreate =
                        intent.getStringExtra("deviceCode").toString()
                }
            }
            // Compared with the first group, this group keeps the order-info head visible and also
            // requests the support-worker and department lists.
            17,
            19,
            23,
            25 -> {
                enableAllWidget()
                findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility =
                    View.GONE
                // 展示除公共阅读区域外的操作按钮
                findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
                    View.VISIBLE
                // 设置操作按钮,与标题一致
                findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                    when (currentOrderPurpose) {
                        19 -> "更新"
                        else -> "创建"
                    }

                // 设置页面标题
                findViewById<TextView>(R.id.common_title).text =
                    when (currentOrderPurpose) {
                        19 -> "编辑工单"
                        else -> "创建工单"
                    }

                // 初始化创建人图片列表
                initCreatorPictureAdapter(true)
                // Purpose 17 hides both the department and person rows. Purpose 23 shows one of
                // them again further down, chosen by _arrayType. Purposes 19 and 25 leave both
                // rows as the layout has them.
                when (currentOrderPurpose) {
                    17 -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                            View.GONE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                            View.GONE
                    }
                }

                // All four fold states get 0x90, but only the device, solve and order labels
                // change here, and the execute section stays hidden.
                flexDeviceInfoState = 0x90
                flexOrderInfoState = 0x90
                flexSolveInfoState = 0x90
                flexExecuteInfoState = 0x90
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"

                // After the HUD is shown, four requests go out in this order. Purpose 19 then adds
                // a fifth request for the order detail.
                progressHUD.show()
                repairPresenter.requestDeviceList()
                repairPresenter.requestSupportWorkerList()
                repairPresenter.requestDepartmentList()
                repairPresenter.requestRepairProblemDesc()
                when (currentOrderPurpose) {
                    // 编辑时请求工单详情，并且不可以更换设备
                    19 -> {
                        repairPresenter.requestOrderDetail(_orderId)
                        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility =
                            View.GONE
                        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility =
                            View.GONE
                        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable =
                            false
                        findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable =
                            false
                        findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable =
                            false
                    }
                }

                // 直接放入deviceCode
                when (currentOrderPurpose) {
                    // Purposes 23 and 25 take the device code from the intent. Purposes 17 and 19
                    // keep the value the field already had.
                    25 -> deviceCodeOnlyForScanCreate =
                        intent.getStringExtra("deviceCode").toString()
                    23 -> deviceCodeOnlyForScanCreate =
                        intent.getStringExtra("deviceCode").toString()
                }
                when (currentOrderPurpose) {
                    // 需要把带进来的单位或者维修人员记录
                    23 -> {
                        // Example: arrayType 1 with departmentId 7 stores 7 in
                        // _repairDepartmentId, checks the unit radio button and shows the
                        // department row. With arrayType absent, the value is 0 and the worker
                        // path runs instead.
                        _arrayType = intent.getIntExtra("arrayType", 0)
                        when (_arrayType) {
                            // 单位
                            1 -> {
                                // 记录单位ID并展示对应界面
                                _repairDepartmentId = intent.getLongExtra("departmentId", -1)
                                // The department name extra goes through
                                // ToolUtils.checkNullOrEmpty before it is shown. The worker name
                                // in the other branch is handled the same way.
                                findViewById<TextView>(R.id.repair_order_detail_department).text =
                                    ToolUtils.checkNullOrEmpty(intent.getStringExtra("departmentName"))
                                findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isChecked =
                                    true
                                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                                    View.GONE
                                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                                    View.VISIBLE
                            }
                            // 人员
                            0 -> {
                                // 记录人员ID并展示对应界面
                                _repairWorkerId = intent.getLongExtra("workerId", -1)
                                findViewById<TextView>(R.id.repair_order_detail_person).text =
                                    ToolUtils.checkNullOrEmpty(intent.getStringExtra("workerName"))
                                findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isChecked =
                                    true
                                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                                    View.GONE
                                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }
            // 派发工单
            32 -> {
                // Dispatch shows the summary and the device, order and solve heads, hides the
                // execute section, sets the button to 派发, and opens the three shown sections with
                // 收起 labels.
                findViewById<TextView>(R.id.common_title).text = "派发工单"
                findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility =
                    View.GONE
                // 展示除公共阅读区域外的操作按钮
                findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "派发"

                flexDeviceInfoState = 0x90
                flexOrderInfoState = 0x90
                flexSolveInfoState = 0x90
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"

                // The person and support rows are re-enabled after this call, so their arrows,
                // clickability and 请选择 hints override whatever disableAllWidget set on them.
                disableAllWidget()
                // 只允许修改人员和技术员选项
                findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.repair_order_detail_person).isClickable =
                    true
                findViewById<TextView>(R.id.repair_order_detail_person).hint =
                    "请选择"
                findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.repair_order_detail_support).isClickable =
                    true
                findViewById<TextView>(R.id.repair_order_detail_support).hint =
                    "请选择"

                progressHUD.show()
                // 请求技术员列表
                repairPresenter.requestSupportWorkerList()
                repairPresenter.requestOrderDetail(_orderId)
            }
            // 执行
            20 -> {
                // Execute is the only branch that makes the execute-info head and the start/pause
                // button visible.
                findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
                    View.VISIBLE

                findViewById<TextView>(R.id.common_title).text = "执行维修工单"
                findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "完成执行"
                findViewById<TextView>(R.id.repair_order_detail_start_pause_button).visibility =
                    View.VISIBLE

                // After every widget is disabled, only the repair-step field is re-enabled, with a
                // 请填写 hint.
                disableAllWidget()
                // 添加步骤权限
                findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = true
                findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = "请填写"

                // 设置工具栏第一个按钮的图标和点击事件
                val toolbar = findViewById<View>(R.id.repair_order_detail_tool_bar)
                // Looking the view up through toolbar scopes the search to the toolbar view, so
                // common_tool_bar_0 is resolved inside it.
                val camera: ImageView = toolbar.findViewById(R.id.common_tool_bar_0)
                camera.setImageResource(R.mipmap.icon_main_3)
                camera.setOnClickListener { view: View -> handleToolBarClick(view) }

                // Focus changes on the step field are passed, with the view and the focus flag, to
                // handleStepFocusChange.
                findViewById<EditText>(R.id.repair_order_detail_repair_step).onFocusChangeListener =
                    View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                        handleStepFocusChange(v, hasFocus)
                    }
                // Execute sends only the order-detail request.
                progressHUD.show()
                repairPresenter.requestOrderDetail(_orderId)
            }
            // 关闭工单
            21 -> {
                // 界面初始化为不可编辑
                disableAllWidget()
                // Close keeps every widget disabled and changes only the title, the layouts shown
                // and the 关闭 button text. It leaves the summary and section heads as they were.
                findViewById<TextView>(R.id.common_title).text = "关闭工单"
                findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "关闭"
                progressHUD.show()
                repairPresenter.requestOrderDetail(_orderId)
            }
            //  查看工单，都不可用
            22 -> {
                // View is the only branch that shows the read-function layout and hides the
                // operation layout. judgeFunctionWhenRead runs after that and before the
                // order-detail request.
                findViewById<TextView>(R.id.common_title).text = "查看工单"
                // 界面初始化为不可编辑
                disableAllWidget()
                findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
                    View.GONE
                judgeFunctionWhenRead()
                progressHUD.show()
                repairPresenter.requestOrderDetail(_orderId)
            }
        }
    }

}
