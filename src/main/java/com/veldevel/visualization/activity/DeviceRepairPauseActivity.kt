/*
 * Collects a reason and an optional remark for pausing a repair work order, then submits them. A
 * picker offers three fixed reasons; the choice is shown in the reason field and kept in
 * currentReason. The commit button requires a reason, then passes the order id, the constant 2,
 * the reason and the remark to RepairOrderPresenter. Of the IRepairOrderView callbacks only
 * resultStartPauseOrder acts: it closes the HUD and, on success, posts RepairOrderPauseCallBack on
 * EventBus and finishes.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.ROrderDeviceBean
import com.veldevel.visualization.bean.ROrderTemplateBean
import com.veldevel.visualization.bean.RepairProblemTemplateBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class DeviceRepairPauseActivity : BaseActivity(), IRepairOrderView {

    /**
     * Nullable and assigned after initClick, so the click handlers reach the HUD and presenter
     * through safe calls.
     */
    private var progressHud: KProgressHUD? = null
    private var presenter: RepairOrderPresenter? = null

    /**
     * Picker row indexes map straight into this list, so its order decides which text each row
     * submits.
     */
    private val pauseReasons = mutableListOf<String>("缺少配件", "问题无法解决", "其它")
    /**
     * An empty string means no reason chosen yet; commit checks this before sending anything.
     */
    private var currentReason = ""
    private var orderId: Long? = null
    private var isPause: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_pause)

        initClick()
        // Defaults to -1 when the extra is missing, and is sent as it stands.
        orderId = intent.getLongExtra("orderId", -1)
        isPause = intent.getBooleanExtra("isPause", false)
        progressHud = ToolUtils.initProgressHUD(this)
        presenter = RepairOrderPresenter(this,this)
    }

    private fun initClick(){
        findViewById<TextView>(R.id.common_title).text = "暂停维修工单"

        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.repair_pause_choose_reason).setOnClickListener {
            // Closes the soft keyboard, which may still be up from the remark field, before the
            // picker opens.
            ToolUtils.hideInputMethod(this)
            // Only one level of options is set, so only options1, the index into pauseReasons, is
            // used.
            val pickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                findViewById<TextView>(R.id.repair_pause_choose_reason).text = pauseReasons[options1]
                currentReason = pauseReasons[options1]
            }).build<String>()
            pickerView.setPicker(pauseReasons)
            pickerView.show()
        }

        findViewById<TextView>(R.id.repair_pause_commit).setOnClickListener {
            if (currentReason.isEmpty()){
                CustomToast.showToast(this, "请选择暂停原因")
                return@setOnClickListener
            }
            progressHud?.show()
            // The remark is read when the user submits and may be empty; only the reason is
            // required.
            presenter?.requestStartPauseOrder(
                orderId,
                2,
                currentReason,
                findViewById<EditText>(R.id.repair_pause_remark).text.toString())
        }
    }



    override fun resultAssignOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultCommitOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultCreateOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultDepartmentList(
        isSuccess: Boolean,
        list: MutableList<DepartmentBean>?,
        message: String
    ) {

    }

    override fun resultDepartmentMemberList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String
    ) {

    }

    override fun resultDeviceList(
        isSuccess: Boolean,
        list: MutableList<ROrderDeviceBean>?,
        message: String
    ) {

    }

    override fun resultFirstWorkerList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String
    ) {

    }

    override fun resultOrderDetail(
        isSuccess: Boolean,
        detail: WorkOrderBean?,
        message: String
    ) {

    }

    override fun resultProblemTemplateList(
        isSuccess: Boolean,
        list: MutableList<RepairProblemTemplateBean>?,
        message: String
    ) {

    }

    override fun resultStartPauseOrder(isSuccess: Boolean, message: String) {
        // Success shows a fixed text and closes the screen after notifying listeners; failure
        // shows the presenter's message and keeps the form filled for another try.
        progressHud?.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this,"暂停成功")
            EventBus.getDefault().post(RepairOrderDetailActivity.RepairOrderPauseCallBack())
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultSupportWorkerList(
        isSuccess: Boolean,
        list: ArrayList<WorkerBean>?,
        message: String
    ) {

    }

    override fun resultTemplateList(
        isSuccess: Boolean,
        list: MutableList<ROrderTemplateBean>?,
        message: String
    ) {

    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String) {

    }

}
