package com.veldevel.neteasevisualization.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ReworkTaskInfoBean

class ReworkTaskListAdapter(
    data: ArrayList<ReworkTaskInfoBean>,
    val taskType: Int
) : BaseQuickAdapter<ReworkTaskInfoBean, BaseViewHolder>(
    R.layout.md_listitem_multichoice,
    data
), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ReworkTaskInfoBean) {
        // These two views are always hidden for rework rows, so a reused holder never shows them.
        helper.setGone(R.id.delete_tv, true)
        helper.setGone(R.id.remarks_tv, true)
        // The mark icon shows only when the "ids" preferences hold a string stored under this
        // item's id. Any stored value counts, including an empty one.
        helper.setGone(
            R.id.mark_iv,
            context.getSharedPreferences(
                "ids",
                Context.MODE_PRIVATE
            ).getString(item.id.toString(), null) != null)
        helper.setText(
            R.id.reject_code,
            item.reworkCode
        )
        helper.setText(
            R.id.reject_sourse_code,
            "工序名称：" + item.procedureName
        )
        // This row reuses ids from a shared layout, so each id is only a slot in
        // md_listitem_multichoice and says nothing about its content.
        helper.setText(
            R.id.fitCenter,
            item.reworkAmount.toString())
        // With no unit set, the count is shown with "个".
        helper.setText(
            R.id.unit_tv, item.unitType ?: "个"
        )
        helper.setText(
            R.id.rate_tv, item.processRatio.toString() + "%"
        )
        helper.setText(
            R.id.preview_frame,
            item.productionBatchCode
        )
        helper.setText(
           R.id.mtrl_calendar_text_input_frame,
            item.materialCode
        )
        helper.setText(
            R.id.mtrl_picker_header_toggle,
            item.materialName
        )
        helper.setText(
           R.id.main_page_main_tab4_text, item.specification
        )
    }
}
