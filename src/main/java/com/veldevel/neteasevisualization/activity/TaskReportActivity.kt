/*
 * Shows the problem reports of one plan in a list. onCreate reads the plan id from the intent,
 * shows a progress HUD and asks TaskReportPresenter for the reports, and the presenter answers
 * through resultTaskReport. That callback hides the HUD and flattens each procedure's problem
 * plans into TaskReportConvertBean rows held in taskReportList. It then binds those rows to the
 * shared recycler view, or on failure shows the message as a toast.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.TaskReportAdapter
import com.veldevel.neteasevisualization.bean.TaskReportBean
import com.veldevel.neteasevisualization.bean.TaskReportConvertBean
import com.veldevel.neteasevisualization.interfaces.ITaskReportView
import com.veldevel.neteasevisualization.presenter.TaskReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 问题报告,不良
 */
class TaskReportActivity : BaseActivity(), ITaskReportView {
    private lateinit var adapter: TaskReportAdapter
    private lateinit var progressHUD: KProgressHUD
    private lateinit var presenter: TaskReportPresenter
    /**
     * Stays -1 when the intent has no "planId" extra, and that value is sent to the presenter
     * unchanged.
     */
    private var planId: Long = -1
    /**
     * Rows are appended here, and this same list instance is handed to the adapter.
     */
    private val taskReportList = mutableListOf<TaskReportConvertBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_recycler_view)
        findViewById<TextView>(R.id.common_title).text = "问题报告"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { this@TaskReportActivity.finish() }
        presenter = TaskReportPresenter(this,this)
        // The HUD must be built before show() below and before the presenter can call back, since
        // resultTaskReport dismisses it.
        progressHUD = ToolUtils.initProgressHUD(this)
        planId = intent.getLongExtra("planId",-1)
        progressHUD.show()
        presenter.requestTaskReport(planId)
    }

    override fun resultTaskReport(isSuccess: Boolean, data: List<TaskReportBean>?, message: String) {
        progressHUD.dismiss()
        if(isSuccess){
            // Flatten each procedure's problem plans into one list row per plan
            data?.let {
                for (item in it){
                    // Procedures whose problemPlans is null add no rows; if no procedure adds a
                    // row, the adapter shows the common_no_data view set below.
                    if(item.problemPlans != null){
                        for (items in item.problemPlans!!){
                            val taskReportBean = TaskReportConvertBean(item.procedureId,item.procedureIndex,item.procedureName,items.detailId,
                                items.gmtCreate,items.planId,items.scrapReason,items.spoiledProcessCount,items.unqualifiedProcessCount,items.unqualifiedReason,items.workerName
                            )
                            taskReportList.add(taskReportBean)
                        }
                    }
                }
            }
            adapter = TaskReportAdapter(taskReportList)
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_no_data, null))
            findViewById<RecyclerView>(R.id.common_recycler_view).adapter = adapter
            findViewById<RecyclerView>(R.id.common_recycler_view).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        }else{
            CustomToast.showToast(this,message)
        }
    }
}
