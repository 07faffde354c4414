package com.veldevel.neteasevisualization.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.util.ToolUtils
import pub.devrel.easypermissions.EasyPermissions

/**
 * Screen for one repair order whose widgets, title, button text and server requests all depend on
 * currentOrderPurpose. The same layout serves creating, editing, dispatching, executing, viewing
 * and closing an order.
 */
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView,
  EasyPermissions.PermissionCallbacks {

  // Presenter
  private lateinit var repairPresenter: RepairOrderPresenter
  // Progress bar
  private lateinit var progressHUD: KProgressHUD
  // Order ID
  private var _orderId: Long? = null

  // 当前工单用途
  private var currentOrderPurpose: Int? = 0
  // 维修工单 ID
  private var _maintainOrderId: Long? = null


  private var _arrayType: Int? = null
  // 维修人员 ID
  private var _repairWorkerId: Long? = null
  // 维修部门 ID
  private var _repairDepartmentId: Long? = null

  // 当前选择图片的一方
  private var currentImagePicker: Int? = null
  // 工单创建者选择的图片
  private var creatorPickedImages: MutableList<UploadImageBean> = ArrayList()
  private var creatorNeedUploadImageCount = 0
  // 维修人员选择的图片
  private var repairWorkerPickedImages: MutableList<UploadImageBean> = ArrayList()
  private var repairWorkerNeedUploadImageCount = 0

  // 扫码创建时传入的设备编码
  private var deviceCodeOnlyForScanCreate = ""

  // 各信息栏的展开状态
  private var flexDeviceInfoState = 145
  private var flexOrderInfoState = 145
  private var flexSolveInfoState = 145
  private var flexExecuteInfoState = 145

  /**
   * Sets up the screen for the current purpose. It must run after repairPresenter, progressHUD,
   * _orderId and currentOrderPurpose are set, because several branches use them directly. An
   * unknown purpose leaves the layout as inflated and sends no request.
   */
  private fun initVisibilityAndFolderState() {
    findViewById<ImageView>(R.id.common_left).setOnClickListener { onCommonLeftClick(this, it) }

    // Only purpose 23 reads maintainOrderId. A missing extra gives -1, not null, so a null
    // _maintainOrderId means the purpose was not 23.
    if (currentOrderPurpose == 23) {
      _maintainOrderId = intent.getLongExtra("maintainOrderId", -1)
    }


    // 初始化需要上传的图片为空
    creatorPickedImages.clear()
    creatorNeedUploadImageCount = 0
    repairWorkerPickedImages.clear()
    repairWorkerNeedUploadImageCount = 0

    // 按工单用途确定当前选择图片的一方
    currentImagePicker = if (currentOrderPurpose == 20) 514 else 513

    // 对工单用途进行判断，不同的用途下呈现不同的控件以及控件状态
    when (currentOrderPurpose) {
      // 16, 18 and 24 use the short form: device info and solution info only, with no order info
      // and no execute info. 18 edits an existing order, and 16 and 24 create one.
      16, 18, 24 -> {
        // 启用所有控件
        enableAllWidget()

        // 总览
        findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility = View.GONE

        // 设备信息
        findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility =
          View.VISIBLE
        // 工单信息
        findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility =
          View.GONE
        // 方案信息
        findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility =
          View.VISIBLE


        // 执行信息
        findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility =
          View.GONE
        findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility =
          View.GONE

        // 维修模板、故障代码等隐藏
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
        // Passing true to initCreatorPictureAdapter gives the creator image list its editable mode
        // in the create and edit flows.
        initCreatorPictureAdapter(true)

        // 查看用的操作栏隐藏
        findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
          View.GONE
        // 操作栏显示
        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
          View.VISIBLE

        // 操作栏按钮
        findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
          if (currentOrderPurpose == 18) {
            "更新"
          } else {
            "创建"
          }

        // 修改标题
        findViewById<TextView>(R.id.common_title).text =
          if (currentOrderPurpose == 18) {
            "编辑工单"
          } else {
            "创建工单"
          }

        // 设备信息展开
        flexDeviceInfoState = 144
        // 方案信息展开
        flexSolveInfoState = 144

        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"

        // The HUD is shown before the requests start, so the presenter callbacks are expected to
        // dismiss it. Purposes outside the listed branches never show it.
        progressHUD.show()

        repairPresenter.requestDeviceList()
        repairPresenter.requestRepairProblemDesc()

        // When editing, the device is fixed. The picker arrows are hidden and the device fields
        // made unclickable so the loaded order's device cannot be changed.
        if (currentOrderPurpose == 18) {
          repairPresenter.requestOrderDetail(_orderId)
          // 编辑工单时，增加箭头的隐藏和点击关闭
          findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility =
            View.GONE
          findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility =
            View.GONE
          findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility =
            View.GONE

          findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable = false
          findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable = false
          findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable = false
        }

        // The scanned device code goes through toString(). A missing extra therefore becomes the
        // text "null", not an empty string.
        if (currentOrderPurpose == 24) {
          deviceCodeOnlyForScanCreate = intent.getStringExtra("deviceCode").toString()
        }
      }
      // 17, 19, 23 and 25 use the full form with order info, which holds the assignment fields. 19
      // edits an existing order, and the others create one.
      17, 19, 23, 25 -> {
        // 启用所有控件
        enableAllWidget()

        // 总览
        findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility = View.GONE

        // 详细信息，都显示
        findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility =
          View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility =
          View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility =
          View.VISIBLE
        // 执行信息不需要显示
        findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility =
          View.GONE
        findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility =
          View.GONE

        // 查看用的操作栏隐藏
        findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
          View.GONE
        // 操作栏显示
        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
          View.VISIBLE

        // 操作栏按钮
        findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
          if (currentOrderPurpose == 19) {
            "更新"
          } else {
            "创建"
          }

        // 修改标题
        findViewById<TextView>(R.id.common_title).text =
          if (currentOrderPurpose == 19) {
            "编辑工单"
          } else {
            "创建工单"
          }

        initCreatorPictureAdapter(true)

        // 部门和人员隐藏
        if (currentOrderPurpose == 17) {
          findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
          findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
        }

        // 设备信息展开
        flexDeviceInfoState = 144
        // 工单信息展开
        flexOrderInfoState = 144
        // 方案信息展开
        flexSolveInfoState = 144
        // 执行信息展开
        flexExecuteInfoState = 144

        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"

        progressHUD.show()

        repairPresenter.requestDeviceList()
        repairPresenter.requestSupportWorkerList()
        repairPresenter.requestDepartmentList()

        repairPresenter.requestRepairProblemDesc()

        if (currentOrderPurpose == 19) {
          repairPresenter.requestOrderDetail(_orderId)
          // 编辑报障工单时，增加箭头的隐藏和点击关闭
          findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility =
            View.GONE
          findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility =
            View.GONE
          findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility =
            View.GONE

          findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable = false
          findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable = false
          findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable = false
        }

        if (currentOrderPurpose == 23 || currentOrderPurpose == 25) {
          deviceCodeOnlyForScanCreate = intent.getStringExtra("deviceCode").toString()
        }

        // Purpose 23 arrives with a pre-chosen assignee. arrayType 0 means a single worker and 1
        // means a department, and the extra defaults to 0 when absent. Only the chosen row is
        // shown and its radio button checked. Any other value leaves both rows as they were.
        if (currentOrderPurpose == 23) {
          // 处理序列化的数据
          _arrayType = intent.getIntExtra("arrayType", 0)
          when(_arrayType) {
            0 -> {
              // Missing IDs default to -1, not null.
              _repairWorkerId = intent.getLongExtra("workerId", -1)
              findViewById<TextView>(R.id.repair_order_detail_person).text = ToolUtils.checkNullOrEmpty(intent.getStringExtra("workerName"))
              findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isChecked = true

              findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
              findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
            }
            1 -> {
              _repairDepartmentId = intent.getLongExtra("departmentId", -1)
              findViewById<TextView>(R.id.repair_order_detail_department).text = ToolUtils.checkNullOrEmpty(intent.getStringExtra("departmentName"))
              findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isChecked = true

              findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
              findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
            }
          }
        }
      }
      // Dispatch (32) shows a read-only order. Only the main person and the support-worker pickers
      // stay usable, so they are re-enabled after disableAllWidget().
      32 -> {
        // 标题
        findViewById<TextView>(R.id.common_title).text = "派发工单"

        // 总览显示
        findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility = View.VISIBLE

        // 执行信息不需要显示
        findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = View.GONE

        // 操作栏设置
        findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility = View.GONE

        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "派发"

        // 全部展开
        flexDeviceInfoState = 144
        flexSolveInfoState = 144
        flexOrderInfoState = 144

        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"

        // disableAllWidget() must run before the re-enabling lines below, or it would undo them.
        disableAllWidget()

        // 只有人员和协助人员可以选择
        findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility = View.VISIBLE
        findViewById<TextView>(R.id.repair_order_detail_person).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_person).hint = "请选择"

        findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility = View.VISIBLE
        findViewById<TextView>(R.id.repair_order_detail_support).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_support).hint = "请选择"

        progressHUD.show()

        repairPresenter.requestSupportWorkerList()

        repairPresenter.requestOrderDetail(_orderId)
      }
      // Execute (20) shows every section, including execute info. After disabling everything, only
      // the repair-step field is writable. It also adds a scan icon and a start/pause button.
      20 -> {
        // 总览及详细信息全部显示
        findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility = View.VISIBLE

        // 查看用的操作栏隐藏
        findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility = View.GONE
        // 操作栏显示
        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.common_title).text = "执行维修工单"
        findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "完成执行"
        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).visibility = View.VISIBLE

        disableAllWidget()

        // 只允许填写维修步骤
        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = true
        findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = "请填写"

        // 右侧扫码图标
        val view = findViewById<View>(R.id.repair_order_detail_tool_bar)
          .findViewById<ImageView>(R.id.common_right_image_func)
        view.setImageResource(R.mipmap.icon_scan_right)
        view.setOnClickListener { onScanIconClick(this, it) }

        // The focus listener is attached only in the execute flow, so the focus handling of the
        // repair-step field applies here alone.
        findViewById<EditText>(R.id.repair_order_detail_repair_step)
          .setOnFocusChangeListener { v, hasFocus -> onRepairStepFocusChange(this, v, hasFocus) }

        progressHUD.show()
        repairPresenter.requestOrderDetail(_orderId)
      }

      // View (22) swaps the operation bar for the read-only function bar. judgeFunctionWhenRead()
      // decides which read actions to offer.
      22 -> {
        findViewById<TextView>(R.id.common_title).text = "查看工单"

        disableAllWidget()

        // 查看用的操作栏显示
        findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility = View.VISIBLE
        // 操作栏隐藏
        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility = View.GONE

        judgeFunctionWhenRead()

        progressHUD.show()
        repairPresenter.requestOrderDetail(_orderId)
      }
      // Close (21) keeps every widget disabled and changes only the title and the operation button
      // text. Its section visibility is left as the layout defines it.
      21 -> {
        disableAllWidget()

        findViewById<TextView>(R.id.common_title).text = "关闭工单"
        // 查看用的操作栏隐藏
        findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility = View.GONE
        // 操作栏显示
        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility = View.VISIBLE
        // 修改操作按钮为关闭
        findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "关闭"

        progressHUD.show()
        repairPresenter.requestOrderDetail(_orderId)
      }


      else -> {

      }
    }
  }
}
