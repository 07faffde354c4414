/*
 * Runs one tool repair work order screen in one of several purposes, chosen by the "orderPurpose"
 * extra and held in currentOrderPurpose: create, edit, read, assign, execute or close.
 * initVisibilityAndFolderState sets the layout for that purpose and sends presenter requests. The
 * presenters answer through the IToolWorkOrderView, IToolView and IUploadImageView callbacks,
 * which fill the page and cache the data the pickers need. Choices made on other screens come back
 * as EventBus events to the @Subscribe methods, photos come back through onActivityResult, and a
 * submit first uploads local photos and sends the order request only when its pending-upload
 * counter drops to zero.
 */
package com.veldevel.visualization.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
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
import com.veldevel.visualization.adapter.ImageUpload2Adapter
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.bean.ToolDetailBean
import com.veldevel.visualization.bean.ToolOrderPauseBean
import com.veldevel.visualization.bean.ToolTypeBean
import com.veldevel.visualization.bean.ToolWorkOrderDetailBean
import com.veldevel.visualization.bean.ToolWorkOrderListBean
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.fragment.CommonSingleButtonWithImageDialogFragment
import com.veldevel.visualization.fragment.CommonSingleButtonWithoutImageAlignLeftDialogFragment
import com.veldevel.visualization.fragment.CommonSingleButtonWithoutImageDialogFragment
import com.veldevel.visualization.interfaces.IToolView
import com.veldevel.visualization.interfaces.IToolWorkOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.ToolPresenter
import com.veldevel.visualization.presenter.ToolWorkOrderPresenter
import com.veldevel.visualization.presenter.UploadImagePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the three presenter view interfaces so the presenters can report back to this screen,
 * and EasyPermissions.PermissionCallbacks so a granted storage and camera request can go on to
 * open the image picker. Several interface callbacks have empty bodies, so their answers change
 * nothing on this screen.
 */
