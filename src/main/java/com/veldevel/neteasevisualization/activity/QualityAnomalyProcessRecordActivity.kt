/*
 * Shows the processing history of one quality anomaly as a vertical timeline list. onCreate sets
 * up the title bar, the list and an observer on the presenter's history LiveData, then calls
 * getData, which shows a progress overlay and requests the history for the "id" extra. Each result
 * dismisses the overlay, and a successful one fills the adapter with the records in reverse order.
 * The adapter turns each record's numeric handleType into a step title and an operator label, and
 * decides which optional rows appear.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.QualityAnomalyBean
import com.veldevel.neteasevisualization.presenter.QualityAnomalyPresenter

class QualityAnomalyProcessRecordActivity : BaseActivity() {

    private lateinit var mPresenter: QualityAnomalyPresenter

    inner class ListAdapter :
        BaseQuickAdapter<QualityAnomalyBean, BaseViewHolder>(R.layout.item_quality_anomaly_process_record_list_layout),
        LoadMoreModule {

        /**
         * Both maps are keyed by the string form of handleType, so handleType 3 looks up "3"; a
         * type outside 1 to 9 finds no entry.
         */
        val titleMap = mapOf(
            "1" to "异常发起",
            "2" to "责任部门分析",
            "3" to "品质部门评审",
            "4" to "相关部门评审",
            "5" to "领导核准",
            "6" to "结案确认",
            "7" to "生产费用核算",
            "8" to "通知下发",
            "9" to "通知确认",
        )

        val contentMap = mapOf(
            "1" to "发起人",
            "2" to "责任部门/责任人",
            "3" to "品质部门审核人",
            "4" to "相关部门审核人",
            "5" to "核准人",
            "6" to "结案人",
            "7" to "核算人",
            "8" to "下发人",
            "9" to "确认人",
        )

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: QualityAnomalyBean) {
            // content1, the notify list, stays visible only when handleType is 6, 7 or 8, and the
            // amount rows only when it is 7. The first row hides its upper connector line and the
            // last row hides its lower one, judged against the adapter's current data size.
            holder.setText(R.id.title, titleMap[item.handleType.toString()])
                .setText(R.id.time, item.operateTime)
                .setText(
                    R.id.content,
                    contentMap[item.handleType.toString()] + "：" + item.operatorDepartment.toStr()
                )
                .setText(R.id.content1, "确认人：" + item.notifyList.toStr())
                .setGone(
                    R.id.content1,
                    item.handleType != 6 && item.handleType != 7 && item.handleType != 8
                )
                .setGone(R.id.amount_view, item.handleType != 7)
                .setText(R.id.amount1, "费用金额：" + item.costAmount.toStr())
                .setText(R.id.amount2, "总金额：" + item.totalAmount.toStr())
                .setVisible(R.id.top_line, holder.layoutPosition != 0)
                .setVisible(R.id.down_line, holder.layoutPosition != mAdapter.data.size - 1)
        }
    }

    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter

    lateinit var kProgressHUD: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quality_anomaly_process_record)

        mPresenter = QualityAnomalyPresenter(this)

        kProgressHUD = KProgressHUD(this)

        val bar = findViewById<View>(R.id.main_bar)
        val tv = bar.findViewById<TextView>(R.id.common_title)
        tv.text = "处理记录"
        val img = bar.findViewById<ImageView>(R.id.common_left)
        img.setOnClickListener { finish() }

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        mRecyclerView.adapter = mAdapter

        mPresenter.historyListData.observe(this) {
            // The overlay is dismissed whatever the result, so a failed request does not leave it
            // showing.
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                val data = it.data as List<QualityAnomalyBean>?
                mAdapter.setList(data?.asReversed())
            }
        }

        getData()
    }

    fun getData() {
        kProgressHUD.show()
        // Without an "id" extra the request is sent with -1.
        val id = intent.getLongExtra("id", -1)
        mPresenter.getHistoryList(mutableMapOf("id" to id))
    }

}
