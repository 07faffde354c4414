/*
 * Shows a multitask record passed in as JSON, loads suggested report counts for its split tasks,
 * lets the user edit them, and submits a close request. onCreate builds the views, attaches
 * observers to the presenter's LiveData, and then calls getData. getData parses the record, fills
 * the screen and requests the counts, which submitData writes back into the list rows by position.
 * The submit button sends the edited rows through closeMultitask, and a successful commonData
 * result shows a toast and closes the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.formatAsString
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MultitaskBean
import com.veldevel.neteasevisualization.bean.MultitaskOrderBean
import com.veldevel.neteasevisualization.presenter.MultitaskPresenter
import com.veldevel.neteasevisualization.ui.adapter.bindEdit
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter

class MultitaskSubmitActivity : BaseActivity() {
    lateinit var qty1: TextView
    lateinit var qty2: TextView
    lateinit var qty3: TextView
    lateinit var qty4: TextView
    lateinit var qty5: TextView
    lateinit var deviceInfo: TextView
    lateinit var materialInfo: TextView
    lateinit var specification: TextView
    lateinit var procedure: TextView

    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter
    lateinit var mPresenter: MultitaskPresenter
    /**
     * Set only in getData from the intent's "data" extra; the title-bar button, the submit button
     * and setUIViewData all read it.
     */
    private lateinit var mMultitaskDetailBean: MultitaskBean
    lateinit var kProgressHUD: KProgressHUD



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_submit)
        kProgressHUD = KProgressHUD(this)
        mPresenter = MultitaskPresenter(this)
        initView()
        // Observers are attached before getData sends its first request, and getData must run
        // before any click handler reads mMultitaskDetailBean.
        initDataObserve()
        getData()

    }
    fun initView(){
        val mainBar = findViewById<View>(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text = "结束"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        mainBar.findViewById<TextView>(R.id.common_right_func).let {
            it.visibility = View.VISIBLE
            it.text = "操作记录"
            it.setOnClickListener {
                startActivity(Intent(this, MultitaskOperationRecordActivity::class.java).apply {
                    // Passes the record on as JSON under the same "data" key that this screen
                    // reads in getData.
                    putExtra("data", GsonUtils.toJson(mMultitaskDetailBean))
                })
            }
        }
        qty1 = findViewById(R.id.qty1)
        qty2 = findViewById(R.id.qty2)
        qty3 = findViewById(R.id.qty3)
        qty4 = findViewById(R.id.qty4)
        qty5 = findViewById(R.id.qty5)
        deviceInfo = findViewById(R.id.device_info)
        materialInfo = findViewById(R.id.material_info)
        specification = findViewById(R.id.specification)
        procedure = findViewById(R.id.procedure)
        findViewById<View>(R.id.submit_btn).setOnClickListener(::onClick)

        mAdapter = ListAdapter()
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(0, SizeUtils.dp2px(1f)))
        mRecyclerView.adapter = mAdapter
    }

    inner class ListAdapter : BaseQuickAdapter<MultitaskOrderBean, BaseViewHolder>(R.layout.item_multitask_task_info_submit_layout) {
        override fun convert(holder: BaseViewHolder, item: MultitaskOrderBean) {
            holder.setText(R.id.order_code, item.productionBatchCode.toStr())
                    .setText(R.id.qty1, item.alreadyReportCount.toStr("0"))
            // Typed text is written back into item.reportCount, so edits land on the same
            // MultitaskOrderBean objects that submit later sends as childSplitTaskDTOList.
            holder.bindEdit(R.id.qty2, item.reportCount.toStr("")) { item.reportCount = it }
            holder.getView<EditText>(R.id.qty2).apply {
                // A correlated row is locked unless every row is correlated
                isEnabled = !(item.correlateState == 2 && !data.all { it.correlateState == 2 })
                // Example: with states [2, 1], the first row is locked and dimmed; with [2, 2],
                // both rows stay editable at full opacity.
                alpha = when (isEnabled) {
                    true -> 1.0f
                    false -> 0.2f
                }

                // Assigning filters replaces any earlier filters on the EditText, and this runs
                // again each time the row is bound.
                filters = DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(7, 3))
            }
        }
    }

    private fun initDataObserve() {
        mPresenter.submitData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                // Response values map to rows by position, so the response must follow the order
                // of machineSplitTaskList in the request from getData.
                it.data?.forEachIndexed { index, i ->
                    mAdapter.data[index].reportCount = i
                }
                // Every row's reportCount may have changed, so the whole list is redrawn.
                mAdapter.notifyDataSetChanged()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        // Only the close request feeds commonData, so success here means the task was closed.
        mPresenter.commonData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "操作成功")
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    private fun setUIViewData() {
        val bean = mMultitaskDetailBean

        qty1.text = bean.startMachineCount.toStr()
        // Shows the count without the change, then "+", then the change. For example, current 10
        // and change 3 give 7 (formatted by formatAsString), then "+3".
        qty2.text = "${(bean.currentMachineCount.wy_toDouble() - bean.changeCount.wy_toDouble()).formatAsString()}+${bean.changeCount.toStr("0")}"
        qty3.text = bean.productionCount.toStr()
        qty4.text = bean.machineAllotCount.toStr()
        qty5.text = bean.unAllotCount.toStr()

        deviceInfo.text = listOf(bean.deviceCode, bean.deviceName).infoJointBeautify()
        materialInfo.text = listOf(bean.materialCode, bean.materialName).infoJointBeautify()
        specification.text = bean.specification
        procedure.text = bean.procedureName

        // The split tasks become the editable rows, and their order is the index order that the
        // submitData observer relies on.
        mAdapter.setList(bean.splitTaskList)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.submit_btn -> {
                mMultitaskDetailBean.apply {
                    // Sends the full row objects, including any edited reportCount values, under
                    // the key childSplitTaskDTOList.
                    mutableMapOf("machineTaskId" to machineTaskId, "childSplitTaskDTOList" to splitTaskList).run {
                        kProgressHUD.show()
                        mPresenter.closeMultitask(this)
                    }
                }
            }
        }
    }

    fun getData(){
        // The "data" extra must hold a JSON MultitaskBean, because every other member reads the
        // parsed result.
        mMultitaskDetailBean = GsonUtils.fromJson(intent.getStringExtra("data"), MultitaskBean::class.java)
        setUIViewData()
        mMultitaskDetailBean.apply {
            mutableMapOf(
                    "machineTaskId" to machineTaskId,
                    "machineSplitTaskList" to splitTaskList.map { it.machineSplitTaskId }
            ).run {
                kProgressHUD.show()
                mPresenter.getMachineTaskSubmitData(this)
            }
        }
    }
}
