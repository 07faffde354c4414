/*
 * Loads the procedure list of one part plan once, using the intent's splitItemId and
 * productionType, through ReportProcessDetailPresenter. The reply arrives in
 * resultPartProcessDetailList, which fills ProcedureAdapter and switches between the list and the
 * no-data view. The other two IReportProcessDetailView callbacks are used by
 * ReportProcessDetailActivity and are empty here.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.OrderDetailBean
import com.veldevel.neteasevisualization.bean.TaskSynergyLikeBean
import com.veldevel.neteasevisualization.databinding.ActivityCommonRecyclerViewBinding
import com.veldevel.neteasevisualization.interfaces.IReportProcessDetailView
import com.veldevel.neteasevisualization.presenter.ReportProcessDetailPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber

/**
 * The procedures of one part plan ("splitItemId", "productionType"): each with its finished,
 * unqualified and spoiled counts and its progress.
 */
class PartProcessDetailActivity : BaseActivity(), IReportProcessDetailView {

    private lateinit var binding: ActivityCommonRecyclerViewBinding
    private val adapter = ProcedureAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonRecyclerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonRecyclerViewToolBar.commonTitle.text = "零件进度"
        binding.commonRecyclerViewToolBar.commonLeft.setOnClickListener { finish() }
        binding.commonRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.commonRecyclerView.adapter = adapter
        // The presenter is not kept in a field, so this is the screen's only request. A missing
        // extra falls back to 0.
        ReportProcessDetailPresenter(this, this).requestPartProcessDetailList(
            intent.getLongExtra("splitItemId", 0), intent.getIntExtra("productionType", 0))
    }

    override fun resultPartProcessDetailList(ischeck: Boolean, taskSynergyLikeBeans: MutableList<TaskSynergyLikeBean>?, message: String?) {
        // A failure does not return early. The toast shows, and the list below is still set from
        // whatever came back, so a null list leads to the no-data view.
        if (!ischeck) {
            CustomToast.showToast(this, message)
        }
        // Passing null here clears the rows.
        adapter.setList(taskSynergyLikeBeans)
        val empty = taskSynergyLikeBeans.isNullOrEmpty()
        binding.commonRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.commonRecyclerViewNoData.root.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun resultReportProcessDetailList(ischeck: Boolean, orderDetailBeans: MutableList<OrderDetailBean>?, message: String?) {
    }

    override fun resultCheckPartIsDeleted(success: Boolean, message: String?) {
    }

    /**
     * Reuses the task-synergy item layout read-only: the mine-task marker, the current-procedure
     * marker and the add-check button are always hidden.
     */
    inner class ProcedureAdapter : BaseQuickAdapter<TaskSynergyLikeBean, BaseViewHolder>(R.layout.item_task_synergy_new) {
        override fun convert(holder: BaseViewHolder, item: TaskSynergyLikeBean) {
            // The sequence number comes from the row position, zero-padded: the first row reads 01
            // and the tenth reads 10.
            holder.setText(R.id.task_synergy_new_seq, String.format("%02d", holder.layoutPosition + 1))
                .setText(R.id.task_synergy_new_procedure, "工序: ${item.procedureName}")
                .setText(R.id.task_synergy_new_pass, item.actualFinishedAmount)
                .setText(R.id.task_synergy_new_unpass, item.actualUnqualifiedProcessCount)
                .setText(R.id.task_synergy_new_broken, item.actualSpoiledProcessCount)
                .setText(R.id.progress_value, "${item.ratio ?: 0}%")
                .setGone(R.id.task_synergy_new_is_mine_task, true)
                .setGone(R.id.current_procedure, true)
                .setGone(R.id.task_add_check, true)
            // The ring parses the same ratio string the text shows. A ratio of "33.5" therefore
            // reads 33.5% in the text but 0 on the ring, and a null ratio gives 0 in both.
            holder.getView<CircleProgressBarWithNumber>(R.id.task_synergy_progress).setProgress(item.ratio?.toIntOrNull() ?: 0)
        }
    }
}
