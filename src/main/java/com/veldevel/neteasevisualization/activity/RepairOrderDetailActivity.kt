package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ImageUpload2Adapter
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean
import com.veldevel.neteasevisualization.bean.RepairProblemTemplateBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.DevicePresenter
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView,
        EasyPermissions.PermissionCallbacks {

    companion object {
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
         * EXECUTE_FINISH, START_ORDER and ORDER_FINISHED all equal 1. An int alone cannot tell
         * which meaning it carries; the meaning comes from where it is used.
         */
        const val EXECUTE_FINISH = 1  //事项执行结束
        /**
         * This caps how many images one picker may hold.
         */
        const val DEFAULT_MAX_UPLOAD_NUM = 4 //最大上传图片数
        const val PAUSE_ORDER = 2 //暂停事项
        const val RE_START_ORDER = 3 //重新开始事项

        const val START_ORDER = 1 //开始执行事项
        const val ARRAY_TYPE_DEPARTMENT = 1
        const val ARRAY_TYPE_PERSON = 0

        const val REQUEST_ADD_IMAGE_CALLBACK = 256
        const val IMAGE_PICKER_BY_CREATOR = 513
        const val IMAGE_PICKER_BY_EXECUTOR = 514
        const val RW_PERMISSION = 34
        const val REQUEST_SCAN_CODE = 257

        const val ORDER_NOT_START = 0//任务未开始
        const val ORDER_FINISHED = 1//已完成
        const val ORDER_EXECUTING = 2//执行中
        const val ORDER_PAUSE = 3//暂停

        const val PAUSE_STATE_ON = 161 //暂停
        const val PAUSE_STATE_OFF = 162 //执行中

        const val FLEX_OPEN = 144 //展开
        const val FLEX_CLOSE = 145 //收起

    }

    private var progressHUD: KProgressHUD? = null
    private var repairPresenter: RepairOrderPresenter? = null
    private var uploadImagePresenter: UploadImagePresenter? = null
    private var devicePresenter: DevicePresenter? = null

    /**
     * This start value is always replaced in onCreate.
     */
    private var currentOrderPurpose: Int? = ORDER_NOT_START
    private var currentPauseState = PAUSE_STATE_OFF
    private var creatorUploadAdapter: ImageUpload2Adapter? = null
    private var executorUploadAdapter: ImageUpload2Adapter? = null
    private var creatorPickedImages: MutableList<UploadImageBean> = ArrayList()
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = ArrayList()
    private var templateData: List<ROrderTemplateBean>? = null
    private var repairDepartmentData: List<DepartmentBean>? = null
    private var repairWorkerData: List<WorkerBean>? = null
    private var supportWorkerData: ArrayList<WorkerBean>? = null
    private var orderDetailData: WorkOrderBean? = null
    private var problemTemplateData: List<RepairProblemTemplateBean>? = null
    private var deviceData: List<ROrderDeviceBean>? = null


    private var currentImagePicker: Int? = null
    private var _deadline: String? = null
    private var _deviceId: Long? = null
    private var _repairDepartmentId: Long? = null
    private var _repairWorkerId: Long? = null
    private var _orderId: Long? = null
    private var _repairLevel: Int? = null
    private var _arrayType: Int? = null
    private var currentTime: String? = null
    private var _needStop: Boolean? = null
    private var _maintainOrderId: Long? = null

    /**
     * Both counters start at zero.
     */
    private var creatorNeedUploadImageCount = 0
    private var repairWorkerNeedUploadImageCount = 0

    /**
     * These four values are read once, when the activity object is built, from the last stored
     * user. A later change of user does not reach this instance.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId
    private val departmentIdOfCurrentUser = UserDataHelper.getInstance().lastUser.organizationId
    private val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId
    private val isDepartmentLeader = UserDataHelper.getInstance().lastUser.isOrgLeader

    /**
     * This stays empty unless a scan fills it.
     */
    private var deviceCodeOnlyForScanCreate = ""
    private var _supportPersons = ArrayList<SingleNameWithIdWithMulti>()


    private var flexDeviceInfoState = FLEX_CLOSE //设备信息部分折叠状态 默认折叠

    private var flexOrderInfoState = FLEX_CLOSE //事项信息部分折叠状态 默认折叠

    private var flexSolveInfoState = FLEX_CLOSE //结果记录部分折叠状态 默认折叠

    private var flexExecuteInfoState = FLEX_CLOSE //执行部分折叠状态 默认折叠


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_order_detail)
        // EventBus throws if the same subscriber registers twice, so this checks first in case the
        // instance is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        progressHUD = ToolUtils.initProgressHUD(this)
        repairPresenter = RepairOrderPresenter(this, this)
        uploadImagePresenter = UploadImagePresenter(this)
        devicePresenter = DevicePresenter(this, this)

        // Click handlers are bound before the purpose is read from the intent, so a handler must
        // not rely on the purpose being set at bind time.
        initClick()

        // A missing "orderPurpose" extra yields ORDER_NOT_START (0), which matches none of the
        // FOR_* codes, so no purpose-specific branch can match it.
        currentOrderPurpose = intent.getIntExtra("orderPurpose", ORDER_NOT_START)
        // This is -1 when the caller passes no "orderId"; real ids are expected to differ from -1.
        _orderId = intent.getLongExtra("orderId", -1)

        // This runs only after both intent values are stored, so it sees the real purpose and id,
        // not the field defaults.
        initVisibilityAndFolderState()
    }


}
