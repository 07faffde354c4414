/*
 * Runs a quick work-report screen. The user first scans a flow card or procedure QR code, and the
 * presenter loads the task. The user then picks a procedure when the task offers a list, an
 * executant and a device, types pass, unpass and broken counts, and submits. Each
 * IQuickTaskSubmitView callback writes into shared fields (splitPrintId, procedureId, id,
 * isNewPlan, executantId, deviceId), and every picker or submit click checks them. The order is
 * scan, then procedure, then executant, then device, and this order is enforced by the
 * toast-and-return guards in onClick.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.ProcedureInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.new_interfaces.IQuickTaskSubmitView
import com.veldevel.visualization.presenter.QuickTaskSubmitPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

/**
 * Requests go out through the presenter, and answers come back through the result* callbacks
 * below, which dismiss the progress HUD shown before the request.
 */
class QuickTaskSubmitActivity : BaseActivity(), IQuickTaskSubmitView {

    /**
     * true means the scanned task carries a fixed plan; false means the user picks from
     * procedures; null means nothing has been scanned yet, so the procedure picker click does
     * nothing.
     */
    private var showPlan: Boolean? = null
    /**
     * Set by a flow-card scan, cleared by a procedure-code scan and possibly refilled from plan
     * detail; submit is refused while it is null.
     */
    var splitPrintId: String? = null
    private var procedures:List<ProcedureInfoBean>? = null //计划工序列表
    var deviceId: Int? = null
    /**
     * Kept as a string; the search page path uses getIntExtra with default 0, so a missing id
     * becomes "0".
     */
    private var executantId: String? = null
    var procedureId: String? = null
    /**
     * Plan id sent as the first submit argument; only resultProcedureInfo (fixed plan) and
     * resultPlanDetailInfo set it, and submit dereferences it with !!.
     */
    var id:String? = null
    /**
     * Passed to submit, with null treated as false.
     */
    private var isNewPlan:Boolean? = null
    private lateinit var hud: KProgressHUD

    private lateinit var presenter: QuickTaskSubmitPresenter
    /**
     * Read once when the activity is constructed and compared with the scanned device's
     * subscription in resultDeviceInfo.
     */
    private val subscriptionId: Long? = UserDataHelper.getInstance().lastUser.subscriptionId

    /**
     * Set to true for procedure-code scans and to false for flow-card scans.
     */
    var isScanProcedureQrCode = false

    private val SCAN_FOR_BIND_SPLITPRINT = 273//流转卡/工序码扫码

    private val BIND_DEVICE = 274//设备扫码

    /**
     * The search page must return this same value as its resultCode, or onActivityResult ignores
     * the device it picked.
     */
    private val SEARCH_RESULT_CODE_DEVICE = 275//搜索页设备

    companion object {
        private const val SCAN_PROCEDURE_CODE = 4364 + 8
    }

    /**
     * The presenter and HUD must exist before any click or result callback, because those paths
     * call both without checks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_part_list)
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "报工"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener { finish() }
        hud = ToolUtils.initProgressHUD(this)
        presenter = QuickTaskSubmitPresenter(this, this)
        // The watchers are attached once here, so later calls to clear() that empty the count
        // fields also hide the reason rows through them.
        unPassAndBrokenTextListener()
    }

    /**
     * Null-safe: with null data every field is set to null text and both times go through
     * ToolUtils.getTime, shown as "start - end".
     */
    private fun setTaskInfo(data: ProcedureInfoBean?) {
        findViewById<TextView>(R.id.order_code).text = data?.orderCode
        findViewById<TextView>(R.id.origin_order_code).text = data?.erpBusinessOrderCode
        findViewById<TextView>(R.id.q_batch_code).text = data?.productionBatchCode
        findViewById<TextView>(R.id.material_code).text = data?.materialCode
        findViewById<TextView>(R.id.material_name).text = data?.materialName
        findViewById<TextView>(R.id.specification).text = data?.specification
        findViewById<TextView>(R.id.execute_count).text = data?.planAmount
        val time = ToolUtils.getTime(data?.startTime)
        val time1 = ToolUtils.getTime(data?.planningEndTime)
        findViewById<TextView>(R.id.time).text = "${time} - $time1"
    }

