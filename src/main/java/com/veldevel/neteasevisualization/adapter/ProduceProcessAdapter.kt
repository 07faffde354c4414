/*
 * Binds each production process record to a row that shows its material, order and production
 * codes, its amount, a type label and a circular progress widget, with paging through
 * LoadMoreModule. The numeric productionType drives two things: getType picks the label, and
 * isInTask decides whether the rough-part count and its dash line are shown. Empty names and codes
 * go through ToolUtils.checkNullOrEmptyDefaultZanWu before display.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ProduceProcessBean
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber

class ProduceProcessAdapter(list: MutableList<ProduceProcessBean>?) :
    BaseQuickAdapter<ProduceProcessBean, BaseViewHolder>(R.layout.item_produce_process, list),
    LoadMoreModule{
    override fun convert(helper: BaseViewHolder, item: ProduceProcessBean) {
        helper
            .setText(R.id.produce_process_material_code, "物料编码:" + item.materialCode)
            .setText(R.id.produce_process_type, getType(item))
            .setText(R.id.produce_process_count, item.amount.toString())
            .setText(R.id.produce_process_rough, item.semifinishedCount.toString())
            .setText(
                R.id.produce_process_material_name,
                ToolUtils.checkNullOrEmptyDefaultZanWu(item.materialName)
            )
            .setText(
                R.id.produce_process_order_code,
                ToolUtils.checkNullOrEmptyDefaultZanWu(item.orderCode)
            )
            .setText(
                R.id.produce_process_produce_code,
                ToolUtils.checkNullOrEmptyDefaultZanWu(item.productionCode)
            )
            .setGone(R.id.produce_process_dash_line1, !isInTask(item))
            .setGone(R.id.produce_process_rough_layout, !isInTask(item))
        // The progress is set on the custom widget itself after the chained text setters.
        helper.getView<CircleProgressBarWithNumber>(R.id.produce_process_percent)
            .setProgress(item.process)
    }

    /**
     * Codes 3 and 4 share the label "外购", so for example 2 gives "外协" and 4 gives "外购". A null
     * type or any code outside 0 to 4 gives "未知".
     */
    private fun getType(item: ProduceProcessBean?) = when (item?.productionType) {
        TYPE_PRODUCE -> "加急生产"
        TYPE_SYNERGY -> "外协"
        TYPE_PRODUCE_SYNERGY, TYPE_OUTSOURCE -> "外购"
        TYPE_NORMAL -> "正常生产"
        else -> "未知"
    }

    /**
     * Only codes 0, 1 and 3 show the rough-part section, while 2, 4, null and unknown codes hide
     * it.
     */
    private fun isInTask(item: ProduceProcessBean?): Boolean {
        return item?.productionType == TYPE_PRODUCE || item?.productionType == TYPE_PRODUCE_SYNERGY ||  item?.productionType == TYPE_NORMAL
    }

    companion object {
        const val TYPE_PRODUCE = 1 // 加急生产
        const val TYPE_SYNERGY = 2 //协同
        /**
         * This code has no inline label: getType shows it as "外购", and isInTask treats it as in
         * task.
         */
        const val TYPE_PRODUCE_SYNERGY = 3
        const val TYPE_OUTSOURCE = 4 //外采
        const val TYPE_NORMAL = 0 //正常生产
    }
}
