/*
 * Collects a reason and an optional remark for pausing a tool repair work order, then submits them
 * through ToolWorkOrderPresenter. The order id and pause record id arrive as intent extras in
 * onCreate. A picker fills in the chosen reason, and the commit button sends all four values while
 * a progress HUD is shown. The presenter answers through resultPauseOrder, which hides the HUD
 * and, on success, posts a RepairOrderPauseCallBack event on the default EventBus before closing
 * the screen. The other IToolWorkOrderView callbacks do nothing here.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolWorkOrderDetailBean
import com.veldevel.visualization.bean.ToolWorkOrderListBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.IToolWorkOrderView
import com.veldevel.visualization.presenter.ToolWorkOrderPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class ToolRepairPauseActivity : BaseActivity(), IToolWorkOrderView {
    private var orderId: Long? = null
    private var pauseRecordId: Long? = null
    /**
     * Fixed reason labels for the picker. The picker's selected index is read back from this same
     * list, so the labels shown and the reason stored always match.
     */
    private val pauseReasons = mutableListOf(
        "缺少配件", "问题无法解决", "其它"
    )
    /**
     * Stays empty until a reason is picked, and the commit handler treats the empty string as no
     * selection.
     */
    private var currentReason = ""

    private lateinit var presenter: ToolWorkOrderPresenter
    private lateinit var progressHud: KProgressHUD
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_list)
        initClick()
        // getLongExtra returns a primitive, so orderId and pauseRecordId are never null after this
        // and the !! in the commit handler cannot throw. A missing extra gives -1.
        orderId = intent.getLongExtra("orderId", -1)
        pauseRecordId = intent.getLongExtra("pauseRecordId", -1)
        // The HUD and presenter are created after initClick. This works because the listeners only
        // reach them when a button is clicked.
        progressHud = ToolUtils.initProgressHUD(this)
        presenter = ToolWorkOrderPresenter(this, this)
    }

    private fun initClick() {
        findViewById<TextView>(R.id.common_title).text = "暂停维修工单"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.repair_pause_choose_reason).setOnClickListener {
            ToolUtils.hideInputMethod(this)
            // A new picker is built on each tap. Its callback writes the reason at index options1
            // both to the label and to currentReason.
            val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this
            ) { options1, _, _, _ ->
                findViewById<TextView>(R.id.repair_pause_choose_reason).text =
                    pauseReasons[options1]
                currentReason = pauseReasons[options1]
            }
                .build()
            pvOptions.setPicker(pauseReasons)
            pvOptions.show()
        }
        findViewById<TextView>(R.id.repair_pause_commit).setOnClickListener {
            // Blocks submission until a reason has been picked; the remark may be empty.
            if ("" == currentReason) {
                CustomToast.showToast(this, "请选择暂停原因")
                return@setOnClickListener
            }
            // The HUD stays up until resultPauseOrder dismisses it.
            progressHud.show()
            presenter.requestPauseOrder(
                orderId!!,pauseRecordId!!,currentReason,
                findViewById<EditText>(R.id.repair_pause_remark).text.toString()
            )
        }
    }

    override fun resultExecuteOrder(isSuccess: Boolean, message: String) {}

    override fun resultStartOrder(isSuccess: Boolean, message: String) {}

    /**
     * Dismisses the HUD in both branches. On failure the screen stays open and shows the
     * presenter's message, so the user can submit again.
     */
    override fun resultPauseOrder(isSuccess: Boolean, message: String) {
        progressHud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "暂停成功")
            // Posts the pause event for any subscriber before this screen finishes.
            EventBus.getDefault().post(ToolRepairOrderDetailActivity.RepairOrderPauseCallBack())
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultCloseOrder(isSuccess: Boolean, message: String) {}

    override fun resultCreateOrder(isSuccess: Boolean, message: String) {}

    override fun resultUpdateOrder(isSuccess: Boolean, message: String) {}

    override fun resultToolSelectList(
        isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String
    ) {}

    override fun resultDepartmentList(
        isSuccess: Boolean, list: List<DepartmentBean>?, message: String
    ) {}

    override fun resultDepartmentWorkerList(
        isSuccess: Boolean, list: List<WorkerBean>?, message: String
    ) {}

    override fun resultFirstWorkerList(
        isSuccess: Boolean, list: List<WorkerBean>?, message: String
    ) {}

    override fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {}

    override fun resultAssignOrder(isSuccess: Boolean, message: String) {}

    override fun resultToolWorkOrder(
        isSuccess: Boolean, list: List<ToolWorkOrderListBean>?, message: String
    ) {}

    override fun resultToolWOrkOrderDetail(
        isSuccess: Boolean, detail: ToolWorkOrderDetailBean?, message: String
    ) {}
}
