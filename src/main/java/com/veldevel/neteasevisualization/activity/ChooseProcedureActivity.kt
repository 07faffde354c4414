/*
 * Shows the procedures of one batch, identified by the splitPrintId passed in the intent, and
 * opens a procedure's production task detail when a row is tapped. Every onResume and every toggle
 * of the two filter buttons calls requestProcedureList. That method shows the progress HUD and
 * asks ProcedureSubmitPresenter for the list, sending the current filter flags. The presenter
 * answers through resultProcedureList, which dismisses the HUD, puts the material name in the
 * title and refreshes the adapter. Row taps are gated by couldOperate from the last successful
 * result and index into procedureData, so procedureData and the adapter's list must stay in the
 * same order.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ProcedureAdapter
import com.veldevel.neteasevisualization.bean.ProcedureBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.interfaces.IProcedureSubmitView
import com.veldevel.neteasevisualization.presenter.ProcedureSubmitPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 批次工序列表
 */
class ChooseProcedureActivity : BaseActivity(), IProcedureSubmitView {

    /**
     * Set only by a successful resultProcedureList; while false, a row tap shows a toast and opens
     * nothing.
     */
    private var couldOperate = false

    private lateinit var progressHUD: KProgressHUD

    private lateinit var presenter: ProcedureSubmitPresenter

    /**
     * Read in onCreate with -1 as the default when the extra is absent, so it is non-null once
     * onCreate has run.
     */
    private var splitPrintId: Long? = null
    /**
     * Last list received from the presenter; row positions from the adapter index into it.
     */
    private var procedureData: List<ProcedureBean>? = null

    /**
     * Filter flags sent with every list request; both start false, matching the gray backgrounds
     * set in onCreate.
     */
    private var selectedMyTask = false
    private var selectedFinished = false

    private lateinit var adapter: ProcedureAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_choose_procedure)

        //初始化title
        findViewById<TextView>(R.id.common_title).text="物料名称"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.choose_procedure_my_task).setBackgroundResource(R.drawable.common_gray_stroke_bg)
        findViewById<TextView>(R.id.choose_procedure_finished).setBackgroundResource(R.drawable.common_gray_stroke_bg)

        //接收传递进来的值
        splitPrintId = intent.getLongExtra("splitPrintId", -1L)

        progressHUD = ToolUtils.initProgressHUD(this)
        presenter = ProcedureSubmitPresenter(this, this)

        initClick()

        //初始化列表信息
        adapter = ProcedureAdapter(procedureData?.toMutableList())
        // Shown by the adapter whenever it is given a null list, both on failure and on an empty
        // result.
        val view = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(view)
        findViewById<RecyclerView>(R.id.choose_procedure_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_procedure_recycler_view).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter.setOnItemClickListener { adapter, view, position ->
            if(!couldOperate){
                CustomToast.showToast(this@ChooseProcedureActivity, "该批次不可执行")
                return@setOnItemClickListener
            }
            val intent = Intent().apply {
                setClass(this@ChooseProcedureActivity, ProductionTaskListDetailActivity::class.java)
                // Uses the tapped position to look up procedureData, which is the same list last
                // handed to the adapter.
                putExtra("id", procedureData!![position].planId)
                putExtra("fromQRCode", true)
                putExtra("splitPrintId", splitPrintId!!)
            }
            startActivity(intent)
        }

    }

    /**
     * Each button checks its flag before flipping it: a false flag gets the blue image and a true
     * flag goes back to gray. It then re-requests at once so the list matches the new filter.
     */
    private fun initClick() {
        //处理点击事件
        findViewById<TextView>(R.id.choose_procedure_my_task).setOnClickListener {
            if (selectedMyTask) {
                findViewById<TextView>(R.id.choose_procedure_my_task)
                    .setBackgroundResource(R.drawable.common_gray_stroke_bg)
            } else {
                findViewById<TextView>(R.id.choose_procedure_my_task)
                    .setBackgroundResource(R.mipmap.icon_blue_corner_with_cancel)
            }
            selectedMyTask = !selectedMyTask
            requestProcedureList()
        }
        findViewById<TextView>(R.id.choose_procedure_finished).setOnClickListener {
            if (selectedFinished) {
                findViewById<TextView>(R.id.choose_procedure_finished)
                    .setBackgroundResource(R.drawable.common_gray_stroke_bg)
            } else {
                findViewById<TextView>(R.id.choose_procedure_finished)
                    .setBackgroundResource(R.mipmap.icon_blue_corner_with_cancel)
            }
            selectedFinished = !selectedFinished
            requestProcedureList()
        }


    }

    override fun onResume() {
        super.onResume()
        // The first load happens here, right after onCreate, and the list refreshes again on
        // return from the detail screen.
        requestProcedureList()
    }

    private fun requestProcedureList(){
        // The HUD stays up until the presenter calls resultProcedureList, which dismisses it on
        // both success and failure.
        progressHUD.show()
        presenter.requestProcedureList(splitPrintId!!, selectedMyTask, selectedFinished)
    }

    override fun resultProcedureList(
        isSuccess: Boolean, showPlan:Boolean, materialName: String, couldOperate: Boolean, taskDetail: ProductPlanDetailBean?,
        list: List<ProcedureBean>?, message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            findViewById<TextView>(R.id.common_title).text = materialName

            procedureData = list
            this.couldOperate = couldOperate
            // A null or empty list is passed as null so the adapter shows the no-data view.
            if (procedureData.isNullOrEmpty()) {
                adapter.setNewInstance(null)
            } else {
                adapter.setList(procedureData)
            }
        }else{
            // On failure the rows are cleared so the no-data view shows; the title keeps its
            // previous text.
            adapter.setNewInstance(null)
        }
    }

}
