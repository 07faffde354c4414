/*
 * Bottom sheet that lists procedure records for the user to pick one. onCreate binds data to a
 * vertical RecyclerView. Tapping a row passes that record to the callback and closes the sheet.
 * Each row's tags and opacity come from the record's back-fill and key flags, and recoilProcedure
 * switches rows to a stricter dimming rule.
 */
package com.veldevel.neteasevisualization.app.weight.popup

import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.util.RecyclerSpace

class CustomProcedurePopupView(
    context: Context,
    val data: MutableList<ProcedureInfoBean>,
    private val recoilProcedure: Boolean = false,
    private val callback: CellClickCallBack,
) :
    BottomPopupView(context) {

    lateinit var recyclerView: RecyclerView
    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val listAdapter = ListAdapter()
        recyclerView.adapter = listAdapter
        recyclerView.addItemDecoration(RecyclerSpace(1))

        listAdapter.setList(data)
        // Dimmed rows can still be tapped; this listener does not check any flag before reporting
        // the record.
        listAdapter.setOnItemClickListener { _, _, position ->
            callback.onSubmit(listAdapter.data[position])
            dismiss()
        }
    }

    //实现一个回调监听
    interface CellClickCallBack {
        fun onSubmit(data: ProcedureInfoBean)
    }

    inner class ListAdapter :
        BaseQuickAdapter<ProcedureInfoBean, BaseViewHolder>(R.layout.item_procedure_row) {
        override fun convert(holder: BaseViewHolder, item: ProcedureInfoBean) {
            // The name line joins the procedure name and remark, and each tag appears only when
            // its flag is set.
            holder.setText(R.id.name, listOf(item.procedureName, item.procedureRemark).infoJointBeautify())
                .setGone(R.id.text_tag, !item.isBackFillProcedure)
                .setGone(R.id.text_tag2, !item.isKeyProcedure)
            val root = holder.getView<LinearLayout>(R.id.root_view)
            root.alpha = if (item.isBackFillProcedure) 0.4f else 1f
            // Replaces the default alpha: a row is dimmed if back-fill is not allowed, if it is
            // already back-fill, or if it is key. For example, canSetBackFill=true,
            // isKeyProcedure=true and isBackFillProcedure=false gives alpha 1 normally but 0.4
            // here.
            if (recoilProcedure) {
                root.alpha = if (!item.canSetBackFill || item.isBackFillProcedure || item.isKeyProcedure) 0.4f else 1f
            }
        }
    }

    override fun getImplLayoutId(): Int {
        //返回自定义弹窗的布局
        return R.layout.layout_procedure_list
    }

    override fun onShow() {
        super.onShow()
        Log.e("tag", "CustomPartShadowPopupView onShow")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("tag", "CustomPartShadowPopupView onDismiss")

    }
}
