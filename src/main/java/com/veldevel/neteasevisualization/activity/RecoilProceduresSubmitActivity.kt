/*
 * Lets a user scan a flow card or procedure code, view the task it belongs to and its back-fill
 * records, then submit a back-fill for one chosen procedure. Scanning opens QrCodeScanActivity.
 * onActivityResult classifies the scanned text with QRCodeType and asks the presenter for
 * procedure info, which comes back through resultProcedureInfo. That callback fills the task
 * fields, stores splitId and procedures, clears any earlier choice, and requests the record list,
 * which arrives via backFillRecordDetailData into RecordListAdapter. The procedure popup sets
 * procedureId, and submitting needs both splitId and procedureId; a successful
 * addBusinessOrderSplitBackFillResult closes the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.weight.popup.CustomProcedurePopupView
import com.veldevel.neteasevisualization.bean.BackFillRecordBean
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IQuickTaskSubmitView
import com.veldevel.neteasevisualization.presenter.QuickTaskSubmitPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

class RecoilProceduresSubmitActivity : BaseActivity(), IQuickTaskSubmitView {

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: RecordListAdapter

    /**
     * Shown before a submit or a scan lookup, and dismissed by resultProcedureInfo and by both
     * LiveData observers, whatever the outcome.
     */
    private lateinit var kProgressHUD: KProgressHUD

    /**
     * Created in initView; requests go through it, and results come back either as LiveData or
     * through the IQuickTaskSubmitView callbacks below.
     */
    private lateinit var presenter: QuickTaskSubmitPresenter

    //流装ID
    private var splitId: Long? = null

    // 要选择的工序ID
    private var procedureId: Long? = null

    // 要选择的工序列表
    private var procedures: MutableList<ProcedureInfoBean>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recoil_procedures_submit)
        initView()

    }

    /**
     * Must run after setContentView, because every view lookup here depends on the inflated
     * layout.
     */
    fun initView() {
        kProgressHUD = KProgressHUD(this)
        presenter = QuickTaskSubmitPresenter(this, this)
        val topBar = findViewById<View>(R.id.main_bar)
        topBar.findViewById<TextView>(R.id.common_title).text = "倒冲报工"
        topBar.findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }
        // The scan button, the submit button and the procedure field all go to onClick, which
        // tells them apart by view id.
        for (id in intArrayOf(R.id.q_batch_code_scan, R.id.q_submit_tag, R.id.q_procedure_name)) {
            findViewById<View>(id).setOnClickListener(::onClick)
        }


        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = RecordListAdapter()
        recyclerView.adapter = adapter


        // Observed with this activity as lifecycle owner. A failed result only hides the progress
        // indicator and leaves the current list shown.
        presenter.backFillRecordDetailData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                adapter.setList(it.data)
            }
        }

        // On failure the scanned card and chosen procedure are kept, so the user can submit again
        // without rescanning.
        presenter.addBusinessOrderSplitBackFillResult.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "操作成功")
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

    }

    companion object {
        /**
         * Request code sent with the scanner intent and checked in onActivityResult to recognise
         * its result.
         */
        const val SCAN = 100
    }

    /**
     * trademark and remark come from the optional extendInfoVO, so both fields are left empty when
     * it is absent.
     */
    private fun setTaskInfo(data: ProcedureInfoBean) {
        //显示订单编号
        findViewById<TextView>(R.id.order_code).text = data.erpBusinessOrderCode
        //显示批次号
        findViewById<TextView>(R.id.q_batch_code).text = data.productionBatchCode
        //物料+编码
        findViewById<TextView>(R.id.material_info).text =
            listOf(data.materialName, data.materialCode).infoJointBeautify()
        //品质
        findViewById<TextView>(R.id.material).text = data.materialQualityName
        //规格
        findViewById<TextView>(R.id.specification).text = data.specification
        // 商标
        findViewById<TextView>(R.id.trademark).text = data.extendInfoVO?.trademark
        // 备注
        findViewById<TextView>(R.id.remark).text = data.extendInfoVO?.remark
        //执行数量
        findViewById<TextView>(R.id.execute_count).text = data.planAmount
    }


    fun onClick(view: View) {

        when (view.id) {
            R.id.q_batch_code_scan -> {
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, SCAN)
            }

            R.id.q_submit_tag -> {
                // The card is checked before the procedure. Both values have just been checked for
                // null when they reach the presenter.
                if (splitId == null) {
                    CustomToast.showToast(this, "请扫描流转卡")
                    return
                }
                if (procedureId == null) {
                    CustomToast.showToast(this, "请选择工序")
                    return
                }
                kProgressHUD.show()
                presenter.addBusinessOrderSplitBackFill(splitId!!, procedureId!!)
            }

            R.id.q_procedure_name -> {
                // 收起输入法
                ToolUtils.hideInputMethod(this)
                if (procedures == null) {
                    CustomToast.showToast(this, "没有可以选择的工序")
                    return
                }
                XPopup.Builder(this)
                    .asCustom(
                        CustomProcedurePopupView(
                            this,
                            procedures!!,
                            true,
                            object : CustomProcedurePopupView.CellClickCallBack {
                                override fun onSubmit(data: ProcedureInfoBean) {
                                    // Back-fill procedures, procedures that cannot be set for
                                    // back-fill, and key procedures are turned away. The popup
                                    // choice is ignored and any earlier procedureId stays in
                                    // place.
                                    if (data.isBackFillProcedure || !data.canSetBackFill || data.isKeyProcedure) {
                                        CustomToast.showToast(
                                            this@RecoilProceduresSubmitActivity,
                                            "该工序不可选择"
                                        )
                                        return
                                    }
                                    findViewById<TextView>(R.id.q_procedure_name).text =
                                        data.procedureName
                                    findViewById<TextView>(R.id.report_count).text =
                                        data.reportCount
                                    // This is the only place procedureId gets a value; a new
                                    // accepted scan resets it to null.
                                    procedureId = data.procedureId
                                }
                            }
                        )
                    )
                    .show()
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A scan that returns no Intent is ignored. resultCode is not checked, so only the
        // presence of data matters.
        if (data == null) {
            return
        }

        if (requestCode == SCAN) {
            //扫码页面返回的结果
            val bundle = data.getBundleExtra("data")
            val result = bundle?.getString("content")

            // With no content string the method returns here, before either classification runs.
            val map = QRCodeType.isFlowCard(result ?: return)
            val map1 = QRCodeType.isProcedureCode(result)
            // 按扫码内容的类型请求工序信息
            if (map["isCorrect"] == "0" && map1["isCorrect"] == "0") {
                kProgressHUD.show()
                presenter.requestProcedureInfoBy(map["code"].toString())
            } else if (map["isCorrect"] == "1") {
                kProgressHUD.show()
                presenter.requestProcedureInfo(map["content"]!!)
            } else if (map1["isCorrect"] == "1") {
                kProgressHUD.show()
                presenter.requestProcedureInfoByPlanId(map1["content"]!!)
            }
        }
    }


    // 工序任务信息
    override fun resultProcedureInfo(isSuccess: Boolean, data: ProcedureInfoBean?, message: String) {

        // Dismissed first, so the indicator also goes away on failure or when data is null.
        kProgressHUD.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            }

            // A rejected showPlan task changes no state, so the previously scanned card and chosen
            // procedure stay in effect.
            if (data.showPlan) {
                CustomToast.showToast(this, "当前功能只适用于非按序报工任务，请重新扫码")
                return
            }


            setTaskInfo(data)
            // splitId and procedures are replaced together from the same task, so the procedure
            // picker only offers procedures of the scanned flow card; a procedure chosen for an
            // earlier card is dropped.
            splitId = data.splitId
            procedures = data.procedures.toMutableList()
            procedureId = null
            findViewById<TextView>(R.id.q_procedure_name).text = null
            findViewById<TextView>(R.id.report_count).text = null
            // The -1 fallback is sent only when the task carries no splitId. The progress
            // indicator is not shown again for this request, yet its observer still dismisses it.
            presenter.getBusinessOrderSplitBackFillRecordDetail(splitId ?: -1)

        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDepartmentWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultExecutionGroup(isSuccess: Boolean, data: List<ExecutionGroupBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultExecutionGroupUser(isSuccess: Boolean, data: List<UserInfoBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?) {
    }


    /**
     * Each record result replaces the whole list through setList. A row shows the procedure name,
     * the creator's name and the creation time formatted by ToolUtils.getTime.
     */
    inner class RecordListAdapter :
        BaseQuickAdapter<BackFillRecordBean, BaseViewHolder>(R.layout.item_recoil_record_list_layout) {
        override fun convert(holder: BaseViewHolder, item: BackFillRecordBean) {
            holder.setText(R.id.text1, item.procedureName)
                .setText(R.id.text2, item.createByName)
                .setText(R.id.text3, ToolUtils.getTime(item.gmtCreate))
        }
    }
}
