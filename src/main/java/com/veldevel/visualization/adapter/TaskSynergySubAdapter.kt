/*
 * Renders the worker rows nested inside one task row and treats adapter position 0 as a header.
 * The header shows fixed column titles in deep red and no detail link. Later rows show group,
 * worker and device code in grey and enable the detail link from couldCheckDetail. The production
 * type passed in by the parent adapter hides the device column for every type other than 1, 3 and
 * 0.
 */
package com.veldevel.visualization.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.TaskSynergyLikeSubBean

class TaskSynergySubAdapter(data: MutableList<TaskSynergyLikeSubBean>?, private val productionType: Int) :
    BaseQuickAdapter<TaskSynergyLikeSubBean, BaseViewHolder>(R.layout.item_my_performance_list_style2_layout, data) {
    private val TYPE_PRODUCE = 1//自产
    private val TYPE_PRODUCE_SYNERGY = 3///自产加协同
    private var TYPE_NORMAL = 0//不分类型


    fun getProductionType(): Int {
        return productionType
    }

    override fun convert(helper: BaseViewHolder, item: TaskSynergyLikeSubBean) {
        // layoutPosition is the row's current position in this list, and the parent adapter puts
        // its header row at index 0.
        val needFirst = helper.layoutPosition == 0//要首个显示不同颜色
        // A scanned device code takes priority; deviceCode is the fallback when it is null or
        // empty.
        val deviceCode =
            if (!item.scanDeviceCode.isNullOrEmpty()) item.scanDeviceCode else item.deviceCode
        val groupName = if (needFirst) "执行部门" else item.groupName ?: ""
        // Texts and colours of all three columns switch on needFirst; the device column is then
        // hidden outright for types that do not show devices.
        helper
            .setText(R.id.tag_title8_content, if (needFirst) "执行人" else item.workerName)
            .setTextColor(
                R.id.tag_title8_content,
                if (needFirst) ContextCompat.getColor(context, R.color.color_deep_red) else ContextCompat.getColor(
                    context, R.color.colorBlack666
                )
            )
            .setTextColor(
                R.id.tag_title7,
                if (needFirst) ContextCompat.getColor(context, R.color.color_deep_red) else ContextCompat.getColor(
                    context, R.color.colorBlack666
                )
            )
            .setTextColor(
                R.id.tag_title7_content,
                if (needFirst) ContextCompat.getColor(context, R.color.color_deep_red) else ContextCompat.getColor(
                    context, R.color.colorBlack666
                )
            )
            .setText(R.id.tag_title7, groupName)
            .setText(R.id.tag_title7_content, if (needFirst) "设备编码" else deviceCode)
            .setVisible(R.id.tag_title6_content, if (needFirst) false else item.couldCheckDetail)//详情
            .setEnabled(R.id.tag_title8, if (needFirst) false else item.couldCheckDetail)//详情
            .setGone(R.id.tag_title7_content, !needShowDevice())//不是自产和自产加协同隐藏 机台编号
    }

    /**
     * 是否需要适配器中间需要展示设备编号
     */
    private fun needShowDevice(): Boolean {
        // Matches the parent adapter's in-house check, so only types 1, 3 and 0 show the device
        // column.
        return (productionType == TYPE_PRODUCE || productionType == TYPE_PRODUCE_SYNERGY || productionType == TYPE_NORMAL)
    }
}
