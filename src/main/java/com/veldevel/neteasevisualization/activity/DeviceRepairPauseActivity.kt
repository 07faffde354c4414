/*
 * Collects a pause reason and an optional remark for a repair work order and submits the pause.
 * The order id comes from the intent. The reason is chosen from the fixed pauseReasons list in an
 * options picker, which writes both the label and currentReason. Submit refuses an empty reason,
 * shows the HUD and calls RepairOrderPresenter.requestStartPauseOrder. The presenter answers
 * through resultStartPauseOrder, which hides the HUD. It then either posts a
 * RepairOrderPauseCallBack event and closes, or shows the returned message.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.ROrderDeviceBean
import com.veldevel.neteasevisualization.bean.ROrderTemplateBean
import com.veldevel.neteasevisualization.bean.RepairProblemTemplateBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

/**
 * 暂停原因
 */
class DeviceRepairPauseActivity : BaseActivity(),IRepairOrderView {

    /**
     * Defaults to -1 when the intent has no orderId, and is passed to the presenter as a nullable
     * Long.
     */
    private var orderId: Long? = null
    private var isPause: Boolean?=null
    /**
     * An empty string means no reason has been picked yet; the submit check relies on this.
     */
    private var currentReason:String=""

    /**
     * Nullable and created after initClick. The listeners use safe calls, so a missing instance
     * skips the call instead of throwing.
     */
    private var progressHud: KProgressHUD?=null
    private var presenter: RepairOrderPresenter?=null

    // 暂停原因
    private val pauseReasons = mutableListOf("缺少配件","问题无法解决","其它")
    /**
     * initClick runs before orderId, progressHud and presenter are set. This works because the
     * listeners read them only when tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_pause)
        initClick()
        orderId = intent.getLongExtra("orderId",-1)
        isPause = intent.getBooleanExtra("isPause",false)
        progressHud = ToolUtils.initProgressHUD(this)
        presenter = RepairOrderPresenter(this,this)

    }

    private fun initClick(){
        findViewById<TextView>(R.id.common_title).text = "暂停维修工单"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.repair_pause_choose_reason).setOnClickListener {
            // The keyboard is hidden first so it does not cover the picker while the remark field
            // has focus.
            ToolUtils.hideInputMethod(this)
            var reasonPickerView: OptionsPickerView<String?> =
                OptionsPickerBuilder(this, { options1, _, _, _ ->
                    findViewById<TextView>(R.id.repair_pause_choose_reason).text = pauseReasons[options1]
                    // options1 is the selected index into pauseReasons; for example, 1 gives the
                    // second reason. The label and currentReason are set from the same entry.
                    currentReason = pauseReasons[options1]
                }).build()
            // A new picker is built on each tap and loaded with the same three reasons.
            reasonPickerView.setPicker(pauseReasons)
            reasonPickerView.show()
        }
        findViewById<TextView>(R.id.repair_pause_commit).setOnClickListener {
            if (currentReason.isEmpty()){
                CustomToast.showToast(this,"请选择暂停原因")
                return@setOnClickListener
            }
            progressHud?.show()
            // Sends the order id, the fixed value 2, the chosen reason and the remark text, which
            // may be empty.
            presenter?.requestStartPauseOrder(orderId,2,currentReason,findViewById<EditText>(R.id.repair_pause_remark).text.toString() )
        }
    }

    /**
     * Only resultStartPauseOrder is handled, because this screen makes no other presenter request;
     * the other callbacks stay empty.
     */
    override fun resultCreateOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultProblemTemplateList(isSuccess: Boolean, list: List<RepairProblemTemplateBean>?, message: String) {

    }

    override fun resultTemplateList(isSuccess: Boolean, list: List<ROrderTemplateBean>?, message: String) {

    }

    override fun resultDeviceList(isSuccess: Boolean, list: List<ROrderDeviceBean>?, message: String) {

    }

    override fun resultDepartmentList(isSuccess: Boolean, list: List<DepartmentBean>?, message: String) {

    }

    override fun resultDepartmentMemberList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {

    }

    override fun resultFirstWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
    }

    override fun resultSupportWorkerList(isSuccess: Boolean, list: ArrayList<WorkerBean>?, message: String) {
    }

    override fun resultOrderDetail(isSuccess: Boolean, detail: WorkOrderBean?, message: String) {
    }

    override fun resultAssignOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultCommitOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultStartPauseOrder(isSuccess: Boolean, message: String) {
        progressHud?.dismiss()
        // Success shows a fixed toast, posts RepairOrderPauseCallBack and closes the screen.
        // Failure keeps the screen open with its inputs, so the user can retry.
        if (isSuccess){
            CustomToast.showToast(this,"暂停成功")
            EventBus.getDefault().post(RepairOrderDetailActivity.RepairOrderPauseCallBack())
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String) {
    }

}
