/*
 * Builds and submits a new BaoYang task form. The device comes from DeviceListActivity or from a
 * scanned QR code, and the level and template come from bottom-list pickers. Task items are edited
 * in listAdapter. Choices pile up in the shared requestParam map, which the submit button
 * completes and sends through mViewModel.taskAdd. View-model results arrive through the LiveData
 * observers set in createObserver. Several success and error branches go to helper objects that
 * are handed this activity, which can reach the internal members. A template can only be requested
 * once a device has set deviceTypeId, and changing the device clears the level, template and
 * items.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity
import com.veldevel.neteasevisualization.app.ext.init
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskItemBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.databinding.ActivityAddBaoYangTaskBinding
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.ui.adapter.AddBaoYangTaskAdapter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.SoftKeyBoardListener
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.viewmodel.request.RequestBaoYangViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState

class AddBaoYangTaskActivity : BaseVmVbActivity<RequestBaoYangViewModel, ActivityAddBaoYangTaskBinding>() {

    /**
     * Read once when the activity is built; on submit it becomes the only entry in
     * planExecuteUserIdList.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId

    /**
     * Holds deviceId, deviceTypeId and maintenanceLevel as they are chosen, then the fixed submit
     * fields. Whether deviceTypeId is present decides if a template may be requested.
     */
    internal val requestParam = hashMapOf<String, Any>()

    /**
     * Set to the row whose check-mode view was tapped, just before maintenance ways are requested.
     * That request itself carries no row index.
     */
    internal var mPosition: Int = 0

    internal val listAdapter: AddBaoYangTaskAdapter by lazy(AddBaoYangTaskActivityListAdapterFactory)

    override fun createObserver() {

        // On success the task-list refresh flag is raised and this screen closes. The detail
        // screen then opens with the returned id turned into a Long, or a null extra if the id is
        // null. Errors containing the required-field phrase are replaced by one generic prompt.
        mViewModel.taskAddResult.observe(this) {
            parseState(it, { dataBack ->
                Toasty.success(this, "提交成功").show()
                BaoYangTaskActivity.refreshBaoYangTaskList.value = true
                finish()
                startActivity(Intent(this, BaoYangDetailActivity::class.java).putExtra("id", dataBack?.toLong()))
            }, { error ->
                if (error.errorMsg.contains("不能为空")) {
                    Toasty.error(this, "请填写必填信息").show()
                } else {
                    Toasty.error(this, error.errorMsg).show()
                }
            })
        }

        mViewModel.templateResult.observe(this) {
            parseState(it, { dataBack ->
                if (dataBack.isNotEmpty()) {
                    val list = dataBack.map { it.templateName.toStr() }
                    // The popup's index i lines up with dataBack because the names were mapped in
                    // the same order. Picking one sets the level text and param and replaces all
                    // rows with that template's itemList, so a null list empties the adapter.
                    XPopup.Builder(this).asBottomList("请选择模板", list.toTypedArray()) { i, text ->
                        mViewBind.templateTv.text = text
                        mViewBind.gradeTv.text = dataBack[i].maintenanceLevelName
                        requestParam["maintenanceLevel"] = dataBack[i].maintenanceLevel
                        listAdapter.setNewInstance(dataBack[i].itemList?.toMutableList())
                    }.show()
                } else {
                    Toasty.error(this, "没有模板可供选择").show()
                }
            }, AddBaoYangTaskActivityTemplateErrorToast(this))
        }

        mViewModel.maintenanceLevelDataResult.observe(this) {
            parseState(it, AddBaoYangTaskActivityLevelPicker(this), AddBaoYangTaskActivityLevelErrorToast(this))
        }

        mViewModel.maintenanceWayDataResult.observe(this) {
            parseState(it, AddBaoYangTaskActivityCheckWayPicker(this), AddBaoYangTaskActivityCheckWayErrorToast(this))
        }

        mViewModel.deviceInfoResult.observe(this) {
            parseState(it, AddBaoYangTaskActivityDeviceInfoSetter(this), AddBaoYangTaskActivityDeviceInfoErrorToast(this))
        }

        //输入法监听
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            // The bottom bar is gone while the soft keyboard is up and comes back when the
            // keyboard hides.
            override fun keyBoardShow(height: Int) {
                mViewBind.bottomView.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                mViewBind.bottomView.visibility = View.VISIBLE
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeToolbar.apply {
            title.text = "新增保养任务"
            backLl.visibility = View.VISIBLE
            backLl.setOnClickListener { finish() }
        }

        // With reverseLayout the highest index is drawn at the top, so rows appended by add_tv
        // appear on top.
        val layoutManager = LinearLayoutManager(this).apply {
            //从后往前堆叠
            reverseLayout = true
            stackFromEnd = true
        }
        mViewBind.recyclerView.init(layoutManager, listAdapter)
        mViewBind.recyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(10f)))

        listAdapter.addChildClickViewIds(R.id.delete_tv, R.id.check_mode_tv)
        // Delete removes the row at once. Check-mode records the position and then asks for
        // maintenance ways.
        listAdapter.setOnItemChildClickListener { adapter, view1, position ->
            when (view1.id) {
                R.id.delete_tv -> adapter.removeAt(position)
                R.id.check_mode_tv -> {
                    mPosition = position
                    mViewModel.baoYangTaskItemMaintenanceWay()
                }
            }
        }

    }

    fun onClick(view: View) {
        when(view.id) {
            R.id.back_tv -> finish()
            // Parsing "{}" gives a bean with every field left at its default, so each new row
            // starts blank.
            R.id.add_tv -> listAdapter.addData(GsonUtils.fromJson("{}", BaoYangTaskItemBean::class.java))
            R.id.select_device, R.id.select_device1 -> {
                val intent = Intent(this, DeviceListActivity::class.java)
                startActivityForResult(intent, SELECT_DEVICE)
            }
            R.id.select_grade -> mViewModel.baoYangTaskMaintenanceLevel()
            R.id.select_template -> {
                // deviceTypeId is stored as Any, so it is turned back into a Long through its
                // string form. For example, a stored 12 becomes "12" and then 12L.
                if (requestParam.containsKey("deviceTypeId")) {
                    mViewModel.baoYangTaskTemplate(requestParam["deviceTypeId"].toString().toLong())
                } else {
                    Toasty.info(this, "请先选择设备").show()
                }
            }
            R.id.scan_btn -> {
                val bundle = Intent()
                bundle.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(bundle, SCAN_QRCODE)
            }
            R.id.submit_tv -> {
                // Assignment, repair and check fields are fixed values, and the plan start and end
                // are both the current time. itemList is the adapter's own data list, so it holds
                // every row edit made so far.
                requestParam["executeAssignType"] = 1
                requestParam["planExecuteUserIdList"] = listOf(userId)
                requestParam["planStartDate"] = ToolUtils.getCurrentTime()  //  计划开始日期
                requestParam["planEndDate"] = ToolUtils.getCurrentTime()    //  计划完成日期
                requestParam["itemList"] = listAdapter.data //  任务子项
                requestParam["repairAssignType"] = 0
                requestParam["isCheck"] = 0
                requestParam["checkUserId"] = 0
                requestParam["repairUserIdList"] = listOf(0)
                requestParam["repairFactoryId"] = 0
                mViewModel.taskAdd(requestParam)
            }
        }
    }

    /**
     * Fills the device labels and ids, then clears the level, template and items, because a
     * template is tied to the earlier device's type.
     */
    internal fun setDeviceInfo(deviceBean: DeviceBean) {
        mViewBind.deviceCodeTv.text = deviceBean.deviceCode
        mViewBind.deviceNameTv.text = deviceBean.deviceName
        mViewBind.deviceModeTv.text = deviceBean.deviceTypeName.toStr()
        mViewBind.workshopTv.text = deviceBean.factoryModelWorkshopName.toStr()
        mViewBind.workCenterTv.text = deviceBean.workCenterName.toStr()

        requestParam["deviceId"] = deviceBean.id
        requestParam["deviceTypeId"] = deviceBean.deviceTypeId

        mViewBind.templateTv.text = null
        mViewBind.gradeTv.text = null
        requestParam.remove("maintenanceLevel")
        listAdapter.setNewInstance(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result Intent is ignored for both request codes.
        if (data == null) return
        // The device list returns the chosen device as JSON under "deviceBeanJson" with result
        // code 1; any other result code is ignored.
        if (requestCode == SELECT_DEVICE && resultCode == 1) {
            val deviceBean = GsonUtils.fromJson<DeviceBean>(data.getStringExtra("deviceBeanJson"), DeviceBean::class.java)
            setDeviceInfo(deviceBean)
        } else if (requestCode == SCAN_QRCODE) {
            val bundle = data.getBundleExtra("data")
            if (bundle != null) {
                val content = bundle.getString("content")
                if (content != null) {
                    // When isCorrect is "0" the message is shown. The device lookup still runs
                    // whenever a content value is present, whatever isCorrect holds.
                    val device = QRCodeType.isDevice(content)
                    if (device["isCorrect"] == "0") {
                        CustomToast.showToast(this, device["message"])
                    }
                    device["content"]?.let { mViewModel.deviceInfoByQrCode(it) }
                }
            }
        }
    }

    //进度条(显示加载, 取消加载)------------------------------------------------------------------------------

    //不确定的进度条
    private val kProgressHUD by lazy { KProgressHUD.create(this) }

    /**
     * The HUD is created on first use, and its label is replaced on each call.
     */
    override fun showLoading(message: String) {
        kProgressHUD.setLabel(message)
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }

    companion object {
        /**
         * Request codes that let onActivityResult tell a device-list result from a QR-scan result.
         */
        const val SELECT_DEVICE = 1
        const val SCAN_QRCODE = 7
    }

}