class ToolRepairOrderDetailActivity : BaseActivity(), IUploadImageView,
    EasyPermissions.PermissionCallbacks, IToolWorkOrderView, IToolView {
    /**
     * Sends each compressed local photo separately; every answer, success or failure, arrives in
     * resultUploadImage, which counts them down.
     */
    private lateinit var uploadImagePresenter: UploadImagePresenter
    /**
     * Replaced by a new instance on every initCreatorPictureAdapter call, so reload calls in
     * onActivityResult and onDeleteClick always go to whichever instance was built last.
     */
    private lateinit var creatorUploadAdapter: ImageUpload2Adapter
    /**
     * Built only by initRepairWorkerPictureAdapter, which runs from resultToolWOrkOrderDetail; a
     * new instance replaces the old one each time the order detail is rendered.
     */
    private lateinit var executorUploadAdapter: ImageUpload2Adapter

    /**
     * One loading indicator shared by all requests: it is shown before a request is sent and
     * dismissed by the matching result callback or by an upload failure.
     */
    private lateinit var progressHUD: KProgressHUD
    private lateinit var toolWorkOrderPresenter: ToolWorkOrderPresenter

    /**
     * The last order detail received; it stays null until resultToolWOrkOrderDetail runs, so the
     * many null-safe state comparisons on it are false before then.
     */
    private var orderDetailData: ToolWorkOrderDetailBean? = null
    /**
     * Used only for the scan check: it fetches the scanned tool, and resultToolDetail compares
     * that tool's code with the order's.
     */
    private lateinit var toolPresenter: ToolPresenter

    /**
     * Stored by resultToolSelectList after a successful answer and not read anywhere else on this
     * screen.
     */
    private var toolsData: List<DeviceToolBindBean>? = null
    /**
     * Must be non-empty before the department field opens its chooser; resultDepartmentList fills
     * it on success.
     */
    private var repairDepartmentData: List<DepartmentBean>? = null           //当前工厂下的所有部门数据
    /**
     * Stored by resultDepartmentWorkerList after a successful answer; nothing else on this screen
     * reads it.
     */
    private var repairWorkerData: List<WorkerBean>? = null                      //当前工厂下的所有工人数据(由当前操作员选择的部门决定)

    //订单操作 指派、创建、更新、执行
    private var _toolId: Long? = null            //工装ID
    /**
     * Holds the text that the time picker or the loaded detail puts in the deadline field, and is
     * sent unchanged to create and update.
     */
    private var _deadline: String? = null        //计划完成时间
    /**
     * Set by the department chooser event or the loaded detail, and set back to null when the
     * person radio button is checked.
     */
    private var _repairDepartmentId: Long? = null//维修部门ID
    /**
     * Set by the person chooser event, the loaded detail or the maintenance extras; checking the
     * department radio button sets it back to null.
     */
    private var _repairWorkerId: Long? = null    //维修人ID
    /**
     * Read from the intent only for FOR_CREATE_BY_MAINTAIN; in every other purpose it stays null
     * when requestCreateOrder sends it.
     */
    private var _maintainOrderId: Long? = null   //关联维保工单ID
    /**
     * Read with a default of -1 in onCreate, so it is never null afterwards and the !! uses on it
     * cannot throw.
     */
    private var _orderId: Long? = null           //工单ID

    //  0：人员，1：部门
    private var _arrayType: Int? = null
    /**
     * Chosen support workers. It is replaced by the chooser event, added to when a detail with
     * support users loads, and reduced to a set of ids by getSupportSet.
     */
    private var _supportPersons = arrayListOf<SingleNameWithIdWithMulti>()

    //上传图片逻辑,创建工单需要上传图片,指派工单不上传图片
    private var creatorNeedUploadImageCount = 0  //创建者需要上传图片数，异步请求接口上传图片
    /**
     * Counts answers still awaited for executor photos; the finish request is sent only when
     * resultUploadImage brings it to zero.
     */
    private var repairWorkerNeedUploadImageCount = 0//维修员需要上传图片的数量，异步请求接口上传图片
    /**
     * Chooses which list an image picker result and an upload answer belong to.
     * initVisibilityAndFolderState sets it to the executor value only for FOR_EXECUTE and to the
     * creator value for every other purpose.
     */
    private var currentImagePicker: Int? = null  //当前选择图片的对象 513:创建者 514:维修员
    /**
     * Holds server images with ids as well as local images picked on the device; cleared by every
     * initVisibilityAndFolderState call.
     */
    private val creatorPickedImages = arrayListOf<UploadImageBean>() //创建者选中的图片
    private val repairWorkerPickedImages = arrayListOf<UploadImageBean>() //维修者选中的图片

    /**
     * The time picker opens on this value and saves the chosen value back here, so reopening it
     * shows the last choice.
     */
    private var currentTime: String? = null
    /**
     * Switching purpose at run time means assigning this field and then calling
     * initVisibilityAndFolderState, as the read buttons and the checks in
     * resultToolWOrkOrderDetail do.
     */
    private var currentOrderPurpose: Int? = 0//当前页面的功能类型，取值见 FOR_* 常量
    /**
     * These user values are read once, when the activity object is created, so a change of user
     * while the screen is open does not affect them.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId
    private val departmentIdOfCurrentUser = UserDataHelper.getInstance().lastUser.organizationId
    private val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId //订阅号id
    /**
     * Combined with isFirstLineWorker by the edit button in read mode: only a first-line worker
     * who is not a leader gets FOR_WORKER_EDIT.
     */
    private val isDepartmentLeader = UserDataHelper.getInstance().lastUser.isOrgLeader
    /**
     * PAUSE_STATE_ON, meaning not started or paused, blocks adding executor photos and typing
     * steps until the order is started.
     */
    private var currentPauseState = 162 //当前暂停状态   161:on 表示暂停中 162:off 表示执行中
    private val isFirstLineWorker = UserDataHelper.getInstance().lastUser.jobId == 6
    /**
     * Set when the start button sends the user to scan; the scan result dialog starts the order
     * only while this is true and clears it after use.
     */
    private var scanIsForFirstStartOrder = false//扫描是首次启动工单

    /**
     * Each readCan2* flag is set when the matching intent extra is present and decides whether
     * that action button shows in read mode.
     */
    private var readCan2Edit = false
    private var readCan2Assign = false
    private var readCan2Execute = false
    private var readCan2Check = false

    /**
     * All four sections start closed; the initialise method opens some per purpose, and the folder
     * click handlers toggle them.
     */
    private var flexDeviceInfoState = FLEX_CLOSE
    private var flexOrderInfoState = FLEX_CLOSE
    private var flexSolveInfoState = FLEX_CLOSE
    private var flexExecuteInfoState = FLEX_CLOSE

    /**
     * Presenters and progressHUD must exist before initVisibilityAndFolderState, which shows the
     * indicator and sends requests at once; initClick runs first so every listener is in place
     * before any data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_pause)
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        progressHUD = ToolUtils.initProgressHUD(this)
        toolWorkOrderPresenter = ToolWorkOrderPresenter(this, this)
        uploadImagePresenter = UploadImagePresenter(this)
        toolPresenter = ToolPresenter(this, this)
        initClick()
        // A missing extra gives 0, which matches no purpose, so initVisibilityAndFolderState then
        // changes no layout and sends no request.
        currentOrderPurpose = intent.getIntExtra("orderPurpose", 0)
        _orderId = intent.getLongExtra("orderId", -1L)
        initVisibilityAndFolderState()
    }

    /**
     * Handles two results: photos picked for the creator or executor list, and a scanned code that
     * must match the order's tool before the tool is fetched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("tag", "=== select image call back ,currentImagePicker is " + currentImagePicker)
        // Picked paths are added after the images already in the list, so the adapter shows old
        // and new images together.
        if (requestCode == REQUEST_ADD_IMAGE_CALLBACK && resultCode == Activity.RESULT_OK) {
            if (currentImagePicker == IMAGE_PICKER_BY_CREATOR) {
                val paths = Matisse.obtainPathResult(data)
                if (!paths.isNullOrEmpty()) {
                    for (imgPath in paths) {
                        creatorPickedImages.add(UploadImageBean(imgPath))
                    }
                    // Reloads with the full list rather than only the new paths, because deletes
                    // and uploads use positions in this same list.
                    creatorUploadAdapter.reload(creatorPickedImages as List<UploadImageBean>)
                }
            } else if (currentImagePicker == IMAGE_PICKER_BY_EXECUTOR) {
                val paths = Matisse.obtainPathResult(data)
                if (!paths.isNullOrEmpty()) {
                    for (imgPath in paths) {
                        repairWorkerPickedImages.add(UploadImageBean(imgPath))
                    }
                    // Only logs where each executor image came from; it does not change the list.
                    for (img in repairWorkerPickedImages) {
                        Log.e(
                            "tag",
                            "===is native:  " + img.imageIsFromNative + ", native path: " + img.imagePathIfIsFromNative
                        )
                    }
                    executorUploadAdapter.reload(repairWorkerPickedImages as List<UploadImageBean>)
                } else {
                    Log.e("tag", "===paths is null")
                }
            }
        } else if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK) {
            // The scan screen returns the text inside a "data" bundle under "content".
            val bundle = data!!.getBundleExtra("data")
            val content = bundle?.getString("content")
            if (content != null) {
                // The code must split on "-" into at least four fields: the subscription id, the
                // fixed value "4", a numeric tool id and the tool code. For example, "12-4-88-T1"
                // with subscription 12 and order tool code "T1" passes and fetches tool 88.
                if (content.contains("-")) {
                    val str = content.split("-")
                    if (str.size < 4) {
                        CustomToast.showToast(this, "未能识别的格式")
                        return
                    }
                    if (str[0] != subscriptionId.toString()) {
                        CustomToast.showToast(this, "订阅号不匹配")
                        return
                    }
                    if (str[1] != "4") {
                        CustomToast.showToast(this, "类型不匹配")
                        return
                    }
                    // Only the fourth field is compared, so a code with more than four fields is
                    // judged by that field alone.
                    if (str[3] != orderDetailData?.toolCode) {
                        CustomToast.showToast(this, "工具编号不匹配")
                        return
                    }
                    val toolId: Long = str[2].toLong()
                    progressHUD.show()
                    // The tool is fetched again and resultToolDetail compares its code a second
                    // time before the result dialog is shown.
                    toolPresenter.getToolDetail(toolId)
                    return
                }
            }
            // Reached for an empty bundle, missing content or text without "-"; the checks above
            // return early with their own messages.
            CustomToast.showToast(this, "未能识别的格式")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Hands the grant result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        // Unregistering here stops chooser and pause events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // START Permission
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Shows a notice only; the picker does not open until the user taps add again.
        CustomToast.showToast(this, "读写权限被拒绝")
    }

    /**
     * The picker limit is what is left of DEFAULT_MAX_UPLOAD_NUM for the current list: with 3
     * executor images already picked, only 1 more can be chosen.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (currentImagePicker != IMAGE_PICKER_BY_CREATOR) addImage(
            DEFAULT_MAX_UPLOAD_NUM - repairWorkerPickedImages.size
        )
        else addImage(DEFAULT_MAX_UPLOAD_NUM - creatorPickedImages.size)
    }
    // END Permission

    override fun resultStartOrder(isSuccess: Boolean, message: String) {
        // Runs after a start or resume request, which is sent from the scan dialog or from the
        // button of a paused order.
        progressHUD.dismiss()
        if (isSuccess) {
            // The toggle is immediate, but initVisibilityAndFolderState asks for the detail again,
            // and resultToolWOrkOrderDetail then sets the pause state from the order's real state.
            currentPauseState = if (currentPauseState == PAUSE_STATE_ON) {
                PAUSE_STATE_OFF
            } else {
                PAUSE_STATE_ON
            }
            initVisibilityAndFolderState()
        } else
            CustomToast.showToast(this, message, 2000)
    }


    /**
     * Left empty; pausing is done on ToolRepairPauseActivity, and this screen refreshes when a
     * RepairOrderPauseCallBack event arrives.
     */
    override fun resultPauseOrder(isSuccess: Boolean, message: String) {
    }

    /**
     * A successful assignment closes the screen; a failure keeps it open with the server message.
     */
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

    override fun resultFirstWorkerList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {
    }

    /**
     * Caches the support candidates; the support field opens its chooser only after this has
     * stored a list.
     */
    override fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            // The cast assumes the presenter hands over an ArrayList.
            supportWorkerData = list as ArrayList<WorkerBean>?
        }
    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "关闭成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultToolTypeList(
        isSuccess: Boolean,
        list: List<ToolTypeBean>?,
        message: String
    ) {
    }

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {
    }

    /**
     * Answers the scan check: a tool whose code equals the order's tool code counts as a match.
     */
    override fun resultToolDetail(
        isSuccess: Boolean,
        toolDetail: ToolDetailBean?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            if (toolDetail?.toolCode == orderDetailData?.toolCode) {
                // The text argument is unused on the success path, because showScanResult writes a
                // fixed success text.
                showScanResult(true, "匹配成功")
            } else {
                showScanResult(false)
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * After a successful create, the creation purposes opened from maintenance or device info
     * return to the main page, then this screen closes.
     */
    override fun resultCreateOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "创建成功")
            if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN || currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO ||
                currentOrderPurpose == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO
            ) {
                val intent = Intent()
                // With CLEAR_TOP and SINGLE_TOP, an existing main page instance comes to the front
                // and the activities above it are closed, instead of a new main page being
                // stacked.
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

    /**
     * Renders a loaded order: state badge, tool fields, dispatch target, texts, support users and
     * images. It then fixes the controls for the current purpose and may switch to read mode when
     * the order no longer fits it.
     */
    override fun resultToolWOrkOrderDetail(
        isSuccess: Boolean,
        detail: ToolWorkOrderDetailBean?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            orderDetailData = detail
            when {
                // Maps the numeric order state to a label and a badge; any value outside the four
                // constants shows the unknown label.
                detail?.workOrderState == ORDER_NOT_START -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "未开始"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_gray_corner_bg)
                }
                detail?.workOrderState == ORDER_EXECUTING -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "执行中"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_gray_stroke_circle_c13_bg)
                }
                detail?.workOrderState == ORDER_FINISHED -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "已完成"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_blue_btn_c2)
                }
                detail?.workOrderState == ORDER_PAUSE -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "暂停中"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_red_btn)
                }
                else -> {
                    findViewById<TextView>(R.id.repair_order_detail_state).text = "未知"
                    findViewById<TextView>(R.id.repair_order_detail_state).setBackgroundResource(R.drawable.common_gray_corner_bg)
                }
            }
            findViewById<TextView>(R.id.repair_order_detail_order_code).text =
                detail?.workOrderCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_code).text =
                detail?.toolCode ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_model).text =
                detail?.specification ?: ""
            findViewById<TextView>(R.id.repair_order_detail_device_name).text =
                detail?.toolName ?: ""
            // The deadline is rendered by ToolUtils.getTime2Second and stored in _deadline, so an
            // unchanged edit sends back the displayed text.
            if (detail?.deadline != null) {
                val displayTime = ToolUtils.getTime2Second(detail.deadline)
                findViewById<TextView>(R.id.repair_order_detail_deadline).text = displayTime
                _deadline = displayTime
            }
            // A null dispatch type hides both target rows; the assign and edit checks on the
            // operation button then stop on the missing target.
            _arrayType = detail?.despatchType //1:部门,0:人员
            if (_arrayType == null) {
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                    View.GONE
            } else if (_arrayType == ARRAY_TYPE_PERSON) {//按人员
                // The radio button is checked before the person values are set, because its
                // listener clears the other unit's field and id when it fires on a change.
                findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isChecked =
                    true
                findViewById<TextView>(R.id.repair_order_detail_person).text =
                    detail?.repairUserName ?: ""
                _repairWorkerId = detail?.repairUserId
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                    View.VISIBLE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                    View.GONE
            } else if (_arrayType == ARRAY_TYPE_DEPARTMENT) {
                // Checking this button fires its listener, which clears the person text and
                // _repairWorkerId; the lines after it restore both from the detail, so this order
                // must stay.
                findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isChecked =
                    true
                findViewById<TextView>(R.id.repair_order_detail_department).text =
                    detail?.repairOrganizationName ?: ""
                findViewById<TextView>(R.id.repair_order_detail_person).text =
                    detail?.repairUserName ?: ""
                _repairDepartmentId = detail?.repairOrganizationId
                _repairWorkerId = detail?.repairUserId
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                    View.VISIBLE
            }
            // The department name is written for every dispatch type, so a person-type order also
            // shows its department when that row is visible.
            findViewById<TextView>(R.id.repair_order_detail_department).text =
                detail?.repairOrganizationName ?: ""

            //读取状态下，限制编辑状态下的显示
            when (currentOrderPurpose) {
                // In the view and action purposes both rows are shown whenever a dispatch type
                // exists, so the reader sees the full target and not only the one selected.
                FOR_ASSIGN, FOR_EXECUTE, FOR_CHECK, FOR_READ -> {
                    when (_arrayType) {
                        ARRAY_TYPE_PERSON -> {
                            findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                                View.VISIBLE
                            findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                                View.VISIBLE
                        }
                        ARRAY_TYPE_DEPARTMENT -> {
                            findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                                View.VISIBLE
                            findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                                View.VISIBLE
                        }
                        null -> {
                            findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                                View.GONE
                            findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                                View.GONE
                        }
                    }
                    // Assignment always shows both rows, even with no dispatch type, because the
                    // assigner picks a person inside the order's department.
                    if (currentOrderPurpose == FOR_ASSIGN) {
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                            View.VISIBLE
                    }
                }
            }

            findViewById<TextView>(R.id.repair_order_detail_repair_desc).text =
                detail?.description ?: ""
            findViewById<EditText>(R.id.repair_order_detail_repair_advice).setText(
                ToolUtils.kotlinEditTextEvaluate(
                    detail?.advice ?: ""
                )
            )
            findViewById<EditText>(R.id.repair_order_detail_repair_remark).setText(
                ToolUtils.kotlinEditTextEvaluate(
                    detail?.remark ?: ""
                )
            )
            findViewById<EditText>(R.id.repair_order_detail_repair_step).setText(
                ToolUtils.kotlinEditTextEvaluate(
                    detail?.measure ?: ""
                )
            )

            // Support users from the detail are added to _supportPersons, and their names go into
            // the support field with a space after each.
            if (!detail?.supportUserDtos.isNullOrEmpty()) {
                val supportWorkers = StringBuilder()
                for (s in detail?.supportUserDtos!!) {
                    _supportPersons.add(
                        SingleNameWithIdWithMulti(
                            s.supportUserId,
                            s.supportUserName,
                            0,
                            null,
                            null,
                            true
                        )
                    )
                    supportWorkers.append(
                        s.supportUserName + " "
                    )
                }
                findViewById<TextView>(R.id.repair_order_detail_support).text = supportWorkers
            }
            // Creator images can be edited only in the two edit purposes; in every other purpose
            // the grid appears read-only, and only when the order already has creator pictures.
            val creatorCanEdit =
                currentOrderPurpose == FOR_EDIT || currentOrderPurpose == FOR_WORKER_EDIT//创建者可编辑或者上传图片权限：若当前用户为【工单创建者】且工单状态为【(未执行完成)的创建工单,编辑工单】时
            // A repairStatus of 1 means the executor has already finished, so the executor grid
            // becomes read-only even in FOR_EXECUTE.
            val executorCanEdit =
                currentOrderPurpose == FOR_EXECUTE && orderDetailData?.repairStatus != 1//执行者可编辑或者上传图片权限：若当前用户为【工单指定执行人】且工单状态为【(正在执行)的执行工单】

            // The lists were cleared by initVisibilityAndFolderState, so after this they hold
            // exactly the server pictures, and the view modes' position-based image viewer lines
            // up with orderDetailData's lists.
            if (orderDetailData?.creatorPictures != null) {
                for (img in orderDetailData!!.creatorPictures) {
                    creatorPickedImages.add(img)
                }
            }
            if (orderDetailData?.repairPictures != null) {
                for (img in orderDetailData!!.repairPictures) {
                    repairWorkerPickedImages.add(img)
                }
            }

            if (creatorCanEdit) {
                findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility =
                    View.VISIBLE
                initCreatorPictureAdapter(true, creatorPickedImages)
            } else {
                if (!orderDetailData?.creatorPictures.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility =
                        View.VISIBLE
                    initCreatorPictureAdapter(false, creatorPickedImages)
                } else {
                    findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility =
                        View.GONE
                }
            }
            if (executorCanEdit) {
                findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility =
                    View.VISIBLE
                initRepairWorkerPictureAdapter(true, repairWorkerPickedImages)
            } else {
                if (!orderDetailData?.repairPictures.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility =
                        View.VISIBLE
                    initRepairWorkerPictureAdapter(false, repairWorkerPickedImages)
                } else {
                    findViewById<LinearLayout>(R.id.repair_order_detail_executor_upload_image_layout).visibility =
                        View.GONE
                }
            }
            // The pause row, with its reason link, is shown only while the order is paused.
            if (orderDetailData?.workOrderState == ORDER_PAUSE) {
                findViewById<LinearLayout>(R.id.repair_order_pause_state_layout).visibility =
                    View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.repair_order_pause_state_layout).visibility =
                    View.GONE
            }
            // After rendering, each action purpose checks that it still applies; if not, it
            // switches to FOR_READ and reloads, and returns so the rest of the action setup is
            // skipped.
            when (currentOrderPurpose) {
                FOR_EXECUTE -> {
                    // Only the assigned repair user may execute. Any other user, for example after
                    // a reassignment, falls back to read mode with a notice.
                    val isExecute = (orderDetailData?.repairUserId == userId)
                    if (!isExecute) {
                        // 执行者信息发生变化
                        CustomToast.showToast(this, "指派信息发生变化")
                        currentOrderPurpose = FOR_READ
                        initVisibilityAndFolderState()
                        return
                    }
                    // Not started: the start button is enabled and the finish button disabled, and
                    // the pause state is ON, so the steps field and photo adding prompt the user
                    // to start first.
                    if (orderDetailData?.workOrderState == ORDER_NOT_START) {//未开始
                        currentPauseState = PAUSE_STATE_ON
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).text =
                            "开始执行"
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).isEnabled =
                            true
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                            false
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_orange
                            )
                        )
                        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setBackgroundResource(
                            R.drawable.btn_checkbox_checked_mtrl
                        )
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                            R.drawable.btn_blue_stroke_rectangle_selector
                        )
                    } else if (orderDetailData?.workOrderState == ORDER_EXECUTING) {//执行中
                        // Executing: the button offers pause and finishing is enabled; the pause
                        // state OFF unlocks the steps field and adding photos.
                        currentPauseState = PAUSE_STATE_OFF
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
                            R.drawable.btn_radio_off_mtrl
                        )
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                            true
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                            R.drawable.blue_dot
                        )
                        // Once the executor has submitted, pause is hidden and finishing is
                        // disabled, so the same order cannot be finished twice from this screen.
                        if (orderDetailData?.repairStatus == 1) {//执行者已提交完成
                            findViewById<TextView>(R.id.repair_order_detail_start_pause_button).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                                false
                            findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                                R.drawable.btn_blue_stroke_rectangle_selector
                            )
                            findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = ""
                            findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled =
                                false
                            findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                                "已执行完成"
                        }
                    } else if (orderDetailData?.workOrderState == ORDER_PAUSE) {//执行暂停
                        currentPauseState = PAUSE_STATE_ON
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
                            R.drawable.btn_checkbox_checked_mtrl
                        )
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).isEnabled =
                            false
                        findViewById<TextView>(R.id.repair_order_detail_operation_button).setBackgroundResource(
                            R.drawable.btn_blue_stroke_rectangle_selector
                        )
                    } else if (orderDetailData?.workOrderState == ORDER_FINISHED) {//工单执行完成
                        // A finished order can no longer be executed, so the screen falls back to
                        // read mode.
                        CustomToast.showToast(this, "工单已关闭")
                        currentOrderPurpose = FOR_READ
                        initVisibilityAndFolderState()
                        return
                    }
                }
                FOR_ASSIGN -> {
                    // Assignment is allowed only when the order's repair department equals the
                    // current user's organization; otherwise the screen falls back to read mode.
                    if (orderDetailData?.repairOrganizationId != departmentIdOfCurrentUser) {
                        //指派的人员归属不再本人部门下
                        CustomToast.showToast(this, "指派信息发生变化")
                        currentOrderPurpose = FOR_READ
                        initVisibilityAndFolderState()
                        return
                    }
                    if (!isFinishing) {
                        progressHUD.show()
                    }
                    // Loads the members of the order's repair department; a missing department id
                    // is sent as 0.
                    toolWorkOrderPresenter.requestDepartmentMemberList(
                        detail?.repairOrganizationId ?: 0L
                    )
                }
                // A finished order cannot be closed again, so the screen switches to read mode;
                // this is the last branch, so no return is needed.
                FOR_CHECK -> {
                    if (orderDetailData?.workOrderState == ORDER_FINISHED) {
                        CustomToast.showToast(this, "工单已关闭")
                        currentOrderPurpose = FOR_READ
                        initVisibilityAndFolderState()
                    }
                }
            }
        }
    }

    /**
     * Caches departments for the department chooser; a failure leaves the previous list, which may
     * still be null.
     */
    override fun resultDepartmentList(
        isSuccess: Boolean,
        list: List<DepartmentBean>?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            repairDepartmentData = list
        }
    }

    override fun resultToolWorkOrder(
        isSuccess: Boolean,
        list: List<ToolWorkOrderListBean>?,
        message: String
    ) {
    }

    /**
     * Stores the selectable tool list; the tool fields themselves open a separate chooser screen.
     */
    override fun resultToolSelectList(
        isSuccess: Boolean,
        list: List<DeviceToolBindBean>?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            toolsData = list
        }
    }

    override fun resultToolListSelect(
        isSuccess: Boolean,
        list: List<DeviceToolBindBean>?,
        message: String
    ) {
    }

    /**
     * Stores department members after a successful answer and dismisses the indicator either way.
     */
    override fun resultDepartmentWorkerList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            repairWorkerData = list
        }
    }

    override fun resultDeviceListSelect(
        isSuccess: Boolean,
        list: List<DeviceToolBindBean>?,
        message: String
    ) {
    }

    override fun resultBind(isSuccess: Boolean, message: String) {
    }

    /**
     * A successful update closes the screen; a failure keeps the edits on screen with the server
     * message.
     */
    override fun resultUpdateOrder(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "更新成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {
    }

    /**
     * Called once per uploaded photo. Each success stores the returned image with its server id in
     * the list and lowers the pending count, and the order request goes out when the count reaches
     * zero.
     */
    override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
        // Locks on the activity so that count updates and list writes from concurrent answers do
        // not interleave.
        synchronized(this) {
            if (isSuccess) {
                if (currentImagePicker == IMAGE_PICKER_BY_CREATOR) {
                    // The answer goes into the first entry whose id is still null, not into the
                    // position passed to uploadImage, so entries without an id are filled in list
                    // order as answers come in.
                    for (i in 0 until creatorPickedImages.size) {
                        if (creatorPickedImages[i].id == null) {
                            creatorPickedImages[i] = data!!
                            break
                        }
                    }
                    // With 3 creator images of which 2 are local, the count starts at 2; the first
                    // success leaves 1 and the second reaches 0 and sends the request.
                    creatorNeedUploadImageCount--
                    if (creatorNeedUploadImageCount == 0) {
                        // The id array keeps the list order and includes server images that never
                        // needed uploading.
                        val images = getArrayFromCreatorPickedImages()
                        when (currentOrderPurpose) {
                            FOR_CREATE, FOR_WORKER_CREATE, FOR_CREATE_BY_MAINTAIN, FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO, FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO -> {
                                requestCreateOrder(images)
                            }
                            FOR_EDIT -> {
                                requestUpdateOrder(images)
                            }
                            FOR_WORKER_EDIT -> {
                                requestUpdateOrder(images)
                            }
                        }
                    }
                } else if (currentImagePicker == IMAGE_PICKER_BY_EXECUTOR) {
                    // Same as the creator path: the answer fills the first executor entry whose id
                    // is still null.
                    for (i in 0 until repairWorkerPickedImages.size) {
                        if (repairWorkerPickedImages[i].id == null) {
                            repairWorkerPickedImages[i] = data!!
                            break
                        }
                    }
                    // Reaching zero sends the finish request with every executor image id.
                    repairWorkerNeedUploadImageCount--
                    if (repairWorkerNeedUploadImageCount == 0) {
                        requestExecuteOverOrder()
                    }
                }
            } else {
                // The toast is posted to the UI thread, because this callback may come from a
                // thread other than the main one.
                runOnUiThread {
                    CustomToast.showToast(this, message, 2000)
                }
                // The progress HUD is dismissed and the counters are reset; each press of the
                // operation button also counts from zero again, so a retry is not thrown off by
                // answers of the failed attempt.
                creatorNeedUploadImageCount = 0
                repairWorkerNeedUploadImageCount = 0
                progressHUD.dismiss()//上传失败则不再提交工单
            }
        }
    }

    /**
     * Returns the ids in list order. Entries that have no id yet appear as null.
     */
    private fun getArrayFromCreatorPickedImages(): Array<Long?> {
        return Array(creatorPickedImages.size) { index ->
            creatorPickedImages[index].id
        }
    }

    /**
     * Returns the support user ids as a set, so a person added twice, for example by reloading a
     * detail, is sent only once.
     */
    private fun getSupportSet(): HashSet<Long> {
        val set = hashSetOf<Long>()
        for (s in _supportPersons) {
            set.add(s.id)
        }
        return set
    }

    /**
     * Central setup for the current purpose: resets picked images and counters, picks the image
     * owner, sets the sections, hints and enabled state, and sends the requests that purpose
     * needs. It runs again on each purpose change and after a pause event.
     */
    private fun initVisibilityAndFolderState() {
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        // The maintenance order id comes only from the intent and only for this purpose; other
        // purposes keep the field at null.
        if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN) {
            _maintainOrderId = intent.getLongExtra("maintainOrderId", -1L)
        }
        // Clearing here stops a re-render from adding server images to a list that already holds
        // them.
        creatorPickedImages.clear()
        creatorNeedUploadImageCount = 0
        repairWorkerPickedImages.clear()
        repairWorkerNeedUploadImageCount = 0
        currentImagePicker = if (currentOrderPurpose != FOR_EXECUTE) IMAGE_PICKER_BY_CREATOR
        else IMAGE_PICKER_BY_EXECUTOR

        // First-line worker create and edit: only device and solve sections plus the description
        // are shown; the order info section and the advice and remark fields are hidden.
        if (currentOrderPurpose == FOR_WORKER_CREATE || currentOrderPurpose == FOR_WORKER_EDIT || currentOrderPurpose == FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO) {//一线工人创建和编辑功能
            enableAllWidget()
            findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_advice_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_remark_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.repair_order_detail_repair_desc_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.repair_order_detail_creator_upload_image_layout).visibility = View.VISIBLE
            // Creates an empty editable creator grid; an edit fills it later from the loaded
            // detail.
            initCreatorPictureAdapter(true)
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                if (currentOrderPurpose == FOR_WORKER_EDIT) "更新" else "创建"
            findViewById<TextView>(R.id.common_title).text =
                if (currentOrderPurpose == FOR_WORKER_EDIT) "编辑工单" else "创建工单"
            flexDeviceInfoState = FLEX_OPEN
            flexSolveInfoState = FLEX_OPEN
            findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
            findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
            // Shows the indicator before the tool list is requested.
            progressHUD.show()
            toolWorkOrderPresenter.getToolListSelect("")
            // Editing keeps the order's tool: the tool arrows are hidden and the tool fields stop
            // responding to clicks, after enableAllWidget had made them clickable.
            if (currentOrderPurpose == FOR_WORKER_EDIT) {
                toolWorkOrderPresenter.getToolDetail(_orderId!!)//编辑工单，请求工单详情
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
        } else if (currentOrderPurpose == FOR_CREATE || currentOrderPurpose == FOR_EDIT || currentOrderPurpose == FOR_CREATE_BY_MAINTAIN || currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO) {//非一线工人创建和编辑功能
            enableAllWidget()
            findViewById<LinearLayout>(R.id.repair_order_detail_summary_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_device_info_head_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.repair_order_detail_order_info_head_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_head_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_head_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text =
                if (currentOrderPurpose == FOR_EDIT) "更新" else "创建"
            findViewById<TextView>(R.id.common_title).text =
                if (currentOrderPurpose == FOR_EDIT) "编辑工单" else "创建工单"
            initCreatorPictureAdapter(true)
            // A plain create starts with no dispatch unit chosen, so both target rows stay hidden
            // until a radio button is checked.
            if (currentOrderPurpose == FOR_CREATE) {
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                    View.GONE
            }
            flexDeviceInfoState = FLEX_OPEN
            flexOrderInfoState = FLEX_OPEN
            flexSolveInfoState = FLEX_OPEN
            flexExecuteInfoState = FLEX_OPEN
            findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
            findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
            findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"
            progressHUD.show()
            // Three requests share one indicator; each answer callback dismisses it.
            toolWorkOrderPresenter.getToolListSelect("")
            toolWorkOrderPresenter.requestSupportWorkerList()
            toolWorkOrderPresenter.requestDepartmentList()
            if (currentOrderPurpose == FOR_EDIT) {
                toolWorkOrderPresenter.getToolDetail(_orderId!!)//编辑工单，请求工单详情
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
            // Creating from a maintenance order fills the tool and the dispatch target from intent
            // extras; a missing "arrayType" counts as person.
            if (currentOrderPurpose == FOR_CREATE_BY_MAINTAIN) {
                _arrayType = intent.getIntExtra("arrayType", ARRAY_TYPE_PERSON)
                when (_arrayType) {
                    ARRAY_TYPE_PERSON -> {
                        _repairWorkerId = intent.getLongExtra("workerId", -1L)
                        findViewById<TextView>(R.id.repair_order_detail_person).text =
                            ToolUtils.checkNullOrEmpty(intent.getStringExtra("workerName"))
                        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).isChecked =
                            true
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                            View.GONE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                            View.VISIBLE
                    }
                    ARRAY_TYPE_DEPARTMENT -> {
                        _repairDepartmentId = intent.getLongExtra("departmentId", -1L)
                        findViewById<TextView>(R.id.repair_order_detail_department).text =
                            ToolUtils.checkNullOrEmpty(intent.getStringExtra("departmentName"))
                        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).isChecked =
                            true
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                            View.GONE
                        findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                            View.VISIBLE
                    }
                }
                // Missing numeric extras become -1 here, so _toolId is never null in this purpose
                // and the tool check on the operation button always passes.
                _toolId = intent.getLongExtra("toolId", -1L)
                findViewById<TextView>(R.id.repair_order_detail_device_name).text =
                    intent.getStringExtra("toolName")
                findViewById<TextView>(R.id.repair_order_detail_device_code).text =
                    intent.getStringExtra("toolCode")
                findViewById<TextView>(R.id.repair_order_detail_device_model).text =
                    intent.getStringExtra("toolModel")
                // The detail for _orderId is also requested here; the -1 default still sends a
                // request when the "orderId" extra is missing.
                toolWorkOrderPresenter.getToolDetail(_orderId!!)//请求工单详情
            }
        } else if (currentOrderPurpose == FOR_READ) {//读取功能
            findViewById<TextView>(R.id.common_title).text = "查看工单"
            disableAllWidget()
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility = View.GONE
            // Must run after disableAllWidget and before the detail arrives, because it only
            // decides which read action buttons stay visible.
            judgeFunctionWhenRead()//读取可用的功能
            progressHUD.show()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
        } else if (currentOrderPurpose == FOR_ASSIGN) {//指派功能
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
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "派发"
            flexDeviceInfoState = FLEX_OPEN
            flexOrderInfoState = FLEX_OPEN
            flexSolveInfoState = FLEX_OPEN
            findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
            findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
            findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"
            // This call resets every picker first; the lines after it enable only the two that
            // assignment may change.
            disableAllWidget()
            findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_person).isClickable = true
            findViewById<TextView>(R.id.repair_order_detail_person).hint = "请选择"
            findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_support).isClickable = true
            findViewById<TextView>(R.id.repair_order_detail_support).hint = "请选择"
            progressHUD.show()
            toolWorkOrderPresenter.requestSupportWorkerList()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
        } else if (currentOrderPurpose == FOR_EXECUTE) {//执行功能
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
            disableAllWidget()
            findViewById<EditText>(R.id.repair_order_detail_repair_step).isEnabled = true
            findViewById<EditText>(R.id.repair_order_detail_repair_step).hint = "请填写"
            // The scan icon sits in the screen's toolbar view and opens the scanner without the
            // start tip.
            var scanBtn =
                findViewById<View>(R.id.repair_order_detail_tool_bar).findViewById<ImageView>(
                    R.id.common_right_with_res
                )
            scanBtn.setImageResource(R.mipmap.icon_main_3)
            scanBtn.setOnClickListener {
                scanCode()
            }
            // While the order is not started or is paused, focusing the steps field shows a prompt
            // to start first, and the field loses focus again.
            findViewById<EditText>(R.id.repair_order_detail_repair_step).setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && currentPauseState == PAUSE_STATE_ON) {//输入框获取焦点且当前按钮显示 开始执行/继续执行
                    showStartWarningWhenExecute()
                    findViewById<EditText>(R.id.repair_order_detail_repair_step).clearFocus()
                }
            }
            progressHUD.show()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
        } else if (currentOrderPurpose == FOR_CHECK) {//关闭功能
            disableAllWidget()
            findViewById<TextView>(R.id.common_title).text = "关闭工单"
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.repair_order_detail_operation_button).text = "关闭"
            progressHUD.show()
            toolWorkOrderPresenter.getToolDetail(_orderId!!)
        }
    }

    /**
     * Turns every picker and text field into a plain display: arrows hidden, hints blank, inputs
     * disabled, radio buttons not clickable. Purposes then re-enable what they allow.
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
     * Opposite of disableAllWidget, with picker and input hints; it also shows the operation
     * layout, which the read-only setup hides.
     */
    private fun enableAllWidget() {
        findViewById<ImageView>(R.id.repair_order_detail_device_code_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_device_model_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_device_name_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_department_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_person_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_deadline_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.repair_order_detail_support_arrow).visibility = View.VISIBLE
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
        findViewById<LinearLayout>(R.id.repair_order_detail_operation_layout).visibility =
            View.VISIBLE
    }

    /**
     * Only the presence of each extra counts, so even an extra set to false grants that action.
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
            findViewById<TextView>(R.id.repair_order_detail_read_can_edit).visibility = View.GONE
        }
        if (!readCan2Assign) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_assign).visibility = View.GONE
        }
        if (!readCan2Execute) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_execute).visibility = View.GONE
        }
        if (!readCan2Check) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_check).visibility = View.GONE
        }
        // With no action granted, the whole read action bar is hidden.
        if (!readCan2Edit && !readCan2Assign && !readCan2Execute && !readCan2Check) {
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                View.GONE
        }
    }

    /**
     * isStart only adds a tip telling the user that a match will start the order; both kinds of
     * scan return through REQUEST_SCAN_CODE.
     */
    private fun scanCode(isStart: Boolean = false) {
        val intent = Intent()
        if (isStart) {
            intent.putExtra("textTip", "扫描工具二维码,匹配成功后开始执行工单")
        }
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, REQUEST_SCAN_CODE)
    }

    /**
     * Wires every click once, from onCreate; the handlers read the current purpose and state when
     * clicked, so later purpose changes need no re-wiring.
     */
    private fun initClick() {
        // Each folder toggles its container and its label together; the four handlers follow the
        // same pattern with their own state field.
        findViewById<TextView>(R.id.repair_order_detail_device_info_folder).setOnClickListener {
            if (flexDeviceInfoState == FLEX_CLOSE) {
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "收起"
                flexDeviceInfoState = FLEX_OPEN
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_container).visibility =
                    View.VISIBLE
            } else {
                findViewById<TextView>(R.id.repair_order_detail_device_info_folder).text = "展开"
                flexDeviceInfoState = FLEX_CLOSE
                findViewById<LinearLayout>(R.id.repair_order_detail_device_info_container).visibility =
                    View.GONE
            }
        }
        findViewById<TextView>(R.id.repair_order_detail_order_info_folder).setOnClickListener {
            if (flexOrderInfoState == FLEX_CLOSE) {
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "收起"
                flexOrderInfoState = FLEX_OPEN
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility =
                    View.VISIBLE
            } else {
                findViewById<TextView>(R.id.repair_order_detail_order_info_folder).text = "展开"
                flexOrderInfoState = FLEX_CLOSE
                findViewById<LinearLayout>(R.id.repair_order_detail_order_info_container).visibility =
                    View.GONE
            }
        }
        findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).setOnClickListener {
            if (flexSolveInfoState == FLEX_CLOSE) {
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "收起"
                flexSolveInfoState = FLEX_OPEN
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_container).visibility =
                    View.VISIBLE
            } else {
                findViewById<TextView>(R.id.repair_order_detail_solve_info_folder).text = "展开"
                flexSolveInfoState = FLEX_CLOSE
                findViewById<LinearLayout>(R.id.repair_order_detail_solve_info_container).visibility =
                    View.GONE
            }
        }
        findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).setOnClickListener {
            if (flexExecuteInfoState == FLEX_CLOSE) {
                findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text = "收起"
                flexExecuteInfoState = FLEX_OPEN
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility =
                    View.VISIBLE
            } else {
                findViewById<TextView>(R.id.repair_order_detail_execute_info_folder).text = "展开"
                flexExecuteInfoState = FLEX_CLOSE
                findViewById<LinearLayout>(R.id.repair_order_detail_execute_info_container).visibility =
                    View.GONE
            }
        }

        //选择工具 工号 规格 名称
        findViewById<TextView>(R.id.repair_order_detail_device_code).setOnClickListener {
            // The chosen tool comes back as a DeviceToolBindBean event, which getToolChooseResult
            // writes into all three tool fields and _toolId.
            val intent = Intent()
            intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
            intent.putExtra("showType", 513)//按工具编号选择
            startActivity(intent)
        }
        findViewById<TextView>(R.id.repair_order_detail_device_model).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
            intent.putExtra("showType", 514)//按工具规格选择
            startActivity(intent)
        }
        findViewById<TextView>(R.id.repair_order_detail_device_name).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
            intent.putExtra("showType", 515)//按工具名称选择
            startActivity(intent)
        }

        //选择部门  人员 计划完成时间
        findViewById<TextView>(R.id.repair_order_detail_deadline).setOnClickListener {
            //初始化结束时间
            ToolUtils.hideInputMethod(this)
            // The picker allows dates from now to the fixed end calendar and opens on currentTime,
            // or on the current time when currentTime is empty.
            val cal = Calendar.getInstance(Locale.CHINA)
            val endCal = Calendar.getInstance(Locale.CHINA)
            endCal.set(2050, 11, 31)
            val selectCal = Calendar.getInstance(Locale.CHINA)
            if (currentTime.isNullOrEmpty()) {
                currentTime = ToolUtils.getTime(Date().time)
            }
            // Assumes currentTime starts with a year, month and day at positions 0-4, 5-7 and
            // 8-10; the month is lowered by 1 because Calendar months start at 0, so "03" becomes
            // 2.
            val displayYear = (currentTime?.substring(0, 4) ?: "").toInt()
            val displayMonth = (currentTime?.substring(5, 7) ?: "").toInt() - 1
            val displayDay = (currentTime?.substring(8, 10) ?: "").toInt()
            selectCal.set(
                displayYear,
                displayMonth,
                displayDay
            )
            //不居中显示时间单位
            val timePicker = TimePickerBuilder(
                this
            ) { date, v ->
                val timeDate = ToolUtils.getTime(date.time) + " 23:59:59"
                // The chosen day is stored with 23:59:59 added, so the deadline is the end of that
                // day.
                _deadline = timeDate
                currentTime = timeDate
                findViewById<TextView>(R.id.repair_order_detail_deadline).text =
                    timeDate
            }
                .isCenterLabel(false)
                .setDate(selectCal)
                .setRangDate(cal, endCal)
                .build()
            timePicker.show()
        }
        // Changing the unit clears the other unit's text and id, so once the user switches, only
        // the chosen unit's id is sent.
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_department).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                _arrayType = ARRAY_TYPE_DEPARTMENT
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                    View.GONE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.repair_order_detail_person).text = ""
                _repairWorkerId = null
            }
        }
        findViewById<RadioButton>(R.id.repair_order_detail_assign_unit_person).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                _arrayType = ARRAY_TYPE_PERSON
                findViewById<ConstraintLayout>(R.id.repair_order_detail_person_layout).visibility =
                    View.VISIBLE
                findViewById<ConstraintLayout>(R.id.repair_order_detail_department_layout).visibility =
                    View.GONE
                findViewById<TextView>(R.id.repair_order_detail_department).text = ""
                _repairDepartmentId = null
            }
        }
        // The department chooser works only on the cached list; with no list yet it shows a
        // no-data notice.
        findViewById<TextView>(R.id.repair_order_detail_department).setOnClickListener {
            if (repairDepartmentData.isNullOrEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            // Each item carries tag 278, which getDeviceChooseResult reads as a department choice
            // when the chosen item is posted back.
            intent.setClass(this, CommonSingleChooseWithSearchActivity().javaClass)
            val data = arrayListOf<SingleNameWithId>()
            repairDepartmentData?.let {
                for (s in it) {
                    data.add(
                        SingleNameWithId(
                            s.id,
                            s.name,
                            278,//维修部门
                            "",
                            ""
                        )
                    )
                }
            }
            intent.putExtra("data", data)
            this.startActivity(intent)
        }
        // Both branches open the same chooser with showType 516; assignment also passes the
        // order's department as "groupId", 0 when it is unknown.
        findViewById<TextView>(R.id.repair_order_detail_person).setOnClickListener {
            if (currentOrderPurpose != FOR_ASSIGN) {
                val intent = Intent()
                intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
                intent.putExtra("showType", 516)//选择维修人
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.setClass(this, ToolWorkOrderChooseToolAndFirstWorkerActivity::class.java)
                intent.putExtra("showType", 516)//选择维修人
                intent.putExtra("groupId", orderDetailData?.repairOrganizationId ?: 0L)
                startActivity(intent)
            }
        }
        // Needs the support list from resultSupportList; an empty but present list still opens the
        // chooser.
        findViewById<TextView>(R.id.repair_order_detail_support).setOnClickListener {
            if (supportWorkerData == null) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, MultiChooseSingleTextActivity().javaClass)
            // The list passed excludes the chosen repair worker and marks the current support
            // users as selected.
            intent.putExtra("data", filterSupportPersons())
            startActivity(intent)
        }
        // The button's action follows the loaded order state: not started scans first, executing
        // opens the pause screen, paused resumes at once.
        findViewById<TextView>(R.id.repair_order_detail_start_pause_button).setOnClickListener {
            if (orderDetailData?.workOrderState == ORDER_NOT_START) {
                // Starting a new order needs a matching scan; the flag tells the scan result
                // dialog to send the start request.
                scanCode(true)
                scanIsForFirstStartOrder = true
            } else if (orderDetailData?.workOrderState == ORDER_EXECUTING) {
                // The pause screen receives the order and its repair record; when done, it is
                // expected to post RepairOrderPauseCallBack so this screen reloads.
                val intent = Intent()
                intent.setClass(this, ToolRepairPauseActivity().javaClass)
                intent.putExtra("orderId", _orderId)
                intent.putExtra("pauseRecordId", orderDetailData?.toolRepairRecordId)
                startActivity(intent)
            } else if (orderDetailData?.workOrderState == ORDER_PAUSE) {
                // Resuming a paused order needs no scan; a missing repair record id is sent as -1.
                progressHUD.show()
                toolWorkOrderPresenter.requestStartOrder(
                    _orderId!!,
                    orderDetailData?.toolRepairRecordId ?: -1L
                )
            }
        }
        // Dispatches on the current purpose: validate the form, upload local photos if any, then
        // send create, update, assign, finish or close.
        findViewById<TextView>(R.id.repair_order_detail_operation_button).setOnClickListener {
            when (currentOrderPurpose) {
                FOR_CREATE, FOR_WORKER_CREATE, FOR_CREATE_BY_MAINTAIN, FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO, FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO -> {
                    // Every create purpose needs a tool; the dispatch target is checked only for
                    // the non-worker create purposes.
                    if (_toolId == null) {
                        CustomToast.showToast(this@ToolRepairOrderDetailActivity, "请选择工具")
                        return@setOnClickListener
                    }
                    if (currentOrderPurpose == FOR_CREATE || currentOrderPurpose == FOR_CREATE_BY_MAINTAIN || currentOrderPurpose == FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO) {
                        if (_arrayType == null) {
                            CustomToast.showToast(this@ToolRepairOrderDetailActivity, "请选择下发单位")
                            return@setOnClickListener
                        }
                        if (_arrayType == ARRAY_TYPE_PERSON && _repairWorkerId == null) {
                            CustomToast.showToast(this@ToolRepairOrderDetailActivity, "请选择维修人")
                            return@setOnClickListener
                        } else if (_arrayType == ARRAY_TYPE_DEPARTMENT && _repairDepartmentId == null) {
                            CustomToast.showToast(this@ToolRepairOrderDetailActivity, "请选择维修部门")
                            return@setOnClickListener
                        }
                    }
                    // Only images flagged as local are counted, and the loop below uploads only
                    // those images.
                    if (creatorPickedImages.size > 0) {
                        // The indicator stays up through the uploads and the order request, and
                        // resultUploadImage dismisses it on a failure.
                        progressHUD.show()
                        creatorNeedUploadImageCount = 0
                        for (img in creatorPickedImages) {
                            if (img.imageIsFromNative) creatorNeedUploadImageCount++//只需上传本地图片
                        }
                        // When every picked image already has a server id, the order is created
                        // straight away with those ids.
                        if (creatorNeedUploadImageCount == 0) {
                            requestCreateOrder(getArrayFromCreatorPickedImages())
                            return@setOnClickListener
                        }
                        // The third argument is the position in creatorPickedImages;
                        // resultUploadImage still fills entries in list order.
                        for (i in 0 until creatorPickedImages.size) {
                            if (!creatorPickedImages[i].imageIsFromNative) continue
                            val path = File(creatorPickedImages[i].imagePathIfIsFromNative)
                            val compressedFile =
                                CompressHelper.getDefault(this@ToolRepairOrderDetailActivity)
                                    .compressToFile(path)
                            uploadImagePresenter.uploadImage(compressedFile, "7", i)
                        }
                    } else {
                        progressHUD.show()
                        requestCreateOrder(null)
                    }
                }
                // Only FOR_EDIT checks the dispatch target; FOR_WORKER_EDIT sends whatever the
                // loaded detail set.
                FOR_EDIT, FOR_WORKER_EDIT -> {
                    if (currentOrderPurpose == FOR_EDIT) {
                        if (_arrayType == null) {
                            CustomToast.showToast(this@ToolRepairOrderDetailActivity, "请选择下发单位")
                            return@setOnClickListener
                        }
                        if (_arrayType == ARRAY_TYPE_PERSON && _repairWorkerId == null) {
                            CustomToast.showToast(this@ToolRepairOrderDetailActivity, "请选择维修人")
                            return@setOnClickListener
                        } else if (_arrayType == ARRAY_TYPE_DEPARTMENT && _repairDepartmentId == null) {
                            CustomToast.showToast(this@ToolRepairOrderDetailActivity, "请选择维修部门")
                            return@setOnClickListener
                        }
                    }
                    if (creatorPickedImages.size > 0) {
                        progressHUD.show()
                        // Local images are gathered into a separate list here, so the index passed
                        // to uploadImage is a position in needSendList, not in
                        // creatorPickedImages.
                        val needSendList = arrayListOf<UploadImageBean>()
                        creatorNeedUploadImageCount = 0
                        for (img in creatorPickedImages) {
                            if (img.imageIsFromNative) {
                                needSendList.add(img)
                                creatorNeedUploadImageCount++//只需上传本地图片
                            }
                        }
                        // No local images means nothing to upload, so the update is sent at once
                        // with the existing ids.
                        if (needSendList.isEmpty()) {
                            progressHUD.show()
                            requestUpdateOrder(getArrayFromCreatorPickedImages())
                            return@setOnClickListener
                        }
                        for (i in 0 until needSendList.size) {
                            val path = File(needSendList[i].imagePathIfIsFromNative)
                            val compressedFile =
                                CompressHelper.getDefault(this@ToolRepairOrderDetailActivity)
                                    .compressToFile(path)
                            uploadImagePresenter.uploadImage(compressedFile, "7", i)
                        }
                    } else {
                        progressHUD.show()
                        requestUpdateOrder(null)
                    }
                }
                // Assignment needs a chosen repair worker, which is sent with the order id and the
                // support ids.
                FOR_ASSIGN -> {
                    //指派时检查班内成员是否选择
                    if (_repairWorkerId == null) {
                        CustomToast.showToast(this@ToolRepairOrderDetailActivity, "请选择部门下的维修人员")
                        return@setOnClickListener
                    }
                    progressHUD.show()
                    toolWorkOrderPresenter.requestAssignOrder(
                        _orderId!!,//维修工单ID
                        _repairWorkerId!!,//指派的维修员
                        getSupportSet(),
                    )
                }
                // Finishing uploads the executor's local photos first; with no photos at all, it
                // finishes straight away.
                FOR_EXECUTE -> {
                    if (repairWorkerPickedImages.size > 0) {
                        progressHUD.show()
                        repairWorkerNeedUploadImageCount = 0
                        for (img in repairWorkerPickedImages) {
                            // The count goes up inside the log message expression, so removing or
                            // editing this Log.e call would also stop the counting.
                            if (img.imageIsFromNative) Log.e(
                                "tag",
                                "execute need count = " + ++repairWorkerNeedUploadImageCount
                            )//只需上传本地图片
                        }
                        if (repairWorkerNeedUploadImageCount == 0) {
                            requestExecuteOverOrder()
                            return@setOnClickListener
                        }
                        // Only local images are uploaded; server images keep their ids and go into
                        // the finish request as they are.
                        for (i in 0 until repairWorkerPickedImages.size) {
                            if (!repairWorkerPickedImages[i].imageIsFromNative) continue
                            val path = File(repairWorkerPickedImages[i].imagePathIfIsFromNative)
                            val compressedFile =
                                CompressHelper.getDefault(this@ToolRepairOrderDetailActivity)
                                    .compressToFile(path)
                            uploadImagePresenter.uploadImage(compressedFile, "7", i)
                        }
                    } else {
                        progressHUD.show()
                        requestExecuteOverOrder()
                    }
                }
                // Closing needs no form data; resultCloseOrder shows the outcome.
                FOR_CHECK -> {
                    progressHUD.show()
                    toolWorkOrderPresenter.requestCloseOrder(_orderId!!)
                }
            }
        }
        // Each read action button switches the purpose and reruns the full setup, which reloads
        // the order for that action.
        findViewById<TextView>(R.id.repair_order_detail_read_can_edit).setOnClickListener {
            // First-line workers who are not leaders edit with the reduced worker layout; everyone
            // else gets the full edit.
            currentOrderPurpose = if (isFirstLineWorker && !isDepartmentLeader) {
                FOR_WORKER_EDIT
            } else {
                FOR_EDIT
            }
            initVisibilityAndFolderState()
        }
        findViewById<TextView>(R.id.repair_order_detail_read_can_assign).setOnClickListener {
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
        // Shows the reason and remark of the first pause record in a dialog; with no records it
        // shows a notice instead.
        findViewById<TextView>(R.id.repair_order_pause_reason).setOnClickListener {
            if (orderDetailData?.toolWorkOrderPauseRecords.isNullOrEmpty()) {
                CustomToast.showToast(this@ToolRepairOrderDetailActivity, "暂无原因")
            } else {
                val bottomDialog = CommonSingleButtonWithoutImageAlignLeftDialogFragment()
                val bundle = Bundle()
                val data: ToolOrderPauseBean = orderDetailData!!.toolWorkOrderPauseRecords[0]
                bundle.putString(
                    "content",
                    "暂停原因:" + data.pauseReason + "\n\n备注:" + data.remark
                )
                bottomDialog.arguments = bundle
                bottomDialog.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Sends the finish request with the executor image ids and the typed steps text; it is called
     * directly or after the last executor upload.
     */
    private fun requestExecuteOverOrder() {
        // The ids follow repairWorkerPickedImages order, with null for entries that still have no
        // id.
        val images = Array(repairWorkerPickedImages.size) { index ->
            repairWorkerPickedImages[index].id
        }
        progressHUD.show()
        toolWorkOrderPresenter.requestFinishOrder(
            _orderId!!,//维修工单ID
            images,//执行完成时上传的文件ID
            findViewById<EditText>(R.id.repair_order_detail_repair_step).text.toString()//执行完成的描述
        )
    }

    /**
     * The !! holds because every create path checks _toolId first. Both target ids go out with
     * _arrayType, and after a radio switch only the chosen unit's id is still set.
     */
    private fun requestCreateOrder(images: Array<Long?>?) {
        toolWorkOrderPresenter.requestCreateOrder(
            _toolId!!,//选择的工装
            _deadline,//计划完成时间
            findViewById<TextView>(R.id.repair_order_detail_repair_desc).text.toString(),//描述
            _repairWorkerId,
            findViewById<EditText>(R.id.repair_order_detail_repair_advice).text.toString(),//建议
            findViewById<EditText>(R.id.repair_order_detail_repair_remark).text.toString(),//备注
            _maintainOrderId,//维保工单ID
            _arrayType,
            _repairDepartmentId,
            getSupportSet(),
            images
        )
    }

    /**
     * Same fields as create, minus the tool and maintenance ids; the order is identified by
     * _orderId.
     */
    private fun requestUpdateOrder(images: Array<Long?>?) {
        toolWorkOrderPresenter.requestUpdateOrder(
            _orderId!!,
            _deadline,
            findViewById<TextView>(R.id.repair_order_detail_repair_desc).text.toString(),
            _repairWorkerId,
            findViewById<EditText>(R.id.repair_order_detail_repair_advice).text.toString(),
            findViewById<EditText>(R.id.repair_order_detail_repair_remark).text.toString(),
            _arrayType,
            _repairDepartmentId,
            getSupportSet(),
            images
        )
    }

    /**
     * Builds chooser items from the support candidates. For example, with candidates 1, 2 and 3,
     * repair worker 2 and support set {3}, it returns 1 unselected and 3 selected.
     */
    private fun filterSupportPersons(): ArrayList<SingleNameWithIdWithMulti> {
        val filter = arrayListOf<WorkerBean>()
        supportWorkerData?.let {
            for (s in it) {
                // With no repair worker chosen, the comparison uses 0, so only a candidate with id
                // 0 would be left out.
                if (s.id != (_repairWorkerId ?: 0L)) filter.add(s)
            }
        }
        val result = arrayListOf<SingleNameWithIdWithMulti>()
        for (f in filter) {
            val utilValue = SingleNameWithIdWithMulti(
                f.id,
                f.name,
                33,//协助人员
                f.pinyinAllName,
                f.pinyinInitialName,
                false
            )
            // An item is marked selected when its id is among the current support users.
            for (inner in _supportPersons) {
                if (inner.id == f.id) {
                    utilValue.setSelected(true)
                }
            }
            result.add(utilValue)
        }
        return result
    }

    /**
     * Creates a new adapter on the given list, shown four per row. Passing creatorPickedImages
     * itself makes the grid read the list it deletes from and reloads.
     */
    private fun initCreatorPictureAdapter(
        canEdit: Boolean,
        s: List<UploadImageBean> = emptyList()
    ) {
        creatorUploadAdapter =
            ImageUpload2Adapter(this, s, canEdit)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).layoutManager =
            GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).adapter =
            creatorUploadAdapter
        creatorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {
                // Tapping a creator image opens the viewer only in the view and action purposes;
                // in the create and edit purposes, taps do nothing.
                if (currentOrderPurpose == FOR_ASSIGN || (currentOrderPurpose == FOR_EXECUTE) || currentOrderPurpose == FOR_CHECK || currentOrderPurpose == FOR_READ) {
                    val i = Intent()
                    i.setClass(
                        this@ToolRepairOrderDetailActivity,
                        ShowImageActivity().javaClass
                    )
                    // The viewer gets the server picture list from the detail; tap positions match
                    // it because the creator list is rebuilt from those pictures on each render.
                    i.putExtra("images", orderDetailData?.creatorPictures)
                    i.putExtra("position", pos)
                    startActivity(i)
                }
            }

            // Removes by grid position from the shared list and reloads the adapter so the
            // positions stay in line.
            override fun onDeleteClick(pos: Int) {
                creatorPickedImages.removeAt(pos)
                creatorUploadAdapter.reload(creatorPickedImages as List<UploadImageBean>)
            }

            override fun onAddClick() {
                checkRWPermission()
            }
        })
    }

    /**
     * Null until resultSupportList succeeds; the support picker and filterSupportPersons read it.
     */
    private var supportWorkerData: ArrayList<WorkerBean>? = null

    /**
     * All three permissions are checked together. Only when all are held does the picker open
     * directly; otherwise onPermissionsGranted opens it after the user answers.
     */
    private fun checkRWPermission() {
        if (!EasyPermissions.hasPermissions(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            )
        ) {
            EasyPermissions.requestPermissions(
                this, "需要读写和拍照权限", RW_PERMISSION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            )
        } else {
            if (currentImagePicker != IMAGE_PICKER_BY_CREATOR) addImage(
                DEFAULT_MAX_UPLOAD_NUM - repairWorkerPickedImages.size
            )
            else addImage(DEFAULT_MAX_UPLOAD_NUM - creatorPickedImages.size)
        }
    }

    /**
     * Opens the image chooser with the camera, numbered selection and a limit of predictedMaxNum;
     * picked paths come back to onActivityResult under REQUEST_ADD_IMAGE_CALLBACK.
     */
    private fun addImage(predictedMaxNum: Int) {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.veldevel.neteasevisualization.fileprovider"))
            .countable(true)
            .maxSelectable(predictedMaxNum)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_ADD_IMAGE_CALLBACK)
    }

    /**
     * Same grid setup as the creator adapter, for the executor's images.
     */
    private fun initRepairWorkerPictureAdapter(
        canEdit: Boolean,
        s: List<UploadImageBean> = emptyList()
    ) {
        executorUploadAdapter =
            ImageUpload2Adapter(this, s, canEdit)
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).layoutManager =
            GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).adapter =
            executorUploadAdapter
        executorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {
                // Executor images can be opened once the order is finished, once this executor has
                // submitted, or in read and close modes; during active execution a tap does
                // nothing.
                val canShow =
                    (orderDetailData?.workOrderState == ORDER_FINISHED) || (currentOrderPurpose == FOR_EXECUTE && orderDetailData?.repairStatus == 1) || currentOrderPurpose == FOR_READ || currentOrderPurpose == FOR_CHECK
                if (canShow) {
                    val i = Intent()
                    i.setClass(
                        this@ToolRepairOrderDetailActivity,
                        ShowImageActivity().javaClass
                    )
                    i.putExtra("images", orderDetailData?.repairPictures)
                    i.putExtra("position", pos)
                    startActivity(i)
                }
            }

            override fun onDeleteClick(pos: Int) {
                repairWorkerPickedImages.removeAt(pos)
                executorUploadAdapter.reload(repairWorkerPickedImages as List<UploadImageBean>)
            }

            override fun onAddClick() {
                // Adding executor photos is refused until the order has been started or resumed.
                if (currentPauseState == PAUSE_STATE_ON) {
                    showStartWarningWhenExecute()
                    return
                }
                checkRWPermission()
            }
        })
    }

    /**
     * Tells the user to start or resume the order first; used by the steps field and by adding
     * executor photos.
     */
    private fun showStartWarningWhenExecute() {
        var bottomDialog = CommonSingleButtonWithoutImageDialogFragment()
        var bundle = Bundle()
        bundle.putString("content", "请先点击开始执行或继续执行")
        bottomDialog.arguments = bundle
        bottomDialog.show(supportFragmentManager, "")
    }

    /**
     * Receives a single choice from the chooser screens; tag 278 sets the department, and tags 274
     * and 516 both set the repair worker.
     */
    @Subscribe
    fun getDeviceChooseResult(data: SingleNameWithId) {
        when (data.tag) {
            278 -> {//维修部门
                findViewById<TextView>(R.id.repair_order_detail_department).text = data.name
                _repairDepartmentId = data.id
            }
            274 -> {//维修人
                findViewById<TextView>(R.id.repair_order_detail_person).text = data.name
                _repairWorkerId = data.id
            }
            516 -> {//维修人
                findViewById<TextView>(R.id.repair_order_detail_person).text = data.name
                _repairWorkerId = data.id
            }
        }
    }

    /**
     * Any posted RepairOrderPauseCallBack reruns the full setup, which reloads the order after it
     * was paused elsewhere.
     */
    @Subscribe
    fun getPauseInfo(callback: RepairOrderPauseCallBack) {
        initVisibilityAndFolderState()
    }

    /**
     * A chosen tool fills the three tool fields and _toolId at once, so the code, specification
     * and name always describe the same tool.
     */
    @Subscribe
    fun getToolChooseResult(data: DeviceToolBindBean) {
        findViewById<TextView>(R.id.repair_order_detail_device_code).text =
            data.toolCode ?: ""
        findViewById<TextView>(R.id.repair_order_detail_device_model).text =
            data.specification ?: ""
        findViewById<TextView>(R.id.repair_order_detail_device_name).text =
            data.toolName ?: ""
        _toolId = data.toolId
    }

    /**
     * Replaces the support selection with the chooser's list.
     */
    @Subscribe
    fun getSupportPersons(data: ArrayList<SingleNameWithIdWithMulti>) {
        _supportPersons = data
        val show = StringBuilder()
        for (s in _supportPersons) {
            show.append(s.name + " ")
        }
        // Names are joined with a trailing space, which is then cut: "A " plus "B " becomes "A B".
        if (show.isNotEmpty()) {
            findViewById<TextView>(R.id.repair_order_detail_support).text =
                show.substring(0, show.length - 1)
        } else {
            findViewById<TextView>(R.id.repair_order_detail_support).text = ""
        }
    }

    /**
     * Shows the scan outcome. On success the text and image are fixed, and content only replaces
     * the failure text when given.
     */
    private fun showScanResult(isMatching: Boolean, content: String? = null) {
        var bottomDialog = CommonSingleButtonWithImageDialogFragment()
        var bundle = Bundle()
        if (isMatching) {
            bundle.putInt("image", R.mipmap.icon_tab_bar_item1_s)
            bundle.putString("content", "匹配成功")
        } else {
            bundle.putInt("image", R.mipmap.icon_chart_3)
            bundle.putString("content", content ?: "匹配失败")
        }
        bottomDialog.arguments = bundle
        // The start request is sent only when the scan came from the start button and matched; the
        // flag is cleared either way, so a later toolbar scan cannot start the order.
        bottomDialog.setListener {
            if (scanIsForFirstStartOrder) {
                scanIsForFirstStartOrder = false
                if (isMatching) {
                    progressHUD.show()
                    toolWorkOrderPresenter.requestStartOrder(
                        _orderId!!,
                        orderDetailData?.toolRepairRecordId ?: -1L
                    )
                }
            }
        }
        bottomDialog.show(supportFragmentManager, "")
    }

    /**
     * Carries no data; posting an instance only signals this screen to reload through
     * getPauseInfo.
     */
    class RepairOrderPauseCallBack

    companion object {
        /**
         * Order states as compared with workOrderState in the detail.
         */
        const val ORDER_NOT_START = 0
        const val ORDER_FINISHED = 1
        const val ORDER_EXECUTING = 2
        const val ORDER_PAUSE = 3
        /**
         * Values of currentPauseState: ON covers both not started and paused, OFF means executing.
         */
        const val PAUSE_STATE_ON = 161
        const val PAUSE_STATE_OFF = 162
        const val EXECUTE_FINISH = 1
        const val REQUEST_SCAN_CODE = 257

        /**
         * Owners stored in currentImagePicker to route picker results and upload answers to the
         * right list.
         */
        const val IMAGE_PICKER_BY_CREATOR = 513
        const val IMAGE_PICKER_BY_EXECUTOR = 514

        const val REQUEST_ADD_IMAGE_CALLBACK = 256
        /**
         * Photo limit per list; the picker allows this minus the images already in that list.
         */
        const val DEFAULT_MAX_UPLOAD_NUM = 4
        /**
         * Dispatch unit values of _arrayType, matching the despatchType read from the detail.
         */
        const val ARRAY_TYPE_PERSON = 0
        const val ARRAY_TYPE_DEPARTMENT = 1

        const val RW_PERMISSION = 34

        /**
         * Purpose codes read from the "orderPurpose" extra; the worker variants use the reduced
         * form with no dispatch target.
         */
        const val FOR_WORKER_CREATE = 16
        const val FOR_CREATE = 17
        const val FOR_WORKER_EDIT = 18
        const val FOR_EDIT = 19
        const val FOR_EXECUTE = 20
        const val FOR_CHECK = 21
        const val FOR_READ = 22
        const val FOR_CREATE_BY_MAINTAIN = 23//维保工单创建维修工单
        const val FOR_CREATE_BY_WORKER_SCAN_FROM_DEVICE_INFO = 24
        const val FOR_CREATE_BY_SCAN_FROM_DEVICE_INFO = 25//工具设备台账扫码创建维修工单
        const val FOR_ASSIGN = 32

        /**
         * Section fold states used by the four flex fields and their folder click handlers.
         */
        const val FLEX_OPEN = 144
        const val FLEX_CLOSE = 145
    }
}
