/*
 * Runs a search-and-pick flow. Each search, on open and on the keyboard's search key, shows the
 * HUD and asks AddQCTaskPresenter for work orders matching the search text. resultWorkOrderList
 * dismisses the HUD and either replaces the adapter's rows or toasts the error. Tapping a row
 * copies six of its fields into the result intent and finishes with RESULT_OK. Only the work-order
 * callback of IAddQCTask does anything here; the others are empty.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean
import com.veldevel.neteasevisualization.bean.QCTaskDetailBean
import com.veldevel.neteasevisualization.bean.QCTaskSchemeItemBean
import com.veldevel.neteasevisualization.bean.QCTaskWorkOrderBean
import com.veldevel.neteasevisualization.bean.QCTaskWorkProcedureBean
import com.veldevel.neteasevisualization.interfaces.IAddQCTask
import com.veldevel.neteasevisualization.presenter.AddQCTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

/**
 * 选择工单: searches the work-order splits by batch code and hands the chosen one back to the
 * caller (productionBatchCode, splitId, materialId, materialCode, materialName, materialQualityName).
 */
class ListQCTaskWorkOrderActivity : BaseActivity(), IAddQCTask {

    /**
     * Shown in getData and dismissed only in resultWorkOrderList. If that callback never arrives
     * for a request, the HUD stays on screen.
     */
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: AddQCTaskPresenter
    private lateinit var searchText: EditText
    /**
     * Created together with the activity, before onCreate runs. Its empty view is attached later,
     * in onCreate.
     */
    private val adapter = OrderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_qctask_work_order)
        val bar = findViewById<View>(R.id.main_bar)
        bar.findViewById<TextView>(R.id.common_title).text = "选择工单"
        bar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        hud = ToolUtils.initProgressHUD(this)
        presenter = AddQCTaskPresenter(this, this)
        searchText = findViewById(R.id.chooseSearchEditText)
        // Hides the keyboard, then reloads with whatever text the box holds at that moment.
        searchText.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this)
            getData()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter shows this no-data layout whenever its list is empty, including after a
        // search with no hits.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_no_data, null))
        recyclerView.adapter = adapter
        // The caller reads the picked work order from these extras after RESULT_OK. Pressing back
        // instead finishes without setting any result.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val intent = Intent()
            intent.putExtra("productionBatchCode", item.productionBatchCode)
            intent.putExtra("splitId", item.splitId)
            intent.putExtra("materialId", item.materialId)
            intent.putExtra("materialCode", item.materialCode)
            intent.putExtra("materialName", item.materialName)
            intent.putExtra("materialQualityName", item.materialQualityName)
            setResult(RESULT_OK, intent)
            finish()
        }
        // The first load runs with the search box still empty.
        getData()
    }

    private fun getData() {
        hud.show()
        // The text is sent as typed, without trimming. The second argument is always null from
        // this screen.
        presenter.requestWorkOrderList(searchText.text.toString(), null)
    }

    /**
     * total is ignored, and the rows shown are exactly the list the presenter returned. On failure
     * the previous rows stay in place and only the message is toasted.
     */
    override fun resultWorkOrderList(isSuccess: Boolean, list: List<QCTaskWorkOrderBean>?, message: String?, total: Int) {
        hud.dismiss()
        if (isSuccess) {
            adapter.setList(list)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * The remaining IAddQCTask callbacks are not used by this screen and are left empty.
     */
    override fun resultAdd(isSuccess: Boolean, message: String?) {}

    override fun resultWorkProcedureList(isSuccess: Boolean, list: List<QCTaskWorkProcedureBean>?, message: String?, total: Int) {}

    override fun resultSchemeItemList(isSuccess: Boolean, list: List<QCTaskSchemeItemBean>?, message: String?, total: Int) {}

    override fun resultDetail(isSuccess: Boolean, data: QCTaskDetailBean?, message: String?) {}

    override fun resultModifyQcTask(isSuccess: Boolean, message: String?) {}

    override fun resultSplitPrintInfo(isSuccess: Boolean, data: ProductionPlanInfoBean?, message: String?) {}

    /**
     * Each row joins batch code, material code and material name with infoJointBeautify into one
     * line of the single-text layout.
     */
    class OrderAdapter : BaseQuickAdapter<QCTaskWorkOrderBean, BaseViewHolder>(R.layout.item_single_text_universal_layout) {
        override fun convert(holder: BaseViewHolder, item: QCTaskWorkOrderBean) {
            holder.setText(R.id.name, listOf(item.productionBatchCode, item.materialCode, item.materialName).infoJointBeautify())
        }
    }
}
