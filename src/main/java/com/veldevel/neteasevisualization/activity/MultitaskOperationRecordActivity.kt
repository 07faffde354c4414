/*
 * Shows the operation log of one multitask job. The job arrives as JSON in the "data" intent
 * extra, and its machineTaskId is sent through MultitaskPresenter. The resulting LiveData list
 * feeds a multi-type adapter. Each log row holds a nested list of order entries, drawn by a second
 * adapter whose fields depend on the row's logType. A progress HUD is shown while the request runs
 * and dismissed when a result arrives.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MultitaskBean
import com.veldevel.neteasevisualization.bean.MultitaskOperationRecordBean
import com.veldevel.neteasevisualization.bean.MultitaskOrderBean
import com.veldevel.neteasevisualization.presenter.MultitaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class MultitaskOperationRecordActivity : BaseActivity() {
    lateinit var kProgressHUD: KProgressHUD
    lateinit var mPresenter: MultitaskPresenter

    lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: ListAdapter
    /**
     * initView must run first because both the observer and getData's result reach mAdapter, a
     * lateinit field that throws if it is read before it is set. The observer is attached before
     * the request is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_operation_record)
        kProgressHUD = KProgressHUD(this)
        mPresenter = MultitaskPresenter(this@MultitaskOperationRecordActivity)
        initView()
        initDataObserve()
        getData()
    }

    private fun initDataObserve() {
        // The HUD is dismissed in both branches. Success replaces the whole list with it.data.
        // Failure toasts it.msg and finishes, so the screen does not stay open after a failed
        // load.
        mPresenter.operationRecord.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                mAdapter.setList(it.data)
            } else {
                CustomToast.showToast(this, it.msg)
                finish()
            }
        }
    }

    fun initView() {
        this.findViewById<TextView>(R.id.common_title).text = "操作记录"
        this.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            this.finish()
        }
        mAdapter = ListAdapter()
        mRecyclerView = this.findViewById(R.id.recycler_view)
        //设置布局
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(0, 10))
        // 设置适配器给rv
        mRecyclerView.adapter = mAdapter
        // The common_no_data layout is shown whenever the adapter's list is empty, including
        // before the first result arrives.
        mAdapter.setEmptyView(R.layout.common_no_data)

    }

    /**
     * Callers must put a serialized MultitaskBean under "data". Only its machineTaskId is used, as
     * the single request parameter.
     */
    private fun getData() {
        val data =
            GsonUtils.fromJson(intent.getStringExtra("data"), MultitaskBean::class.java)
        kProgressHUD.show()
        mPresenter.getMultitaskOperationRecord(mutableMapOf("machineTaskId" to data.machineTaskId))
    }

    inner class ListAdapter :
        BaseMultiItemQuickAdapter<MultitaskOperationRecordBean, BaseViewHolder>() {
        /**
         * These are the sub-list row layouts, indexed by logType: 0 uses style1, 1 and 3 both use
         * style2, and 2 uses style3. logType must be in 0..3, or the lookup in convert throws
         * IndexOutOfBoundsException.
         */
        private val subItemLayoutId: List<Int> = listOf(
            R.layout.item_multitask_operation_record_style1_sub_item_layout,
            R.layout.item_multitask_operation_record_style2_sub_item_layout,
            R.layout.item_multitask_operation_record_style3_sub_item_layout,
            R.layout.item_multitask_operation_record_style2_sub_item_layout
        )

        /**
         * Registers the outer row layouts for item types 0 to 3. The multi-item adapter picks
         * among them by each bean's item type.
         */
        init {
            addItemType(0, R.layout.item_multitask_operation_record_style1_layout)
            addItemType(1, R.layout.item_multitask_operation_record_style2_layout)
            addItemType(2, R.layout.item_multitask_operation_record_style3_layout)
            addItemType(3, R.layout.item_multitask_operation_record_style4_layout)
        }

        override fun convert(holder: BaseViewHolder, item: MultitaskOperationRecordBean) {
            holder.setText(R.id.time, item.gmtCreate.toStr())
                .setText(R.id.executor, item.createName.toStr())
                .setText(R.id.qty1, item.startCount.toStr())
            val subItemListView: androidx.recyclerview.widget.RecyclerView =
                holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
            // Held views are reused, so the nested layout manager, decoration and adapter are set
            // up only on first bind. Adding the decoration on every bind would stack extra
            // spacing. On reuse, only type and data are swapped, and the nested adapter keeps the
            // layout it was first built with.
            if (subItemListView.adapter == null) {
                val subItemAdapter: SubItemListAdapter =
                    SubItemListAdapter(
                        subItemLayoutId[item.logType],
                        item.machineSplitTaskLogVOList.toMutableList(),
                        item.logType
                    )
                subItemListView.layoutManager = LinearLayoutManager(this@MultitaskOperationRecordActivity)
                subItemListView.addItemDecoration(SpaceItemDecoration(0, 10))
                subItemListView.adapter = subItemAdapter
            } else {
                val subItemAdapter: SubItemListAdapter =
                    subItemListView.adapter as SubItemListAdapter
                subItemAdapter.type = item.logType
                // setNewInstance replaces the list with a fresh copy. For example, a row with
                // three orders bound after one with five shows exactly three.
                subItemAdapter.setNewInstance(item.machineSplitTaskLogVOList.toMutableList())
            }
            // logType 0 rows fill only time, executor and qty1. Types 1 to 3 also show the
            // current, yield and reported yield counts.
            if (item.logType == 1 || item.logType == 2 || item.logType == 3) {
                holder.setText(R.id.qty2, item.currentCount.toStr())
                    .setText(R.id.qty3, item.yieldCount.toStr())
                    .setText(R.id.qty4, item.reportYieldCount.toStr())
            }
        }

    }

    /**
     * type is a var so the outer adapter can retarget a reused instance. It decides which order
     * fields fill qty1 and qty2.
     */
    inner class SubItemListAdapter(
        layoutResId: Int, data: MutableList<MultitaskOrderBean>,
        var type: Int
    ) :
        BaseQuickAdapter<MultitaskOrderBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: MultitaskOrderBean) {
            holder.setText(R.id.orderCode, item.productionBatchCode.toStr())
            // Any type outside 0..3 leaves only the order code set on the row.
            when (type) {
                0 -> {
                    holder.setText(R.id.qty1, item.splitCount.toStr())
                        .setText(R.id.qty2, item.reportCount.toStr())
                        .setText(R.id.customerName, item.customerName.toStr())
                }

                1, 3 -> {
                    holder.setText(R.id.qty1, item.currentDeviceCount.toStr())
                        .setText(R.id.qty2, item.otherDeviceCount.toStr())
                }

                2 -> {
                    holder.setText(R.id.qty1, item.reportCount.toStr())
                }
            }
        }

    }

}
