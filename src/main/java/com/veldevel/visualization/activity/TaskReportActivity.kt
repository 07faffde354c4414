/*
 * Shows the problem reports for one plan. onCreate reads planId from the intent, shows a progress
 * HUD and asks TaskReportPresenter for the reports. The presenter answers through
 * resultTaskReport, which closes the HUD. On success it flattens each procedure's problem plans
 * into TaskReportConvertBean rows for a RecyclerView; on failure it shows a toast with the
 * message.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.TaskReportAdapter
import com.veldevel.visualization.bean.TaskReportBean
import com.veldevel.visualization.bean.TaskReportConvertBean
import com.veldevel.visualization.interfaces.ITaskReportView
import com.veldevel.visualization.presenter.TaskReportPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import java.util.ArrayList

class TaskReportActivity : BaseActivity(), ITaskReportView{
    private lateinit var progressHUD: KProgressHUD
    private lateinit var presenter: TaskReportPresenter
    private val taskReportList: MutableList<TaskReportConvertBean> = ArrayList()
    private var planId: Long ?= null
    private lateinit var adapter: TaskReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_multitask)

        findViewById<TextView>(R.id.common_title).text = "问题报告"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        presenter = TaskReportPresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
        // When the extra is absent, planId is -1, and that value is still sent with the request.
        planId = intent.getLongExtra("planId", -1)

        progressHUD.show()
        // The presenter and HUD are set up first because the callback uses both.
        presenter.requestTaskReport(planId!!)
    }

    override fun resultTaskReport(
        isSuccess: Boolean,
        data: List<TaskReportBean>?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            if (data != null) {
                // For example, two procedures with 2 and 3 problem plans give 5 rows, each
                // repeating its procedure's id, index and name.
                for (taskReportBean in data) {
                    // A procedure whose problemPlans is null adds no rows.
                    taskReportBean.problemPlans?.forEach {
                        val task = TaskReportConvertBean(
                            taskReportBean.procedureId,
                            taskReportBean.procedureIndex,
                            taskReportBean.procedureName,
                            it.detailId,
                            it.gmtCreate,
                            it.planId,
                            it.scrapReason,
                            it.spoiledProcessCount,
                            it.unqualifiedProcessCount,
                            it.unqualifiedReason,
                            it.workerName
                        )
                        // Rows build up in the field list, and nothing in this class clears it
                        // between callbacks.
                        taskReportList.add(task)
                    }
                }
            }

            // The adapter is built even when data is null, so an empty result still shows the
            // empty view.
            adapter = TaskReportAdapter(taskReportList)
            val emptyView: View =
                LayoutInflater.from(this).inflate(R.layout.adapter_image, null)
            adapter.setEmptyView(emptyView)
            findViewById<RecyclerView>(R.id.common_recycler_view).adapter = adapter
            findViewById<RecyclerView>(R.id.common_recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        } else {
            CustomToast.showToast(this, message)
        }
    }
}