    /**
     * Resets user selections after a new scan or a successful submit. The procedure is cleared
     * only when showPlan is false, because a fixed plan's procedure comes from the scan itself and
     * must survive; a null showPlan also keeps it.
     */
    fun clear() {
        if (showPlan == false) {
            findViewById<TextView>(R.id.q_procedure_name).text = null
            procedureId = null
        }
        findViewById<TextView>(R.id.q_device_name).text = null
        deviceId = null
        findViewById<TextView>(R.id.q_executant_name).text = null
        executantId = null
        findViewById<EditText>(R.id.q_pass_num_text).text = null
        findViewById<EditText>(R.id.q_unpass_num_text).text = null
        findViewById<EditText>(R.id.q_broken_num_text).text = null
        findViewById<EditText>(R.id.q_unpass_reason_text).text = null
        findViewById<EditText>(R.id.q_broken_reason_text).text = null
        findViewById<LinearLayout>(R.id.unpass_reason_root).visibility = View.GONE
        findViewById<LinearLayout>(R.id.broken_reason_root).visibility = View.GONE
    }

    fun onClick(view: View) {
        when (view.id) {
            // Device scan needs an executant already chosen; the scanned code is handled in the
            // BIND_DEVICE branch of onActivityResult.
            R.id.datetimePickerPagerDots -> {
                if(executantId == null) {
                    CustomToast.showToast(this, "请选择执行者")
                    return
                }
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, BIND_DEVICE)
            }
            // One scan serves both flow cards and procedure codes; onActivityResult tells them
            // apart.
            R.id.id_comfirm_login -> {
                // 扫描二维码
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, SCAN_FOR_BIND_SPLITPRINT)
            }
            // Device search with searchType 2; the chosen device comes back under
            // SEARCH_RESULT_CODE_DEVICE.
            R.id.personal_report_new_toolbar -> {
                if(executantId == null) {
                    CustomToast.showToast(this, "请选择执行者")
                    return
                }
                val intent = Intent()
                intent.putExtra("searchType", 2)
                intent.setClass(this, SearchPageActivity::class.java)
                startActivityForResult(intent, SEARCH_RESULT_CODE_DEVICE)
            }
            // Executant search with searchType 4, allowed only after a procedure is known; 277 is
            // both the request code and the result code checked in onActivityResult.
            R.id.id_root_scrollview -> {
                if(procedureId == null) {
                    CustomToast.showToast(this, "请先选择工序")
                    return
                }
                val intent = Intent()
                intent.putExtra("searchType", 4)
                intent.setClass(this, SearchPageActivity::class.java)
                startActivityForResult(intent, 277)
            }
            R.id.phone_text -> {
                // Only a scan that returned a procedure list (showPlan false) allows manual
                // procedure choice.
                if(showPlan == true || showPlan == null) return

                // Parallel lists: the picker index points into both, e.g. choosing row 1 shows
                // names[1] and requests detail for the planId strings[1].
                val strings = procedures?.map { it.planId }
                val names = procedures?.map { it.procedureName }
                if(names==null || strings==null || names.isEmpty() || strings.isEmpty()) {
                    CustomToast.showToast(this, "没有可以选择的工序")
                }else {
                    ToolUtils.hideInputMethod(this)
                    val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this
                    ) { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                        val procedureNameView = findViewById<TextView>(R.id.q_procedure_name)
                        procedureNameView.text = names[options1]
                        //获取任务、工序详情
                        presenter.requestTaskDetail(strings[options1]!!.toInt() ,splitPrintId!=null,splitPrintId?.toLong())
                    }.build()
                    pvOptions.setPicker(names)
                    pvOptions.show()
                }
            }
            // Guards run in order: flow card, procedure, executant; the HUD stays up until
            // resultSubmit dismisses it.
            R.id.photoViewContainer -> {
                if(splitPrintId == null) {
                    CustomToast.showToast(this, "请先扫描流转卡/工序码")
                    return
                }
                if(procedureId == null) {
                    CustomToast.showToast(this, "请选择工序")
                    return
                }
                if(executantId == null) {
                    CustomToast.showToast(this, "请选择执行者")
                    return
                }
                hud.show()
                // Counts are sent as raw text, empty strings included; no parsing happens here.
                val pass = findViewById<EditText>(R.id.q_pass_num_text).text.toString()
                val unPass = findViewById<EditText>(R.id.q_unpass_num_text).text.toString()
                val  broke = findViewById<EditText>(R.id.q_broken_num_text).text.toString()
                val  unPassReason = findViewById<EditText>(R.id.q_unpass_reason_text).text.toString()
                val  brokeReason = findViewById<EditText>(R.id.q_broken_reason_text).text.toString()

                presenter.requestSutmit(id!!,pass,unPass,broke,unPassReason,brokeReason, isNewPlan?:false,splitPrintId!!, deviceId, executantId!!)
            }
        }

    }

    /**
     * A non-empty unpass or broken count reveals its reason row; emptying the count hides the row
     * and wipes the reason, so an old reason is not submitted without a count.
     */
    private fun unPassAndBrokenTextListener() {
        findViewById<EditText>(R.id.q_unpass_num_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>0) {
                    showUnPassReason()
                }else {
                    hideUnPassReason()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        findViewById<EditText>(R.id.q_broken_num_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.toString().length>0) {
                    showBrokenReason()
                }else {
                    hideBrokenReason()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Clearing the text here, not just hiding the row, keeps the reason out of the next submit.
     */
    private fun hideUnPassReason() {
        findViewById<LinearLayout>(R.id.unpass_reason_root).visibility = View.GONE
        findViewById<EditText>(R.id.q_unpass_reason_text).text = null
    }

    private fun hideBrokenReason() {
        findViewById<LinearLayout>(R.id.broken_reason_root).visibility = View.GONE
        findViewById<EditText>(R.id.q_broken_reason_text).text = null
    }

    private fun showUnPassReason() {
        findViewById<LinearLayout>(R.id.unpass_reason_root).visibility = View.VISIBLE
    }

    private fun showBrokenReason() {
        findViewById<LinearLayout>(R.id.broken_reason_root).visibility = View.VISIBLE
    }

    /**
     * Cancelled screens that return no data are ignored. The scan branches do not check
     * resultCode; the search branches require it to equal the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data == null) return

        if (requestCode == SCAN_FOR_BIND_SPLITPRINT) {
            val bundle = data.getBundleExtra("data")
            val content = bundle?.getString("content")
            // Both parsers read the same content, and each returns a map whose "isCorrect" is "1"
            // or "0" and whose "content" holds the extracted id.
            val result: Map<String, String> = QRCodeType.isFlowCard(content!!)
            val returnedMap: Map<String, String> = QRCodeType.isProcedureCode(content)

            // The code is rejected only when neither parser accepts it; if both accept, the
            // flow-card branch wins.
            if(result["isCorrect"] == "0" && returnedMap["isCorrect"] == "0") {
                CustomToast.showToast(this, "请扫描正确的二维码")
                return
            }

            //流转卡
            if(result["isCorrect"] == "1") {
                splitPrintId = result["content"]!!
                isScanProcedureQrCode = false
                hud.show()
                presenter.requestProcedureInfo(result["content"]!!)
            }else if(returnedMap["isCorrect"] == "1") {
                //工序码
                splitPrintId = null
                isScanProcedureQrCode = true
                hud.show()
                presenter.requestProcedureInfoByPlanId(returnedMap["content"]!!)
            }
        }

        if (requestCode == BIND_DEVICE) {
            val bundle = data.getBundleExtra("data")
            val content = bundle?.getString("content")
            val result = QRCodeType.isDevice(content!!)
            // On a parse failure, the toast shows the message the parser put in the map.
            if(result["isCorrect"] == "0") {
                CustomToast.showToast(this, result["message"])
                return
            }
            val url = result["content"]
            hud.show()
            presenter.requestDeviceInfoByUrl(url!!)
        }

        // 搜索页选择执行者
        if(requestCode == 277 && resultCode == 277) {
            findViewById<TextView>(R.id.q_executant_name).text = data.getStringExtra("name")
            // Converted from the int extra to a string to match the type of executantId.
            executantId = data.getIntExtra("id", 0).toString()
        }

        if (requestCode == SEARCH_RESULT_CODE_DEVICE && resultCode == SEARCH_RESULT_CODE_DEVICE) {
            deviceId = data.getIntExtra("id",0)
            findViewById<TextView>(R.id.q_device_name).text = data.getStringExtra("deviceCode")
        }
    }

    /**
     * Handles two answer shapes. With showPlan true, planVO supplies the plan id, procedure,
     * new-plan flag and flow card, and clear() keeps that procedure. Otherwise the procedure list
     * is stored for the picker, and clear() wipes any earlier procedure. With null data, showPlan
     * becomes null and the picker stays disabled.
     */
    override fun resultProcedureInfo(isSuccess: Boolean, data: ProcedureInfoBean?, message: String) {
        hud.dismiss()
        if(isSuccess) {
            if(data!=null && data.showPlan == true) {
                showPlan = data.showPlan
                setTaskInfo(data)
                id = data.planVO.id.toString()
                findViewById<TextView>(R.id.q_procedure_name).text = data.planVO.procedureName
                procedureId = data.planVO.procedureId
                isNewPlan = data.planVO.isNewPlan
                splitPrintId = data.planVO.splitPrintId
            }else {
                splitPrintId = data?.splitPrintId
                showPlan = data?.showPlan
                setTaskInfo(data)
                procedures = data?.procedures
            }
            clear()
        }else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Fills the plan fields after a procedure is picked. A splitPrintId equal to -1 is ignored, so
     * after a procedure-code scan the flow card stays null and submit stays blocked.
     */
    override fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?) {
        if(isSuccess) {
            if(detail!=null) {
                //获取任务、工序详情
                id = detail.id.toString()
                findViewById<TextView>(R.id.q_procedure_name).text = detail.procedureName
                procedureId = detail.procedureId.toString()
                isNewPlan = detail.newPlan
                // A null splitPrintId also leaves the current value untouched.
                if(detail.splitPrintId !=null && detail.splitPrintId!!.toInt() != -1) {
                    splitPrintId = detail.splitPrintId.toString()
                }
            }
        }else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Builds an executant picker from the worker list, with ids and names as parallel lists
     * indexed by the chosen row.
     */
    override fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
        hud.dismiss()
        if(isSuccess) {
            val strings = list?.map { it.id }
            val names = list?.map { it.name }
            ToolUtils.hideInputMethod(this)
            //条件选择器初始化
            val pvOptions:OptionsPickerView<String> = OptionsPickerBuilder(this
            ) { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                val executantNameView = findViewById<TextView>(R.id.q_executant_name)
                executantNameView.text = names!![options1]
                // The id goes through toLong before becoming a string, so its text is the plain
                // number form.
                executantId = strings!![options1].toLong().toString()
            }
                .build()
            pvOptions.setPicker(names as MutableList<String>?)
            pvOptions.show()
        }else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * After a successful submit, the counts, executant and device are cleared, but the scanned
     * task stays, so the next report can reuse it.
     */
    override fun resultSubmit(isSuccess: Boolean, message: String) {
        hud.dismiss()
        if(isSuccess) {
            CustomToast.showToast(this, "提交成功")
            clear()
        }else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * The device is accepted only when it is not deleted, isDisabled is not 1 and both
     * subscription ids match; each failure shows its own toast and leaves deviceId unchanged.
     */
    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        hud.dismiss()
        if(isSuccess) {
            if(info==null) {
                CustomToast.showToast(this, message)
            }else {
                if(info.isDeleted == true) {
                    CustomToast.showToast(this, "无法获取该设备信息")
                }else if(info.isDisabled!=null && info.isDisabled == 1) {
                    CustomToast.showToast(this, "该设备已停用")
                }else {
                    // If either subscription id is null, the device is treated as a mismatch.
                    if(subscriptionId != null && info.subscriptionId != null && subscriptionId == info.subscriptionId) {
                        deviceId = info.id?.toInt()
                        findViewById<TextView>(R.id.q_device_name).text = info.deviceCode
                    }else {
                        CustomToast.showToast(this, "订阅号不匹配")
                    }
                }
            }
        }else {
            CustomToast.showToast(this, message)
        }
    }
}
