/*
 * Shows one repair work order and acts as the view for the repair, upload and device presenters,
 * turning each result into a toast, a dialog or a follow-on request. Assign, commit and update
 * results dismiss the progress HUD, and on success post a refresh event and close the screen.
 * Image uploads fill empty slots in one of two picked-image lists and count down a pending total;
 * the upload that brings it to zero starts the create, update or execute request. Device lookups
 * from a scan are checked against the order's device. EventBus subscribers take picks from chooser
 * screens and write them into the form.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceBoundToolBean
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.DeviceMaintainAndRepairInfo
import com.veldevel.visualization.bean.DeviceUseCountBean
import com.veldevel.visualization.bean.ROrderTemplateBean
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.fragment.CommonSingleButtonWithImageDialogFragment
import com.veldevel.visualization.fragment.CommonSingleButtonWithoutImageDialogFragment
import com.veldevel.visualization.fragment.DeviceWorkOrderFragment
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView , IUploadImageView , IDeviceView, EasyPermissions.PermissionCallbacks {

    /**
     * Read once when the activity is constructed, from the last stored user; resultDeviceInfo
     * compares it with the scanned device's subscription.
     */
    private val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId

    /**
     * Assigned only in getSupportPersons, so getSupportSet needs that event to have arrived first,
     * or the lateinit read throws.
     */
    private lateinit var _supportPersons: ArrayList<SingleNameWithIdWithMulti>
    private var _orderId: Long? = null
    private var _repairWorkerId: Long? = null
    private var _repairDepartmentId: Long? = null

    //创建者是否需要上传图片的图片个数
    private var creatorNeedUploadImageCount = 0

    //执行者是否需要上传图片的图片个数
    private var repairWorkerNeedUploadImageCount = 0

    /**
     * Entries whose id is null are empty slots that resultUploadImage fills in list order; the
     * creator list's ids later go out as the array from getArrayFromCreatorPickedImages.
     */
    private var creatorPickedImages = arrayListOf<UploadImageBean>()
    private var repairWorkerPickedImages = arrayListOf<UploadImageBean>()
    private lateinit var repairPresenter: RepairOrderPresenter
    private var orderDetailData: WorkOrderBean? = null
    /**
     * Picks which request runs once all creator images are uploaded; a code outside the listed
     * groups sends none.
     */
    private var currentOrderPurpose: Int? = 0
    private var templateData: List<ROrderTemplateBean>? = null

    //当前选择图片区域
    private var currentImagePicker: Int? = null

    //第一次开始工单的标志
    private var scanIsForFirstStartOrder = false

    private lateinit var progressHUD: KProgressHUD

    /**
     * The three result callbacks share one pattern: success posts the refresh event before finish
     * so the order list reloads, and failure keeps the screen open with the server message.
     */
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

    override fun resultUploadImage(
        isSuccess: Boolean,
        data: UploadImageBean?,
        message: String?
    ) {
        // Locking on the activity serializes upload results, so two results cannot fill the same
        // empty slot or lose a decrement. Example: three images picked, count 3; each success
        // fills the next null slot and decrements, and only the third, at 0, sends the request.
        synchronized(this){
            if (isSuccess) {
                // 513: creator image area
                if (currentImagePicker == 513) {
                    //填写到指定空位
                    for (i in creatorPickedImages.indices) {
                        if (creatorPickedImages[i].id == null) {
                            // Relies on a successful result carrying non-null data.
                            creatorPickedImages[i] = data!!
                            break
                        }
                    }
                    // Decremented even if no empty slot was found, so the count tracks results,
                    // not filled slots.
                    creatorNeedUploadImageCount--
                    if (creatorNeedUploadImageCount == 0) {
                        val array = getArrayFromCreatorPickedImages()
                        when (currentOrderPurpose) {
                            16,
                            17,
                            23,
                            25,
                            24,
                            -> requestCreateOrder(array)
                            19,
                            18,
                            -> requestUpdateOrder(array)
                        }
                    }
                // 514: repair worker image area
                } else if (currentImagePicker == 514) {
                    for (i in repairWorkerPickedImages.indices) {
                        if (repairWorkerPickedImages[i].id == null) {
                            repairWorkerPickedImages[i] = data!!
                            break
                        }
                    }
                    repairWorkerNeedUploadImageCount--
                    if (repairWorkerNeedUploadImageCount == 0) {
                        requestExecuteOverOrder()
                    }
                }
            } else {
                // The toast goes through runOnUiThread so it works if the callback arrives off the
                // main thread. A failure does not decrement the count, so this batch never reaches
                // zero and sends no request.
                runOnUiThread { CustomToast.showToast(this, message, 2000) }
                progressHUD.dismiss()
            }
        }
    }

    /**
     * Keeps list order and size; a slot still lacking an id stays null in the array.
     */
    private fun getArrayFromCreatorPickedImages(): Array<Long?> {
        val ls = Array<Long?>(creatorPickedImages.size) { null }
        for (i in creatorPickedImages.indices) {
            ls[i] = creatorPickedImages[i].id
        }
        return ls
    }

    /**
     * Collecting into a set drops duplicate person ids.
     */
    private fun getSupportSet(): java.util.HashSet<Long> {
        val supportSet = java.util.HashSet<Long>()
        for (ls in _supportPersons) {
            supportSet.add(ls.id)
        }
        return supportSet
    }

    override fun resultDeviceInfo(
        isSuccess: Boolean,
        deviceInfo: DeviceInfo?,
        maintainRecords: List<DeviceMaintainAndRepairInfo>?,
        repairRecords: List<DeviceMaintainAndRepairInfo>?,
        useCount: List<DeviceUseCountBean>?,
        toolRecords: List<DeviceBoundToolBean>?,
        message: String?
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            // Checks run in order and the first failure wins: no device code, deleted, disabled
            // (exactly 1), subscription mismatch, then code comparison. Example: a device with
            // isDisabled 1 in the same subscription shows the disabled message and never reaches
            // the code check.
            if (deviceInfo?.deviceCode == null) {
                showScanResult(false)
            } else {
                if (deviceInfo.isDeleted == true) {
                    showScanResult(false, "无法获取该设备信息")
                    return
                }

                if (deviceInfo.isDisabled != null && deviceInfo.isDisabled == 1) {
                    showScanResult(false, "该设备已停用")
                    return
                }

                // A null subscription on either side counts as a mismatch.
                if (subscriptionId == null || deviceInfo.subscriptionId == null || subscriptionId != deviceInfo.subscriptionId) {
                    showScanResult(false, "订阅号不匹配")
                    return
                }

                // If the order detail is not loaded, its code is null and a non-null scanned code
                // compares unequal, so the scan fails.
                if (deviceInfo.deviceCode == orderDetailData?.deviceCode) {
                    showScanResult(true)
                } else {
                    showScanResult(false)
                }
            }
        } else {
            CustomToast.showToast(this, message, 2000)
        }
    }

    override fun onRequestPermissionsResult(requestCode : Int , permissions : Array<String> , grantResults : IntArray){
        super.onRequestPermissionsResult(requestCode , permissions , grantResults)
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode , permissions , grantResults , this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        CustomToast.showToast(this , "读写权限被拒绝")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Asks only for the slots still free out of 4; e.g. one worker image picked gives
        // addImage(3).
        if (currentImagePicker != 513)
            addImage(4 - repairWorkerPickedImages.size)
        else
            addImage(4 - creatorPickedImages.size)
    }


    private fun eventBusCallbackRefresh() {
        // DeviceWorkOrderFragment subscribes to this event type to reload its orders.
        EventBus.getDefault().post(DeviceWorkOrderFragment.WorkOrderRefreshBean())
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showScanResult(isMatching: Boolean) {
        showScanResult(isMatching, null)
    }

    private fun showScanResult(isMatching: Boolean, content: String?) {
        val tmp = CommonSingleButtonWithImageDialogFragment()
        val bundle = Bundle()
        if (isMatching) {
            bundle.putInt("image", R.mipmap.icon_tab_bar_item1_s)
            bundle.putString("content", "匹配成功")
        } else {
            bundle.putInt("image", R.mipmap.icon_chart_3)
            // With no reason given, the failure text falls back to the generic match-failed
            // message.
            bundle.putString("content", content ?: "匹配失败")
        }
        tmp.arguments = bundle
        // The flag is cleared even when the scan does not match, so a mismatch needs a new scan
        // before the order can start; only a match sends the start request with status 1.
        tmp.setListener {
            if (scanIsForFirstStartOrder) {
                scanIsForFirstStartOrder = false
                if (isMatching) {
                    progressHUD.show()
                    repairPresenter.requestStartPauseOrder(_orderId, 1, "", "")
                }
            }
        }
        tmp.show(supportFragmentManager, "")
    }

    override fun resultFirstWorkerList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String?
    ) {

    }

    override fun resultUpdateDeviceUseCount(isSuccess: Boolean, message: String?) {

    }


    @Subscribe
    fun getDeviceChooseResult(data: SingleNameWithId) {
        // The tag says which chooser sent the pick; tags 275 to 277 all pass the picked id to
        // syncDeviceInfo.
        when (data.tag) {
            // repair worker chosen
            274 -> {
                findViewById<TextView>(R.id.repair_order_detail_person).text = data.name
                this._repairWorkerId = data.id
            }
            275,
            276,
            277 -> syncDeviceInfo(data.id)
            // department chosen
            278 -> {
                findViewById<TextView>(R.id.repair_order_detail_department).text = data.name
                _repairDepartmentId = data.id
            }
            // order template chosen
            279 -> {
                findViewById<TextView>(R.id.repair_order_detail_template).text = data.name
                // With no templates loaded, the chosen name is shown but no fields are filled.
                templateData ?: return
                // Every template with the chosen id sets the level and four text fields; a null
                // field becomes an empty string rather than keeping the old text.
                for (item in templateData!!) {
                    if (item.id == data.id) {
                        val level = item.level
                        displayLevel(level)
                        findViewById<EditText>(R.id.repair_order_detail_repair_error_code).setText(
                            ToolUtils.kotlinEditTextEvaluate(
                                item.wrongCode ?: ""
                            )
                        )
                        findViewById<TextView>(R.id.repair_order_detail_repair_desc).setText(
                            ToolUtils.kotlinEditTextEvaluate(
                                item.description ?: ""
                            )
                        )
                        findViewById<EditText>(R.id.repair_order_detail_repair_remark).setText(
                            ToolUtils.kotlinEditTextEvaluate(
                                item.remark ?: ""
                            )
                        )
                        findViewById<EditText>(R.id.repair_order_detail_repair_advice).setText(
                            ToolUtils.kotlinEditTextEvaluate(
                                item.advice ?: ""
                            )
                        )
                    }
                }
            }
            // fault description chosen
            280 -> {
                findViewById<TextView>(R.id.repair_order_detail_repair_desc).setText(
                    ToolUtils.kotlinEditTextEvaluate(
                        data.name
                    )
                )
            }
        }
    }

    @Subscribe
    fun getSupportPersons(data: ArrayList<SingleNameWithIdWithMulti>) {
        _supportPersons = data
        // Names are joined with a trailing space each, and the substring drops the last one; an
        // empty list clears the label.
        val stringBuilder = StringBuilder()
        for (ls in _supportPersons) {
            stringBuilder.append(ls.name + " ")
        }
        if (stringBuilder.isNotEmpty()) {
            findViewById<TextView>(R.id.repair_order_detail_support).text =
                stringBuilder.substring(0, stringBuilder.length - 1)
        } else {
            findViewById<TextView>(R.id.repair_order_detail_support).text = ""
        }
    }

    @Subscribe
    fun getPauseInfo(callback: RepairOrderPauseCallBack) {
        // A pause refreshes the list and resets view state but leaves this screen open, unlike the
        // other results.
        eventBusCallbackRefresh()
        initVisibilityAndFolderState()
    }

    /**
     * Carries no data; its type alone routes the event to getPauseInfo.
     */
    class RepairOrderPauseCallBack {}

    /**
     * Shown when execution is attempted before the order has been started or resumed; it has no
     * listener, so it only informs.
     */
    private fun showStartWarningWhenExecute() {
        val tmp = CommonSingleButtonWithoutImageDialogFragment()
        val bundle = Bundle()
        bundle.putString("content", "请先点击开始执行或继续执行")
        tmp.arguments = bundle
        tmp.show(supportFragmentManager, "")
    }


    companion object

}
