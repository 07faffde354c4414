/*
 * Runs one work-order screen whose mode comes from the "orderPurpose" extra: creating or editing
 * an order, assigning it, executing it, closing it, or only reading it.
 * initVisibilityAndFolderState shows, hides and enables widgets for the current mode and starts
 * the presenter requests. The result callbacks from the three presenters then fill the views and
 * the underscore fields that later become request parameters. Picks made in other screens come
 * back as EventBus events, and the photo picker and QR scanner come back through onActivityResult.
 * When new photos are attached, they are all uploaded first, and the create, update or finish call
 * is sent only after the pending-upload counter in resultUploadImage reaches zero.
 */
package com.veldevel.neteasevisualization.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.kaopiz.kprogresshud.KProgressHUD
import com.nanchen.compresshelper.CompressHelper
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ImageUpload2Adapter
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.DeviceMaintainAndRepairInfo
import com.veldevel.neteasevisualization.bean.DeviceUseCountBean
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean
import com.veldevel.neteasevisualization.bean.RepairOrderPauseBean
import com.veldevel.neteasevisualization.bean.RepairProblemTemplateBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithImageDialogFragment
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageAlignLeftDialogFragment
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageDialogFragment
import com.veldevel.neteasevisualization.fragment.DeviceWorkOrderFragment
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.DevicePresenter
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions

