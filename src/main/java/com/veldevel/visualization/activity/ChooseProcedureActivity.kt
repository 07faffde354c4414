/*
 * Shows the procedures for one split-print batch and lets the user open a procedure's detail
 * screen when the batch is allowed to run. The batch id arrives in the launching intent, and each
 * request goes to ProcedureSubmitPresenter together with two filter flags. Requests are sent from
 * onResume and from each filter toggle. The presenter answers through resultProcedureList, which
 * updates the title, the row data and the couldOperate flag that item taps check. The progress HUD
 * is shown before every request and dismissed in that callback.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.ProcedureAdapter
import com.veldevel.visualization.bean.ProcedureBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.interfaces.IProcedureSubmitView
import com.veldevel.visualization.presenter.ProcedureSubmitPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

class ChooseProcedureActivity : BaseActivity(), IProcedureSubmitView {

    /**
     * 加入弹出的一个提示框
     */
    private lateinit var progressHUD: KProgressHUD

    /**
     * 接受传递过来的参数
     */
    private var splitPrintId: Long? = null
    /**
     * Set only from a successful presenter result, so until the first one arrives it stays false
     * and item taps just show the toast.
     */
    private var couldOperate = false

    /**
     * 控制器
     */
    private lateinit var presenter: ProcedureSubmitPresenter

    /**
     * 我的任务
     */
    private var selectedMyTask = false

    /**
     * 已完成任务
     */
    private var selectedFinished = false


    /**
     * 适配器
     */
    private lateinit var adapter: ProcedureAdapter

    /**
     * 数据源
     */
    private var procedureData: List<ProcedureBean>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView (R.layout.activity_quality_anomaly_processing)

        // Placeholder title, replaced by the material name once a successful result arrives.
        findViewById<TextView>(R.id.common_title).text = "物料名称"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {

            finish()
        }

        findViewById<TextView>(R.id.choose_procedure_my_task)
            .setBackgroundResource(R.drawable.common_gray_corner_bg2)

        findViewById<TextView>(R.id.choose_procedure_finished)
            .setBackgroundResource(R.drawable.common_gray_corner_bg2)

        // Without a "splitPrintId" extra, getLongExtra returns the default -1 rather than null, so
        // the later !! uses do not throw for a missing extra and -1 is sent to the presenter.
        splitPrintId = intent.getLongExtra("splitPrintId",-1)

        progressHUD = ToolUtils.initProgressHUD(this)
        presenter = ProcedureSubmitPresenter(this, this)

        initClick()
        // procedureData is still null here, so only the empty view shows until resultProcedureList
        // fills the adapter.
        adapter = ProcedureAdapter(procedureData)

        val emptyView = LayoutInflater.from(this).inflate(R.layout.adapter_image, null)

        adapter.setEmptyView(emptyView)

        findViewById<RecyclerView>(R.id.choose_procedure_recycler_view).adapter = adapter

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        findViewById<RecyclerView>(R.id.choose_procedure_recycler_view)
            .layoutManager = linearLayoutManager

        // position indexes procedureData, which resultProcedureList sets to the same list it hands
        // the adapter, so a tap maps to the row shown.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!couldOperate){
                CustomToast.showToast(this, "该批次不可执行")
                return@setOnItemClickListener
            }
            val intent = Intent()
            intent.setClass (this, ProductionTaskListDetailActivity::class.java)
            intent.putExtra ("id", procedureData!![position].planId)
            intent.putExtra ("fromQRCode", true)
            intent.putExtra ("splitPrintId", splitPrintId!!)
            startActivity(intent)
        }
    }

    /**
     * 按钮点击事件集合
     */
    private fun initClick(){
        findViewById<TextView>(R.id.choose_procedure_my_task).setOnClickListener {

            // The background is chosen from the state before the flip: unselected gets the
            // selected image, selected goes back to gray. The flag then flips and the list is
            // requested again with both flags.
            if (selectedMyTask) {
                findViewById<TextView>(R.id.choose_procedure_my_task)
                    .setBackgroundResource(R.drawable.common_gray_corner_bg2)
            } else {
                findViewById<TextView>(R.id.choose_procedure_my_task)
                    .setBackgroundResource(R.mipmap.ic_main_maintenance_add)
            }

            selectedMyTask = !selectedMyTask
            requestProcedureList()
        }

        findViewById<TextView>(R.id.choose_procedure_finished).setOnClickListener {

            if (selectedFinished) {
                findViewById<TextView>(R.id.choose_procedure_finished)
                    .setBackgroundResource(R.drawable.common_gray_corner_bg2)
            } else {
                findViewById<TextView>(R.id.choose_procedure_finished)
                    .setBackgroundResource(R.mipmap.ic_main_maintenance_add)
            }

            selectedFinished = !selectedFinished
            requestProcedureList()
        }
    }


    /**
     * This runs after onCreate on first display and again when returning from the detail screen,
     * so the first load and every refresh happen here.
     */
    override fun onResume() {
        super.onResume()
        requestProcedureList()
    }

    /**
     * 请求工序列表
     */
    private fun requestProcedureList() {
        // Every show here is matched by the dismiss in resultProcedureList, on success and on
        // failure alike.
        progressHUD.show()
        presenter.requestProcedureList(splitPrintId!!,selectedMyTask, selectedFinished)
    }

    override fun resultProcedureList(
         isSuccess: Boolean,
         showPlan:Boolean,
         materialName:String,
         couldOperate:Boolean,
         taskDetail: ProductPlanDetailBean?,
         list: List<ProcedureBean>?,
         message: String
    ) {
        progressHUD.dismiss()
        // On failure only the rows are cleared, while the title, procedureData and couldOperate
        // keep their previous values.
        if (isSuccess) {
            findViewById<TextView>(R.id.common_title).text = materialName
            procedureData = list
            this.couldOperate = couldOperate
            // A null or empty list clears the adapter so its empty view shows; procedureData still
            // holds that empty list.
            if (list.isNullOrEmpty()){
                adapter.setNewInstance(null)
                return
            }
            adapter.setList(list)
        }else{
            adapter.setNewInstance(null)
        }
    }
}
