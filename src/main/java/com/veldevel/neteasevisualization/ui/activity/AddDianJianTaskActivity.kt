/*
 * Builds and submits a new task. The user picks a device from a device list or by scanning a QR
 * code. That fills the device fields and stores deviceId and deviceTypeId in requestParam. Picking
 * a template needs that deviceTypeId, and the template's items are loaded into listAdapter, where
 * rows can be added, removed or given a check way. Submitting adds fixed fields to requestParam
 * and sends it with the adapter's rows. Each view-model request answers through a LiveData
 * observer set up in createObserver. Choosing another device clears the template, grade,
 * checkLevel and rows.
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
import com.veldevel.neteasevisualization.data.model.bean.CheckTemplateItemVOList
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.databinding.ActivityAddDianJianTaskBinding
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.SoftKeyBoardListener
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.viewmodel.request.RequestDianJianViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState

class AddDianJianTaskActivity :
    BaseVmVbActivity<RequestDianJianViewModel, ActivityAddDianJianTaskBinding>() {

    companion object {
        /**
         * Request codes for startActivityForResult. A SELECT_DEVICE result is used only when its
         * resultCode is 1.
         */
        const val SELECT_DEVICE = 1
        const val SCAN_QRCODE = 7
    }

    /**
     * Read once when the activity is constructed. It becomes the only planned executor sent on
     * submit.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId

    /**
     * Collects the request body across several steps. Device selection sets deviceId and
     * deviceTypeId, a template sets checkLevel, and submit adds the remaining keys.
     */
    internal val requestParam = hashMapOf<String, Any>()
    internal val listAdapter by lazy(AddDianJianTaskActivityListAdapterFactory)
    /**
     * Row index of the latest check-mode tap. It is stored before the maintenance-way request, so
     * it is still held when that reply arrives.
     */
    internal var mPosition = 0

    override fun createObserver() {


        // On success this finishes the screen, flags the task list for refresh and opens the
        // detail screen with the returned id as a Long. An error containing "不能为空" is replaced by
        // a general prompt to fill in required fields.
        mViewModel.taskAddResult.observe(this) {
            parseState(it, {
                Toasty.success(this, "提交成功").show()
                DianJianTaskActivity.refreshDianJianTaskList.value = true
                finish()
                val intent = Intent(this, DianJianDetailActivity::class.java)
                intent.putExtra("id", it?.toLong())
                startActivity(intent)
            }, {
                if (it.errorMsg.contains("不能为空")) {
                    Toasty.error(this, "请填写必填信息").show()
                    return@parseState
                }
                Toasty.error(this, it.errorMsg).show()
            })
        }

        // Shows the template names as a bottom list. Choosing one sets the template and grade
        // text, stores checkLevel and replaces all rows with a mutable copy of that template's
        // itemList. A null itemList leaves the list empty.
        mViewModel.templateResult.observe(this) {
            parseState(it, {
                if (it.isNotEmpty()) {
                    val list = it.map { it.templateName.toStr() }
                    XPopup.Builder(this).asBottomList("请选择模板", list.toTypedArray()) { pos, str ->
                        mViewBind.templateTv.setText(str)
                        mViewBind.gradeTv.setText(it[pos].checkLevelName)
                        requestParam["checkLevel"] = it[pos].checkLevel
                        listAdapter.setNewInstance(it[pos].itemList?.toMutableList())
                    }.show()
                } else {
                    Toasty.error(this, "没有模板可供选择").show()
                }
            }, AddDianJianTaskActivityTemplateErrorToast(this))
        }

        mViewModel.maintenanceLevelDataResult.observe(this) {
            parseState(
                it,
                AddDianJianTaskActivityLevelPicker(this),
                AddDianJianTaskActivityLevelErrorToast(this)
            )
        }
        mViewModel.maintenanceWayDataResult.observe(this) {
            parseState(
                it,
                AddDianJianTaskActivityCheckWayPicker(this),
                AddDianJianTaskActivityCheckWayErrorToast(this)
            )
        }
        mViewModel.deviceInfoResult.observe(this) {
            parseState(
                it,
                AddDianJianTaskActivityDeviceInfoSetter(this),
                AddDianJianTaskActivityDeviceInfoErrorToast(this)
            )
        }

        // Hides the bottom bar while the soft keyboard is shown and restores it when the keyboard
        // closes.
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                mViewBind.bottomView.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                mViewBind.bottomView.visibility = View.VISIBLE
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeToolbar.title.text = "新增点检任务"
        mViewBind.includeToolbar.backLl.visibility = View.VISIBLE
        mViewBind.includeToolbar.backLl.setOnClickListener {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        // reverseLayout draws the rows in reverse adapter order, so a row appended by add_tv
        // appears above the earlier ones.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        mViewBind.recyclerView.init(layoutManager, listAdapter)
        mViewBind.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                SizeUtils.dp2px(0f),
                SizeUtils.dp2px(10f)
            )
        )

        // The child views must be registered here, or the child click listener below is not called
        // for them.
        listAdapter.addChildClickViewIds(
            R.id.delete_tv,
            R.id.check_mode_tv
        )
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.delete_tv -> {
                    // This removes the row from listAdapter.data, the same list that submit sends
                    // as itemList.
                    adapter.removeAt(position)
                }
                R.id.check_mode_tv -> {
                    mPosition = position
                    mViewModel.dianJianTaskItemMaintenanceWay()
                }
            }
        }
    }


    fun onClick(view: View) {
        when (view.id) {
            R.id.back_tv -> {
                finish()
            }
            R.id.submit_tv -> {
                // These values are fixed for every submission. Both planStartDate and planEndDate
                // are set to the current time.
                requestParam["checkUserId"] = 0 // 指检人
                requestParam["executeAssignType"] = 1 //  执检类型
                requestParam["isCheck"] = 0 // 是否是校检点检内容 0-否 1-是
                requestParam["planExecuteUserIdList"] = listOf(userId) // 执检人
                requestParam["repairAssignType"] = 0 // 维保单位类型
                requestParam["repairFactoryId"] = 0 // 维保单位id
                requestParam["repairUserIdList"] = listOf(0) // 维保人id
                requestParam["planEndDate"] = ToolUtils.getCurrentTime() // 计划结束时间
                requestParam["planStartDate"] = ToolUtils.getCurrentTime() // 计划开始时间
                // Sends the adapter's live list at submit time, including any blank rows added
                // with add_tv.
                requestParam["itemList"] = listAdapter.data // 计划内容
                mViewModel.taskAdd(requestParam)
            }
            R.id.add_tv -> {
                // Parsing an empty JSON object gives a CheckTemplateItemVOList with default field
                // values, which appears as a blank row.
                listAdapter.addData(GsonUtils.fromJson("{}", CheckTemplateItemVOList::class.java))
            }

            R.id.select_device, R.id.select_device1 -> {
                startActivityForResult(Intent(this, DeviceListActivity::class.java), SELECT_DEVICE)
            }

            R.id.select_template -> {
                // Only setDeviceInfo writes deviceTypeId, so this check makes the user pick a
                // device before a template. The stored value is turned back into a Long through
                // its string form.
                if (!requestParam.containsKey("deviceTypeId")) {
                    Toasty.info(this, "请先选择设备").show()
                    return
                }
                mViewModel.dianJianTaskTemplate(requestParam["deviceTypeId"].toString().toLong())
            }
            R.id.select_grade -> {
                // 点检级别
                mViewModel.dianJianTaskMaintenanceLevel()
            }
            R.id.scan_btn -> {
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, SCAN_QRCODE)
            }
        }
    }

    /**
     * Fills the device fields and records the ids for the request. The template, grade, checkLevel
     * and rows belong to the previous device, so all of them are cleared.
     */
    internal fun setDeviceInfo(deviceBean: DeviceBean) {
        mViewBind.deviceCodeTv.setText(deviceBean.deviceCode)
        mViewBind.deviceNameTv.setText(deviceBean.deviceName)
        mViewBind.deviceModeTv.setText(deviceBean.deviceTypeName.toStr())
        mViewBind.workshopTv.setText(deviceBean.factoryModelWorkshopName.toStr())
        mViewBind.workCenterTv.setText(deviceBean.workCenterName.toStr())

        requestParam["deviceId"] = deviceBean.id
        requestParam["deviceTypeId"] = deviceBean.deviceTypeId

        // 设备变了，重置设备下内容
        mViewBind.templateTv.setText(null)
        mViewBind.gradeTv.setText(null)
        requestParam.remove("checkLevel")
        listAdapter.setNewInstance(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored, for example when the user backs out of the
        // picker.
        if (null == data) return
        if (requestCode == SELECT_DEVICE && resultCode == 1) {
            // The chosen device comes back as JSON in the extra "deviceBeanJson".
            val deviceBean = GsonUtils.fromJson(
                data.getStringExtra("deviceBeanJson"),
                DeviceBean::class.java
            )
            setDeviceInfo(deviceBean)
        } else if (requestCode == SCAN_QRCODE) {
            val bundle = data.getBundleExtra("data")
            val content = bundle?.getString("content")
            content?.apply {
                val qr = QRCodeType.isDevice(this)
                // When isCorrect is "0", the message is shown. The code still goes on to read
                // "content" below.
                if (qr["isCorrect"] == "0") {
                    CustomToast.showToast(this@AddDianJianTaskActivity, qr["message"])
                }
                val deviceCode = qr["content"]
                deviceCode?.apply {
                    // The device lookup answers through the deviceInfoResult observer.
                    mViewModel.deviceInfoByQrCode(this)
                }
            }
        }
    }

    /**
     * The progress dialog is created on first use, whether by showLoading or by dismissLoading.
     */
    private val kProgressHUD by lazy { KProgressHUD.create(this) }
    override fun showLoading(message: String) {
        kProgressHUD.setLabel(message)
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }
}
