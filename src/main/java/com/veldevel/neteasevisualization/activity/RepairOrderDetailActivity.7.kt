package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean
import com.veldevel.neteasevisualization.bean.RepairProblemTemplateBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.neteasevisualization.fragment.DeviceWorkOrderFragment
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity:BaseActivity() ,IRepairOrderView ,IUploadImageView,IDeviceView,EasyPermissions.PermissionCallbacks{

    //保养单模板
    private var templateData: List<ROrderTemplateBean>? = null
    //问题单模板
    private var problemTemplateData: MutableList<RepairProblemTemplateBean>? = null
    private var _deviceId: Long? = null
    private var orderDetailData: WorkOrderBean? = null
    private lateinit var progressHUD: KProgressHUD
    private var repairDepartmentData: List<DepartmentBean>? = null
    private lateinit var repairPresenter: RepairOrderPresenter
    private var repairWorkerData: List<WorkerBean>? = null
    /**
     * Starts at 0, which matches none of the scan-create purposes 23, 24 or 25.
     */
    private var currentOrderPurpose: Int? = 0
    //当前暂停状态（161 暂停中，162 未暂停）
    private var currentPauseState = 162
    //扫码创建时要查找的设备编号
    private var deviceCodeOnlyForScanCreate = ""

    /**
     * Resets all three level badges to the gray, unselected look, so the chosen level can be
     * highlighted afterwards.
     */
    private fun resetAllLevel(){
        findViewById<TextView>(R.id.repair_order_detail_level_1).setBackgroundResource(R.drawable.common_gray_stroke_circle_c13_bg)
        findViewById<TextView>(R.id.repair_order_detail_level_2).setBackgroundResource(R.drawable.common_gray_stroke_circle_c13_bg)
        findViewById<TextView>(R.id.repair_order_detail_level_3).setBackgroundResource(R.drawable.common_gray_stroke_circle_c13_bg)
        findViewById<TextView>(R.id.repair_order_detail_level_1).setTextColor(ContextCompat.getColor(this, R.color.color_gray2))
        findViewById<TextView>(R.id.repair_order_detail_level_2).setTextColor(ContextCompat.getColor(this, R.color.color_gray2))
        findViewById<TextView>(R.id.repair_order_detail_level_3).setTextColor(ContextCompat.getColor(this, R.color.color_gray2))
    }

    override fun resultDepartmentList(isSuccess: Boolean, list: List<DepartmentBean>?, message: String?) {
        // Every result callback dismisses the HUD first, so a failed request also clears it;
        // failures keep the old data.
        progressHUD.dismiss()
        if(isSuccess){
            repairDepartmentData = list
        }
    }

    override fun resultTemplateList(isSuccess: Boolean, list: List<ROrderTemplateBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            templateData = list
        }
    }

    override fun resultProblemTemplateList(isSuccess: Boolean, list: MutableList<RepairProblemTemplateBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            problemTemplateData = list
        }
        // On failure the earlier list is kept, or an empty one is made, so the append below always
        // has a target.
        if(problemTemplateData == null){
            problemTemplateData  = mutableListOf()
        }
        // The "其他" entry is appended after every result, success or failure, so the list is never
        // empty; a repeated call adds it again to a kept list.
        problemTemplateData?.add(RepairProblemTemplateBean(0, 0, -1, 0, "其他"))
    }

    override fun resultStartPauseOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            // Other screens are refreshed before the local state flips.
            eventBusCallbackRefresh()
            // The flag flips only after the server confirms; 161 becomes 162 and any other value
            // becomes 161, with repairRecordPause kept in step.
            if (currentPauseState == 161){
                //切换为未暂停
                currentPauseState = 162
                orderDetailData?.repairRecordPause = false
            }else{
                //切换为暂停中
                currentPauseState = 161
                orderDetailData?.repairRecordPause = true
            }
            //刷新页面显示
            initVisibilityAndFolderState()
        }else{
            CustomToast.showToast(this, message, 2000)
        }
    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            CustomToast.showToast(this, "关闭成功")
            // Refresh is sent before finish so list screens update after this one closes.
            eventBusCallbackRefresh()
            finish()
        }else{
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDepartmentMemberList(isSuccess: Boolean, list: List<WorkerBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            repairWorkerData = list
        }
    }

    private var deviceData: List<ROrderDeviceBean>? = null
    override fun resultDeviceList(isSuccess: Boolean, list: List<ROrderDeviceBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            deviceData = list
            // 如果是扫码创建，需要找到对应的设备，并显示
            if(currentOrderPurpose == 25 || currentOrderPurpose == 24 || currentOrderPurpose == 23){
                var foundDevice = false
                // Throws if a success arrives with a null list while the purpose is 23, 24 or 25.
                for (device in list!!){
                    // The loop does not stop at a match, so duplicate codes each show the HUD and
                    // request templates, and the last match fixes the shown fields and _deviceId.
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
                // Only shown when the loaded list holds no device whose code equals
                // deviceCodeOnlyForScanCreate; an empty list gives the dialog.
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

    private var supportWorkerData: ArrayList<WorkerBean>? = null
    override fun resultSupportWorkerList(isSuccess: Boolean, list: ArrayList<WorkerBean>?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            supportWorkerData = list
        }
    }

    override fun resultCreateOrder(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            CustomToast.showToast(this, "创建成功")
            // 扫码创建的工单，创建后直接回到首页
            if (currentOrderPurpose == 23 || currentOrderPurpose == 25 || currentOrderPurpose == 24){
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
}
