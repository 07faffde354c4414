/*
 * Lets the user pause a repair work order by choosing one of three fixed reasons, adding an
 * optional remark and submitting both through ToolWorkOrderPresenter. onCreate reads the order and
 * pause-record ids from the intent. The picker writes the chosen reason into currentReason, and
 * the commit handler checks it, shows the progress HUD and sends the request. The presenter
 * replies through resultPauseOrder, which hides the HUD and, on success, posts a
 * RepairOrderPauseCallBack on EventBus and closes the screen. Every other IToolWorkOrderView
 * callback is left empty here.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderDetailBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderListBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.IToolWorkOrderView
import com.veldevel.neteasevisualization.presenter.ToolWorkOrderPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class ToolRepairPauseActivity : BaseActivity(), IToolWorkOrderView {

    private lateinit var presenter: ToolWorkOrderPresenter
    private lateinit var progressHud: KProgressHUD
    /**
     * getLongExtra returns -1L when the extra is absent, so both ids are non-null once onCreate
     * has run, and the `!!` in the commit handler cannot throw.
     */
    private var orderId: Long? = null
    private var pauseRecordId: Long? = null
    /**
     * The picker returns an index into this list, so the shown options and the stored reason
     * always come from the same entries.
     */
    private val pauseReasons = mutableListOf("缺少配件", "问题无法解决", "其它")
    /**
     * Stays empty until a picker selection is made, and the commit handler reads an empty value as
     * no reason chosen.
     */
    private var currentReason: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_pause)

        // Listeners are attached before presenter and progressHud are assigned. This works because
        // those lateinit fields are only read inside click lambdas, which run after onCreate
        // returns.
        initClick()

        orderId = intent.getLongExtra("orderId", -1L)
        pauseRecordId = intent.getLongExtra("pauseRecordId", -1L)
        progressHud = ToolUtils.initProgressHUD(this)

        presenter = ToolWorkOrderPresenter(this, this)
    }

    private fun initClick() {
        findViewById<TextView>(R.id.common_title).text = "暂停维修工单"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.repair_pause_choose_reason).setOnClickListener {
            // Closes any soft keyboard opened by the remark field before the picker appears.
            ToolUtils.hideInputMethod(this)
            // A new picker is built on every click. Choosing the second option gives options1 = 1,
            // so the label and currentReason are both set to pauseReasons[1].
            val pickerView = OptionsPickerBuilder(
                this
            ) { options1, _, _, _ ->
                findViewById<TextView>(R.id.repair_pause_choose_reason).text =
                    pauseReasons[options1]
                currentReason = pauseReasons[options1]
            }.build<String>()
            pickerView.setPicker(pauseReasons)
            pickerView.show()
        }

        findViewById<TextView>(R.id.repair_pause_commit).setOnClickListener {
            // Blocks submission and shows a prompt when no reason has been picked, so the request
            // is never sent with an empty reason.
            if (currentReason.isEmpty()) {
                CustomToast.showToast(this, "请选择暂停原因")
                return@setOnClickListener
            }

            // The HUD is shown here and dismissed only in resultPauseOrder.
            progressHud.show()
            presenter.requestPauseOrder(
                orderId!!,
                pauseRecordId!!,
                currentReason,
                findViewById<EditText>(R.id.repair_pause_remark).text.toString()
            )
        }
    }

    /**
     * The callbacks with empty bodies exist only to satisfy IToolWorkOrderView, because this
     * screen only issues the pause request.
     */
    override fun resultCreateOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultAssignOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultExecuteOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultPauseOrder(isSuccess: Boolean, message: String) {
        // The HUD is dismissed on both success and failure.
        progressHud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "暂停成功")
            // Notifies EventBus subscribers that the pause succeeded, then finishes this screen.
            val pauseCallBack = ToolRepairOrderDetailActivity.RepairOrderPauseCallBack()
            EventBus.getDefault().post(pauseCallBack)
            finish()
        } else {
            // On failure the presenter's message is shown and the screen stays open, so the user
            // can submit again.
            CustomToast.showToast(this, message)
        }
    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultToolSelectList(
        isSuccess: Boolean,
        list: List<DeviceToolBindBean>?,
        message: String
    ) {

    }

    override fun resultFirstWorkerList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {

    }

    override fun resultStartOrder(isSuccess: Boolean, message: String) {

    }

    override fun resultToolWOrkOrderDetail(
        isSuccess: Boolean,
        detail: ToolWorkOrderDetailBean?,
        message: String
    ) {

    }

    override fun resultDepartmentList(
        isSuccess: Boolean,
        list: List<DepartmentBean>?,
        message: String
    ) {

    }

    override fun resultDepartmentWorkerList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {

    }

    override fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {

    }

    override fun resultToolWorkOrder(
        isSuccess: Boolean,
        list: List<ToolWorkOrderListBean>?,
        message: String
    ) {

    }
}
