/*
 * Shows the task synergy list for one task. onCreate prepares the HUD, creates
 * PlanSynergyPresenter, shows the HUD and requests the list with the stored token, the taskId
 * extra and an optional splitPrintId. The presenter replies through resultSynergyList. That method
 * closes the HUD, then either fills the RecyclerView through TaskSynergyNewAdapter with an empty
 * view or shows the message in a toast.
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
import com.veldevel.visualization.adapter.TaskSynergyNewAdapter
import com.veldevel.visualization.bean.TaskSynergyLikeBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IPlanSynergyView
import com.veldevel.visualization.presenter.PlanSynergyPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

class TaskSynergyNewActivity : BaseActivity() , IPlanSynergyView {
    private lateinit var progressHUD: KProgressHUD
    /**
     * Read once when the activity is constructed, from the last user held by UserDataHelper.
     */
    private val token = UserDataHelper.getInstance().lastUser.token
    /**
     * Nullable, so the request call goes through a safe call.
     */
    private var presenter: PlanSynergyPresenter ?= null

    override fun resultSynergyList(isSuccess: Boolean, list: List<TaskSynergyLikeBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            // The list is passed to the adapter as received, possibly null.
            val taskSynergyAdapter = TaskSynergyNewAdapter(list)
            val emptyView: View =
                LayoutInflater.from(this).inflate(R.layout.adapter_image, null)
            taskSynergyAdapter.setEmptyView(emptyView)
            findViewById<RecyclerView>(R.id.common_recycler_view).adapter = taskSynergyAdapter
            findViewById<RecyclerView>(R.id.common_recycler_view).layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_multitask)

        // Set before show(), because resultSynergyList dismisses this HUD.
        progressHUD = ToolUtils.initProgressHUD(this)
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.common_title).text = "任务协同"

        presenter = PlanSynergyPresenter(this, this)
        progressHUD.show()

        // Stays null unless the intent has the extra, so the request can tell "not given" apart
        // from a real id.
        var splitPrintId: Long ?= null
        if (intent.hasExtra("splitPrintId")) {
            splitPrintId = intent.getLongExtra("splitPrintId", -1)
        }
        // A missing taskId extra is sent as 0.
        presenter?.requestSynergyList(token, intent.getLongExtra("taskId", 0), splitPrintId)
    }
}
