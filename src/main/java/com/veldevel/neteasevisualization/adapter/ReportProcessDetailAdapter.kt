/*
 * Binds each OrderDetailBean to an order-detail row, filling in the code, counts, name,
 * specification, material and production state, and drives a circular progress bar. Missing counts
 * show 0 and missing text fields show the placeholder 暂无. The material text comes from
 * getMaterialSelf, which parses the item's optional JSON.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.OrderDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanSubBean
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber
import java.lang.reflect.Type

class ReportProcessDetailAdapter(data: MutableList<OrderDetailBean>?) : BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_order_detail,data) {
    /**
     * Indexed by productionType, so only values 0 to 4 pick an entry; a null type falls back to
     * index 0.
     */
    private val types = listOf("正常生产", "加急生产", "外购", "自产+外协","外购")
    override fun convert(helper: BaseViewHolder, item: OrderDetailBean) {
        helper.setText(R.id.rpd_material_code, "物料编码: ${item.materialCode} ")
            ?.setText(R.id.rpd_number, "${item.partCount ?: 0}")
            ?.setText(R.id.rpd_rough_number, "${item.semifinishedCount ?: 0}")
            ?.setText(R.id.rpd_material_name, "${item.materialName ?: "暂无"}")
            ?.setText(R.id.rpd_material_model, "${item.specification ?: "暂无"}")
            ?.setText(R.id.rpd_material_self, getMaterialSelf(item))
            ?.setText(R.id.rpd_state, types[item.productionType ?: 0])

        helper.getView<CircleProgressBarWithNumber>(R.id.rpd_progress)?.apply {
            setProgress(item.partProcessRatio ?: 0)
        }
    }

    private fun getMaterialSelf(item: OrderDetailBean?): String {
        if (item?.optional != null) {
            // The anonymous TypeToken subclass keeps the List<ProductionPlanSubBean> element type,
            // which a plain class literal would lose to erasure.
            val type: Type = object : TypeToken<List<ProductionPlanSubBean>>() {}.type
            val subList: List<ProductionPlanSubBean> = ToolUtils.json2BeanList(item.optional, type)
            // The first entry whose attrName is 材质 wins and its attrValue is returned, so later
            // matches are ignored.
            subList.forEach {
                if (it.attrName == "材质") {
                    return it.attrValue
                }
            }
        }
        return "暂无"
    }
}
