/*
 * Backs the repair order detail screen and acts as the view for RepairOrderPresenter, receiving
 * its result callbacks. Every callback dismisses the shared progressHUD, then on success caches
 * the returned list in a nullable field or updates the screen. When the screen is opened from a
 * scan, resultDeviceList looks up the scanned code, fills the device views and requests templates,
 * which arrive later through resultTemplateList. Start/pause results flip currentPauseState and
 * redraw, and close or create results finish the activity after broadcasting a refresh.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.ROrderDeviceBean
import com.veldevel.visualization.bean.ROrderTemplateBean
import com.veldevel.visualization.bean.RepairProblemTemplateBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.visualization.fragment.DeviceWorkOrderFragment
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.util.CustomToast
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView , IUploadImageView , IDeviceView , EasyPermissions.PermissionCallbacks {

    /**
     * Only the values 23, 24 and 25 are tested: in resultDeviceList to run the scanned-device
     * lookup, and in resultCreateOrder to return to the main page.
     */
    private var currentOrderPurpose : Int? = 0
    /**
     * Compared with each device's deviceCode in resultDeviceList; it must be set before the device
     * list arrives.
     */
    private var deviceCodeOnlyForScanCreate = ""

    /**
     * Shared by every request, and every result callback dismisses it, so it must be initialised
     * before any presenter call is made.
     */
    private lateinit var progressHUD: KProgressHUD
    private lateinit var repairPresenter : RepairOrderPresenter

    /**
     * Cached results; each stays null until its request succeeds, and a failed request keeps
     * whatever was cached before.
     */
    private var orderDetailData : WorkOrderBean? = null
    private var deviceData : MutableList<ROrderDeviceBean>? = null
    private var repairDepartmentData : MutableList<DepartmentBean>? = null
    private var repairWorkerData : MutableList<WorkerBean>? = null
    private var supportWorkerData : ArrayList<WorkerBean>? = null
    private var problemTemplateData : MutableList<RepairProblemTemplateBean>? = null
    private var templateData : MutableList<ROrderTemplateBean>? = null

    /**
     * Written only by displayLevel, and only for 1, 2 or 3; displayLevel(4) clears all three
     * highlights but leaves the previous value here.
     */
    private var _repairLevel : Int? = null
    private var _deviceId: Long? = null

    // 161-暂停 162-开始
    private var currentPauseState : Int = 162

    /** 故障等级 **/
    private fun displayLevel(level : Int){
        // Clearing all three first keeps exactly one level highlighted after a valid call.
        resetAllLevel()
        if (level == 1){
            _repairLevel = 1
            findViewById<TextView>(R.id.repair_order_detail_level_1).setBackgroundResource(R.drawable.common_blue_corner_bg)
            findViewById<TextView>(R.id.repair_order_detail_level_1).setTextColor(ContextCompat.getColor(this,R.color.color_orange))
        }else if (level == 2){
            _repairLevel = 2
            findViewById<TextView>(R.id.repair_order_detail_level_2).setBackgroundResource(R.drawable.common_blue_corner_bg)
            findViewById<TextView>(R.id.repair_order_detail_level_2).setTextColor(ContextCompat.getColor(this,R.color.color_orange))
        }else if (level == 3){
            _repairLevel = 3
            findViewById<TextView>(R.id.repair_order_detail_level_3).setBackgroundResource(R.drawable.common_blue_corner_bg)
            findViewById<TextView>(R.id.repair_order_detail_level_3).setTextColor(ContextCompat.getColor(this,R.color.color_orange))
        }
    }

    /**
     * Restores the gray stroke and deep red text that mark an unselected level.
     */
    private fun resetAllLevel(){
        findViewById<TextView>(R.id.repair_order_detail_level_1).setBackgroundResource(R.drawable.common_gray_stroke_bg)
        findViewById<TextView>(R.id.repair_order_detail_level_2).setBackgroundResource(R.drawable.common_gray_stroke_bg)
        findViewById<TextView>(R.id.repair_order_detail_level_3).setBackgroundResource(R.drawable.common_gray_stroke_bg)
        findViewById<TextView>(R.id.repair_order_detail_level_1).setTextColor(ContextCompat.getColor(this,R.color.color_deep_red))
        findViewById<TextView>(R.id.repair_order_detail_level_2).setTextColor(ContextCompat.getColor(this,R.color.color_deep_red))
        findViewById<TextView>(R.id.repair_order_detail_level_3).setTextColor(ContextCompat.getColor(this,R.color.color_deep_red))
    }

    override fun resultDepartmentList(isSuccess: Boolean, list: MutableList<DepartmentBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess){
            repairDepartmentData = list
        }
    }

    override fun resultTemplateList(isSuccess: Boolean, list: MutableList<ROrderTemplateBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess){
            templateData = list
        }
    }

    override fun resultProblemTemplateList(
        isSuccess: Boolean,
        list: MutableList<RepairProblemTemplateBean>?,
        message: String?
    ) {
        progressHUD.dismiss()
        if (isSuccess){
            problemTemplateData = list
        }
        // A failed or empty response still leaves a usable list, so the catch-all entry below
        // always exists.
        if (problemTemplateData == null){
            problemTemplateData = arrayListOf()
        }
        // Appended on every call, so two calls add the entry twice; its third constructor argument
        // is -1, unlike the 0s around it.
        problemTemplateData?.add(RepairProblemTemplateBean(0,0,-1,0,"其他"))
    }

    override fun resultStartPauseOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if (isSuccess){
            eventBusCallbackRefresh()
            // Toggles on success only; for example, with state 162 a success sets 161 and
            // repairRecordPause to true, and a second success flips both back.
            if (currentPauseState == 161){
                currentPauseState = 162
                orderDetailData?.repairRecordPause = false
            }else {
                currentPauseState = 161
                orderDetailData?.repairRecordPause = true
            }
            // Redraws the views from the updated pause flag.
            initVisibilityAndFolderState()
        }else{
            // On failure the state is not flipped, so the screen still shows the state from before
            // the request.
            CustomToast.showToast(this, message, 2000)
        }
    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if (isSuccess){
            CustomToast.showToast(this,"关闭成功")
            eventBusCallbackRefresh()
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultDepartmentMemberList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String?
    ) {
        progressHUD.dismiss()
        if (isSuccess){
            repairWorkerData = list
        }
    }

    /** 仅这几种入口需要在设备列表中查找扫码得到的设备 **/
    override fun resultDeviceList(isSuccess: Boolean, list: MutableList<ROrderDeviceBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess){
            deviceData = list
            // Device data is cached for every purpose, but the scanned code is searched for only
            // in these three.
            if (currentOrderPurpose == 25 || currentOrderPurpose == 24 || currentOrderPurpose == 23){
                var isIncludeTheCurrentDevice = false
                // Assumes a non-null list whenever isSuccess is true.
                list!!.forEach {
                    if (it.deviceCode == deviceCodeOnlyForScanCreate){
                        isIncludeTheCurrentDevice = true

                        findViewById<TextView>(R.id.repair_order_detail_device_code).text = it.deviceCode
                        findViewById<TextView>(R.id.repair_order_detail_device_model).text = it.deviceModel
                        findViewById<TextView>(R.id.repair_order_detail_device_name).text = it.deviceName
                        // Each matching device overwrites the views and _deviceId and sends its
                        // own template request, so with duplicate codes the last match wins.
                        _deviceId = it.id
                        // 按设备类型获取模板
                        progressHUD.show()
                        // The HUD is shown again; resultTemplateList dismisses it when the
                        // templates return.
                        repairPresenter.requestTemplateList(it.deviceTypeId)
                    }
                }
                // With no match the device views, _deviceId and the template request are all left
                // untouched.
                if (!isIncludeTheCurrentDevice){
                    val singleAlertFragment = CommonSingleAlertDialogFragment()
                    val bundle = Bundle()
                    // The dialog reads its title and message from these bundle keys.
                    bundle.putString("title","提示")
                    bundle.putString("content","没有找到该设备")
                    singleAlertFragment.arguments = bundle
                    singleAlertFragment.show(supportFragmentManager,"")
                }
            }
        }
    }

    override fun resultSupportWorkerList(isSuccess: Boolean, list: ArrayList<WorkerBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess){
            supportWorkerData = list
        }
    }

    override fun resultCreateOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if (isSuccess){
            CustomToast.showToast(this,"创建成功")

            // These are the same three purposes that take the scanned-device path in
            // resultDeviceList.
            if (currentOrderPurpose == 23 || currentOrderPurpose == 25 || currentOrderPurpose == 24){
                // 返回主页
                val startIntent =  Intent()
                // CLEAR_TOP together with SINGLE_TOP brings an existing NewMainPageActivity
                // forward and removes the activities stacked above it.
                startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startIntent.setClass(this, NewMainPageActivity::class.java)
                startActivity(startIntent)
            }
            // Tells any subscriber, such as DeviceWorkOrderFragment, that an order was created so
            // it can reset its settings.
            EventBus.getDefault().post(DeviceWorkOrderFragment.WorkOrderCreatedToResetAllSettingBean())
            // Finishing runs on every successful creation, whether or not the main page was
            // started first.
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }
}
