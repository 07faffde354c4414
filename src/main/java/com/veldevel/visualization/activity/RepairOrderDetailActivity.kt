/*
 * Activity that shows and drives one repair work order. It is the view for the repair-order,
 * image-upload and device presenters, and it receives EasyPermissions callbacks and EventBus
 * events. Its mode comes from an integer purpose passed in the intent, matched against the FOR_*
 * constants, plus an order id. onCreate builds the progress HUD and presenters, wires clicks,
 * reads the extras and then sets the initial panel state. Later steps share mutable fields: chosen
 * device, worker, department and deadline, images picked by creator and executor, and the flags
 * that say what the user may do.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.ImageUpload2Adapter
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.ROrderDeviceBean
import com.veldevel.visualization.bean.ROrderTemplateBean
import com.veldevel.visualization.bean.RepairProblemTemplateBean
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.DevicePresenter
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.presenter.UploadImagePresenter
import com.veldevel.visualization.util.ToolUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView, EasyPermissions.PermissionCallbacks {
    companion object {
        //新建工单，直接建
        const val FOR_WORKER_CREATE = 0x10
        //新建工单，需要选设备
        const val FOR_CREATE = 0x11
        //处理个人工单，允许编辑工单问题，执行类状态均无
        const val FOR_WORKER_EDIT = 0x12
        //处理个人工单，允许编辑工单问题，开始、暂停、完成
        const val FOR_EDIT = 0x13
        //处理个人工单，仅可执行状态：开始、暂停、完成
        const val FOR_EXECUTE = 0x14
        //确认工单
        const val FOR_CHECK = 0x15
        //转派工单
        const val FOR_ASSIGN = 0x20
        //已拒绝未改派，分配给我的工单
        const val FOR_READ = 0x16
        //创建个人维护工单，参数：orderId
        const val FOR_CREATE_BY_MAINTAIN = 0x17
        //从设备信息扫码创建工单
        const val FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO = 0x18
        //从设备信息扫码创建工单，参数：deviceCode
        const val FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO = 0x19


        /**
         * These action codes 1 to 3 reuse the same numbers as the ORDER_* status values 0 to 3, so
         * an action code and an order status must never be compared with each other.
         */
        const val START_ORDER = 1
        const val PAUSE_ORDER = 2
        const val RE_START_ORDER = 3

        //中断服务类型
        const val EXECUTE_FINISH = 0x01

        /**
         * Request codes for activity results and permissions; each one must stay distinct from the
         * others so callbacks can be told apart.
         */
        const val REQUEST_ADD_IMAGE_CALLBACK = 0x100//上传图片面板

        const val REQUEST_SCAN_CODE = 0x101

        const val RW_PERMISSION = 0x22 //读写权限

        //创建者上传图片面板
        const val IMAGE_PICKER_BY_CREATOR = 0x201
        //执行人上传图片面板
        const val IMAGE_PICKER_BY_EXECUTOR = 0x202

        const val PAUSE_STATE_ON = 0xa1//有暂停记录
        const val PAUSE_STATE_OFF = 0xa2//无暂停记录

        const val FLEX_CLOSE = 0x91 //面板不展开
        const val FLEX_OPEN = 0x90 //面板展开

        const val ARRAY_TYPE_PERSON = 0x00
        const val ARRAY_TYPE_DEPARTMENT = 0x01

        const val ORDER_NOT_START = 0//未开始
        const val ORDER_FINISHED = 1//已完成
        const val ORDER_EXECUTING = 2//执行中
        const val ORDER_PAUSE = 3//暂停

        /**
         * Default upper limit of 4 images when no other count is supplied.
         */
        const val DEFAULT_MAX_UPLOAD_NUM = 4
    }

    private lateinit var repairPresenter: RepairOrderPresenter
    private lateinit var uploadImagePresenter: UploadImagePresenter
    private lateinit var devicePresenter: DevicePresenter

    /**
     * All four permission flags start false, so nothing can be checked, executed, edited or
     * assigned until the flags are set to true.
     */
    private var readCan2Check = false//是否可以确认
    private var readCan2Execute = false//是否可以执行
    private var readCan2Edit = false//是否可以编辑
    private var readCan2Assign = false//是否可以转派

    private lateinit var progressHUD: KProgressHUD
    private var _arrayType: Int? = null

    private var _orderId: Long? = null
    private var templateData: List<ROrderTemplateBean>? = null
    private var problemTemplateData: List<RepairProblemTemplateBean>? = null
    private var deviceData: List<ROrderDeviceBean>? = null
    private var repairWorkerData: List<WorkerBean>? = null
    private var repairDepartmentData: List<DepartmentBean>? = null
    /**
     * Starts at 0 and is overwritten in onCreate. If the intent carries no purpose, the value
     * stays 0, which matches none of the FOR_* codes.
     */
    private var currentOrderPurpose: Int? = 0
    private var orderDetailData: WorkOrderBean? = null
    /**
     * Starts as PAUSE_STATE_OFF, so a new screen assumes the order has no pause record.
     */
    private var currentPauseState: Int = PAUSE_STATE_OFF//暂停状态
    private var currentTime: String? = null

    private var creatorNeedUploadImageCount = 0//需要上传图片的数量，0表示无需上传
    private var creatorPickedImages: MutableList<UploadImageBean> = mutableListOf()//(已经选择的图片)
    private var creatorUploadAdapter: ImageUpload2Adapter? = null//上传图片适配器

    private var executorUploadAdapter: ImageUpload2Adapter? = null//上传图片适配器
    private var repairWorkerNeedUploadImageCount = 0//选择维修人后，需要上传的图片数量，0表示无需上传
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = mutableListOf()//执行人需要上传的图片

    private var currentImagePicker: Int? = null//记录上传照片面板来源

    var _deviceId: Long? = null
    var _repairWorkerId: Long? = null
    var _maintainOrderId: Long? = null
    var _repairDepartmentId: Long? = null//部门ID
    var _needStop: Boolean? = null//是否需要停机
    var _repairLevel: Int? = null//报修级别
    var _deadline: String? = null

    /**
     * These user fields are read from UserDataHelper's last user when the activity object is
     * constructed, before onCreate runs. They keep those values even if the stored user changes
     * later.
     */
    val userId = UserDataHelper.getInstance().lastUser.userId
    val departmentIdOfCurrentUser = UserDataHelper.getInstance().lastUser.organizationId
    val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId
    private val isDepartmentLeader = UserDataHelper.getInstance().lastUser.isOrgLeader
    private var deviceCodeOnlyForScanCreate: String = ""//通过扫码新建工单时，这个值不为空，手动创建时，这个值为空
    private val isFirstLineWorker = UserDataHelper.getInstance().lastUser.jobId == 6
    private var supportWorkerData: ArrayList<WorkerBean>? = null//支援人员
    private var _supportPersons: ArrayList<SingleNameWithIdWithMulti> = ArrayList()
    private var scanIsForFirstStartOrder = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_order_detail)
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when this instance is not registered yet.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        progressHUD = ToolUtils.initProgressHUD(this)
        // The lateinit presenters are assigned before initClick and before any later step, because
        // touching them earlier throws UninitializedPropertyAccessException.
        repairPresenter = RepairOrderPresenter(this, this)
        uploadImagePresenter = UploadImagePresenter(this)
        devicePresenter = DevicePresenter(this, this)
        initClick()
        currentOrderPurpose = intent.getIntExtra("orderPurpose", 0)
        // A missing extra yields -1L rather than null, so _orderId is non-null after this line. A
        // value of -1 means no order id was passed.
        _orderId = intent.getLongExtra("orderId", -1L)

        // Runs last, after orderPurpose and orderId have been read, so both fields hold their
        // intent values by the time it executes.
        initVisibilityAndFolderState()
    }


}
