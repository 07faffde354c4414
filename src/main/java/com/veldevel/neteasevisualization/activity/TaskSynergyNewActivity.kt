/*
 * Lists the synergy entries for a task. onCreate reads the task, batch and split-print ids from
 * the intent, shows a progress HUD and asks PlanSynergyPresenter for the list, passing the stored
 * user token. The presenter answers through resultSynergyList, which hides the HUD and binds a
 * TaskSynergyNewAdapter with item spacing and a vertical layout, or on failure shows the message
 * as a toast.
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
import com.veldevel.neteasevisualization.adapter.TaskSynergyNewAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IPlanSynergyView
import com.veldevel.neteasevisualization.presenter.PlanSynergyPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 任务协同
 */
class TaskSynergyNewActivity : BaseActivity(), IPlanSynergyView {
    private var presenter: PlanSynergyPresenter? = null
    private lateinit var progressHUD: KProgressHUD
    /**
     * Read once when the activity object is constructed, from the last user held by
     * UserDataHelper, before onCreate runs.
     */
    private val token = UserDataHelper.getInstance().lastUser.token
    /**
     * Filled from the intent in onCreate and handed to the adapter along with the list; it is -1
     * when the extra is missing.
     */
    private var currentProcedureId: Long = -1

    override fun resultSynergyList(
        isSuccess: Boolean,
        synergyList: List<TaskSynergyLikeBean>?,
        message: String?
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            // With a null synergyList, the safe call passes null to the adapter rather than an
            // empty list.
            val adapter = TaskSynergyNewAdapter(synergyList?.toMutableList(), currentProcedureId)
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_no_data, null))
            findViewById<RecyclerView>(R.id.common_recycler_view).adapter = adapter
            findViewById<RecyclerView>(R.id.common_recycler_view).addItemDecoration(SpaceItemDecoration())
            findViewById<RecyclerView>(R.id.common_recycler_view).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_recycler_view)
        currentProcedureId = intent.getLongExtra("currentProcedureId", -1)
        val productionBatchCode = intent.getStringExtra("productionBatchCode")
        progressHUD = ToolUtils.initProgressHUD(this)
        findViewById<ImageView>(R.id.common_left).setOnClickListener { this@TaskSynergyNewActivity.finish() }
        findViewById<TextView>(R.id.common_title).text = "任务协同"
        presenter = PlanSynergyPresenter(this, this)
        progressHUD.show()
        presenter?.requestSynergyList(
            token, intent.getLongExtra("taskId", 0L),
            if (intent.hasExtra("splitPrintId")) {
                intent.getLongExtra("splitPrintId", -1L)
            } else null
            , productionBatchCode
        )
    }
}
