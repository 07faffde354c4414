/*
 * Binds each order detail record to one list row, showing codes, counts, name and specification as
 * text. It picks a production type label from a fixed list, reads a material value from the
 * record's optional attribute JSON, and fills a circular progress bar. Missing counts show 0 and
 * missing text shows "暂无".
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.OrderDetailBean
import com.veldevel.visualization.bean.ProductionPlanSubBean
import com.veldevel.visualization.util.ToolUtils
import com.veldevel.visualization.widget.CircleProgressBarWithNumber

class ReportProcessDetailAdapter (data: MutableList<OrderDetailBean>?) : BaseQuickAdapter<OrderDetailBean, BaseViewHolder>
        (R.layout.item_error, data) {

    /**
     * Indexed by productionType, where a null type uses index 0 ("正常生产") and type 1 shows "加急生产".
     */
    private val types = listOf("正常生产", "加急生产", "外购", "自产+外协", "外购")

    override fun convert(helper: BaseViewHolder, item: OrderDetailBean) {
        helper.setText(R.id.mtrl_calendar_year_selector_frame, "物料编码: ${item.materialCode} ")
            ?.setText(R.id.cutoutBounds, "${item.partCount ?: 0}")
            ?.setText(R.id.slide, "${item.semifinishedCount ?: 0}")
            ?.setText(R.id.parallax, item.materialName ?: "暂无")
            ?.setText(R.id.mtrl_picker_text_input_date, item.specification ?: "暂无")
            ?.setText(R.id.time, getMaterialSelf(item))
            ?.setText(R.id.openableLayout, types[item.productionType ?: 0])
        // A null partProcessRatio sets the bar to 0.
        helper.getView<CircleProgressBarWithNumber>(R.id.repair_order_detail_remark_tag).progress = item.partProcessRatio ?: 0
    }

    // 从可选属性中取出“材质”的值，没有则显示“暂无”
    private fun getMaterialSelf(item: OrderDetailBean?): String {
        item?.optional?.let {
            // The first entry whose attrName is "材质" supplies the value, and any later matches are
            // ignored.
            val list = ToolUtils.json2BeanList<ProductionPlanSubBean>(it, object : TypeToken<List<ProductionPlanSubBean>>() {}.type)
            for (bean in list) {
                if (bean.attrName == "材质") {
                    return bean.attrValue
                }
            }
        }
        // Reached when optional is null or when no parsed entry matches.
        return "暂无"
    }

}
