/*
 * Drives one screen for a tool repair work order, in the mode given by the "orderPurpose" extra:
 * creating, editing, assigning, executing, closing or reading. initVisibilityAndFolderState lays
 * out the sections for the current mode and sends presenter requests. The result callbacks fill
 * the fields, and resultToolWOrkOrderDetail may switch the mode to FOR_READ and lay the screen out
 * again. Picked photos are compressed and uploaded one by one, and counters of pending uploads
 * hold back the final create, update or finish request until the last upload succeeds. Choices
 * made on other screens arrive through EventBus subscribers registered in onCreate.
 */
package com.veldevel.neteasevisualization.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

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
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.bean.ToolDetailBean
import com.veldevel.neteasevisualization.bean.ToolTypeBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderDetailBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderListBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithImageDialogFragment
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageAlignLeftDialogFragment
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageDialogFragment
import com.veldevel.neteasevisualization.interfaces.IToolView
import com.veldevel.neteasevisualization.interfaces.IToolWorkOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.ToolPresenter
import com.veldevel.neteasevisualization.presenter.ToolWorkOrderPresenter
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
 * Serves as the view for three presenters. ToolWorkOrderPresenter answers through the
 * IToolWorkOrderView callbacks, ToolPresenter through IToolView (resultToolDetail, after a scan)
 * and UploadImagePresenter through IUploadImageView. It also receives the EasyPermissions
 * callbacks for the storage and camera request. Callbacks with empty bodies ignore their results.
 */
