package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.DeviceMaintainAndRepairInfo
import com.veldevel.neteasevisualization.bean.DeviceUseCountBean
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithImageDialogFragment
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageDialogFragment
import com.veldevel.neteasevisualization.fragment.DeviceWorkOrderFragment
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView,
    IDeviceView, EasyPermissions.PermissionCallbacks {
    companion object

    private var _orderId: Long? = null
    private var _repairDepartmentId: Long? = null
    private var _repairWorkerId: Long? = null

    //记录当前上传的单据需要的图片的具体数量
    private var creatorNeedUploadImageCount = 0

    //标记选择图片,传递信息的变量
    private var currentImagePicker: Int? = null

    //此单据的具体数据
    private var orderDetailData: WorkOrderBean? = null
    private lateinit var progressHUD: KProgressHUD
    private lateinit var repairPresenter: RepairOrderPresenter

    //记录当前创建人选取的图片
    private var creatorPickedImages: MutableList<UploadImageBean> = arrayListOf()

    //记录当前维修人上传的图片的具体数量
    private var repairWorkerNeedUploadImageCount = 0

    //记录维修人选取的图片
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = arrayListOf()

    //扫码是否用于首次开始执行工单
    private var scanIsForFirstStartOrder: Boolean = false

    //可选的工单模板
    private var templateData: List<ROrderTemplateBean>? = null
    private var currentOrderPurpose: Int? = 0
    private val subscriptionId: Long? = UserDataHelper.getInstance().lastUser.subscriptionId
    private var _supportPersons: ArrayList<SingleNameWithIdWithMulti> = arrayListOf()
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
     * Each successful upload fills the first picked image whose id is still null, so uploads are
     * matched to slots in list order, not to the file that was sent. The body is synchronized
     * because the counters and lists are shared across upload callbacks.
     */
    override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
        synchronized(this) {
            if (isSuccess) {
                when (currentImagePicker) {
                    513 -> {
                        //创建人上传图片
                        for (i in creatorPickedImages.indices) {
                            if (creatorPickedImages[i].id == null) {
                                creatorPickedImages[i] = data!!
                                break
                            }
                        }
                        // The order request is sent only when the pending count reaches exactly
                        // zero. For example, with 3 picked images, the third success triggers it.
                        // A failed upload never decrements the count, so the request is not sent.
                        if (--creatorNeedUploadImageCount == 0) {
                            val newList = getArrayFromCreatorPickedImages()

                            //根据不同的单子类型，执行不同的操作
                            when (currentOrderPurpose) {
                                // Purposes 16, 17, 23, 24 and 25 create a new order from the
                                // uploaded image ids. Purposes 18 and 19 update the existing
                                // order. Any other purpose does nothing after the uploads finish.
                                16, 17, 23, 25, 24 -> {
                                    //这个时候需要全新创建订单
                                    requestCreateOrder(newList)
                                }
                                19, 18 ->
                                    requestUpdateOrder(newList)
                                else -> {
                                }
                            }
                        }
                    }
                    514 -> {
                        //维修人上传图片
                        for (i in repairWorkerPickedImages.indices) {
                            if (repairWorkerPickedImages[i].id == null) {
                                repairWorkerPickedImages[i] = data!!
                                break
                            }
                        }
                        // When the last repair-worker image is uploaded, the order is submitted as
                        // finished.
                        if (--repairWorkerNeedUploadImageCount == 0) {
                            requestExecuteOverOrder()
                        }
                    }
                    else -> {
                    }
                }
            } else {
                // The toast is posted to the UI thread because this callback may arrive off it.
                // The progress dialog is dismissed directly.
                runOnUiThread { CustomToast.showToast(this, message, 2000) }
                progressHUD.dismiss()
            }
        }
    }

    /**
     * The result keeps the same order and length as creatorPickedImages, and slots whose upload
     * has not filled an id stay null.
     */
    private fun getArrayFromCreatorPickedImages(): Array<Long?> {
        val ls = arrayOfNulls<Long>(creatorPickedImages.size)
        for (i in creatorPickedImages.indices) {
            ls[i] = creatorPickedImages[i].id
        }
        return ls
    }

    /**
     * Support persons are collected into a set, so duplicate ids collapse into one entry.
     */
    private fun getSupportSet(): HashSet<Long?> {
        val set: HashSet<Long?> = hashSetOf()
        for (multi in _supportPersons) {
            set.add(multi.id)
        }
        return set
    }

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
            // A device result without a deviceCode counts as a failed match and uses the default
            // failure text.
            if (deviceInfo?.deviceCode == null) {
                showScanResult(false)
            } else {
                if (deviceInfo.isDeleted == true) {
                    showScanResult(false, "无法获取该设备信息")
                    return
                }
                val isDisabled = deviceInfo.isDisabled
                // A disabled value of 1 means the device is stopped. A null value is treated as
                // enabled.
                if (isDisabled != null && isDisabled == 1) {
                    showScanResult(false, "该设备已停用")
                    return
                }
                // The scanned device must belong to the current user's subscription. If either id
                // is null, the scan fails as a mismatch.
                if (subscriptionId != null && deviceInfo.subscriptionId != null && subscriptionId == deviceInfo.subscriptionId) {
                    // The match succeeds only if the scanned code equals the code on this order.
                    // If the order detail has not loaded, the comparison is against null and
                    // fails.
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
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CustomToast.showToast(this, "读写权限被拒绝")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        //最多选取4张照片
        if (currentImagePicker == null || currentImagePicker != 513) {
            addImage(4 - repairWorkerPickedImages.size)
        } else {
            addImage(4 - creatorPickedImages.size)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun eventBusCallbackRefresh() {
        EventBus.getDefault().post(DeviceWorkOrderFragment.WorkOrderRefreshBean())
    }

    override fun onDestroy() {
        // Unregistering here keeps EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showScanResult(isMatching: Boolean) {
        showScanResult(isMatching, null)
    }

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
        // The flag is cleared on every dismissal, so a failed scan needs a new scan before the
        // order can start. Only a successful match requests the start, with state 1.
        fragment.setListener {
            //首次开始执行时，匹配成功后开始执行工单
            if (scanIsForFirstStartOrder) {
                scanIsForFirstStartOrder = false
                if (isMatching) {
                    progressHUD.show()
                    repairPresenter.requestStartPauseOrder(
                        _orderId,
                        1,
                        "",
                        ""
                    )
                }
            }
        }
        fragment.show(supportFragmentManager, "")
    }

    @Subscribe
    fun getDeviceChooseResult(data: SingleNameWithId) {
        // Tags 275 to 277 all trigger a device info sync for the chosen id. Other tags update
        // their own fields, and unknown tags are ignored.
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
            279 -> {
                findViewById<TextView>(R.id.repair_order_detail_template).text = data.name
                // Choosing a template fills level, error code, description, remark and advice from
                // the template with the matching id. Null text fields become empty strings. The
                // level must be non-null, or the !! throws.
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

    @Subscribe
    fun getSupportPersons(data: ArrayList<SingleNameWithIdWithMulti>) {
        // The incoming list replaces the previous selection instead of merging with it.
        _supportPersons = data
        val builder = StringBuilder()
        for (multi in _supportPersons) {
            builder.append(multi.name + " ")
        }
        // Names are joined with single spaces, and the trailing space is cut off. For example, "A
        // " and "B " become "A B".
        if (builder.isNotEmpty()) {
            findViewById<TextView>(R.id.repair_order_detail_support).text =
                builder.substring(0, builder.length - 1)
        } else {
            findViewById<TextView>(R.id.repair_order_detail_support).text = ""
        }
    }

    class RepairOrderPauseCallBack {
        //暂停成功的回调
    }

    @Subscribe
    fun getPauseInfo(callback: RepairOrderPauseCallBack) {
        // After a pause, the list screen is refreshed and this screen's visibility and folding
        // state are reset to match the paused order.
        eventBusCallbackRefresh()
        //重新设置可见性与折叠状态
        initVisibilityAndFolderState()
    }

    private fun showStartWarningWhenExecute() {
        val fragment = CommonSingleButtonWithoutImageDialogFragment()
        val bundle = Bundle()
        bundle.putString("content", "请先点击开始执行或继续执行")
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "")
    }
}
