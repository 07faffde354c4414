/*
 * Builds a new repair task by collecting its fields into one parameter map and submitting that map
 * through the view model. Text watchers copy the three edit fields into the map as the user types.
 * Device, repairer, department and QR-code picks come back through onActivityResult and write
 * their ids into the same map. The radio group sets assignWay to 1 or 2 and sets the label text
 * that onClick later reads to choose between the person picker and the department picker.
 * Submitting adds source 3 and calls taskAdd, and on success the result observer flags the task
 * list for refresh and closes the screen.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.app.ext.hideSoftKeyboard
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.RepairTaskConfig
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.databinding.ActivityAddWeiXiuTaskBinding
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.viewmodel.request.RequestWeiXiuViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState

class AddWeiXiuTaskActivity : BaseVmVbActivity<RequestWeiXiuViewModel, ActivityAddWeiXiuTaskBinding>() {
    companion object {
        /**
         * Request codes passed to startActivityForResult; onActivityResult matches on them to know
         * which screen returned.
         */
        const val SELECT_DEVICE = 1
        const val SELECT_REPAIRMAN = 2
        const val SELECT_DEPARTMENT = 3
        const val SCAN_QRCODE = 4
    }

    /**
     * Built on first access from showLoading or dismissLoading, not when the activity is created.
     */
    private val kProgressHUD: KProgressHUD by lazy { KProgressHUD.create(this)}

    /**
     * The single request body shared by every listener below; keys are added or overwritten as the
     * user acts and nothing removes them, so the map sent on submit holds the latest value written
     * for each key.
     */
    val requestParam = HashMap<String, Any>()
    var repairTaskConfig: RepairTaskConfig? = null
    var repairUserNameJoin = ""
    var departmentName = ""

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeToolbar.apply {
            title.text = "新增维修任务"
            backLl.visibility = View.VISIBLE
            backLl.setOnClickListener { finish() }
        }
        // Both branches show the picker row and clear the displayed selection, but only assignWay
        // changes in the map, so a repairUserId or departmentId written under the other mode stays
        // in it.
        mViewBind.modeRadioRg.setOnCheckedChangeListener { _, checkedId ->
            mViewBind.selectRepairman.visibility = View.VISIBLE
            when (checkedId) {
                R.id.mode_yes_rb -> {
                    // onClick compares repairTitleTv against this exact text to choose the person
                    // picker, so the two strings must stay identical.
                    mViewBind.repairTitleTv.text = "计划维修人"
                    mViewBind.repairmanTv.text = ""
                    requestParam["assignWay"] = 1
                }
                R.id.mode_no_rb -> {
                    mViewBind.repairTitleTv.text = "计划维修部门"
                    mViewBind.repairmanTv.text = ""
                    requestParam["assignWay"] = 2
                }
            }
        }
    }


    override fun createObserver() {
        mViewModel.taskAddResult.observe(this) { resultState ->
            parseState(resultState, {
                // The shared refresh flag of WeiXiuTaskActivity is set before finish, so the list
                // screen can reload when it is shown again.
                Toasty.success(this, "提交成功").show()
                WeiXiuTaskActivity.refreshWeiXiuTaskList.value = true
                finish()
            }, {
                Toasty.error(this, it.errorMsg).show()
            })
        }

        // Each watcher overwrites its key after every edit, so the map holds the field's current
        // text, and a field never touched has no key at all.
        mViewBind.errorCodeEt.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                requestParam["errorCode"] = s.toString().toStr("")
            }

        })

        mViewBind.contentEt.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                requestParam["repairRecommend"] = s.toString().toStr("")
            }

        })

        mViewBind.descriptionEt.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                requestParam["faultDescription"] = s.toString().toStr("")
            }

        })

        // Answers the QR-code lookup started in onActivityResult; it fills the same views and
        // deviceId key as a device picked from the list, so both paths leave the screen in the
        // same state.
        mViewModel.deviceInfoResult.observe(this) { resultState ->
            parseState(resultState, { it ->
                mViewBind.apply {
                    deviceCodeTv.text = it.device.deviceCode
                    deviceNameTv.text = it.device.deviceName
                    deviceModeTv.text = it.device.deviceTypeName.toStr()
                    workshopTv.text = it.device.factoryModelWorkshopName.toStr()
                    workCenterTv.text = it.device.workCenterName.toStr()
                }
                requestParam["deviceId"] = it.device.id
            }, {
                Toasty.error(this, it.errorMsg).show()
            })
        }
    }



    override fun showLoading(message: String) {
        kProgressHUD.setLabel(message)
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }

    /**
     * Dispatches clicks by view id; ids not listed fall into the empty else branch and do nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.back_tv -> {
                finish()
            }
            R.id.select_repairman -> {
                // Any other label text, including the one set by mode_no_rb, opens the department
                // list instead.
                if (mViewBind.repairTitleTv.text == "计划维修人") {
                    val intent1 = Intent(this@AddWeiXiuTaskActivity, PersonListGeneralActivity::class.java)
                    intent1.putExtra("title", "选择计划维修人")
                    intent1.putExtra(
                        "interfaceType",
                        PersonListGeneralActivity.PersonSelectInterfaceType.TYPE
                    )
                    // MULTIPLE lets several people come back, and onActivityResult reads them as a
                    // JSON list under "datas".
                    intent1.putExtra(
                        "selectionMode",
                        PersonListGeneralActivity.PersonSelectMode.MULTIPLE
                    )
                    startActivityForResult(
                        intent1,
                        SELECT_REPAIRMAN
                    )
                }
                else {
                    val intent2 = Intent(this@AddWeiXiuTaskActivity, DepartmentListActivity::class.java)
                    startActivityForResult(intent2, SELECT_DEPARTMENT)
                }
            }
            // Both device rows open the same list and share the SELECT_DEVICE result handling.
            R.id.select_device, R.id.select_device1 -> {
                val intent3 = Intent(this@AddWeiXiuTaskActivity, DeviceListActivity::class.java)
                startActivityForResult(intent3, SELECT_DEVICE)
            }
            R.id.scan_btn -> {
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, SCAN_QRCODE)
            }
            R.id.submit_tv -> {
                hideSoftKeyboard(this)
                // source is fixed at 3 for every task created here and is written just before
                // sending.
                requestParam["source"] = 3
                mViewModel.taskAdd(requestParam)
            }
            else -> {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without a result intent returns here, leaving the screen and the map
        // untouched.
        if (data == null)
            return
        // Pickers report success with result code 1, not RESULT_OK; any other code is ignored for
        // the three picker requests.
        if (requestCode == SELECT_DEVICE && resultCode == 1) {
            val selectedDevice =
                GsonUtils.fromJson(data.getStringExtra("deviceBeanJson"), DeviceBean::class.java)
            mViewBind.apply {
                deviceCodeTv.text = selectedDevice.deviceCode
                deviceNameTv.text = selectedDevice.deviceName
                deviceModeTv.text = selectedDevice.deviceTypeName.toStr()
                workshopTv.text = selectedDevice.factoryModelWorkshopName.toStr()
                workCenterTv.text = selectedDevice.workCenterName.toStr()
            }
            requestParam["deviceId"] = selectedDevice.id

        }
        else if (requestCode == SELECT_REPAIRMAN && resultCode == 1) {
            val repairersJson = data.getStringExtra("datas")
            val repairers =
                GsonUtils.fromJson<List<UserInfoBean>>(
                    repairersJson,
                    GsonUtils.getListType(UserInfoBean::class.java)
                )
            // keep one entry per user id
            val repairerSet = repairers.distinctBy { it.id }
            // For example, ids 5, 7, 5 become two entries in first-seen order, so the text shows
            // two names joined by a comma and repairUserId becomes the list [5, 7].
            mViewBind.repairmanTv.text = repairerSet.joinToString(separator = ",", transform = AddWeiXiuTaskActivityUserInfoBeanName)
            requestParam["repairUserId"] = repairerSet.map { it.id }
        }
        else if (requestCode == SELECT_DEPARTMENT && resultCode == 1) {
            val departmentJson = data.getStringExtra("departmentBeanJson")
            val departmentBean =
                GsonUtils.fromJson(departmentJson, DepartmentBean::class.java )
            // A department lacking either a leader or staff is refused with a toast, and the
            // previous text and departmentId are kept.
            if (!departmentBean.leaderExist || !departmentBean.userExist) {
                CustomToast.showToast(this, "该部门没有负责人/员工")
                return
            }
            mViewBind.repairmanTv.text = departmentBean.name
            val repairersLDepartmentId = departmentBean.id
            requestParam["departmentId"] = repairersLDepartmentId
        }
        else if (requestCode == SCAN_QRCODE) {
            val bundle = data.getBundleExtra("data")
            if (bundle != null) {
                val content = bundle.getString("content")
                if (content != null) {
                    val isDevice = QRCodeType.isDevice(content)
                    // A "0" verdict only shows the message; if the map still has a "content"
                    // entry, the lookup below runs anyway and its answer arrives in the
                    // deviceInfoResult observer.
                    if (isDevice["isCorrect"] == "0") {
                        CustomToast.showToast(this, isDevice["message"])
                    }
                    isDevice["content"]?.let { it ->
                        mViewModel.deviceInfoByQrCode(it)
                    }

                }
            }
        }
    }
}
