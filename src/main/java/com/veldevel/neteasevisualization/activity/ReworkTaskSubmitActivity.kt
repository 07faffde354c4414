/*
 * Reads the pass and broken counts, validates them, and sends one plan-submit request through
 * ReworkTaskPresenter with the token and the ids from the starting intent. The HUD shown before
 * the request is dismissed in resultProductPlanSubmit. That callback either closes with RESULT_OK
 * or toasts the message and keeps the form. Every other IReworkTaskView callback is empty here.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ReworkTaskInfoBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IReworkTaskView
import com.veldevel.neteasevisualization.presenter.ReworkTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 返工任务报工: the pause (workerAction 2) or finish (3) report of a rework task, opened by
 * ReworkTaskDetailActivity with the task "id", its "planId" and "procedureId". A report the
 * server takes closes the screen with RESULT_OK.
 */
class ReworkTaskSubmitActivity : BaseActivity(), IReworkTaskView {
    private lateinit var presenter: ReworkTaskPresenter
    private lateinit var hud: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rework_task_submit)
        val toolbar = findViewById<View>(R.id.task_submit_toolbar)
        toolbar.findViewById<TextView>(R.id.common_title).text = "报工"
        toolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        hud = ToolUtils.initProgressHUD(this)
        presenter = ReworkTaskPresenter(this, this)
        findViewById<TextView>(R.id.task_submit).setOnClickListener {
            // Blank or non-numeric input becomes 0.0, so an empty field counts as zero rather than
            // as an error.
            val pass = findViewById<EditText>(R.id.task_submit_pass_num_edit).text.toString().toDoubleOrNull() ?: 0.0
            val broken = findViewById<EditText>(R.id.task_submit_broken_num_edit).text.toString().toDoubleOrNull() ?: 0.0
            // Pass 0 with broken 0 is refused, and so is pass 5 with broken -1. Pass 0 with broken
            // 2 is accepted, and so is pass 3.5, since decimals parse.
            if (pass < 0 || broken < 0 || pass + broken <= 0) {
                CustomToast.showToast(this, "请输入合格数或次品数")
                return@setOnClickListener
            }
            hud.show()
            // workerAction falls back to 2 when the opener sets none, and missing ids fall back to
            // 0. A null token is sent as an empty string.
            presenter.requestPlanSubmit(presenter.getToken().orEmpty(), intent.getIntExtra("id", 0),
                intent.getIntExtra("workerAction", 2), intent.getIntExtra("planId", 0), pass, broken,
                intent.getIntExtra("procedureId", 0))
        }
    }

    override fun resultProductPlanSubmit(isSuccess: Boolean, message: String?) {
        hud.dismiss()
        // On failure the typed counts stay in the form for another try.
        if (isSuccess) {
            setResult(RESULT_OK)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * The remaining IReworkTaskView callbacks are unused on this screen.
     */
    override fun resultProductPlan(isSuccess: Boolean, msg: String?, list: MutableList<ReworkTaskInfoBean>?, count: Int, pageNum: Int) {}
    override fun resultPlanDetailInfo(isSuccess: Boolean, detail: ReworkTaskInfoBean?, message: String?) {}
    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {}
    override fun resultStartTask(isSuccess: Boolean, message: String?) {}
    override fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?) {}
    override fun resultPlanDetailStatus(isSuccess: Boolean, status: ProductDetailStatusBean?, message: String?) {}
    override fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {}
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {}
    override fun resultBindSplitPrint(isSuccess: Boolean, message: String?) {}
}