class ToolRepairOrderDetailActivity : BaseActivity(),
    IUploadImageView, EasyPermissions.PermissionCallbacks,
    IToolWorkOrderView, IToolView {

    /**
     * The mode, picker, fold and request-code constants are compared only with each other or with
     * values sent to and received from other screens, so changing one value means checking every
     * place that compares against it.
     */
    companion object {
        /**
         * Values for currentOrderPurpose. The FOR_WORKER_* values use the layout without dispatch
         * fields. FOR_CREATE, FOR_EDIT and the maintain or scan create values use the layout with
         * department or person dispatch. FOR_READ shows the read-function row, whose buttons
         * switch to one of the other modes.
         */
        const val FOR_WORKER_CREATE = 16
        const val FOR_CREATE = 17
        const val FOR_WORKER_EDIT = 18
        const val FOR_EDIT = 19
        const val FOR_EXECUTE = 20
        const val FOR_CHECK = 21
        const val FOR_READ = 22
        const val FOR_CREATE_BY_MAINTAIN = 23
        const val FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO = 24
        const val FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO = 25
        const val FOR_ASSIGN = 32
        /**
         * PAUSE_STATE_ON makes the repair-step field and the executor add-photo button show a
         * warning dialog instead of acting. In execute mode resultToolWOrkOrderDetail sets it for
         * not-started and paused orders, and sets PAUSE_STATE_OFF for executing ones.
         */
        const val PAUSE_STATE_OFF = 162
        const val PAUSE_STATE_ON = 161

        /**
         * Values of currentImagePicker, which decides which list receives picked photos and upload
         * results. FOR_EXECUTE selects the executor list and every other mode selects the creator
         * list.
         */
        const val IMAGE_PICKER_BY_CREATOR = 513
        const val IMAGE_PICKER_BY_EXECUTOR = 514

        /**
         * Fold states of the four collapsible sections. FLEX_OPEN goes with the "收起" label and a
         * visible container, FLEX_CLOSE with "展开" and a hidden one.
         */
        const val FLEX_OPEN = 144
        const val FLEX_CLOSE = 145

        /**
         * Cap on photos per list. The picker opens with the remaining room: with 3 photos already
         * in the list, 4 − 3 allows 1 more.
         */
        const val DEFAULT_MAX_UPLOAD_NUM = 4
        /**
         * Request code passed to EasyPermissions.requestPermissions. onRequestPermissionsResult
         * forwards the system answer so that onPermissionsGranted or onPermissionsDenied runs.
         */
        const val RW_PERMISSION = 34
        /**
         * Request code of the Matisse picker, matched in onActivityResult together with RESULT_OK.
         */
        const val REQUEST_ADD_IMAGE_CALLBACK = 256

        /**
         * Request code for QrCodeScanActivity. Its result string is split and checked field by
         * field in onActivityResult.
         */
        const val REQUEST_SCAN_CODE = 257

        // 开始执行之前
        const val ORDER_NOT_START = 0

        // 结束执行之后
        const val ORDER_FINISHED = 1

        // 执行中
        const val ORDER_EXECUTING = 2

        // 暂停中
        const val ORDER_PAUSE = 3

        /**
         * Value of the order's repairStatus meaning the executor has already finished. In execute
         * mode it hides the start/pause button, locks the step field and greys out the finish
         * button.
         */
        const val EXECUTE_FINISH = 1

        /**
         * Dispatch types held in _arrayType. They are read from the order's despatchType, set by
         * the two radio buttons, and sent with create and update requests.
         */
        const val ARRAY_TYPE_PERSON = 0

        const val ARRAY_TYPE_DEPARTMENT = 1
    }

    /**
     * Starts from the intent extra; 0 when the extra is missing, which matches no branch of
     * initVisibilityAndFolderState. It changes later through the read-function buttons, or when
     * the loaded order forces FOR_READ.
     */
    private var currentOrderPurpose: Int? = 0
    private lateinit var uploadImagePresenter: UploadImagePresenter
    /**
     * Starts OFF. The start-order callback flips it, and the order detail callback overwrites it
     * by order state.
     */
    private var currentPauseState = PAUSE_STATE_OFF
    private lateinit var toolWorkOrderPresenter: ToolWorkOrderPresenter
    private lateinit var creatorUploadAdapter: ImageUpload2Adapter
    /**
     * Photos of the creator section. The list mixes server pictures merged in from the order with
     * local picks from Matisse marked imageIsFromNative. resultUploadImage replaces the first
     * entry whose id is null with the uploaded bean, so list order is the order of the image ids
     * sent with create or update.
     */
    private var creatorPickedImages: MutableList<UploadImageBean> = ArrayList()
    /**
     * Null until initVisibilityAndFolderState sets it from the mode. Permission, picker and upload
     * handling all branch on it.
     */
    private var currentImagePicker: Int? = null
    /**
     * Assigned only by initRepairWorkerPictureAdapter, which runs when the order detail arrives.
     * Touching it before then throws an uninitialized-property error.
     */
    private lateinit var executorUploadAdapter: ImageUpload2Adapter
    /**
     * Creator uploads still awaited. It is set to the number of local entries before uploading and
     * lowered on each successful upload. The create or update request goes out when it reaches
     * zero.
     */
    private var creatorNeedUploadImageCount = 0
    /**
     * Executor uploads still awaited. It is counted the same way and sends the finish request when
     * it reaches zero.
     */
    private var repairWorkerNeedUploadImageCount = 0
    /**
     * Executor photos. Server repair pictures are merged in by id, and local picks are appended by
     * onActivityResult. Its ids, in list order, go with the finish request.
     */
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = ArrayList()

    /**
     * Selected tool, sent with a create request. Null means none is chosen, and the operation
     * button then shows a toast. Values read from intent extras become -1 when the extra is
     * absent.
     */
    private var _toolId: Long? = null
    /**
     * Null until a dispatch radio button is checked or an order is loaded. Leader create and edit
     * refuse to send while it is null.
     */
    private var _arrayType: Int? = null
    /**
     * Only one of the department and worker ids is cleared when the radio selection switches.
     * After the order loads, a department dispatch can hold both.
     */
    private var _repairDepartmentId: Long? = null
    private var _repairWorkerId: Long? = null
    /**
     * Filled from the intent in onCreate and used, with !!, for every detail, start, assign,
     * finish, update and close request.
     */
    private var _orderId: Long? = null
    /**
     * Answers only the tool lookup started after a valid scan.
     */
    private lateinit var toolPresenter: ToolPresenter

    // 仅用于根据检修单创建工单
    private var _maintainOrderId: Long? = null

    /**
     * Deadline text sent to the server. It is either the picked date with " 23:59:59" appended or
     * the server deadline formatted by ToolUtils.getTime2Second.
     */
    private var _deadline: String? = null
    /**
     * Seeds the date picker. The code reads it by fixed positions, so it must hold a four-digit
     * year at 0–3, the month at 5–6 and the day at 8–9.
     */
    private var currentTime: String? = null
    /**
     * Caches filled by presenter callbacks on success. supportWorkerData and repairDepartmentData
     * gate their pickers, which toast "无数据" until they are filled.
     */
    private var toolsData: List<DeviceToolBindBean>? = null
    private var repairWorkerData: List<WorkerBean>? = null
    private var supportWorkerData: ArrayList<WorkerBean>? = null
    private var repairDepartmentData: List<DepartmentBean>? = null
    /**
     * Last loaded order. Mode decisions, the start/pause button, photo previews and the scan check
     * all read it. It stays null until resultToolWOrkOrderDetail succeeds, so those checks fall
     * through before then.
     */
    private var orderDetailData: ToolWorkOrderDetailBean? = null

    /**
     * Set by judgeFunctionWhenRead from the presence of intent extras. No code here sets them back
     * to false.
     */
    private var readCan2Check = false
    private var readCan2Assign = false
    private var readCan2Edit = false
    private var readCan2Execute = false

    /**
     * Marks that the pending scan was started by the start button, so the match dialog's button
     * goes on to request starting the order. The dialog's listener clears it.
     */
    private var scanIsForFirstStartOrder = false

    /**
     * Read from the last logged-in user when the activity object is built. userId is compared with
     * the order's repairUserId in execute mode, and departmentIdOfCurrentUser with
     * repairOrganizationId in assign mode.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId
    private val departmentIdOfCurrentUser = UserDataHelper.getInstance().lastUser.organizationId
    /**
     * Compared as text with the first field of a scanned code.
     */
    private val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId
    /**
     * Decides whether the read-mode edit button opens FOR_EDIT or FOR_WORKER_EDIT.
     */
    private val isDepartmentLeader = UserDataHelper.getInstance().lastUser.isOrgLeader

    // 辅助执行人员
    private var _supportPersons: ArrayList<SingleNameWithIdWithMulti> = ArrayList()

    /**
     * Fold states. initVisibilityAndFolderState opens sections per mode but only sets the labels,
     * while the folder clicks in initClick toggle the containers themselves.
     */
    private var flexDeviceInfoState = FLEX_CLOSE
    private var flexOrderInfoState = FLEX_CLOSE
    private var flexSolveInfoState = FLEX_CLOSE
    private var flexExecuteInfoState = FLEX_CLOSE

    /**
     * Shown before each network request and dismissed in the matching callback or on upload
     * failure.
     */
    private lateinit var progressHUD: KProgressHUD

    /**
     * Order matters here. The presenters and progressHUD must exist before
     * initVisibilityAndFolderState, which shows the HUD and sends requests. initClick runs first,
     * so the mode code can then turn clickability off over the installed listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_repair_order_detail)
        // The guard skips a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        progressHUD = ToolUtils.initProgressHUD(this)
        toolWorkOrderPresenter = ToolWorkOrderPresenter(this, this)
        // 上传文件器
        uploadImagePresenter = UploadImagePresenter(this)
        toolPresenter = ToolPresenter(this, this)

        //设置点击事件
        initClick()
        currentOrderPurpose = intent.getIntExtra("orderPurpose", 0)
        // getLongExtra returns -1 when the extra is missing, so _orderId is not null here and the
        // later !! calls pass. A missing id reaches the presenter as -1.
        _orderId = intent.getLongExtra("orderId", -1)
        initVisibilityAndFolderState()
    }

    /**
     * 按照所属视图，初始化不同样式下的 视图 和 展开收起状态
     */
    private fun initVisibilityAndFolderState() {
        // The back arrow's listener is set again on every re-layout and replaces the previous one.
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN) {
            // Missing extra gives -1, which is then sent with the create request.
            _maintainOrderId = intent.getLongExtra("maintainOrderId", -1)
        }
        // Each re-layout clears both photo lists and counters. The order detail that follows
        // merges server pictures back in by id, while local picks not yet sent are lost.
        creatorPickedImages.clear()
        creatorNeedUploadImageCount = 0
        repairWorkerPickedImages.clear()
        repairWorkerNeedUploadImageCount = 0
        // Only execute mode routes picker results and uploads to the executor list; every other
        // mode uses the creator list.
        currentImagePicker =
            if (currentOrderPurpose == FOR_EXECUTE) IMAGE_PICKER_BY_EXECUTOR else IMAGE_PICKER_BY_CREATOR

        // Creation or editing by a worker shows only the device and problem-description sections,
        // without order info, execution info, advice or remark.
        if (currentOrderPurpose == FOR_WORKER_CREATE || currentOrderPurpose == FOR_WORKER_EDIT ||
            currentOrderPurpose == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO
        ) {
            enableAllWidget()
            findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_device_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_order_info_head_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_order_info_container
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_solve_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_execute_info_head_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_execute_info_container
            ).visibility =
                View.GONE
            findViewById<ConstraintLayout>(
                R.id.repair_order_detail_repair_advice_layout
            ).visibility =
                View.GONE
            findViewById<ConstraintLayout>(
                R.id.repair_order_detail_repair_remark_layout
            ).visibility =
                View.GONE
            findViewById<ConstraintLayout>(
                R.id.repair_order_detail_repair_desc_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_creator_upload_image_layout
            ).visibility =
                View.VISIBLE
            // Empty editable creator grid. For FOR_WORKER_EDIT it is rebuilt with the server
            // pictures when the order detail arrives.
            initCreatorPictureAdapter(canEdit = true)
            findViewById<LinearLayout>(
                R.id.repair_order_detail_read_function_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_operation_layout
            ).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                if (currentOrderPurpose == FOR_WORKER_EDIT) "更新" else "创建"
            findViewById<TextView>(R.id.common_title).text =
                if (currentOrderPurpose == FOR_WORKER_EDIT) "编辑工单" else "创建工单"

            flexDeviceInfoState = FLEX_OPEN
            flexSolveInfoState = FLEX_OPEN
            findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
            findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"

            // Loads the selectable tool list with an empty keyword while the HUD is shown.
            progressHUD.show()
            toolWorkOrderPresenter.getToolListSelect("")

            // An existing order keeps its tool. The three tool fields lose the arrows and clicks
            // that enableAllWidget just turned on, and the saved order is requested to fill the
            // form.
            if (currentOrderPurpose == FOR_WORKER_EDIT) {
                toolWorkOrderPresenter.getToolDetail(_orderId!!)
                findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility = View.GONE
                findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility = View.GONE
                findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility = View.GONE
                findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable = false
                findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable = false
                findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable = false
            }
        } else if (currentOrderPurpose == FOR_CREATE ||
            currentOrderPurpose == FOR_EDIT ||
            currentOrderPurpose == FOR_CREATE_BY_MAINTAIN ||
            currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO
        ) {
            // Leader branch. The dispatch section is included, so support workers and departments
            // are loaded as well to feed the two pickers.
            enableAllWidget()
            findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_device_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_order_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_solve_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_execute_info_head_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_execute_info_container
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_read_function_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_operation_layout
            ).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                if (currentOrderPurpose == FOR_EDIT) "更新" else "创建"
            findViewById<TextView>(R.id.common_title).text =
                if (currentOrderPurpose == FOR_EDIT) "编辑工单" else "创建工单"
            initCreatorPictureAdapter(canEdit = true)

            // A fresh leader order starts with neither the department nor the person row. Checking
            // a radio button shows one row through the listeners from initClick; until then
            // _arrayType stays null and creation is refused.
            if (currentOrderPurpose == FOR_CREATE) {
                findViewById<ConstraintLayout>(
                    R.id.repair_order_detail_department_layout
                ).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(
                    R.id.repair_order_detail_person_layout
                ).visibility =
                    View.GONE
            }

            flexDeviceInfoState = FLEX_OPEN
            flexOrderInfoState = FLEX_OPEN
            flexSolveInfoState = FLEX_OPEN
            flexExecuteInfoState = FLEX_OPEN
            findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text =
                "收起"
            findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text =
                "收起"
            findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text =
                "收起"

            progressHUD.show()
            // Three requests run at once behind one HUD. Each callback dismisses it, so the HUD
            // goes away at the first answer.
            toolWorkOrderPresenter.getToolListSelect("")
            toolWorkOrderPresenter.requestSupportWorkerList()
            toolWorkOrderPresenter.requestDepartmentList()

            if (currentOrderPurpose == FOR_EDIT) {
                toolWorkOrderPresenter.getToolDetail(_orderId!!)
                findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility = View.GONE
                findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility = View.GONE
                findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility = View.GONE
                findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable = false
                findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable = false
                findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable = false
            }

            // Creation from a maintenance order is prefilled from extras. arrayType decides
            // whether a worker or a department is preselected (worker when the extra is absent),
            // and the tool fields and _toolId come from extras too.
            if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN) {
                _arrayType = intent.getIntExtra("arrayType", ARRAY_TYPE_PERSON)
                if (_arrayType == ARRAY_TYPE_PERSON) {
                    _repairWorkerId = intent.getLongExtra("workerId", -1)
                    findViewById<TextView>(R.id.repair_order_detail_person).text =
                        ToolUtils.checkNullOrEmpty(intent.getStringExtra("workerName"))
                    // Checking the radio button runs its listener from initClick when the state
                    // changes. The listener hides the department row and clears the department
                    // label and _repairDepartmentId.
                    findViewById<RadioButton>(
                        R.id.repair_order_detail_assign_unit_person
                    ).isChecked = true
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility = View.GONE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility = View.VISIBLE
                } else if (_arrayType == ARRAY_TYPE_DEPARTMENT) {
                    _repairDepartmentId = intent.getLongExtra("departmentId", -1)
                    findViewById<TextView>(R.id.repair_order_detail_department).text =
                        ToolUtils.checkNullOrEmpty(intent.getStringExtra("departmentName"))
                    findViewById<RadioButton>(
                        R.id.repair_order_detail_assign_unit_department
                    ).isChecked = true
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility = View.GONE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility = View.VISIBLE
                }
                _toolId = intent.getLongExtra("toolId", -1)
                findViewById<TextView>(R.id.repair_order_detail_device_name).text =
                    intent.getStringExtra("toolName")
                findViewById<TextView>(R.id.repair_order_detail_device_code).text =
                    intent.getStringExtra("toolCode")
                findViewById<TextView>(R.id.repair_order_detail_device_model).text =
                    intent.getStringExtra("toolModel")
                // Also requests the order whose id came in the intent. A successful answer
                // overwrites the fields filled from extras above.
                toolWorkOrderPresenter.getToolDetail(_orderId!!)
            }
        } else if (currentOrderPurpose == FOR_ASSIGN) {
            // Assign mode: everything is read-only except the person and support pickers. The
            // order is loaded, and its answer then loads the members of the order's repair
            // department.
            findViewById<TextView>(R.id.common_title).text = "派发工单"
            findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_device_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_order_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_solve_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_execute_info_head_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_execute_info_container
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_read_function_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_operation_layout
            ).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                "派发"
            flexDeviceInfoState = FLEX_OPEN
            flexOrderInfoState = FLEX_OPEN
            flexSolveInfoState = FLEX_OPEN
            findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text =
                "收起"
            findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text =
                "收起"
            findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text =
                "收起"
            // disableAllWidget runs after the folder labels are set and before the two pickers are
            // turned back on, so only those two remain active.
            disableAllWidget()
            findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility = View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_person).isClickable = true
            findViewById<TextView>(R.id.repair_order_detail_person).hint = "请选择"
            findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_support).isClickable = true
            findViewById<TextView>(R.id.repair_order_detail_support).hint = "请选择"
            progressHUD.show()
            toolWorkOrderPresenter.requestSupportWorkerList()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
        } else if (currentOrderPurpose == FOR_EXECUTE) {
            // Execute mode: everything is read-only except the repair-step field and the executor
            // photos. The toolbar's right image becomes a scan button.
            findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_device_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_order_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_solve_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_execute_info_head_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_read_function_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_operation_layout
            ).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.common_title).text = "执行维修工单"
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                "完成执行"
            findViewById<TextView>(R.id.repair_order_detail_start_pause_button).visibility =
                View.VISIBLE
            disableAllWidget()
            // 这里要特殊设置一下可填写的部分
            findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = true
            findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = "请填写"
            val rightImage = findViewById<View>(R.id.repair_order_detail_tool_bar)
                .findViewById<ImageView>(R.id.common_right_image_func)
            rightImage.setImageResource(R.mipmap.icon_scan_right)
            // This scan does not set scanIsForFirstStartOrder, so a match only shows the dialog
            // and starts nothing.
            rightImage.setOnClickListener {
                scanCode()
            }
            // Focusing the repair step while the order is not started or paused shows the warning
            // and drops focus, so nothing can be typed until the order runs.
            findViewById<EditText>(R.id.repair_order_detail_repair_step).onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->

                    if (hasFocus && currentPauseState == PAUSE_STATE_ON) {
                        showStartWarningWhenExecute()
                        findViewById<EditText>(R.id.repair_order_detail_repair_step).clearFocus()
                    }
                }

            progressHUD.show()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
        } else if (currentOrderPurpose == FOR_CHECK) {
            // Close mode: everything is read-only, and the operation button sends the close
            // request.
            disableAllWidget()
            findViewById<TextView>(R.id.common_title).text = "关闭工单"
            findViewById<LinearLayout>(
                R.id.repair_order_detail_read_function_layout
            ).visibility =
                View.GONE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_operation_layout
            ).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                "关闭"
            progressHUD.show()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
        } else if (currentOrderPurpose == FOR_READ) {
            // Read mode hides the operation row and shows the read-function row with the actions
            // the caller allowed.
            findViewById<TextView>(R.id.common_title).text = "查看工单"
            disableAllWidget()
            findViewById<LinearLayout>(
                R.id.repair_order_detail_read_function_layout
            ).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(
                R.id.repair_order_detail_operation_layout
            ).visibility =
                View.GONE
            judgeFunctionWhenRead()
            progressHUD.show()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
        }
    }

    /**
     * 扫一扫功能
     */
    private fun scanCode(isStart: Boolean = false) {
        // Opens QrCodeScanActivity for a result under REQUEST_SCAN_CODE. isStart only adds a tip
        // text; the caller sets scanIsForFirstStartOrder itself.
        val intent = Intent()
        if (isStart) {
            intent.putExtra("textTip", "扫描工具二维码,匹配成功后开始执行工单")
        }
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, REQUEST_SCAN_CODE)
    }

    /**
     * 阅读工单按钮控制
     */
    private fun judgeFunctionWhenRead() {
        // Only whether each extra exists counts, not its value, so a "canEdit" extra set to false
        // still shows the edit button.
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
            findViewById<TextView>(R.id.repair_order_detail_read_can_edit).visibility = View.GONE
        }
        if (!readCan2Assign) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_assign).visibility = View.GONE
        }
        if (!readCan2Execute) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_execute).visibility =
                View.GONE
        }
        if (!readCan2Check) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_check).visibility =
                View.GONE
        }
        // When no action is allowed, the whole row is hidden and read mode has no buttons at all.
        if (!readCan2Edit && !readCan2Assign && !readCan2Execute && !readCan2Check) {
            findViewById<LinearLayout>(
                R.id.repair_order_detail_read_function_layout
            ).visibility =
                View.GONE
        }
    }

    /**
     * 校验读写权限
     */
    private fun checkRWPermission() {
        // Camera is requested along with storage because the picker offers capture. When all three
        // are held the picker opens at once; otherwise it opens from onPermissionsGranted.
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                "需要读写和拍照权限", RW_PERMISSION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        } else {
            // Any picker other than the creator one counts against the executor list. For example,
            // 2 executor photos leave room for 2 more.
            if (currentImagePicker != IMAGE_PICKER_BY_CREATOR) {
                addImage(DEFAULT_MAX_UPLOAD_NUM - repairWorkerPickedImages.size)
            } else {
                addImage(DEFAULT_MAX_UPLOAD_NUM - creatorPickedImages.size)
            }
        }
    }

    /**
     * 维修人员修改图片默认
     */
    private fun initRepairWorkerPictureAdapter(
        canEdit: Boolean,
        dataList: List<UploadImageBean> = emptyList()
    ) {
        // Each call builds a new adapter over the given list in a 4-column grid. This replaces the
        // old adapter, so the grid follows the latest canEdit and list.
        executorUploadAdapter = ImageUpload2Adapter(this, dataList, canEdit)
        //设置管理器
        val manager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).layoutManager =
            manager
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).adapter =
            executorUploadAdapter
        executorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {
                // Executor photo previews open when the order is finished, when the executor has
                // finished in execute mode, or in read and close modes. Otherwise the tap is
                // ignored.
                if (orderDetailData?.workOrderState != ORDER_FINISHED && !(currentOrderPurpose == FOR_EXECUTE && orderDetailData?.repairStatus == EXECUTE_FINISH)) {
                    // 仅在查看或关闭工单时可查看大图
                    if (currentOrderPurpose != FOR_READ && currentOrderPurpose != FOR_CHECK) {
                        return
                    }
                }
                val intent = Intent()
                intent.setClass(this@ToolRepairOrderDetailActivity, ShowImageActivity::class.java)
                // The preview receives the server list orderDetailData.repairPictures together
                // with the tapped adapter position.
                intent.putExtra("images", orderDetailData?.repairPictures)
                intent.putExtra("position", pos)
                startActivity(intent)
            }

            override fun onDeleteClick(pos: Int) {
                // Removes by adapter position from the picked list and redraws. A removed server
                // picture's id then drops out of the finish request.
                repairWorkerPickedImages.removeAt(pos)
                executorUploadAdapter.reload(repairWorkerPickedImages)
            }

            override fun onAddClick() {
                // A not-started or paused order refuses new executor photos with the same warning
                // as the repair-step field.
                if (currentPauseState == PAUSE_STATE_ON) {
                    showStartWarningWhenExecute()
                    return
                }
                checkRWPermission()
            }
        })
    }

    /**
     * 创建，编辑模式，创建人员照片显示
     */
    private fun initCreatorPictureAdapter(
        canEdit: Boolean,
        dataList: List<UploadImageBean> = emptyList()
    ) {
        creatorUploadAdapter = ImageUpload2Adapter(this, dataList, canEdit)
        //设置管理器
        val manager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).layoutManager =
            manager
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).adapter =
            creatorUploadAdapter
        creatorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {
                // Creator photos open a preview only in the modes where they are read-only. In
                // create and edit modes taps on a photo do nothing.
                if (currentOrderPurpose == FOR_ASSIGN || currentOrderPurpose == FOR_EXECUTE
                    || currentOrderPurpose == FOR_CHECK || currentOrderPurpose == FOR_READ
                ) {
                    val intent = Intent()
                    intent.setClass(
                        this@ToolRepairOrderDetailActivity,
                        ShowImageActivity::class.java
                    )
                    intent.putExtra("images", orderDetailData?.creatorPictures)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                }
            }

            override fun onDeleteClick(pos: Int) {
                // A removed entry no longer counts toward the upload counter or the image ids sent
                // with create or update.
                creatorPickedImages.removeAt(pos)
                creatorUploadAdapter.reload(creatorPickedImages)
            }

            override fun onAddClick() {
                // Unlike the executor grid, adding creator photos does not check the pause state.
                checkRWPermission()
            }
        })
    }

    /**
     * 选择图片
     */
    private fun addImage(maxCount: Int) {
        // Results return to onActivityResult under REQUEST_ADD_IMAGE_CALLBACK as file paths.
        // maxCount comes from DEFAULT_MAX_UPLOAD_NUM minus the photos already in the target list.
        Matisse
            //去哪里选择图片
            .from(this)
            //设置选择图片的类型
            .choose(MimeType.ofImage())
            //只显示一种媒体类型
            .showSingleMediaType(true)
            //true代表显示拍照的按钮
            .capture(true)
            //主要用来控制拍照的参数
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.veldevel.neteasevisualization.fileprovider"
                )
            )
            //选中时显示序号
            .countable(true)
            //能选择的图片最多数量
            .maxSelectable(maxCount)
            // 不限制屏幕方向
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            //自定义请求码 用来接收结果
            .forResult(REQUEST_ADD_IMAGE_CALLBACK)
    }

    /**
     * Handles photo picks and scans only. Other request codes and cancelled results pass through
     * without effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("tag", "=== select image call back ,currentImagePicker is $currentImagePicker")
        if (requestCode == REQUEST_ADD_IMAGE_CALLBACK && resultCode == RESULT_OK) {
            // Picks go to the list chosen by currentImagePicker. Each path becomes a local
            // UploadImageBean, which is only uploaded when the operation button is pressed.
            if (currentImagePicker != IMAGE_PICKER_BY_CREATOR) {
                if (currentImagePicker == IMAGE_PICKER_BY_EXECUTOR) {
                    val paths = Matisse.obtainPathResult(data)
                    if (!paths.isNullOrEmpty()) {
                        for (path in paths) {
                            repairWorkerPickedImages.add(UploadImageBean(path))
                        }
                        for (bean in repairWorkerPickedImages) {
                            Log.e("tag", "===is native:  ${bean.imageIsFromNative}, native path: ${bean.imagePathIfIsFromNative}")
                        }
                        executorUploadAdapter.reload(repairWorkerPickedImages)
                    } else {
                        Log.e("tag", "===paths is null")
                    }
                }
            } else {
                val paths = Matisse.obtainPathResult(data)
                if (!paths.isNullOrEmpty()) {
                    for (path in paths) {
                        creatorPickedImages.add(UploadImageBean(path))
                    }
                    creatorUploadAdapter.reload(creatorPickedImages)
                }
            }
        } else if (requestCode == REQUEST_SCAN_CODE && resultCode == RESULT_OK) {
            val result: String?
            val bundle = data!!.getBundleExtra("data")
            result = bundle?.getString("content")
            // Each check stops at its own toast. Example "12-4-305-X9": there are four parts, "12"
            // must equal the user's subscriptionId, the type part must be "4", "X9" must equal the
            // order's toolCode, and then tool 305 is requested. The split is on every "-", so a
            // tool code containing "-" is cut and only its first piece is compared.
            if (result != null && result.contains("-")) {
                // 编码规则 [subscriptId-type-id-code]
                val codeArray = result.split("-")
                // 扫描结果不合法
                if (codeArray.size < 4) {
                    CustomToast.showToast(this, "未能识别的格式")
                    return
                }
                // 检验订阅号
                if (codeArray[0] != subscriptionId.toString()) {
                    CustomToast.showToast(this, "订阅号不匹配")
                    return
                }
                // 检验code类型
                if (codeArray[1] != "4") {
                    CustomToast.showToast(this, "类型不匹配")
                    return
                }
                // 检验工具编号
                if (codeArray[3] != orderDetailData?.toolCode) {
                    CustomToast.showToast(this, "工具编号不匹配")
                    return
                }
                // 工具id
                val id = codeArray[2]
                // 首先查询工具是否存在
                progressHUD.show()
                // The lookup answers in resultToolDetail, which compares the returned toolCode
                // with the order's and shows the match dialog.
                toolPresenter.getToolDetail(id.toLong())
            } else {
                CustomToast.showToast(this, "未能识别的格式")
            }
        }
    }

    /**
     * Every listener is set once, in onCreate. Mode changes only alter visibility and
     * clickability, so each handler reads currentOrderPurpose and orderDetailData at tap time.
     */
    private fun initClick() {
        // Each folder click toggles its state, label and container together, so the three stay
        // consistent.
        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).setOnClickListener {
            if (flexDeviceInfoState == FLEX_CLOSE) {
                flexDeviceInfoState = FLEX_OPEN
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text =
                    "收起"
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_device_info_container
                ).visibility =
                    View.VISIBLE
            } else {
                flexDeviceInfoState = FLEX_CLOSE
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text =
                    "展开"
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_device_info_container
                ).visibility =
                    View.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_order_info_folder).setOnClickListener {
            if (flexOrderInfoState == FLEX_CLOSE) {
                flexOrderInfoState = FLEX_OPEN
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text =
                    "收起"
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_order_info_container
                ).visibility =
                    View.VISIBLE
            } else {
                flexOrderInfoState = FLEX_CLOSE
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text =
                    "展开"
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_order_info_container
                ).visibility =
                    View.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).setOnClickListener {
            if (flexSolveInfoState == FLEX_CLOSE) {
                flexSolveInfoState = FLEX_OPEN
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text =
                    "收起"
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_solve_info_container
                ).visibility =
                    View.VISIBLE
            } else {
                flexSolveInfoState = FLEX_CLOSE
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text =
                    "展开"
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_solve_info_container
                ).visibility =
                    View.GONE
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).setOnClickListener {
            if (flexExecuteInfoState == FLEX_CLOSE) {
                flexExecuteInfoState = FLEX_OPEN
                findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text =
                    "收起"
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_execute_info_container
                ).visibility =
                    View.VISIBLE
            } else {
                flexExecuteInfoState = FLEX_CLOSE
                findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text =
                    "展开"
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_execute_info_container
                ).visibility =
                    View.GONE
            }
        }

        // The three tool fields open the same chooser with different showType values. The chosen
        // tool comes back through getToolChooseResult.
        findViewById<TextView>(R.id.repair_order_detail_device_code).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
            intent.putExtra("showType", 513)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_device_model).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
            intent.putExtra(
                "showType",
                514
            )
            startActivity(intent)
        }
        findViewById<TextView>(R.id.repair_order_detail_device_name).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
            intent.putExtra("showType", 515)
            startActivity(intent)
        }
        // The picker spans now to 31 December 2050; Calendar months count from 0, so 11 is
        // December. The keyboard is hidden first so it does not cover the picker.
        findViewById<TextView>(R.id.repair_order_detail_deadline).setOnClickListener {
            ToolUtils.hideInputMethod(this)
            val start = Calendar.getInstance(Locale.CHINA)
            val end = Calendar.getInstance(Locale.CHINA)
            end.set(2050, 11, 31)
            val selected = Calendar.getInstance(Locale.CHINA)
            // With no earlier choice, the picker starts on today's date formatted by
            // ToolUtils.getTime.
            if (currentTime.isNullOrEmpty()) {
                currentTime = ToolUtils.getTime(Date().time)
            }

            selected.set(
                Integer.valueOf(currentTime?.substring(0, 4) ?: ""),
                Integer.valueOf(currentTime?.substring(5, 7) ?: "") - 1,
                Integer.valueOf(currentTime?.substring(8, 10) ?: "")
            )
            // The chosen day becomes ToolUtils.getTime of that date plus " 23:59:59". It is kept
            // in currentTime so reopening the picker starts on it.
            val timePickerView =
                TimePickerBuilder(this) { date, _ ->
                    _deadline = ToolUtils.getTime(date.time) + " 23:59:59"
                    currentTime = _deadline
                    findViewById<TextView>(
                        R.id.repair_order_detail_deadline
                    ).text =
                        currentTime
                }
                    .isCenterLabel(false)
                    .setDate(selected)
                    .setRangDate(start, end)
                    .build()
            timePickerView.show()
        }

        // Switching the dispatch type clears the other side's label and id so the old choice is
        // dropped. These listeners also run when code sets isChecked and the state changes.
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    _arrayType = ARRAY_TYPE_DEPARTMENT
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility =
                        View.GONE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.repair_order_detail_person).text = ""
                    _repairWorkerId = null
                }
            }

        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    _arrayType = ARRAY_TYPE_PERSON
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.repair_order_detail_department).text =
                        ""
                    _repairDepartmentId = null
                }
            }

        // Department choices are wrapped with tag 278, which getDeviceChooseResult matches to fill
        // the department field.
        findViewById<TextView>(R.id.repair_order_detail_department).setOnClickListener {
            if (repairDepartmentData.isNullOrEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }

            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val data = ArrayList<SingleNameWithId>()
            repairDepartmentData?.let {
                for (item in it) {
                    data.add(
                        SingleNameWithId(
                            item.id,
                            item.name,
                            278,
                            "",
                            ""
                        )
                    )
                }
            }
            intent.putExtra("data", data as Serializable)
            startActivity(intent)
        }

        // In assign mode the chooser receives the order's repair department as groupId, or 0 when
        // it is unknown. The chosen person returns through getDeviceChooseResult.
        findViewById<TextView>(R.id.repair_order_detail_person).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
            intent.putExtra(
                "showType",
                516
            )
            if (currentOrderPurpose == FOR_ASSIGN) {
                val id = orderDetailData?.repairOrganizationId ?: 0L
                intent.putExtra("groupId", id)
            }
            startActivity(intent)
        }

        // Only a null list is refused; an empty list opens the chooser with no entries. The
        // selection returns through getSupportPersons.
        findViewById<TextView>(R.id.repair_order_detail_support).setOnClickListener {
            if (supportWorkerData == null) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, MultiChooseSingleTextActivity().javaClass)
            intent.putExtra("data", filterSupportPersons() as Serializable)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setOnClickListener {
            // Acts on the loaded order state. Not started scans the tool first, executing opens
            // the pause screen, and paused resumes directly. Any other state, or no loaded order,
            // does nothing.
            if (orderDetailData?.workOrderState == ORDER_NOT_START) {
                // 首次开始需要扫码
                scanCode(true)
                // Set right after launching the scan. The scan result arrives in a later callback,
                // so the flag is in place by then.
                scanIsForFirstStartOrder = true
            } else if (orderDetailData?.workOrderState == ORDER_EXECUTING) {
                // 暂停工单
                val intent = Intent()
                // The pause screen gets the order id and the repair record id. getPauseInfo lays
                // the screen out again when a RepairOrderPauseCallBack event arrives.
                intent.setClass(this, ToolRepairPauseActivity().javaClass)
                intent.putExtra("orderId", _orderId)
                intent.putExtra("pauseRecordId", orderDetailData?.toolRepairRecordId)
                startActivity(intent)
            } else if (orderDetailData?.workOrderState == ORDER_PAUSE) {
                // 继续执行
                progressHUD.show()
                // Resuming sends the record id, or -1 when the order has none; the answer arrives
                // in resultStartOrder.
                toolWorkOrderPresenter.requestStartOrder(
                    _orderId!!,
                    orderDetailData?.toolRepairRecordId ?: -1L
                )
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_operation_button).setOnClickListener {
            // Create modes need a tool. The leader create modes also need a dispatch type and the
            // matching worker or department, while the worker create modes skip those checks.
            if (currentOrderPurpose == FOR_WORKER_CREATE || currentOrderPurpose == FOR_CREATE || currentOrderPurpose == FOR_CREATE_BY_MAINTAIN
                || currentOrderPurpose == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO
                || currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO
            ) {

                if (_toolId == null) {
                    CustomToast.showToast(this, "请选择工具")
                    return@setOnClickListener
                }
                if (currentOrderPurpose == FOR_CREATE || currentOrderPurpose == FOR_CREATE_BY_MAINTAIN
                    || currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO
                ) {
                    if (_arrayType == null) {
                        CustomToast.showToast(this, "请选择下发单位")
                        return@setOnClickListener
                    }
                    if (_arrayType == ARRAY_TYPE_PERSON && _repairWorkerId == null) {
                        CustomToast.showToast(this, "请选择维修人")
                        return@setOnClickListener
                    }
                    if (_arrayType == ARRAY_TYPE_DEPARTMENT && _repairDepartmentId == null) {
                        CustomToast.showToast(this, "请选择维修部门")
                        return@setOnClickListener
                    }
                }

                // 点击创建
                if (creatorPickedImages.size > 0) {
                    // The counter is set to the number of local photos before any upload starts,
                    // because each upload result lowers it and the last one sends the create
                    // request. For example, 3 local photos send 3 uploads, and creation follows
                    // the third success.
                    progressHUD.show()
                    creatorNeedUploadImageCount = 0
                    for (bean in creatorPickedImages) {
                        if (bean.imageIsFromNative) {
                            creatorNeedUploadImageCount++
                        }
                    }
                    for (i in creatorPickedImages.indices) {
                        if (!creatorPickedImages[i].imageIsFromNative) continue
                        val file =
                            CompressHelper.getDefault(this)
                                .compressToFile(File(creatorPickedImages[i].imagePathIfIsFromNative))
                        // Each local photo is compressed to a file and uploaded. "7" and the index
                        // go to the presenter unchanged, while resultUploadImage places each
                        // result by the first null id, not by index.
                        uploadImagePresenter.uploadImage(file, "7", i)
                    }
                } else {
                    progressHUD.show()
                    // Without photos, the create request goes out at once with null image ids.
                    requestCreateOrder(null)
                }
            } else if (currentOrderPurpose == FOR_WORKER_EDIT || currentOrderPurpose == FOR_EDIT) {
                // 更新工单
                if (currentOrderPurpose == FOR_EDIT) {
                    // Only leader editing checks dispatch; worker editing sends whatever dispatch
                    // values were loaded.
                    if (_arrayType == null) {
                        CustomToast.showToast(this, "请选择下发单位")
                        return@setOnClickListener
                    }
                    if (_arrayType == ARRAY_TYPE_PERSON && _repairWorkerId == null) {
                        CustomToast.showToast(this, "请选择维修人")
                        return@setOnClickListener
                    }
                    if (_arrayType == ARRAY_TYPE_DEPARTMENT && _repairDepartmentId == null) {
                        CustomToast.showToast(this, "请选择维修部门")
                        return@setOnClickListener
                    }
                }
                // Only local entries are uploaded, and server pictures keep their ids. When every
                // entry came from the server, the update goes out at once with their ids.
                if (creatorPickedImages.size > 0) {
                    progressHUD.show()
                    creatorNeedUploadImageCount = 0
                    val needUpdatePickedImages: MutableList<UploadImageBean> = ArrayList()
                    for (bean in creatorPickedImages) {
                        if (bean.imageIsFromNative) {
                            needUpdatePickedImages.add(bean)
                            creatorNeedUploadImageCount++
                        }
                    }
                    if (needUpdatePickedImages.isEmpty()) {
                        progressHUD.show()
                        requestUpdateOrder(getArrayFromCreatorPickedImages())
                    } else {
                        // The index here counts within needUpdatePickedImages, not within
                        // creatorPickedImages.
                        for (i in needUpdatePickedImages.indices) {
                            val file = CompressHelper.getDefault(this)
                                .compressToFile(File(needUpdatePickedImages[i].imagePathIfIsFromNative))
                            uploadImagePresenter.uploadImage(file, "7", i)
                        }
                    }
                } else {
                    progressHUD.show()
                    requestUpdateOrder(null)
                }
            } else if (currentOrderPurpose == FOR_ASSIGN) {
                // _repairWorkerId may already hold the order's current repair user, set when the
                // order detail loaded.
                if (_repairWorkerId == null) {
                    CustomToast.showToast(this, "请选择部门下的维修人员")
                    return@setOnClickListener
                }
                progressHUD.show()
                toolWorkOrderPresenter.requestAssignOrder(
                    _orderId!!,
                    _repairWorkerId!!,
                    getSupportSet()
                )
            } else if (currentOrderPurpose == FOR_EXECUTE) {
                // Executor photos use the same counting scheme. If every entry is a server
                // picture, no upload is sent and finishing follows directly below.
                if (repairWorkerPickedImages.size > 0) {
                    progressHUD.show()
                    repairWorkerNeedUploadImageCount = 0
                    for (bean in repairWorkerPickedImages) {
                        if (bean.imageIsFromNative) {
                            repairWorkerNeedUploadImageCount++
                            Log.e("tag", "execute need count = $repairWorkerNeedUploadImageCount")
                        }
                    }
                    for (i in repairWorkerPickedImages.indices) {
                        if (!repairWorkerPickedImages[i].imageIsFromNative) continue
                        val file =
                            CompressHelper.getDefault(this)
                                .compressToFile(File(repairWorkerPickedImages[i].imagePathIfIsFromNative))
                        uploadImagePresenter.uploadImage(file, "7", i)
                    }
                    // Zero here means no upload was started, so finishing cannot wait for a
                    // result.
                    if (repairWorkerNeedUploadImageCount == 0) {
                        requestExecuteOverOrder()
                    }
                } else {
                    progressHUD.show()
                    requestExecuteOverOrder()
                }
            } else if (currentOrderPurpose == FOR_CHECK) {
                progressHUD.show()
                toolWorkOrderPresenter.requestCloseOrder(_orderId!!)
            }
        }

        findViewById<TextView>(R.id.repair_order_detail_read_can_edit).setOnClickListener {
            // The read-mode edit button opens FOR_WORKER_EDIT for non-leaders and FOR_EDIT for
            // leaders, then lays the screen out again, which reloads the order.
            currentOrderPurpose = if (!isDepartmentLeader) {
                FOR_WORKER_EDIT
            } else {
                FOR_EDIT
            }
            initVisibilityAndFolderState()
        }
        findViewById<TextView>(R.id.repair_order_detail_read_can_assign).setOnClickListener {
            // The assign, execute and check buttons switch the mode the same way. Each layout
            // reloads the order, whose answer may send the screen back to FOR_READ.
            currentOrderPurpose = FOR_ASSIGN
            initVisibilityAndFolderState()
        }
        findViewById<TextView>(R.id.repair_order_detail_read_can_execute).setOnClickListener {
            currentOrderPurpose = FOR_EXECUTE
            initVisibilityAndFolderState()
        }
        findViewById<TextView>(R.id.repair_order_detail_read_can_check).setOnClickListener {
            currentOrderPurpose = FOR_CHECK
            initVisibilityAndFolderState()
        }
        findViewById<TextView>(
            R.id.repair_order_pause_reason
        ).setOnClickListener {
            // Shows only the first pause record's reason and remark; with no records a toast says
            // there is no reason.
            if (orderDetailData?.toolWorkOrderPauseRecords.isNullOrEmpty()) {
                CustomToast.showToast(this, "暂无原因")
                return@setOnClickListener
            }
            val fragment = CommonSingleButtonWithoutImageAlignLeftDialogFragment()
            val bundle = Bundle()
            val bean = orderDetailData!!.toolWorkOrderPauseRecords[0]
            bundle.putString(
                "content",
                "暂停原因:" + bean.pauseReason + "\n\n备注:" + bean.remark
            )
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "")
        }
    }

    /**
     * Sends the ids of all executor photos in list order, with the repair-step text. An entry that
     * was never uploaded yields a null id. It is called after the last upload succeeds or directly
     * when nothing needs uploading.
     */
    private fun requestExecuteOverOrder() {
        val images = arrayOfNulls<Long>(repairWorkerPickedImages.size)
        for (i in images.indices) {
            images[i] = repairWorkerPickedImages[i].id
        }
        progressHUD.show()
        toolWorkOrderPresenter.requestFinishOrder(
            _orderId!!,
            images,
            findViewById<EditText>(
                R.id.repair_order_detail_repair_step
            ).text.toString()
        )
    }

    /**
     * The operation button checks _toolId before any path reaches this method. creatorImages is
     * null when no photos were picked, and both dispatch ids are passed as they stand, together
     * with _arrayType.
     */
    private fun requestCreateOrder(creatorImages: Array<Long?>?) {
        toolWorkOrderPresenter.requestCreateOrder(
            _toolId!!,
            _deadline,
            findViewById<TextView>(
                R.id.repair_order_detail_repair_desc
            ).text.toString(),
            _repairWorkerId,
            findViewById<EditText>(
                R.id.repair_order_detail_repair_advice
            ).text.toString(),
            findViewById<EditText>(
                R.id.repair_order_detail_repair_remark
            ).text.toString(),
            _maintainOrderId,
            _arrayType,
            _repairDepartmentId,
            getSupportSet(),
            creatorImages
        )
    }

    /**
     * Same fields as creation, keyed by _orderId and without the maintenance order id.
     * creatorImages holds every creator entry's id in list order, or null when the list is empty.
     */
    private fun requestUpdateOrder(creatorImages: Array<Long?>?) {
        toolWorkOrderPresenter.requestUpdateOrder(
            _orderId!!,
            _deadline,
            findViewById<TextView>(
                R.id.repair_order_detail_repair_desc
            ).text.toString(),
            _repairWorkerId,
            findViewById<EditText>(
                R.id.repair_order_detail_repair_advice
            ).text.toString(),
            findViewById<EditText>(
                R.id.repair_order_detail_repair_remark
            ).text.toString(),
            _arrayType,
            _repairDepartmentId,
            getSupportSet(),
            creatorImages
        )
    }

    /**
     * Builds the support chooser list. It removes the chosen repair worker (compared against 0
     * when none is chosen) and marks people already in _supportPersons as selected. Example:
     * workers 1, 2, 3 with repair worker 2 and chosen [3] give 1 unselected and 3 selected.
     */
    private fun filterSupportPersons(): ArrayList<SingleNameWithIdWithMulti> {
        val originData: MutableList<WorkerBean> = ArrayList()
        supportWorkerData?.let {
            for (person in it) {
                if (person.id != (_repairWorkerId ?: 0L)) {
                    originData.add(person)
                }
            }
        }
        val result = ArrayList<SingleNameWithIdWithMulti>()
        for (person in originData) {
            val item = SingleNameWithIdWithMulti(
                person.id,
                person.name,
                33,
                person.pinyinAllName,
                person.pinyinInitialName,
                false
            )
            for (bean in _supportPersons) {
                if (bean.id == person.id) {
                    item.isSelected = true
                }
            }
            result.add(item)
        }
        return result
    }

    /**
     * Read-only look: hides the picker arrows, clears hints, disables the text fields and stops
     * clicks on pickers and radio buttons. It leaves the operation row alone, so each mode sets
     * that row itself.
     */
    private fun disableAllWidget() {
        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_department_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_deadline_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility = View.GONE

        findViewById<TextView>(R.id.repair_order_detail_device_code).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_device_model).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_device_name).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_department).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_person).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_deadline).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).hint = ""
        findViewById<EditText>(R.id.repair_order_detail_repair_advice).hint = ""
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).hint = ""
        findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = ""
        findViewById<TextView>(R.id.repair_order_detail_support).hint = ""

        findViewById<EditText>(R.id.repair_order_detail_repair_advice).isEnabled = false
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).isEnabled = false
        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = false

        findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_department).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_person).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_deadline).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_support).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).isClickable = false
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).isEnabled = false

        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isClickable =
            false
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isClickable = false
    }

    /**
     * Mirror of disableAllWidget, which also shows the operation row. Callers then hide or lock
     * single widgets afterwards.
     */
    private fun enableAllWidget() {
        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_department_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_deadline_arrow).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility =
            View.VISIBLE

        findViewById<TextView>(R.id.repair_order_detail_device_code).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_device_model).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_device_name).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_department).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_person).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_deadline).hint = "请选择"
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).hint = "请输入"
        findViewById<EditText>(R.id.repair_order_detail_repair_advice).hint = "请输入"
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).hint = "请输入"
        findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = "请输入"
        findViewById<TextView>(R.id.repair_order_detail_support).hint = "请选择"

        findViewById<EditText>(R.id.repair_order_detail_repair_advice).isEnabled = true
        findViewById<EditText>(R.id.repair_order_detail_repair_remark).isEnabled = true
        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = true

        findViewById<TextView>(R.id.repair_order_detail_device_code).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_device_model).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_device_name).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_department).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_person).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_deadline).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_support).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).isClickable = true
        findViewById<TextView>(R.id.repair_order_detail_repair_desc).isEnabled = true

        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isClickable =
            true
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isClickable = true

        findViewById<LinearLayout>(
            R.id.repair_order_detail_operation_layout
        ).visibility =
            View.VISIBLE
    }

    /**
     * The empty callbacks below leave their results unused.
     */
    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {

    }

    override fun resultBind(isSuccess: Boolean, message: String) {

    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {

    }

    override fun resultToolWorkOrder(
        isSuccess: Boolean,
        list: List<ToolWorkOrderListBean>?,
        message: String
    ) {

    }

    override fun resultPauseOrder(isSuccess: Boolean, message: String) {

    }

    /**
     * On success the order is reloaded and the screen laid out again. In execute mode the layout
     * also sends its own detail request. The pause flip here is overwritten once the detail
     * arrives, because that callback sets the pause state from workOrderState.
     */
    override fun resultStartOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            progressHUD.show()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
            currentPauseState =
                if (currentPauseState == PAUSE_STATE_ON) PAUSE_STATE_OFF else PAUSE_STATE_ON
            initVisibilityAndFolderState()
        } else {
            CustomToast.showToast(this, message, 2000)
        }
    }

    /**
     * A successful close ends the screen; a failure keeps it open with the server message.
     */
    override fun resultCloseOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "关闭成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Answers the tool lookup made after a scan passed its text checks. A match shows the success
     * dialog, whose button may start the order.
     */
    override fun resultToolDetail(
        isSuccess: Boolean,
        toolDetail: ToolDetailBean?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            if (toolDetail?.toolCode == orderDetailData?.toolCode) {
                showScanResult(true, "匹配成功")
            } else {
                showScanResult(false)
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * A failed load keeps the previous list.
     */
    override fun resultToolSelectList(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            toolsData = list
        }
    }

    override fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            repairWorkerData = list
        }
    }

    /**
     * Feeds the department picker, which refuses to open while this is null or empty.
     */
    override fun resultDepartmentList(isSuccess: Boolean, list: List<DepartmentBean>?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            repairDepartmentData = list
        }
    }

    override fun resultFirstWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {

    }

    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {

    }

    /**
     * Feeds the support chooser; a failed load leaves it null, and the chooser then refuses to
     * open.
     */
    override fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            supportWorkerData = list as ArrayList<WorkerBean>?
        }
    }

    /**
     * Maintenance and scan-based creation return to the existing NewMainPageActivity. CLEAR_TOP
     * closes the screens above it, and SINGLE_TOP reuses it instead of creating a new one. This
     * screen then finishes.
     */
    override fun resultCreateOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "创建成功")
            if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN || currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO
                || currentOrderPurpose == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO
            ) {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.setClass(this, NewMainPageActivity::class.java)
                startActivity(intent)
            }
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultAssignOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "派发成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultExecuteOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "执行成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "更新成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Central callback. It stores the order, fills every field, decides which dispatch rows show,
     * merges the photos and sets the execute buttons by order state. It may switch the mode to
     * FOR_READ and lay the screen out again, which sends another detail request. On failure only
     * the HUD is dismissed.
     */
    override fun resultToolWOrkOrderDetail(
        isSuccess: Boolean,
        bean: ToolWorkOrderDetailBean?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            orderDetailData = bean
            // States 0 to 3 match ORDER_NOT_START, ORDER_FINISHED, ORDER_EXECUTING and
            // ORDER_PAUSE; any other value shows "未知".
            when (bean?.workOrderState) {
                0 -> {
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).text =
                        "未开始"
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).setBackgroundResource(R.drawable.common_gray_corner_bg2)
                }
                1 -> {
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).text =
                        "已完成"
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).setBackgroundResource(R.drawable.common_blue_corner_bg)
                }
                2 -> {
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).text =
                        "执行中"
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).setBackgroundResource(R.drawable.common_green_corner_bg)
                }
                3 -> {
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).text =
                        "暂停中"
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).setBackgroundResource(R.drawable.common_red_corner_bg)
                }
                else -> {
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).text =
                        "未知"
                    findViewById<TextView>(
                        R.id.repair_order_detail_state
                    ).setBackgroundResource(R.drawable.common_gray_corner_bg2)
                }
            }

            findViewById<TextView>(
                R.id.repair_order_detail_order_code
            ).text =
                bean?.workOrderCode ?: ""
            findViewById<TextView>(
                R.id.repair_order_detail_device_code
            ).text = bean?.toolCode ?: ""
            findViewById<TextView>(
                R.id.repair_order_detail_device_model
            ).text = bean?.specification ?: ""
            findViewById<TextView>(
                R.id.repair_order_detail_device_name
            ).text = bean?.toolName ?: ""
            // Keeps _deadline in step with the server value, so an update without a new pick sends
            // the same deadline back.
            bean?.deadline?.let {
                val deadline = ToolUtils.getTime2Second(it)
                findViewById<TextView>(
                    R.id.repair_order_detail_deadline
                ).text = deadline
                _deadline = deadline
            }
            // A null dispatch type hides both rows; otherwise the matching radio button is
            // checked.
            _arrayType = bean?.despatchType

            if (_arrayType == null) {
                findViewById<ConstraintLayout>(
                    R.id.repair_order_detail_person_layout
                ).visibility = View.GONE
                findViewById<ConstraintLayout>(
                    R.id.repair_order_detail_department_layout
                ).visibility = View.GONE
            } else {
                if (_arrayType == ARRAY_TYPE_PERSON) {
                    // Checking the person radio may run its listener, which clears the department
                    // id and label. The lines below set the person values from the order.
                    findViewById<RadioButton>(
                        R.id.repair_order_detail_assign_unit_person
                    ).isChecked = true
                    findViewById<TextView>(R.id.repair_order_detail_person).text =
                        bean?.repairUserName ?: ""
                    _repairWorkerId = bean?.repairUserId
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility =
                        View.GONE
                } else if (_arrayType == ARRAY_TYPE_DEPARTMENT) {
                    // Checking the department radio may run its listener, which clears the person
                    // label and _repairWorkerId. The next lines set both back from the order.
                    findViewById<RadioButton>(
                        R.id.repair_order_detail_assign_unit_department
                    ).isChecked = true
                    findViewById<TextView>(
                        R.id.repair_order_detail_department
                    ).text = bean?.repairOrganizationName ?: ""
                    findViewById<TextView>(R.id.repair_order_detail_person).text =
                        bean?.repairUserName ?: ""
                    _repairDepartmentId = bean?.repairOrganizationId
                    _repairWorkerId = bean?.repairUserId
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility = View.GONE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility =
                        View.VISIBLE
                }
            }
            // The department label is filled from the order in every case, including after the
            // person listener cleared it.
            findViewById<TextView>(R.id.repair_order_detail_department).text =
                bean?.repairOrganizationName ?: ""

            // 更新界面 维修人和部门
            if (currentOrderPurpose == FOR_ASSIGN || currentOrderPurpose == FOR_EXECUTE || currentOrderPurpose == FOR_CHECK
                || currentOrderPurpose == FOR_READ
            ) {
                // 判断物理上和逻辑上是否可见
                if (_arrayType == null) {
                    // In the read-only modes both rows are shown whenever a dispatch type exists,
                    // because a department order may already carry a person. Assign mode then
                    // shows both rows in any case.
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility = View.GONE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility = View.GONE
                } else if (_arrayType == ARRAY_TYPE_PERSON) {
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility = View.VISIBLE
                } else if (_arrayType == ARRAY_TYPE_DEPARTMENT) {
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility = View.VISIBLE
                }

                if (currentOrderPurpose == FOR_ASSIGN) {
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_person_layout
                    ).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(
                        R.id.repair_order_detail_department_layout
                    ).visibility = View.VISIBLE
                }
            }

            findViewById<TextView>(R.id.repair_order_detail_repair_desc).text =
                bean?.description ?: ""
            val advice = bean?.advice ?: ""
            findViewById<EditText>(
                R.id.repair_order_detail_repair_advice
            ).setText(ToolUtils.kotlinEditTextEvaluate(advice))

            val remark = bean?.remark ?: ""
            findViewById<EditText>(
                R.id.repair_order_detail_repair_remark
            ).setText(ToolUtils.kotlinEditTextEvaluate(remark))

            val measure = bean?.measure ?: ""
            findViewById<EditText>(R.id.repair_order_detail_repair_step).setText(
                ToolUtils.kotlinEditTextEvaluate(
                    measure
                )
            )

            // Each load appends the order's support users to _supportPersons and shows their
            // names. getSupportSet removes duplicate ids when sending.
            if (!bean?.supportUserDtos.isNullOrEmpty()) {
                val selectPersonBuilder = StringBuilder()
                bean?.supportUserDtos?.let {
                    for (person in it) {
                        val item = SingleNameWithIdWithMulti(
                            person.supportUserId,
                            person.supportUserName,
                            0,
                            null,
                            null,
                            true
                        )
                        _supportPersons.add(item)
                        selectPersonBuilder.append(person.supportUserName).append(" ")
                    }
                }
                findViewById<TextView>(
                    R.id.repair_order_detail_support
                ).text =
                    selectPersonBuilder
            }

            // 处理图片相关
            // 编辑时Creator相关图片可修改
            val creatorCanEdit =
                currentOrderPurpose == FOR_EDIT || currentOrderPurpose == FOR_WORKER_EDIT
            // 结束执行之前，执行者图片可修改
            val executorCanEdit = currentOrderPurpose == FOR_EXECUTE && orderDetailData?.repairStatus != 1

            // Server pictures are added only when no entry has the same id, so repeated loads do
            // not add them twice. Local entries are kept.
            if (bean?.creatorPictures != null) {
                bean.creatorPictures!!.forEach {
                    if (creatorPickedImages.none { p -> p.id == it.id }) creatorPickedImages.add(it)
                }
            }
            if (bean?.repairPictures != null) {
                bean.repairPictures!!.forEach {
                    if (repairWorkerPickedImages.none { p -> p.id == it.id }) repairWorkerPickedImages.add(it)
                }
            }
            // 创建者照片
            if (creatorCanEdit) {
                // 无论可不可删除，到这里都可以看到
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_creator_upload_image_layout
                ).visibility = View.VISIBLE
                // The edit modes show the creator grid with delete and add. Other modes show it
                // read-only, or hide it when the order has no creator pictures.
                initCreatorPictureAdapter(true, creatorPickedImages)
            } else {
                if (bean?.creatorPictures.isNullOrEmpty()) {
                    // 无信息什么都不展示
                    findViewById<LinearLayout>(
                        R.id.repair_order_detail_creator_upload_image_layout
                    ).visibility = View.GONE
                } else {
                    // 有信息则可展示
                    findViewById<LinearLayout>(
                        R.id.repair_order_detail_creator_upload_image_layout
                    ).visibility = View.VISIBLE
                    initCreatorPictureAdapter(false, creatorPickedImages)
                }
            }

            // 执行者照片
            if (executorCanEdit) {
                // 无论可不可删除，到这里都可以看到
                findViewById<LinearLayout>(
                    R.id.repair_order_detail_executor_upload_image_layout
                ).visibility = View.VISIBLE
                // Executor photos are editable only in execute mode and only while repairStatus is
                // not 1. Otherwise they are shown read-only, or hidden when the order has none.
                initRepairWorkerPictureAdapter(true, repairWorkerPickedImages)
            } else {
                if (bean?.repairPictures.isNullOrEmpty()) {
                    // 无信息什么都不展示
                    findViewById<LinearLayout>(
                        R.id.repair_order_detail_executor_upload_image_layout
                    ).visibility = View.GONE
                } else {
                    // 有信息则可展示
                    findViewById<LinearLayout>(
                        R.id.repair_order_detail_executor_upload_image_layout
                    ).visibility = View.VISIBLE
                    initRepairWorkerPictureAdapter(false, repairWorkerPickedImages)
                }
            }

            // 处理暂停状态与操作栏
            if (orderDetailData?.workOrderState == ORDER_PAUSE) {
                // The pause row, with its reason link, is visible only while the order is paused.
                findViewById<LinearLayout>(
                    R.id.repair_order_pause_state_layout
                ).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(
                    R.id.repair_order_pause_state_layout
                ).visibility = View.GONE
            }

            if (currentOrderPurpose == FOR_EXECUTE) {
                // 判断是否是维修人员执行本单
                if (orderDetailData?.repairUserId != userId) {
                    // An execute screen for an order now assigned to another user falls back to
                    // read mode. The new layout reloads the order, so this pass stops here.
                    CustomToast.showToast(this, "指派信息发生变更")
                    currentOrderPurpose = FOR_READ
                    initVisibilityAndFolderState()
                    return
                }
                // 出于未开始状态时，不可填写措施，不可点击完成执行
                // 执行中可以操作完成执行
                // 暂停中，不可填写措施，继续执行可点击

                if (orderDetailData?.workOrderState == ORDER_NOT_START) {
                    // 开始执行按键为绿色，操作：可以扫码并开始工单
                    currentPauseState = PAUSE_STATE_ON
                    // Not started: the start button is green and enabled and finishing is
                    // disabled. PAUSE_STATE_ON blocks the step field and photo adds until a
                    // scan-confirmed start.
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).text =
                        "开始执行"
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).isEnabled =
                        true
                    findViewById<TextView>(
                        R.id.repair_order_detail_operation_button
                    ).isEnabled =
                        false
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).setTextColor(ContextCompat.getColor(this, R.color.color_white))
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).setBackgroundResource(R.drawable.btn_green_selector)
                    findViewById<TextView>(
                        R.id.repair_order_detail_operation_button
                    ).setBackgroundResource(R.drawable.btn_gray_selector)
                } else if (orderDetailData?.workOrderState == ORDER_EXECUTING) {
                    // 暂停执行按键为蓝色，操作：可以暂停，完成执行按键可用
                    currentPauseState = PAUSE_STATE_OFF
                    // Executing: the start button becomes a blue pause button and finishing is
                    // enabled. If repairStatus is EXECUTE_FINISH, the button is hidden, finishing
                    // is disabled and relabelled, and the step field is locked.
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).text =
                        "暂停执行"
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).isEnabled =
                        true
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).setTextColor(ContextCompat.getColor(this, R.color.color_main_blue))
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).setBackgroundResource(R.drawable.btn_white_with_blue_stroke_selector)
                    findViewById<TextView>(
                        R.id.repair_order_detail_operation_button
                    ).isEnabled =
                        true
                    findViewById<TextView>(
                        R.id.repair_order_detail_operation_button
                    ).setBackgroundResource(R.drawable.btn_blue_selector)
                    if (orderDetailData?.repairStatus == EXECUTE_FINISH) {
                        findViewById<TextView>(
                            R.id.repair_order_detail_start_pause_button
                        ).visibility =
                            View.GONE

                        findViewById<TextView>(
                            R.id.repair_order_detail_operation_button
                        ).isEnabled =
                            false
                        findViewById<TextView>(
                            R.id.repair_order_detail_operation_button
                        ).setBackgroundResource(R.drawable.btn_gray_selector)
                        findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = ""
                        findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled =
                            false
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                            "已执行完成"
                    }
                } else if (orderDetailData?.workOrderState == ORDER_PAUSE) {
                    // 继续执行按键为绿色，操作：可继续执行
                    currentPauseState = PAUSE_STATE_ON
                    // Paused: the green button resumes without a scan and finishing is disabled.
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).text =
                        "继续执行"
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).isEnabled =
                        true
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).setTextColor(ContextCompat.getColor(this, R.color.color_white))
                    findViewById<TextView>(
                        R.id.repair_order_detail_start_pause_button
                    ).setBackgroundResource(R.drawable.btn_green_selector)
                    findViewById<TextView>(
                        R.id.repair_order_detail_operation_button
                    ).isEnabled =
                        false
                    findViewById<TextView>(
                        R.id.repair_order_detail_operation_button
                    ).setBackgroundResource(R.drawable.btn_gray_selector)
                } else if (orderDetailData?.workOrderState == ORDER_FINISHED) {
                    // A finished order cannot be executed, so the screen falls back to read mode
                    // and reloads.
                    CustomToast.showToast(this, "工单已关闭")
                    currentOrderPurpose = FOR_READ
                    initVisibilityAndFolderState()
                    return
                }
            }

            if (currentOrderPurpose == FOR_ASSIGN) {
                // 判断派发部门是否为当前用户所在部门
                if (orderDetailData?.repairOrganizationId != departmentIdOfCurrentUser) {
                    // An assign screen for an order whose repair department is not the user's
                    // department falls back to read mode. Otherwise the department's members are
                    // requested.
                    CustomToast.showToast(this, "指派信息发生变更")
                    currentOrderPurpose = FOR_READ
                    initVisibilityAndFolderState()
                    return
                }
                // The HUD is shown only while the activity is not finishing.
                if (!isFinishing) {
                    progressHUD.show()
                }
                toolWorkOrderPresenter.requestDepartmentMemberList(
                    bean?.repairOrganizationId ?: 0L
                )
            }
            if (currentOrderPurpose == FOR_CHECK) {
                // A finished order cannot be closed again, so the screen falls back to read mode.
                if (orderDetailData?.workOrderState == ORDER_FINISHED) {
                    CustomToast.showToast(this, "工单已关闭")
                    currentOrderPurpose = FOR_READ
                    initVisibilityAndFolderState()
                    return
                }
            }
        }
    }

    /**
     * Ids of all creator entries in list order, with null for entries not yet uploaded. For
     * example, a server picture 5 and an uploaded picture 9 give [5, 9].
     */
    private fun getArrayFromCreatorPickedImages(): Array<Long?> {
        // 构建ids
        val imageIds= arrayOfNulls<Long>(creatorPickedImages.size)
        for (index in imageIds.indices) {
            imageIds[index] = creatorPickedImages[index].id
        }
        return imageIds
    }

    /**
     * Synchronized on the activity, so two calls of this method cannot run at once. Each call's
     * list scan and counter update therefore finish before the next call begins.
     */
    @Synchronized
    override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
        if (isSuccess) {
            if (currentImagePicker == IMAGE_PICKER_BY_CREATOR) {
                // Puts the uploaded bean into the first entry still lacking an id, so results fill
                // the local entries in list order whatever order they arrive in. With [server 5,
                // local, local], the first result fills index 1 and the second fills index 2.
                for (i in creatorPickedImages.indices) {
                    if (creatorPickedImages[i].id == null) {
                        creatorPickedImages[i] = data!!
                        break
                    }
                }
                // When the last pending upload returns, create or update is sent according to the
                // mode, with every creator id.
                creatorNeedUploadImageCount--
                if (creatorNeedUploadImageCount == 0) {
                    val imageIds = getArrayFromCreatorPickedImages()
                    when (currentOrderPurpose) {
                        FOR_WORKER_CREATE, FOR_CREATE, FOR_CREATE_BY_MAINTAIN, FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO
                            , FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO -> {
                            requestCreateOrder(imageIds)
                        }
                        FOR_WORKER_EDIT, FOR_EDIT -> {
                            requestUpdateOrder(imageIds)
                        }
                    }
                }
            }
            else if (currentImagePicker == IMAGE_PICKER_BY_EXECUTOR) {
                for (i in repairWorkerPickedImages.indices) {
                    if (repairWorkerPickedImages[i].id == null) {
                        repairWorkerPickedImages[i] = data!!
                        break
                    }
                }
                // When the last executor upload returns, the finish request is sent with all
                // executor ids.
                repairWorkerNeedUploadImageCount--
                if (repairWorkerNeedUploadImageCount == 0) {
                    requestExecuteOverOrder()
                }
            }
        } else {
            // On failure the counter stays above zero, so this round's final request is not sent.
            // Pressing the button again recounts the entries still marked local.
            runOnUiThread {
                CustomToast.showToast(this, message, 2000)
            }
            progressHUD.dismiss()
        }

    }

    /**
     * The HashSet removes duplicate ids, so a person added by two detail loads is sent once.
     */
    private fun getSupportSet(): HashSet<Long> {
        val set = HashSet<Long>()
        for (item in _supportPersons) {
            set.add(item.id)
        }
        return set
    }

    /**
     * Denial only shows a toast; the picker stays closed.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CustomToast.showToast(this, "读写权限被拒绝")
    }

    /**
     * Uses the same remaining-room rule as checkRWPermission after the user grants access.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (currentImagePicker != IMAGE_PICKER_BY_CREATOR) {
            addImage(DEFAULT_MAX_UPLOAD_NUM - repairWorkerPickedImages.size)
        } else {
            addImage(DEFAULT_MAX_UPLOAD_NUM - creatorPickedImages.size)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so a destroyed screen stops receiving chooser
        // and pause events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showScanResult(success: Boolean) {
        showScanResult(success, null)
    }

    /**
     * On success the content is "匹配成功" regardless of text. text only replaces the failure message,
     * which is "匹配失败" when null.
     */
    private fun showScanResult(success: Boolean, text: String?) {
        val fragment = CommonSingleButtonWithImageDialogFragment()
        val bundle = Bundle()
        if (success) {
            bundle.putInt("image", R.mipmap.icon_true)
            bundle.putString("content", "匹配成功")
        } else {
            bundle.putInt("image", R.mipmap.icon_false)
            bundle.putString("content", text ?: "匹配失败")
        }
        fragment.arguments = bundle
        // The dialog button starts the order only when the scan came from the start button and
        // matched. The flag is cleared in either case, so a later toolbar scan only shows the
        // dialog.
        fragment.setListener {
            if (scanIsForFirstStartOrder) {
                scanIsForFirstStartOrder = false
                if (success) {
                    progressHUD.show()
                    toolWorkOrderPresenter.requestStartOrder(
                        _orderId!!,
                        orderDetailData?.toolRepairRecordId ?: -1L
                    )
                }
            }
        }
        fragment.show(supportFragmentManager, "")
    }

    // 部门或维修人选择结果返回
    @Subscribe
    fun getDeviceChooseResult(data: SingleNameWithId) {
        // Tag 278 fills the department; tags 274 and 516 fill the person. Other tags are ignored.
        when (data.tag) {
            278 -> {
                findViewById<TextView>(
                    R.id.repair_order_detail_department
                ).text = data.name
                _repairDepartmentId = data.id
            }
            274, 516 -> {
                findViewById<TextView>(R.id.repair_order_detail_person).text = data.name
                _repairWorkerId = data.id
            }
        }
    }

    // 工具选择结果返回
    @Subscribe
    fun getToolChooseResult(data: DeviceToolBindBean) {
        // The chosen tool fills the three tool fields and _toolId, which the create check
        // requires.
        findViewById<TextView>(R.id.repair_order_detail_device_code).text =
            data.toolCode ?: ""
        findViewById<TextView>(R.id.repair_order_detail_device_model).text =
            data.specification ?: ""
        findViewById<TextView>(R.id.repair_order_detail_device_name).text =
            data.toolName ?: ""
        _toolId = data.toolId
    }

    /**
     * Replaces the whole support list, then joins the names with spaces and drops the trailing
     * one. A and B give "A B"; an empty list clears the field.
     */
    @Subscribe
    fun getSupportPersons(data: ArrayList<SingleNameWithIdWithMulti>) {
        _supportPersons = data
        val selectPersonBuilder = StringBuilder()
        for (person in _supportPersons) {
            selectPersonBuilder.append(person.name).append(" ")
        }
        if (selectPersonBuilder.isNotEmpty()) {
            findViewById<TextView>(
                R.id.repair_order_detail_support
            ).text =
                selectPersonBuilder.substring(0, selectPersonBuilder.length - 1)
        } else {
            findViewById<TextView>(
                R.id.repair_order_detail_support
            ).text = ""
        }
    }

    /**
     * Any pause event lays the screen out again. In execute mode this reloads the order, so the
     * buttons follow the new state.
     */
    @Subscribe
    fun getPauseInfo(callback: RepairOrderPauseCallBack) {
        initVisibilityAndFolderState()
    }

    /**
     * Empty event type that EventBus delivers to getPauseInfo by its class.
     */
    class RepairOrderPauseCallBack

    /**
     * Warning dialog shown by the repair-step focus listener and the executor add-photo button
     * while the order is not running.
     */
    private fun showStartWarningWhenExecute() {
        val fragment = CommonSingleButtonWithoutImageDialogFragment()
        val bundle = Bundle()
        bundle.putString("content", "请先点击开始执行或继续执行")
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "")
    }
}
