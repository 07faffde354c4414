/*
 * Renders production-progress rows, with paging via LoadMoreModule. Each row shows material and
 * order codes, amounts, a type label and a circular progress widget fed from the bean's process
 * value. The companion constants are the productionType codes that getType and isInTask both
 * switch on. Names and codes go through ToolUtils.checkNullOrEmptyDefaultZanWu before display.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ProduceProcessBean
import com.veldevel.visualization.util.ToolUtils
import com.veldevel.visualization.widget.CircleProgressBarWithNumber

class ProduceProcessAdapter(list: List<ProduceProcessBean>) :
    BaseQuickAdapter<ProduceProcessBean, BaseViewHolder>(R.layout.item_main_section_sub, list),
    LoadMoreModule {
    companion object {
        // 正常生产
        const val TYPE_NORMAL = 0

        // 加急生产
        const val TYPE_PRODUCE = 1

        // 外协
        const val TYPE_SYNERGY = 2

        // 生产+协作
        const val TYPE_PRODUCE_SYNERGY = 3

        // 外购
        const val TYPE_OUTSOURCE = 4

    }

    override fun convert(helper: BaseViewHolder, item: ProduceProcessBean) {

        helper.setText(R.id.performance, "物料编码:" + item.materialCode)
            .setText(R.id.personal_report_detail_sub_salary, getType(item))
            .setText(R.id.pathRelative, item.amount.toString())
            .setText(R.id.person_name, item.semifinishedCount.toString())
            .setText(R.id.performance2, ToolUtils.checkNullOrEmptyDefaultZanWu(item.materialName))
            .setText(R.id.permissionText, ToolUtils.checkNullOrEmptyDefaultZanWu(item.orderCode))
            .setText(R.id.person, ToolUtils.checkNullOrEmptyDefaultZanWu(item.productionCode))
            .setGone(R.id.pdf_page_container, !isInTask(item))
            .setGone(R.id.personal_report_detail_dash_line, !isInTask(item))
        // The view is fetched as CircleProgressBarWithNumber so its own setProgress can be called
        // outside the holder's setter chain.
        helper.getView<CircleProgressBarWithNumber>(R.id.permissions_text)
            .setProgress(item.process)
    }

    /**
     * Codes 3 and 4 both map to the same "外购" label. A null type, or any code outside 0–4, shows
     * "未知".
     */
    private fun getType(item: ProduceProcessBean?): String {
        return when (item?.productionType) {
            TYPE_NORMAL -> "正常生产"
            TYPE_PRODUCE -> "加急生产"
            TYPE_PRODUCE_SYNERGY -> "外购"
            TYPE_OUTSOURCE -> "外购"
            TYPE_SYNERGY -> "外协"
            else -> "未知"
        }
    }

    /**
     * Types 0, 1 and 3 keep the container and dashed line visible; type 2, type 4, null or any
     * other code hides both.
     */
    private fun isInTask(item: ProduceProcessBean?): Boolean {
        return item?.productionType == TYPE_PRODUCE ||
                item?.productionType == TYPE_PRODUCE_SYNERGY
                || item?.productionType == TYPE_NORMAL
    }

}