/**
 * One instance takes the callbacks of RepairOrderPresenter, UploadImagePresenter and
 * DevicePresenter, plus the EasyPermissions outcomes, so every network reply and permission result
 * for this screen arrives here. The handle* helpers further down take the activity as a parameter,
 * and initClick only ever passes this.
 */
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView,
        EasyPermissions.PermissionCallbacks {

    /**
     * Mode codes, request codes and UI state values all live here. The FOR_* values are compared
     * with currentOrderPurpose, and their groupings decide which branch runs in
     * initVisibilityAndFolderState, handleOperationClick and resultUploadImage.
     */
    companion object {
        /**
         * FOR_CREATE, FOR_EDIT and the maintain and non-worker scan modes show the department or
         * person assignment and require it on submit. The FOR_WORKER_* mode and the worker scan
         * mode hide the order-info section and skip that check.
         */
        const val FOR_CREATE = 17
        const val FOR_WORKER_CREATE = 16
        const val FOR_EDIT = 19
        const val FOR_WORKER_EDIT = 18
        const val FOR_EXECUTE = 20
        const val FOR_CHECK = 21
        const val FOR_READ = 22
        const val FOR_ASSIGN = 32
        const val FOR_CREATE_BY_MAINTAIN = 23//运维任务创建
        const val FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO = 24//员工从设备信息页面 扫码 创建事项
        const val FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO = 25//从设备信息页面 扫码 创建事项

        /**
         * Compared with repairRecordVO.repairStatus. When they are equal, the executor's part
         * counts as done: the finish button is locked, the step field becomes read-only and the
         * executor photos open only for preview.
         */
        const val EXECUTE_FINISH = 1  //事项执行结束
        /**
         * Upper limit of photos per side. The picker is opened with this value minus the images
         * already in that side's list, so with 3 picked only 1 more can be chosen, and with 4
         * picked the count passed is 0.
         */
        const val DEFAULT_MAX_UPLOAD_NUM = 4 //最大上传图片数
        const val PAUSE_ORDER = 2 //暂停事项
        /**
         * RE_START_ORDER is sent to requestStartPauseOrder to resume. START_ORDER is sent only
         * from the scan-result dialog, after the first device scan has matched.
         */
        const val RE_START_ORDER = 3 //重新开始事项

        const val START_ORDER = 1 //开始执行事项
        /**
         * Values of _arrayType and of the order's arrayType: the order goes either to a whole
         * department or to one person. The value also decides which of the two assignment rows is
         * visible.
         */
        const val ARRAY_TYPE_DEPARTMENT = 1
        const val ARRAY_TYPE_PERSON = 0

        /**
         * REQUEST_ADD_IMAGE_CALLBACK and REQUEST_SCAN_CODE are the only things onActivityResult
         * uses to tell a picker reply from a scanner reply. RW_PERMISSION is the request code
         * handed to EasyPermissions.
         */
        const val REQUEST_ADD_IMAGE_CALLBACK = 256
        /**
         * Values of currentImagePicker. They pick which list and adapter receive newly chosen
         * photos, and which counter resultUploadImage decrements.
         */
        const val IMAGE_PICKER_BY_CREATOR = 513
        const val IMAGE_PICKER_BY_EXECUTOR = 514
        const val RW_PERMISSION = 34
        const val REQUEST_SCAN_CODE = 257

        /**
         * Values of the order's workOrderState. resultOrderDetail turns them into the status badge
         * and, in execute mode, into the label and enabled state of the start/pause button;
         * handleStatusClick branches on them too.
         */
        const val ORDER_NOT_START = 0//任务未开始
        const val ORDER_FINISHED = 1//已完成
        const val ORDER_EXECUTING = 2//执行中
        const val ORDER_PAUSE = 3//暂停

        /**
         * Local view of whether execution is blocked. PAUSE_STATE_ON stops typing in the
         * repair-step field and adding executor photos until the order is started or resumed, and
         * it is also used for an order that has not started yet.
         */
        const val PAUSE_STATE_ON = 161 //暂停
        const val PAUSE_STATE_OFF = 162 //执行中

        /**
         * Fold states of the four collapsible sections. The folder labels wired in initClick
         * toggle them.
         */
        const val FLEX_OPEN = 144 //展开
        const val FLEX_CLOSE = 145 //收起

    }

    /**
     * Shared spinner. Requests show it and every result callback dismisses it, so when several
     * requests run at once the first reply to arrive hides it.
     */
    private lateinit var progressHUD: KProgressHUD
    private lateinit var repairPresenter: RepairOrderPresenter
    private lateinit var uploadImagePresenter: UploadImagePresenter
    private lateinit var devicePresenter: DevicePresenter

    /**
     * Current screen mode, one of the FOR_* codes. onCreate replaces the ORDER_NOT_START default,
     * which equals no FOR_* value. The mode-switch handlers and resultOrderDetail reassign it and
     * then rerun initVisibilityAndFolderState.
     */
    private var currentOrderPurpose: Int? = ORDER_NOT_START
    /**
     * Mirrors the pause state for the input guards. It is set from the server state in
     * resultOrderDetail and flipped locally in resultStartPauseOrder.
     */
    private var currentPauseState = PAUSE_STATE_OFF
    private lateinit var creatorUploadAdapter: ImageUpload2Adapter
    private lateinit var executorUploadAdapter: ImageUpload2Adapter
    /**
     * Photos shown in the creator grid, mixing server images, which carry an id, and local picks,
     * which resultUploadImage fills with ids in list order. initVisibilityAndFolderState clears it
     * before each detail reload, so the order's images are not appended twice.
     */
    private var creatorPickedImages: MutableList<UploadImageBean> = ArrayList()
    /**
     * Executor-side counterpart of creatorPickedImages. resultOrderDetail seeds it from
     * wrongUploadList, and requestExecuteOverOrder sends its ids.
     */
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = ArrayList()
    /**
     * Lists loaded by the presenters. Each stays null until its reply succeeds, and the matching
     * picker shows a no-data toast while it is null or empty.
     */
    private var templateData: List<ROrderTemplateBean>? = null
    private var repairDepartmentData: List<DepartmentBean>? = null
    private var repairWorkerData: List<WorkerBean>? = null
    /**
     * Candidate support workers. handleSupportClick refuses only when this is null. In assign
     * mode, whether it is empty decides if the worker list is filtered against the chosen support
     * workers.
     */
    private var supportWorkerData: ArrayList<WorkerBean>? = null
    /**
     * Last order loaded by resultOrderDetail. It stays null in the create modes, so checks that
     * read it there see null.
     */
    private var orderDetailData: WorkOrderBean? = null
    private var problemTemplateData: MutableList<RepairProblemTemplateBean>? = null
    private var deviceData: List<ROrderDeviceBean>? = null


    /**
     * Set at the start of every setup run: executor in FOR_EXECUTE, creator in every other mode.
     * It decides which side receives picker results and upload replies.
     */
    private var currentImagePicker: Int? = null
    /**
     * These underscore fields hold the form values that requestCreateOrder, requestUpdateOrder and
     * requestAssign2Member send. Pickers, EventBus handlers and resultOrderDetail write them; they
     * are not read back from the views.
     */
    private var _deadline: String? = null
    private var _deviceId: Long? = null
    private var _repairDepartmentId: Long? = null
    private var _repairWorkerId: Long? = null
    /**
     * The order id defaults to -1 when the extra is missing. Only the edit, assign, execute, read
     * and check paths send it to the presenter.
     */
    private var _orderId: Long? = null
    private var _repairLevel: Int? = null
    private var _arrayType: Int? = null
    /**
     * Text of the last chosen deadline, reused as the date picker's starting day. After a pick it
     * carries a time suffix, but only its first ten characters are parsed.
     */
    private var currentTime: String? = null
    /**
     * Stays null until a stop radio is checked or resultOrderDetail copies shouldStop into it.
     */
    private var _needStop: Boolean? = null
    private var _maintainOrderId: Long? = null

    /**
     * Number of local photos still waiting for upload on each side. handleOperationClick sets it,
     * resultUploadImage decrements it, and the submit happens only when it drops to exactly zero.
     */
    private var creatorNeedUploadImageCount = 0
    private var repairWorkerNeedUploadImageCount = 0

    /**
     * All four values are read once, when the activity is constructed, from the last user in
     * UserDataHelper. userId gates execute mode, the organization id gates assign mode,
     * subscriptionId is matched against scanned devices, and the leader flag picks the edit mode.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId
    private val departmentIdOfCurrentUser = UserDataHelper.getInstance().lastUser.organizationId
    private val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId
    private val isDepartmentLeader = UserDataHelper.getInstance().lastUser.isOrgLeader

    /**
     * Device code taken from the intent in the scan and maintain create modes. resultDeviceList
     * compares it with each loaded device code to preselect a device.
     */
    private var deviceCodeOnlyForScanCreate = ""
    /**
     * Chosen support workers. getSupportPersons replaces the whole list, while resultOrderDetail
     * appends to it. getSupportSet turns it into the id set that is submitted, and the worker
     * pickers use it for filtering.
     */
    private var _supportPersons = ArrayList<SingleNameWithIdWithMulti>()


    /**
     * All four fold states start closed. The setup branches open the sections that their mode
     * needs.
     */
    private var flexDeviceInfoState = FLEX_CLOSE //设备信息部分折叠状态 默认折叠

    private var flexOrderInfoState = FLEX_CLOSE //事项信息部分折叠状态 默认折叠

    private var flexSolveInfoState = FLEX_CLOSE //结果记录部分折叠状态 默认折叠

    private var flexExecuteInfoState = FLEX_CLOSE //执行部分折叠状态 默认折叠


    /**
     * Order matters here. EventBus and the presenters must exist before
     * initVisibilityAndFolderState starts requests, and initClick must attach the radio listeners
     * before the setup checks radios, so those listeners run. The isRegistered guard avoids
     * registering twice, which EventBus rejects with an exception.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_order_detail)
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        progressHUD = ToolUtils.initProgressHUD(this)
        repairPresenter = RepairOrderPresenter(this, this)
        uploadImagePresenter = UploadImagePresenter(this)
        devicePresenter = DevicePresenter(this, this)

        initClick()

        // If the extras are missing, the mode becomes 0, which hits the empty else branch of the
        // setup, and the order id becomes -1.
        currentOrderPurpose = intent.getIntExtra("orderPurpose", ORDER_NOT_START)
        _orderId = intent.getLongExtra("orderId", -1)

        initVisibilityAndFolderState()
    }


  /**
   * Rebuilds the screen for currentOrderPurpose and starts that mode's loads. It reruns on every
   * mode switch and after pause changes, so picked photos, upload counters and the picker side are
   * reset each time. Fold states are only ever set to open here, and enableAllWidget or
   * disableAllWidget reapplies the editable flags for the mode.
   */
  private fun initVisibilityAndFolderState() {
    // The back arrow handler is attached again on each rerun; it only finishes the activity.
    findViewById<ImageView>(R.id.common_left).setOnClickListener { onBackClicked(it) }

    // Only the maintain-create mode reads this extra, and it defaults to -1 when missing.
    // requestCreateOrder sends it; in other modes it stays null.
    if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN) {
      _maintainOrderId = intent.getLongExtra("maintainOrderId", -1)
    }


    // 初始化需要上传的图片为空
    creatorPickedImages.clear()
    creatorNeedUploadImageCount = 0
    repairWorkerPickedImages.clear()
    repairWorkerNeedUploadImageCount = 0

    // 按工单用途确定当前选择图片的一方
    currentImagePicker = if (currentOrderPurpose == FOR_EXECUTE) IMAGE_PICKER_BY_EXECUTOR else IMAGE_PICKER_BY_CREATOR

    // 对工单用途进行判断，不同的用途下呈现不同的控件以及控件状态
    when (currentOrderPurpose) {
      // Worker modes can edit the device, the problem description and the creator photos. The
      // order-info, execution and template sections stay hidden, and no department or support
      // lists are requested because no assignment is chosen here.
      FOR_WORKER_CREATE, FOR_WORKER_EDIT, FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO -> {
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
        // Attaches an editable, empty creator grid. In worker edit mode, resultOrderDetail later
        // replaces it with a grid holding the order's images.
        initCreatorPictureAdapter(true)

        // 查看用的操作栏隐藏
        findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
          View.GONE
        // 操作栏显示
        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
          View.VISIBLE

        // 操作栏按钮
        findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
          if (currentOrderPurpose == FOR_WORKER_EDIT) {
            "更新"
          } else {
            "创建"
          }

        // 修改标题
        findViewById<TextView>(R.id.common_title).text =
          if (currentOrderPurpose == FOR_WORKER_EDIT) {
            "编辑工单"
          } else {
            "创建工单"
          }

        // 设备信息展开
        flexDeviceInfoState = FLEX_OPEN
        // 方案信息展开
        flexSolveInfoState = FLEX_OPEN

        // Only the labels and fold states change here. The section containers keep whatever
        // visibility they already have.
        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"

        // One spinner covers the device-list and problem-description requests, plus the detail
        // request in edit mode; the first reply to arrive dismisses it.
        progressHUD.show()

        repairPresenter.requestDeviceList()
        repairPresenter.requestRepairProblemDesc()

        // Editing keeps the original device. The arrows are hidden and the device fields made
        // unclickable after enableAllWidget turned them on, and resultOrderDetail fills the device
        // from the loaded order.
        if (currentOrderPurpose == FOR_WORKER_EDIT) {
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

        if (currentOrderPurpose == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO) {
          // toString on a missing extra gives the text "null", and resultDeviceList compares that
          // text against device codes.
          deviceCodeOnlyForScanCreate = intent.getStringExtra("deviceCode").toString()
        }
      }
      // Manager create and edit modes show every section except execution, all editable. The
      // device, support-worker and department lists are fetched so that the assignment can be
      // chosen.
      FOR_CREATE, FOR_EDIT, FOR_CREATE_BY_MAINTAIN, FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO -> {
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
          if (currentOrderPurpose == FOR_EDIT) {
            "更新"
          } else {
            "创建"
          }

        // 修改标题
        findViewById<TextView>(R.id.common_title).text =
          if (currentOrderPurpose == FOR_EDIT) {
            "编辑工单"
          } else {
            "创建工单"
          }

        initCreatorPictureAdapter(true)

        // 部门和人员隐藏
        if (currentOrderPurpose == FOR_CREATE) {
          findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
          findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
        }

        // 设备信息展开
        flexDeviceInfoState = FLEX_OPEN
        // 工单信息展开
        flexOrderInfoState = FLEX_OPEN
        // 方案信息展开
        flexSolveInfoState = FLEX_OPEN
        // 执行信息展开
        flexExecuteInfoState = FLEX_OPEN

        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"

        progressHUD.show()

        repairPresenter.requestDeviceList()
        // The support list feeds the support picker, and the department list feeds the department
        // picker used when the order goes to a department.
        repairPresenter.requestSupportWorkerList()
        repairPresenter.requestDepartmentList()

        repairPresenter.requestRepairProblemDesc()

        // In manager edit mode, the detail fills the form, and resultOrderDetail then requests the
        // templates for the order's device type.
        if (currentOrderPurpose == FOR_EDIT) {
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

        if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN || currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO) {
          deviceCodeOnlyForScanCreate = intent.getStringExtra("deviceCode").toString()
        }

        // Maintain create arrives with the assignment already chosen. The id is stored before the
        // radio is checked because the radio's listener clears only the other unit's id and text,
        // and it also sets _arrayType. If the radio is already checked, the listener does not
        // fire, and the value read from the intent stays.
        if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN) {
          // 处理序列化的数据
          _arrayType = intent.getIntExtra("arrayType", ARRAY_TYPE_PERSON)
          when(_arrayType) {
            ARRAY_TYPE_PERSON -> {
              // The worker id defaults to -1 when the extra is missing. checkNullOrEmpty on
              // ToolUtils handles a missing name.
              _repairWorkerId = intent.getLongExtra("workerId", -1)
              findViewById<TextView>(R.id.repair_order_detail_person).text = ToolUtils.checkNullOrEmpty(intent.getStringExtra("workerName"))
              findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isChecked = true

              findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
              findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
            }
            ARRAY_TYPE_DEPARTMENT -> {
              _repairDepartmentId = intent.getLongExtra("departmentId", -1)
              findViewById<TextView>(R.id.repair_order_detail_department).text = ToolUtils.checkNullOrEmpty(intent.getStringExtra("departmentName"))
              findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isChecked = true

              findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
              findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
            }
          }
        }
      }
      // Assign mode makes everything read-only except the person and support pickers, which are
      // turned back on after disableAllWidget. Only the support list and the detail load here; the
      // department member list follows from resultOrderDetail once the department id is known.
      FOR_ASSIGN -> {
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
        flexDeviceInfoState = FLEX_OPEN
        flexSolveInfoState = FLEX_OPEN
        flexOrderInfoState = FLEX_OPEN

        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
        findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"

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
      // Execute mode allows only the repair-step text and the executor photos to be edited, adds a
      // scan icon to the toolbar and shows the start/pause button. resultOrderDetail later sets
      // that button's label and whether the finish button is enabled, based on the order state.
      FOR_EXECUTE -> {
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
        view.setOnClickListener { onScanClicked(it) }

        // The focus guard stops typing while the order is not started or is paused; see
        // onStepFocusChanged.
        findViewById<EditText>(R.id.repair_order_detail_repair_step)
          .setOnFocusChangeListener { v, hasFocus -> onStepFocusChanged(v, hasFocus) }

        progressHUD.show()
        repairPresenter.requestOrderDetail(_orderId)
      }

      // Read mode makes no field editable and swaps the operation bar for the read bar.
      // judgeFunctionWhenRead filters the read bar's buttons before the detail arrives.
      FOR_READ -> {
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
      // Check mode is fully read-only, with a single close button. resultOrderDetail switches to
      // read mode if the order is already finished.
      FOR_CHECK -> {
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

    /**
     * Set from whether the canEdit, canAssign, canExecute and canCheck extras are present. They
     * are only ever set to true, so a button that was allowed once stays allowed for this activity
     * instance.
     */
    private var readCan2Edit = false
    private var readCan2Assign = false
    private var readCan2Execute = false
    private var readCan2Check = false
    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onScanClicked(view: View) {
        scanCode()
    }

    /**
     * While the order is not started or is paused, focusing the step field shows the start-first
     * dialog and removes focus, so nothing can be typed.
     */
    private fun onStepFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && currentPauseState == PAUSE_STATE_ON) { // 当从暂停到执行的时候，需要扫描二维码开始工单
            showStartWarningWhenExecute()
            findViewById<EditText>(R.id.repair_order_detail_repair_step).clearFocus()
        }
    }

    /**
     * @param isStart 标示是否是开始执行工单
     */
    private fun scanCode(isStart: Boolean = false) {
        val intent = Intent()
        if (isStart) {
            intent.putExtra("textTip", "扫描设备二维码,匹配成功后开始执行工单")
        }
        intent.setClass(this, QrCodeScanActivity::class.java)
        // REQUEST_SCAN_CODE identifies the scan result in onActivityResult. REQUEST_ADD_IMAGE_CALLBACK
        // is used for the image picker.
        startActivityForResult(intent, REQUEST_SCAN_CODE)
    }

    /**
     * Only the presence of each key counts, not its value, so a key carrying false still enables
     * its button. When all four keys are absent, the whole read bar is hidden.
     */
    private fun judgeFunctionWhenRead() {

        if (intent.hasExtra("canEdit")) {
            readCan2Edit = true
        }

        if (intent.hasExtra("canAssign")) {
            readCan2Assign = true
        }

        if (intent.hasExtra("canExecute")) {
            readCan2Execute = true
        }

        if (intent.hasExtra("canCheck")) {
            readCan2Check = true
        }

        if (!readCan2Edit) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_edit).visibility =
                View.GONE
        }

        if (!readCan2Assign) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_assign).visibility =
                View.GONE
        }

        if (!readCan2Execute) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_execute).visibility =
                View.GONE
        }

        if (!readCan2Check) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_check).visibility =
                View.GONE
        }

        if (!readCan2Edit && !readCan2Assign && !readCan2Execute && !readCan2Check) {
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                View.GONE
        }
    }

    /**
     * Asks for storage and camera permissions together. If all are already held, the picker opens
     * at once; otherwise it opens from onPermissionsGranted. Capacity comes from the list of the
     * side in currentImagePicker: for example, 4 minus 1 creator image gives 3.
     */
    private fun checkRWPermission() {
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                "需要读写和拍照权限",
                RW_PERMISSION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        } else {
            if (currentImagePicker != null && currentImagePicker == IMAGE_PICKER_BY_CREATOR) {
                addImage(DEFAULT_MAX_UPLOAD_NUM - creatorPickedImages.size)
            } else {
                addImage(DEFAULT_MAX_UPLOAD_NUM - repairWorkerPickedImages.size)
            }
        }
    }

    /**
     * Builds a new adapter on each call and attaches it to the executor grid with four columns.
     * The listener below keeps repairWorkerPickedImages and the adapter in step by reloading the
     * adapter after every removal.
     */
    private fun initRepairWorkerPictureAdapter(
        canEdit: Boolean,
        data: List<UploadImageBean> = emptyList()
    ) {
        executorUploadAdapter = ImageUpload2Adapter(this, data, canEdit)
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).layoutManager =
            GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).adapter =
            executorUploadAdapter

        executorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {
                // The full-screen preview opens only when the executor's photos are final: the
                // order is finished, the executor has finished in execute mode, or the screen is
                // in read, check or edit mode. The preview receives wrongUploadList from the
                // loaded order, and pos is the starting position in it.
                if (orderDetailData?.workOrderState == ORDER_FINISHED || (currentOrderPurpose == FOR_EXECUTE && orderDetailData?.repairRecordVO?.repairStatus == EXECUTE_FINISH) || (
                        currentOrderPurpose == FOR_READ || currentOrderPurpose == FOR_CHECK || currentOrderPurpose == FOR_EDIT
                        )
                ) {
                    val intent = Intent()
                    intent.setClass(this@RepairOrderDetailActivity, ShowImageActivity::class.java)
                    intent.putExtra("images", orderDetailData?.repairRecordVO?.wrongUploadList)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                }
            }

            // pos is used directly as the index into repairWorkerPickedImages, and the grid is
            // then rebuilt from that list.
            override fun onDeleteClick(pos: Int) {
                repairWorkerPickedImages.removeAt(pos)
                executorUploadAdapter.reload(repairWorkerPickedImages)
            }

            // Adding photos needs the order to be started or resumed first; otherwise the
            // permission check leads to the picker.
            override fun onAddClick() {
                if (currentPauseState == PAUSE_STATE_ON) { // 当从暂停到执行的时候，需要扫描二维码开始工单
                    showStartWarningWhenExecute()
                } else {
                    checkRWPermission()
                }
            }
        })
    }

    /**
     * Creator-side twin of initRepairWorkerPictureAdapter, bound to the creator grid and
     * creatorPickedImages.
     */
    private fun initCreatorPictureAdapter(
        canEdit: Boolean,
        data: List<UploadImageBean> = emptyList()
    ) {
        creatorUploadAdapter = ImageUpload2Adapter(this, data, canEdit)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).layoutManager =
            GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).adapter =
            creatorUploadAdapter

        creatorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {

                // In these modes the creator photos come from the loaded order, so tapping one
                // previews creatorUploadList starting at pos.
                if (currentOrderPurpose == FOR_ASSIGN
                    || currentOrderPurpose == FOR_EXECUTE
                    || currentOrderPurpose == FOR_CHECK
                    || currentOrderPurpose == FOR_READ
                    || currentOrderPurpose == FOR_EDIT
                ) {
                    val intent = Intent()
                    intent.setClass(this@RepairOrderDetailActivity, ShowImageActivity::class.java)
                    intent.putExtra("images", orderDetailData?.repairRecordVO?.creatorUploadList)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                }
            }

            override fun onDeleteClick(pos: Int) {
                creatorPickedImages.removeAt(pos)
                creatorUploadAdapter.reload(creatorPickedImages)
            }

            // Unlike the executor grid, adding creator photos is not blocked by the pause state.
            override fun onAddClick() {
                checkRWPermission()
            }
        })
    }

    // 展示图像选择和照相二合一
    private fun addImage(count: Int) {
        // Opens the Matisse picker limited to images, with a camera tile; captured photos go
        // through the app's FileProvider authority. countable numbers the selections,
        // maxSelectable caps them at count, and the reply comes back to onActivityResult under
        // REQUEST_ADD_IMAGE_CALLBACK.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.veldevel.neteasevisualization.fileprovider"))
            .countable(true)
            .maxSelectable(count)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_ADD_IMAGE_CALLBACK)
    }


    /**
     * Picked paths are appended as local UploadImageBean entries to the list of whichever side
     * currentImagePicker names, and that grid is reloaded. A cancelled picker or scanner, with a
     * result other than OK, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("tag", "=== select image call back ,currentImagePicker is $currentImagePicker")
        if (requestCode == REQUEST_ADD_IMAGE_CALLBACK && resultCode == Activity.RESULT_OK) {
            if (currentImagePicker != null
                && currentImagePicker == IMAGE_PICKER_BY_CREATOR
            ) {
                val paths = Matisse.obtainPathResult(data)
                if (paths != null && paths.isNotEmpty()) {
                    paths.forEach {
                        creatorPickedImages.add(UploadImageBean(it))
                    }
                    creatorUploadAdapter.reload(creatorPickedImages)
                }
            } else if (currentImagePicker != null && currentImagePicker == IMAGE_PICKER_BY_EXECUTOR) {
                val paths = Matisse.obtainPathResult(data)
                if (paths != null && paths.isNotEmpty()) {
                    paths.forEach {
                        repairWorkerPickedImages.add(UploadImageBean(it))
                    }
                    repairWorkerPickedImages.forEach {
                        Log.e(
                            "tag",
                            "===is native:  ${it.imageIsFromNative}, native path: ${it.imagePathIfIsFromNative}"
                        )
                    }
                    executorUploadAdapter.reload(repairWorkerPickedImages)
                } else {
                    Log.e("tag", "===paths is null")
                }
            }
        } else if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK) {
            // The scanner's text is read from "content" inside a "data" bundle. A missing bundle,
            // missing content, or text without "type=device" shows the failure dialog.
            val bundle = data!!.getBundleExtra("data")
            bundle?.getString("content")?.let {
                if (it.contains("type=device")) { // 类型匹配无误,开始执行工单
                    // Keeps only the text after the last "=" and parses it as a Long, so content
                    // like "a=1&type=device&id=42" yields 42. A non-numeric tail is reported
                    // as a failed match.
                    val code = it.split("=").last().toLongOrNull()
                    if (code == null) {
                        showScanResult(false)
                    } else {
                        progressHUD.show()
                        // resultDeviceInfo validates the looked-up device and compares its code
                        // with the order's device code.
                        devicePresenter.requestDeviceInfoById(code)
                    }
                } else {
                    showScanResult(false)
                }
            } ?: showScanResult(false)
        }
    }

    /**
     * Attaches every static listener once, from onCreate. Mode changes only toggle clickability
     * and visibility, so these listeners stay in place across setup reruns.
     */
    private fun initClick() {
        // Each section folder changes its state field, label and container visibility together.
        // The state field alone decides which way the next tap goes, so all three have to stay in
        // step.
        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).setOnClickListener {
            if(flexDeviceInfoState == FLEX_CLOSE) {
                flexDeviceInfoState = FLEX_OPEN
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_container).visibility = TextView.VISIBLE
            }else {
                flexDeviceInfoState = FLEX_CLOSE
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "展开"
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_container).visibility = TextView.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_order_info_folder).setOnClickListener {
            if(flexOrderInfoState == FLEX_CLOSE) {
                flexOrderInfoState = FLEX_OPEN
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility = TextView.VISIBLE
            }else {
                flexOrderInfoState = FLEX_CLOSE
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "展开"
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility = TextView.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).setOnClickListener {
            if(flexSolveInfoState == FLEX_CLOSE) {
                flexSolveInfoState = FLEX_OPEN
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_container).visibility = TextView.VISIBLE
            }else {
                flexSolveInfoState = FLEX_CLOSE
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "展开"
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_container).visibility = TextView.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).setOnClickListener {
            if(flexExecuteInfoState == FLEX_CLOSE) {
                flexExecuteInfoState = FLEX_OPEN
                findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text = "收起"
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = TextView.VISIBLE
            }else {
                flexExecuteInfoState = FLEX_CLOSE
                findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text = "展开"
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = TextView.GONE
            }
        }

        // The code, model and name fields open the same search chooser with the same device ids
        // but a different label and tag: 275, 276 and 277. getDeviceChooseResult sends all three
        // tags to syncDeviceInfo, so a pick in any of them selects the whole device.
        findViewById<TextView>(R.id.repair_order_detail_device_code).setOnClickListener {
            if(deviceData == null || deviceData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            deviceData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.deviceCode, 275, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_device_model).setOnClickListener {
            if(deviceData == null || deviceData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            deviceData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.deviceModel, 276, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_device_name).setOnClickListener {
            if(deviceData == null || deviceData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            deviceData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.deviceName, 277, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        // Templates are loaded per device type by syncDeviceInfo or resultDeviceList. A pick comes
        // back under tag 279 and fills several fields from the matching template.
        findViewById<TextView>(R.id.repair_order_detail_template).setOnClickListener {
            if(templateData == null || templateData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            templateData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.name, 279, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        // Problem descriptions come from problemTemplateData, which ends with the "其他" entry that
        // resultProblemTemplateList appends. A pick comes back under tag 280 and writes its text
        // into the description field.
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).setOnClickListener {
            if(problemTemplateData == null || problemTemplateData!!.isEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val mutableList = ArrayList<SingleNameWithId>()
            problemTemplateData?.forEach {
                mutableList.add(SingleNameWithId(it.id, it.value, 280, "", ""))
            }
            intent.putExtra("data", mutableList as Serializable)
            startActivity(intent)
        }

        // The level chips set _repairLevel through displayLevel. disableAllWidget disables them,
        // so only the editable modes can change the level.
        findViewById<TextView>(R.id.repair_order_detail_level1).setOnClickListener {
            displayLevel(1)
        }

        findViewById<TextView>(R.id.repair_order_detail_level2).setOnClickListener {
            displayLevel(2)
        }

        findViewById<TextView>(R.id.repair_order_detail_level3).setOnClickListener {
            displayLevel(3)
        }

        // Only the checked transition writes _needStop; a callback with isChecked false is
        // ignored.
        findViewById<RadioButton>(R.id.repair_order_detail_need_stop_yes).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
                _needStop = true
        }

        findViewById<RadioButton>(R.id.repair_order_detail_need_stop_no).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
                _needStop = false
        }

        // Opens a date picker that starts at the last chosen deadline, or today when there is
        // none. Its range runs from now to a fixed upper bound.
        findViewById<TextView>(R.id.repair_order_detail_deadline).setOnClickListener {
            ToolUtils.hideInputMethod(this)
            val startTime = Calendar.getInstance(Locale.CHINA)
            val endTime = Calendar.getInstance(Locale.CHINA)
            endTime.set(2050, 11, 31)
            val tempTime = Calendar.getInstance(Locale.CHINA)
            // currentTime must start in YYYY-MM-DD form: characters 0 to 3 are the year, 5 to 6
            // the month (minus 1, because Calendar months start at 0) and 8 to 9 the day.
            if(currentTime.isNullOrEmpty()) {
                currentTime = ToolUtils.getTime(Date().time)
            }
            tempTime.set(
                Integer.valueOf(currentTime?.substring(0, 4) ?: ""),
                Integer.valueOf(currentTime?.substring(5, 7) ?: "") - 1,
                Integer.valueOf(currentTime?.substring(8, 10) ?: "")
            )
            // The chosen day gets an end-of-day time of 23:59:59 appended. The same text goes into
            // _deadline, into currentTime for the next opening, and into the field.
            TimePickerBuilder(this
            ) { date, _ ->
                currentTime = ToolUtils.getTime(date.time) + " 23:59:59"
                _deadline = currentTime
                findViewById<TextView>(R.id.repair_order_detail_deadline).text = currentTime
            }.isCenterLabel(false)
                .setDate(tempTime).setRangDate(startTime, endTime)
                .build()
                .show()
        }

        // Choosing department shows only the department row and clears the person name and
        // _repairWorkerId. The listener also fires when code checks this radio, so callers write
        // any values they want to keep after the check.
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                _arrayType = ARRAY_TYPE_DEPARTMENT
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = TextView.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = TextView.VISIBLE

                findViewById<TextView>(R.id.repair_order_detail_person).text = ""
                _repairWorkerId = null
            }
        }

        // Mirror of the department listener: it shows only the person row and clears the
        // department name and _repairDepartmentId.
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                _arrayType = ARRAY_TYPE_PERSON
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = TextView.VISIBLE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = TextView.GONE

                findViewById<TextView>(R.id.repair_order_detail_department).text = ""
                _repairDepartmentId = null
            }
        }

        // These handlers receive this as their activity argument and read its state through it.
        findViewById<TextView>(R.id.repair_order_detail_department).setOnClickListener { handleDepartmentClick(this, it) }
        findViewById<TextView>(R.id.repair_order_detail_person).setOnClickListener { handleRepairWorkerClick(this, it) }
        findViewById<TextView>(R.id.repair_order_detail_support).setOnClickListener { handleSupportClick(this, it) }
        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setOnClickListener { handleStatusClick(this, it) }
        findViewById<TextView>(R.id.repair_order_detail_operation_button).setOnClickListener { handleOperationClick(this, it) }
        // Each read-bar button switches currentOrderPurpose and reruns the setup, which reloads
        // the order under the new mode.
        findViewById<TextView>(R.id.repair_order_detail_read_can_edit).setOnClickListener(::onPurposeByRoleClick)
        findViewById<TextView>(R.id.repair_order_detail_read_can_assign).setOnClickListener(::onAssignClick)
        findViewById<TextView>(R.id.repair_order_detail_read_can_execute).setOnClickListener(::onExecuteClick)
        findViewById<TextView>(R.id.repair_order_detail_read_can_check).setOnClickListener(::onCheckClick)
        findViewById<TextView>(R.id.repair_order_pause_reason).setOnClickListener(::onPauseReasonClick)
    }


    /**
     * True from a start-button scan until its result dialog is closed. The dialog's button then
     * starts the order only if the device matched, and the flag is cleared either way.
     */
    private var scanIsForFirstStartOrder = false
    /**
     * Lists the loaded departments in the search chooser under tag 278. getDeviceChooseResult
     * stores the pick in _repairDepartmentId.
     */
    private fun handleDepartmentClick(activity: RepairOrderDetailActivity, v: View) {
        if (activity.repairDepartmentData.isNullOrEmpty()) {
            CustomToast.showToast(activity, "无数据")
            return
        }
        val intent = Intent().apply {
            setClass(activity, CommonSingleChooseWithSearchActivity()::class.java)
        }
        val depart4BaseData: ArrayList<SingleNameWithId> = arrayListOf()
        activity.repairDepartmentData?.forEach {
            depart4BaseData.add(SingleNameWithId(it.id, it.name, 278, "", ""))
        }
        intent.putExtra("data", depart4BaseData)
        activity.startActivity(intent)
    }

    /**
     * Outside assign mode, RepairFirstChooseWorkerActivity receives the device id, the current
     * repairUserId as excludeUserId, and the chosen support workers. In assign mode, the search
     * chooser lists department members by value and label under tag 274, with the pinyin fields
     * used for searching.
     */
    private fun handleRepairWorkerClick(activity: RepairOrderDetailActivity, v: View) {
        // Purpose 32 picks the worker here; every other purpose uses the first-choose screen
        if (activity.currentOrderPurpose != FOR_ASSIGN) {
            val intent = Intent().apply {
                setClass(activity, RepairFirstChooseWorkerActivity()::class.java)
            }
            intent.putExtra("deviceId", activity._deviceId)
            intent.putExtra("excludeUserId", activity.orderDetailData?.repairRecordVO?.repairUserId)
            intent.putParcelableArrayListExtra("supportWorkers", activity._supportPersons)
            activity.startActivity(intent)
        } else {
            // A null or empty support list falls back to the full repair worker list.
            val needData: List<WorkerBean>? = if (activity.supportWorkerData.isNullOrEmpty()) {
                activity.repairWorkerData
            }else {
                // _supportPersons is a non-null list, so this takes the unfiltered list only when
                // no support worker is chosen. For example, members 1, 2 and 3 with support worker
                // 2 leave 1 and 3.
                if (activity._supportPersons?.isNullOrEmpty() != false) {
                    activity.repairWorkerData
                }else {
                    activity.filterWorkerFromSupportWorker()
                }
            }
            val intent = Intent().apply {
                setClass(activity, CommonSingleChooseWithSearchActivity()::class.java)
            }
            val worker4BaseData: ArrayList<SingleNameWithId> = arrayListOf()
            needData?.forEach {
                worker4BaseData.add(SingleNameWithId(it.value, it.label,
                    274, it.pinyinAllName,
                    it.pinyinInitialName))
            }
            intent.putExtra("data", worker4BaseData)
            activity.startActivity(intent)
        }
    }

    /**
     * Opens a multi-select list built by filterSupportPersons, which leaves out the current worker
     * and pre-marks earlier picks. The selection comes back through getSupportPersons.
     */
    private fun handleSupportClick(activity: RepairOrderDetailActivity, v: View) {
        if (activity.supportWorkerData == null) {
            CustomToast.showToast(activity, "无数据")
            return
        }
        val intent = Intent().apply {
            setClass(activity, MultiChooseSingleTextActivity()::class.java)
        }
        intent.putExtra("data", activity.filterSupportPersons())
        activity.startActivity(intent)
    }

    /**
     * Branches on the server's order state, not on currentPauseState. Not started means scan the
     * device first. Executing and paused means resume. Executing and running opens the pause
     * screen. Paused means resume. Finished or unknown does nothing.
     */
    private fun handleStatusClick(activity: RepairOrderDetailActivity, v: View) {
        when {
            activity.orderDetailData?.workOrderState == ORDER_NOT_START -> {
                activity.scanCode(true)
                activity.scanIsForFirstStartOrder = true
            }
            activity.orderDetailData?.workOrderState == ORDER_EXECUTING -> {
                if (activity.orderDetailData?.repairRecordPause == true) {
                    activity.progressHUD.show()
                    activity.repairPresenter.requestStartPauseOrder(activity._orderId, RE_START_ORDER, "", "")
                }else {
                    val intent = Intent().apply {
                        setClass(activity, DeviceRepairPauseActivity()::class.java)
                    }
                    intent.putExtra("orderId", activity._orderId)
                    activity.startActivity(intent)
                }
            }
            activity.orderDetailData?.workOrderState == ORDER_PAUSE -> {
                activity.progressHUD.show()
                activity.repairPresenter.requestStartPauseOrder(activity._orderId, RE_START_ORDER, "", "")
            }
        }
    }

    /**
     * Dispatches the bottom button by mode. Create and edit check the device and, in manager
     * modes, the assignment unit and its id. They then either submit at once or start uploads, and
     * the last upload reply submits from resultUploadImage.
     */
    private fun handleOperationClick(activity: RepairOrderDetailActivity, v: View) {
        val type = activity.currentOrderPurpose
        when {
            type == FOR_WORKER_CREATE || type == FOR_CREATE || type == FOR_CREATE_BY_MAINTAIN || type == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO || type == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO
            -> {
                if (activity._deviceId == null) {
                    CustomToast.showToast(activity, "请选择设备")
                }else {
                    // Only the manager modes need an assignment: a unit type, and then a worker
                    // for a person or a department id for a department.
                    if (type == FOR_CREATE || type == FOR_CREATE_BY_MAINTAIN || type == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO) {
                        if (activity._arrayType == null) {
                            CustomToast.showToast(activity, "请选择下发单位")
                            return
                        }
                        if (activity._arrayType == ARRAY_TYPE_PERSON && activity._repairWorkerId == null) {
                            CustomToast.showToast(activity, "请选择维修人")
                            return
                        }
                        if (activity._arrayType == ARRAY_TYPE_DEPARTMENT && activity._repairDepartmentId == null) {
                            CustomToast.showToast(activity, "请选择维修部门")
                            return
                        }
                    }
                    // The native images are counted up front into creatorNeedUploadImageCount,
                    // which starts again from zero on each tap.
                    if (activity.creatorPickedImages.count() > 0) {
                        activity.progressHUD.show()
                        activity.creatorNeedUploadImageCount = 0
                        activity.creatorPickedImages.forEach {
                            if (it.imageIsFromNative) {
                                activity.creatorNeedUploadImageCount++
                            }
                        }
                        val nativeImages = activity.creatorPickedImages.filter { it.imageIsFromNative }
                        for (i in nativeImages.indices) {
                            // Only the native images are uploaded, so the number of uploads
                            // matches the count above.
                            val file = CompressHelper.getDefault(activity).compressToFile(File(nativeImages[i].imagePathIfIsFromNative))
                            // The index i goes to the uploader, but resultUploadImage ignores it
                            // and fills creatorPickedImages slots in the order replies arrive.
                            activity.uploadImagePresenter.uploadImage(file, "7", i)
                        }
                    }else {
                        activity.progressHUD.show()
                        activity.requestCreateOrder(null)
                    }
                }
            }
            // Edit modes follow the same checks as create, but submit through requestUpdateOrder
            // with _orderId instead of the device.
            type == FOR_WORKER_EDIT || type == FOR_EDIT -> {
                if (activity._deviceId == null) {
                    CustomToast.showToast(activity, "请选择设备")
                }else {
                    if (type == FOR_EDIT) {
                        if (activity._arrayType == null) {
                            CustomToast.showToast(activity, "请选择下发单位")
                            return
                        }
                        if (activity._arrayType == ARRAY_TYPE_PERSON && activity._repairWorkerId == null) {
                            CustomToast.showToast(activity, "请选择维修人")
                            return
                        }
                        if (activity._arrayType == ARRAY_TYPE_DEPARTMENT && activity._repairDepartmentId == null) {
                            CustomToast.showToast(activity, "请选择维修部门")
                            return
                        }
                    }
                    if (activity.creatorPickedImages.count() > 0) {
                        activity.progressHUD.show()
                        activity.creatorNeedUploadImageCount = 0
                        val imagesArr = arrayListOf<UploadImageBean>()
                        activity.creatorPickedImages.forEach {
                            if (it.imageIsFromNative) {
                                imagesArr.add(it)
                                activity.creatorNeedUploadImageCount++
                            }
                        }
                        // An edit with only server images uploads nothing and sends their existing
                        // ids straight away. A mix of server and local images sends the ids once
                        // the uploads have filled in the missing ones.
                        if (imagesArr.isEmpty()) {
                            activity.progressHUD.show()
                            activity.requestUpdateOrder(activity.getArrayFromCreatorPickedImages())
                        }else {
                            for (i in imagesArr.indices) {
                                val file = CompressHelper.getDefault(activity).compressToFile(File(imagesArr[i].imagePathIfIsFromNative))
                                activity.uploadImagePresenter.uploadImage(file, "7", i)
                            }
                        }
                    }else {
                        activity.progressHUD.show()
                        activity.requestUpdateOrder(null)
                    }
                }
            }
            // Assigns the order to the chosen worker together with the support workers
            type == FOR_ASSIGN -> {
                if (activity._repairWorkerId == null) {
                    CustomToast.showToast(activity, "请选择部门下的维修人员")
                    return
                }
                activity.progressHUD.show()
                // The assignment carries the chosen worker and the id set from getSupportSet.
                activity.repairPresenter.requestAssign2Member(activity._orderId, activity._repairWorkerId, activity.getSupportSet())
            }
            // Execute finishes the repair with the step text and photo ids. Local photos are
            // uploaded first, and resultUploadImage then calls requestExecuteOverOrder.
            type == FOR_EXECUTE -> {
                if (activity.repairWorkerPickedImages.count() > 0) {
                    activity.progressHUD.show()
                    activity.repairWorkerNeedUploadImageCount = 0
                    activity.repairWorkerPickedImages.forEach {
                        if (it.imageIsFromNative) {
                            activity.repairWorkerNeedUploadImageCount++
                            Log.e("tag", "execute need count = ${activity.repairWorkerNeedUploadImageCount}")
                        }
                    }
                    // Only the native images are uploaded. With none, the order is submitted at
                    // once with the existing image ids.
                    val nativeImages = activity.repairWorkerPickedImages.filter { it.imageIsFromNative }
                    if (nativeImages.isEmpty()) {
                        activity.requestExecuteOverOrder()
                    }
                    for (i in nativeImages.indices) {
                        val file = CompressHelper.getDefault(activity).compressToFile(File(nativeImages[i].imagePathIfIsFromNative))
                        activity.uploadImagePresenter.uploadImage(file, "7", i)
                    }
                }else {
                    activity.progressHUD.show()
                    activity.requestExecuteOverOrder()
                }
            }
            // Check mode closes the order. resultCloseOrder posts a refresh event and leaves the
            // screen.
            type == FOR_CHECK -> {
                activity.progressHUD.show()
                activity.repairPresenter.requestCloseOrder(activity._orderId)
            }
        }
    }

    // 点击后按是否为部门负责人切换工单用途并刷新界面
    private fun onPurposeByRoleClick(view: View) {
        // A department leader gets FOR_EDIT and everyone else gets FOR_WORKER_EDIT.
        currentOrderPurpose = if (!isDepartmentLeader) FOR_WORKER_EDIT else FOR_EDIT
        // Rerunning the setup reloads the order and switches which fields are editable.
        initVisibilityAndFolderState()
    }

    /**
     * Each of these three switches to its mode. The mode's own load in resultOrderDetail then
     * checks whether the switch still applies, and drops back to read mode if it does not.
     */
    private fun onAssignClick(view: View) {
        currentOrderPurpose = FOR_ASSIGN
        initVisibilityAndFolderState()
    }

    private fun onExecuteClick(view: View) {
        currentOrderPurpose = FOR_EXECUTE
        initVisibilityAndFolderState()
    }

    private fun onCheckClick(view: View) {
        currentOrderPurpose = FOR_CHECK
        initVisibilityAndFolderState()
    }

    // 显示第一条暂停记录的原因和备注
    private fun onPauseReasonClick(view: View) {
        // An empty or missing pause list gives a toast instead of the dialog.
        if (orderDetailData?.pauseRecordList.isNullOrEmpty()) {
            CustomToast.showToast(this, "暂无原因")
            return
        }
        val fragment = CommonSingleButtonWithoutImageAlignLeftDialogFragment()
        val bundle = Bundle()
        val bean: RepairOrderPauseBean = orderDetailData!!.pauseRecordList[0]
        bundle.putString("content", "暂停原因:" + bean.pauseReason + "\n\n备注:" + bean.remark)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "")
    }

    /**
     * Sends the step text and the ids of all executor photos in list order, with null for any
     * photo still lacking an id. It is called either directly from the button or from
     * resultUploadImage after the last upload.
     */
    private fun requestExecuteOverOrder() {
        val imgArr = arrayOfNulls<Long>(repairWorkerPickedImages.size)
        repairWorkerPickedImages.forEachIndexed { index, uploadImageBean ->
            imgArr[index] = uploadImageBean.id
        }
        repairPresenter.requestCommitOrder(_orderId, findViewById<EditText>(R.id.repair_order_detail_repair_step).text.toString(), imgArr)
    }

    /**
     * Makes every form field read-only: arrows hidden, hints cleared, text fields disabled,
     * pickers unclickable and the template row hidden. Modes that need a few fields editable turn
     * them back on after this call, so it must run first.
     */
    private fun disableAllWidget() {
        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_department_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility = View.GONE

        findViewById<ImageView>(R.id.repair_order_detail_deadline_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_repair_template_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_desc_template_arrow).visibility = View.GONE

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

        findViewById<EditText>(R.id.repair_order_detail_repair_advice).isEnabled = false
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).isEnabled = false
        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = false
        findViewById<EditText>(R.id.repair_order_detail_repair_error_code).isEnabled = false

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
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isClickable = false
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isClickable = false

        findViewById<TextView>(R.id.repair_order_detail_level1).isEnabled = false
        findViewById<TextView>(R.id.repair_order_detail_level2).isEnabled = false
        findViewById<TextView>(R.id.repair_order_detail_level3).isEnabled = false

        findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_template_layout).visibility = View.GONE
    }

    /**
     * Reverse of disableAllWidget, which also shows the template row and the operation bar. The
     * worker branch hides the template row again afterwards.
     */
    private fun enableAllWidget() {
        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_department_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.repair_order_detail_deadline_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_repair_template_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_desc_template_arrow).visibility = View.VISIBLE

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
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isClickable = true
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isClickable = true

        findViewById<TextView>(R.id.repair_order_detail_level1).isEnabled = true
        findViewById<TextView>(R.id.repair_order_detail_level2).isEnabled = true
        findViewById<TextView>(R.id.repair_order_detail_level3).isEnabled = true

        findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_template_layout).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility = View.VISIBLE
    }

    /**
     * Finds the chosen id in deviceData. On a match it fills the three device fields, stores
     * _deviceId and requests the templates for that device's type, which resultTemplateList keeps
     * for the template picker. An id not in the list changes nothing.
     */
    private fun syncDeviceInfo(deviceId: Long) {
        if (deviceData != null) {
            for (deviceDetail in deviceData!!) {
                if (deviceDetail.id != null && deviceDetail.id == deviceId) {
                    findViewById<TextView>(R.id.repair_order_detail_device_code).text = deviceDetail.deviceCode ?: ""
                    findViewById<TextView>(R.id.repair_order_detail_device_model).text = deviceDetail.deviceModel ?: ""
                    findViewById<TextView>(R.id.repair_order_detail_device_name).text = deviceDetail.deviceName ?: ""
                    _deviceId = deviceId

                    progressHUD.show()
                    repairPresenter.requestTemplateList(deviceDetail.deviceTypeId)
                }
            }
        }
    }

    /**
     * Resets all chips to grey, then highlights one. A value outside 1 to 3, such as the 0 used
     * when the order has no level, leaves all chips grey and _repairLevel unchanged.
     */
    private fun displayLevel(level: Int) {
        resetAllLevel()
        when (level) {
            1 -> {
                _repairLevel = 1
                findViewById<TextView>(R.id.repair_order_detail_level1).setBackgroundResource(R.drawable.common_blue_solid_circle_c13_bg)
                findViewById<TextView>(R.id.repair_order_detail_level1).setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
            2 -> {
                _repairLevel = 2
                findViewById<TextView>(R.id.repair_order_detail_level2).setBackgroundResource(R.drawable.common_blue_solid_circle_c13_bg)
                findViewById<TextView>(R.id.repair_order_detail_level2).setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
            3 -> {
                _repairLevel = 3
                findViewById<TextView>(R.id.repair_order_detail_level3).setBackgroundResource(R.drawable.common_blue_solid_circle_c13_bg)
                findViewById<TextView>(R.id.repair_order_detail_level3).setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
        }
    }

    /**
     * Collects the form into one create call. Text fields are read from the views when this runs,
     * so when called from resultUploadImage it sends their contents after the uploads, not at the
     * tap. creatorImages is null when no photos were picked.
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
     * Update twin of requestCreateOrder. It targets _orderId, omits the device and the maintain
     * id, and passes null images when the creator list is empty.
     */
    private fun requestUpdateOrder(images: Array<Long?>?) {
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
                images
        )
    }

    // 过滤服务人员
    private fun filterWorkerFromSupportWorker(): List<WorkerBean> {
        val repairSupportWorkerList: ArrayList<WorkerBean> = arrayListOf()
        if (repairWorkerData != null) {
            for (worker in repairWorkerData!!) {
                var isExist = false
                for (sPerson in _supportPersons) {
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

    /**
     * Builds multi-select rows from supportWorkerData. It drops the worker whose id equals
     * _repairWorkerId (or 0 when none is chosen) and marks rows already in _supportPersons. For
     * example, workers 5, 6 and 7, with 6 assigned and 7 chosen, give rows 5 unselected and 7
     * selected.
     */
    private fun filterSupportPersons(): ArrayList<SingleNameWithIdWithMulti> {
        val supportPersons: ArrayList<WorkerBean> = arrayListOf()
        if (supportWorkerData != null) {
            for (worker in supportWorkerData!!) {
                if (worker.id != _repairWorkerId ?: 0L) {
                    supportPersons.add(worker)
                }
            }
        }
        val supportPersonsRet: ArrayList<SingleNameWithIdWithMulti> = arrayListOf()
        for (worker in supportPersons) {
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


    private fun resetAllLevel(){
        findViewById<TextView>(R.id.repair_order_detail_level1).setBackgroundResource(R.drawable.common_gray_stroke_circle_c13_bg)
        findViewById<TextView>(R.id.repair_order_detail_level2).setBackgroundResource(R.drawable.common_gray_stroke_circle_c13_bg)
        findViewById<TextView>(R.id.repair_order_detail_level3).setBackgroundResource(R.drawable.common_gray_stroke_circle_c13_bg)
        findViewById<TextView>(R.id.repair_order_detail_level1).setTextColor(ContextCompat.getColor(this, R.color.color_gray2))
        findViewById<TextView>(R.id.repair_order_detail_level2).setTextColor(ContextCompat.getColor(this, R.color.color_gray2))
        findViewById<TextView>(R.id.repair_order_detail_level3).setTextColor(ContextCompat.getColor(this, R.color.color_gray2))
    }

    /**
     * A failed reply leaves repairDepartmentData as it was, and the department picker then shows
     * no data if nothing was loaded before.
     */
    override fun resultDepartmentList(isSuccess: Boolean, list: List<DepartmentBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            repairDepartmentData = list
        }
    }

    /**
     * Stores the templates for the last requested device type, replacing any earlier list.
     */
    override fun resultTemplateList(isSuccess: Boolean, list: List<ROrderTemplateBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            templateData = list
        }
    }

    /**
     * The "其他" entry is appended every time this runs. On failure it goes onto the previous list,
     * or onto a new empty list if there was none.
     */
    override fun resultProblemTemplateList(isSuccess: Boolean, list: MutableList<RepairProblemTemplateBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            problemTemplateData = list
        }
        if(problemTemplateData == null){
            problemTemplateData  = mutableListOf()
        }
        problemTemplateData?.add(RepairProblemTemplateBean(0, 0, -1, 0, "其他"))
    }

    /**
     * Flips the local pause state, then reruns the setup, which reloads the detail.
     * resultOrderDetail then sets currentPauseState again from the server state, so the local flip
     * only holds until that reply arrives.
     */
    override fun resultStartPauseOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            eventBusCallbackRefresh()
            if (currentPauseState == PAUSE_STATE_ON){
                //切换为未暂停
                currentPauseState = PAUSE_STATE_OFF
                orderDetailData?.repairRecordPause = false
            }else{
                //切换为暂停中
                currentPauseState = PAUSE_STATE_ON
                orderDetailData?.repairRecordPause = true
            }
            //刷新页面显示
            initVisibilityAndFolderState()
        }else{
            CustomToast.showToast(this, message, 2000)
        }
    }

    /**
     * On success the list screens are told to refresh and this screen closes. On failure the
     * server message is shown and the screen stays.
     */
    override fun resultCloseOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            CustomToast.showToast(this, "关闭成功")
            eventBusCallbackRefresh()
            finish()
        }else{
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Members of the order's department, requested only in assign mode. They are the source for
     * the assign-mode worker picker.
     */
    override fun resultDepartmentMemberList(isSuccess: Boolean, list: List<WorkerBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            repairWorkerData = list
        }
    }

    /**
     * In the scan and maintain create modes, every device whose code equals
     * deviceCodeOnlyForScanCreate is applied, so with duplicate codes the last one wins. If none
     * matches, a not-found alert appears and _deviceId stays null, which blocks submit.
     */
    override fun resultDeviceList(isSuccess: Boolean, list: List<ROrderDeviceBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            deviceData = list
            // 如果是扫码创建，需要找到对应的设备，并显示
            if(currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO || currentOrderPurpose == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO || currentOrderPurpose == FOR_CREATE_BY_MAINTAIN){
                var foundDevice = false
                for (device in list!!){
                    if (device.deviceCode == deviceCodeOnlyForScanCreate){
                        findViewById<TextView>(R.id.repair_order_detail_device_code).text = device.deviceCode
                        findViewById<TextView>(R.id.repair_order_detail_device_model).text = device.deviceModel
                        findViewById<TextView>(R.id.repair_order_detail_device_name).text = device.deviceName
                        _deviceId = device.id
                        // 请求保养模板
                        progressHUD.show()
                        repairPresenter.requestTemplateList(device.deviceTypeId)
                        foundDevice = true
                    }
                }
                if(!foundDevice){
                    val dialogFragment = CommonSingleAlertDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("title","提示")
                    bundle.putString("content", "没有找到该设备")
                    dialogFragment.arguments = bundle
                    dialogFragment.show(supportFragmentManager,"")
                }
            }
        }
    }

    /**
     * A failed load leaves supportWorkerData null, and the support picker then shows no data.
     */
    override fun resultSupportWorkerList(isSuccess: Boolean, list: ArrayList<WorkerBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            supportWorkerData = list
        }
    }

    /**
     * After a scan or maintain create, NewMainPageActivity is started with CLEAR_TOP and
     * SINGLE_TOP, so an existing instance is brought forward and the activities above it are
     * closed. Every create then posts the reset event and finishes.
     */
    override fun resultCreateOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            CustomToast.showToast(this, "创建成功")
            // 扫码创建的工单，创建后直接回到首页
            if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN || currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO || currentOrderPurpose == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO){
                val homeIntent = Intent()
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                homeIntent.setClass(this, NewMainPageActivity::class.java)
                startActivity(homeIntent)
            }
            // 创建成功，重置工单筛选条件
            EventBus.getDefault().post(DeviceWorkOrderFragment.WorkOrderCreatedToResetAllSettingBean())
            // 创建成功，销毁当前页面
            this.finish()
        }else{
            CustomToast.showToast(this, message)
        }
    }

    // Fills the order views from the loaded detail and sets up the actions allowed for the current purpose.
    override fun resultOrderDetail(isSuccess: Boolean, detail: WorkOrderBean?, message: String?) {
        // Fills the form from the loaded order, then applies the mode's rules. In execute, assign
        // and check modes, the order state or assignee can switch the screen to read mode, which
        // reruns the setup and returns early.
        progressHUD.dismiss()
        if (isSuccess) {
            orderDetailData = detail
            // shouldStop is copied into _needStop before a radio is checked. Checking the radio
            // fires its listener, which writes the same value again.
            _needStop = detail?.shouldStop
            if (detail?.shouldStop == true) {
                findViewById<TextView>(R.id.repair_order_detail_need_stop).visibility = View.VISIBLE
                findViewById<RadioButton>(R.id.repair_order_detail_need_stop_yes).isChecked = true
            } else {
                findViewById<TextView>(R.id.repair_order_detail_need_stop).visibility = View.GONE
                findViewById<RadioButton>(R.id.repair_order_detail_need_stop_no).isChecked = true
            }

            when (orderDetailData?.workOrderState) {
                ORDER_FINISHED -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "已完成"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_blue_corner_bg)
                }

                ORDER_EXECUTING -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "执行中"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_green_corner_bg)
                }

                ORDER_PAUSE -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "暂停中"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_red_corner_bg)
                }

                ORDER_NOT_START -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "未开始"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_gray_corner_bg2)
                }

                else -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "未知"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_gray_corner_bg2)
                }
            }

            // Manager edit needs the templates of the order's device type, because the device
            // cannot be changed here to trigger that load.
            if (currentOrderPurpose == FOR_EDIT && detail?.deviceTypeId != null) {
                progressHUD.show()
                repairPresenter.requestTemplateList(detail.deviceTypeId)
            }

            findViewById<TextView>(R.id.repair_order_detail_order_code).text = detail?.workOrderCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_code).text = detail?.deviceCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_model).text = detail?.deviceModel ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_name).text = detail?.deviceName ?: ""
            _deviceId = detail?.deviceId

            // The deadline text from getTime2Second becomes both the shown value and _deadline, so
            // an update sends it back unchanged unless a new day is picked.
            if (detail?.deadline != null) {
                val deadline = ToolUtils.getTime2Second(detail.deadline)
                findViewById<TextView>(R.id.repair_order_detail_deadline).text = deadline
                _deadline = deadline
            }

            // Checking a unit radio fires its listener, which clears the other unit's fields, so
            // the ids and names are written after the check. In the department case the worker
            // name and id are set again after the listener cleared them, so both end up filled.
            _arrayType = detail?.arrayType
            if (_arrayType == null) {
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
            } else if (_arrayType == ARRAY_TYPE_PERSON) {
                findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isChecked = true
                findViewById<TextView>(R.id.repair_order_detail_person).text = detail?.repairRecordVO?.repairUserName ?: ""
                _repairWorkerId = detail?.repairRecordVO?.repairUserId
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
            } else if (_arrayType == ARRAY_TYPE_DEPARTMENT) {
                findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isChecked = true
                findViewById<TextView>(R.id.repair_order_detail_department).text = detail?.responsibleOrganizationName ?: ""
                findViewById<TextView>(R.id.repair_order_detail_person).text = detail?.repairRecordVO?.repairUserName ?: ""

                _repairDepartmentId = detail?.responsibleOrganizationId
                _repairWorkerId = detail?.repairRecordVO?.repairUserId

                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
            }

            // In these non-editing modes, both assignment rows are shown whenever an assignment
            // exists, which overrides the single row chosen just above. Assign mode shows both
            // rows even when no unit is set.
            if (currentOrderPurpose == FOR_ASSIGN
                || currentOrderPurpose == FOR_EXECUTE
                || currentOrderPurpose == FOR_CHECK
                || currentOrderPurpose == FOR_READ
            ) {
                when (_arrayType) {
                    ARRAY_TYPE_PERSON -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
                    }

                    ARRAY_TYPE_DEPARTMENT -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
                    }

                    null -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.GONE
                    }
                }

                when (currentOrderPurpose) {
                    FOR_ASSIGN -> {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility = View.VISIBLE
                    }
                }
            }

            // A missing level gives displayLevel 0, which leaves every chip grey and _repairLevel
            // null.
            _repairLevel = detail?.repairRecordVO?.level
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

            // Names are shown separated by spaces. Each user is added to _supportPersons marked as
            // selected, so the pickers treat them as already chosen.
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

            // The creator grid is editable only in the two edit modes, and the executor grid only
            // while executing a repair that is not finished. Otherwise each grid is shown
            // read-only when the order has photos for it, and hidden when it has none.
            val isCreator =
                (currentOrderPurpose == FOR_EDIT || currentOrderPurpose == FOR_WORKER_EDIT)
            val isWrongHandler =
                (currentOrderPurpose == FOR_EXECUTE && orderDetailData?.repairRecordVO?.repairStatus != EXECUTE_FINISH)
            // These appends rely on initVisibilityAndFolderState having cleared both lists before
            // the request, so each load starts empty.
            val creatorUploadList = orderDetailData?.repairRecordVO?.creatorUploadList
            creatorUploadList?.let {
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

            if (orderDetailData?.repairRecordPause == true) {
                findViewById<LinearLayout>(R.id.repair_order_pause_state_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.repair_order_pause_state_layout).visibility = View.GONE
            }

            if (currentOrderPurpose == FOR_EXECUTE) {
                // Execute mode checks the assignee again on every load. If the order now belongs
                // to someone else, the screen drops to read mode and reloads.
                if (orderDetailData?.repairRecordVO?.repairUserId != userId) {
                    CustomToast.showToast(this, "指派信息发生变更")
                    currentOrderPurpose = FOR_READ
                    initVisibilityAndFolderState()
                    return
                }

                // An unstarted order is treated as paused locally. The step field and photo adding
                // stay blocked, and the finish button stays disabled until the start scan
                // succeeds.
                if (orderDetailData?.workOrderState == ORDER_NOT_START) {
                    currentPauseState = PAUSE_STATE_ON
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
                } else if (orderDetailData?.workOrderState == ORDER_EXECUTING) {
                    if (orderDetailData?.repairRecordPause == true) {
                        currentPauseState = PAUSE_STATE_ON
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
                        currentPauseState = PAUSE_STATE_OFF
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
                    // When the executor has already finished, the start/pause button disappears,
                    // the step field is locked and the finish button shows a done label.
                    if (orderDetailData?.repairRecordVO?.repairStatus == EXECUTE_FINISH
                    ) {
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).visibility = View.GONE
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled = false
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(R.drawable.btn_gray_selector)
                        findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = ""
                        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = false
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "已执行完成"
                    }
                } else if (orderDetailData?.workOrderState == ORDER_PAUSE) {
                    currentPauseState = PAUSE_STATE_ON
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
                } else if (orderDetailData?.workOrderState == ORDER_FINISHED) {
                    CustomToast.showToast(this, "工单已关闭")
                    currentOrderPurpose = FOR_READ
                    initVisibilityAndFolderState()
                    return
                }
            } else if (currentOrderPurpose == FOR_ASSIGN) {
                // Assign mode requires the order to still belong to the user's own department;
                // otherwise the screen falls back to read mode.
                if (orderDetailData?.responsibleOrganizationId != departmentIdOfCurrentUser) {
                    CustomToast.showToast(this, "指派信息发生变更")
                    currentOrderPurpose = FOR_READ
                    initVisibilityAndFolderState()
                    return
                }

                progressHUD.show()
                // The member list is filtered by the order's department and device. It fills
                // repairWorkerData for the assign-mode worker picker.
                repairPresenter.requestDepartmentMemberList(_repairDepartmentId, _deviceId)
            } else if (currentOrderPurpose == FOR_CHECK) {
                // Closing an already-finished order is not offered; the screen switches to read
                // mode instead.
                if (orderDetailData?.workOrderState == ORDER_FINISHED
                ) {
                    CustomToast.showToast(this, "工单已关闭")
                    currentOrderPurpose = FOR_READ
                    initVisibilityAndFolderState()
                    return
                }
            }
        } else {
            // A failed detail load cannot be shown, so the screen shows the message and closes.
            CustomToast.showToast(this, message)
            finish()
        }
    }

    override fun resultAssignOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "派发成功")
            eventBusCallbackRefresh()
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultCommitOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "执行成功")
            eventBusCallbackRefresh()
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "更新成功")
            eventBusCallbackRefresh()
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Each upload reply fills the first entry without an id on the side named by
     * currentImagePicker, so replies fill local photos in list order whichever file finishes
     * first. The synchronized block keeps the slot search and the decrement together. Example: one
     * server photo and two local ones give a count of 2; two replies fill slots 1 and 2, and the
     * count reaching 0 submits.
     */
    override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
        synchronized(this) {
            if (isSuccess) {
                when (currentImagePicker) {
                    IMAGE_PICKER_BY_CREATOR -> {
                        //创建人上传图片
                        for (i in creatorPickedImages.indices) {
                            if (creatorPickedImages[i].id == null) {
                                creatorPickedImages[i] = data!!
                                break
                            }
                        }
                        // Pre-decrement: the submit runs on the reply that takes the count from 1
                        // to 0, and on no other reply.
                        if (--creatorNeedUploadImageCount == 0) {
                            val newList = getArrayFromCreatorPickedImages()

                            //根据不同的单子类型，执行不同的操作
                            when (currentOrderPurpose) {
                                FOR_WORKER_CREATE, FOR_CREATE, FOR_CREATE_BY_MAINTAIN, FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO, FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO -> {
                                    //这个时候需要全新创建订单
                                    requestCreateOrder(newList)
                                }
                                FOR_EDIT, FOR_WORKER_EDIT ->
                                    requestUpdateOrder(newList)
                                else -> {
                                }
                            }
                        }
                    }
                    IMAGE_PICKER_BY_EXECUTOR -> {
                        //维修人上传图片
                        for (i in repairWorkerPickedImages.indices) {
                            if (repairWorkerPickedImages[i].id == null) {
                                repairWorkerPickedImages[i] = data!!
                                break
                            }
                        }
                        if (--repairWorkerNeedUploadImageCount == 0) {
                            requestExecuteOverOrder()
                        }
                    }
                    else -> {
                    }
                }
            } else {
                // A failed upload only shows a toast and hides the spinner. The counter stays
                // above zero, so nothing is submitted until the button is tapped again, which
                // recounts from zero.
                runOnUiThread { CustomToast.showToast(this, message, 2000) }
                progressHUD.dismiss()
            }
        }
    }

    /**
     * Returns the creator photo ids in list order, with null for any photo that has no id yet.
     */
    private fun getArrayFromCreatorPickedImages(): Array<Long?> {
        val ls = arrayOfNulls<Long>(creatorPickedImages.size)
        for (i in creatorPickedImages.indices) {
            ls[i] = creatorPickedImages[i].id
        }
        return ls
    }

    /**
     * Duplicate ids collapse into one entry, and the list order is not kept.
     */
    private fun getSupportSet(): HashSet<Long?> {
        val set: HashSet<Long?> = hashSetOf()
        for (multi in _supportPersons) {
            set.add(multi.id)
        }
        return set
    }

    /**
     * Checks a scanned device before comparing it with the order. A reply without a code, a
     * deleted device, a disabled flag of 1, or a differing subscription all show a failure, and a
     * null subscription on either side counts as differing. Only a device in the user's
     * subscription whose code equals the order's device code is a match.
     */
    override fun resultDeviceInfo(
        isSuccess: Boolean,
        deviceInfo: DeviceInfo?,
        maintainList: List<DeviceMaintainAndRepairInfo?>?,
        repairList: List<DeviceMaintainAndRepairInfo?>?,
        useCountBeans: List<DeviceUseCountBean?>?,
        toolRecords: List<DeviceBoundToolBean?>?,
        repairAndMaintainAndCheckList: List<DeviceMaintainAndRepairInfo?>?,
        message: String?
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            if (deviceInfo?.deviceCode == null) {
                showScanResult(false)
            } else {
                if (deviceInfo.isDeleted == true) {
                    showScanResult(false, "无法获取该设备信息")
                    return
                }
                val isDisabled = deviceInfo.isDisabled
                if (isDisabled != null && isDisabled == 1) {
                    showScanResult(false, "该设备已停用")
                    return
                }
                if (subscriptionId != null && deviceInfo.subscriptionId != null && subscriptionId == deviceInfo.subscriptionId) {
                    val isMatching = deviceInfo.deviceCode == orderDetailData?.deviceCode
                    showScanResult(isMatching)
                } else {
                    showScanResult(false, "订阅号不匹配")
                }
            }
        } else {
            CustomToast.showToast(this, message, 2000)
        }
    }

    override fun resultFirstWorkerList(isSuccess: Boolean, list: List<WorkerBean?>?, message: String?) {}
    /**
     * Called when any of the requested permissions is refused; the picker is not opened.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CustomToast.showToast(this, "读写权限被拒绝")
    }

    /**
     * Opens the picker once permissions are granted, with the remaining capacity of the current
     * side. A null picker side counts as the executor, just as in checkRWPermission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        //最多选取4张照片
        if (currentImagePicker == null || currentImagePicker != IMAGE_PICKER_BY_CREATOR) {
            addImage(DEFAULT_MAX_UPLOAD_NUM - repairWorkerPickedImages.size)
        } else {
            addImage(DEFAULT_MAX_UPLOAD_NUM - creatorPickedImages.size)
        }
    }

    /**
     * Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
     * run.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Posts the refresh event that DeviceWorkOrderFragment declares, after start, pause, assign,
     * execute, update and close.
     */
    private fun eventBusCallbackRefresh() {
        EventBus.getDefault().post(DeviceWorkOrderFragment.WorkOrderRefreshBean())
    }

    /**
     * Unregisters the subscriber so the bus holds no reference to this activity after destruction.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showScanResult(isMatching: Boolean) {
        showScanResult(isMatching, null)
    }

    /**
     * Shows a success or failure dialog with an optional custom failure text. Its button continues
     * the first-start flow: only a matched scan that began from the start button sends
     * START_ORDER.
     */
    private fun showScanResult(isMatching: Boolean, content: String?) {
        val fragment = CommonSingleButtonWithImageDialogFragment()
        val bundle = Bundle()
        if (isMatching) {
            bundle.putInt("image", R.mipmap.icon_true)
            bundle.putString("content", "匹配成功")
        } else {
            bundle.putInt("image", R.mipmap.icon_false)
            bundle.putString("content", content ?: "匹配失败")
        }
        fragment.arguments = bundle
        fragment.setListener {
            //首次开始执行时，匹配成功后开始执行工单
            if (scanIsForFirstStartOrder) {
                scanIsForFirstStartOrder = false
                if (isMatching) {
                    progressHUD.show()
                    repairPresenter.requestStartPauseOrder(
                        _orderId,
                        START_ORDER,
                        "",
                        ""
                    )
                }
            }
        }
        fragment.show(supportFragmentManager, "")
    }

    /**
     * Receives every SingleNameWithId posted on the bus and dispatches on its tag. The tags are
     * the ones this activity puts on chooser rows: 274 worker, 275 to 277 device, 278 department,
     * 279 repair template and 280 problem description. Any other tag is ignored.
     */
    @Subscribe
    fun getDeviceChooseResult(data: SingleNameWithId) {
        when (data.tag) {
            274 -> {
                findViewById<TextView>(R.id.repair_order_detail_person).text = data.name
                _repairWorkerId = data.id
            }
            275 -> syncDeviceInfo(data.id)
            276 -> syncDeviceInfo(data.id)
            277 -> syncDeviceInfo(data.id)
            278 -> {
                findViewById<TextView>(R.id.repair_order_detail_department).text = data.name
                _repairDepartmentId = data.id
            }
            // Choosing a template copies its level, error code, description, remark and advice
            // into the form, overwriting anything already typed. The template's level must be
            // non-null here.
            279 -> {
                findViewById<TextView>(R.id.repair_order_detail_template).text = data.name
                if (templateData != null) {
                    for (bean in templateData!!) {
                        if (bean.id == data.id) {
                            displayLevel(bean.level!!)
                            findViewById<EditText>(R.id.repair_order_detail_repair_error_code).setText(
                                ToolUtils.kotlinEditTextEvaluate(
                                    bean.wrongCode ?: ""
                                )
                            )
                            findViewById<TextView>(R.id.repair_order_detail_repair_desc).text =
                                ToolUtils.kotlinEditTextEvaluate(bean.description ?: "")
                            findViewById<EditText>(R.id.repair_order_detail_repair_remark).setText(
                                ToolUtils.kotlinEditTextEvaluate(
                                    bean.remark ?: ""
                                )
                            )
                            findViewById<EditText>(R.id.repair_order_detail_repair_advice).setText(
                                ToolUtils.kotlinEditTextEvaluate(bean.advice ?: "")
                            )
                        }
                    }
                }
            }
            280 -> findViewById<TextView>(R.id.repair_order_detail_repair_desc).text =
                ToolUtils.kotlinEditTextEvaluate(data.name)
        }
    }

    /**
     * Replaces the chosen support workers with the posted list and shows their names joined by
     * single spaces, with the trailing space cut off. An empty list clears the field.
     */
    @Subscribe
    fun getSupportPersons(data: ArrayList<SingleNameWithIdWithMulti>) {
        _supportPersons = data
        val builder = StringBuilder()
        for (multi in _supportPersons) {
            builder.append(multi.name + " ")
        }
        if (builder.isNotEmpty()) {
            findViewById<TextView>(R.id.repair_order_detail_support).text =
                builder.substring(0, builder.length - 1)
        } else {
            findViewById<TextView>(R.id.repair_order_detail_support).text = ""
        }
    }

    /**
     * Empty class that serves only as an EventBus event type for getPauseInfo.
     */
    class RepairOrderPauseCallBack {
        //暂停成功的回调
    }

    /**
     * On this event the list screens are told to refresh and the setup reruns, reloading the order
     * so that the pause state is read back from the server.
     */
    @Subscribe
    fun getPauseInfo(callback: RepairOrderPauseCallBack) {
        eventBusCallbackRefresh()
        //重新设置可见性与折叠状态
        initVisibilityAndFolderState()
    }

    /**
     * Shown when step editing or executor photo adding is attempted while the order is unstarted
     * or paused.
     */
    private fun showStartWarningWhenExecute() {
        val fragment = CommonSingleButtonWithoutImageDialogFragment()
        val bundle = Bundle()
        bundle.putString("content", "请先点击开始执行或继续执行")
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "")
    }

}
