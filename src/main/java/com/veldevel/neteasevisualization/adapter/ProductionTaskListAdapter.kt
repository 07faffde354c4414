/*
 * Renders production plan rows whose layout splits on dispatchGroupId. A positive id hides the
 * type tag and the new icon and shows needAmount, specification and the raw planned end time.
 * Otherwise the row shows the type tag, a new marker, executeCount, itemModel and a formatted
 * start-to-end time range. A second split uses taskType and splitPlanType to hide the ratio tag,
 * the unit and the count. The new marker depends on the "ids" SharedPreferences file, keyed by the
 * plan id as a string. setMyTaskType replaces taskType, and rows already bound keep their state
 * until they are bound again.
 */
package com.veldevel.neteasevisualization.adapter

import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.util.ToolUtils

class ProductionTaskListAdapter(data: ArrayList<ProductionPlanBean>, taskType: Int) :
    BaseQuickAdapter<ProductionPlanBean, BaseViewHolder>(
        R.layout.item_production_task_list, data
    ), LoadMoreModule {

    var taskType = taskType

    /**
     * Indexed directly by productionType, so order must follow the codes 0 to 4; a code outside
     * that range shows no label.
     */
    private val productionTypes = listOf(
        " 正常生产 ",
        " 加急生产 ",
        " 外购 ",
        " 自产+外协 ",
        " 外购 "
    )

    fun setMyTaskType(type: Int) {
        taskType = type
    }

    override fun convert(helper: BaseViewHolder, item: ProductionPlanBean) {
        // The !! is reached only after the null check, and a null or non-positive id goes to the
        // type-tag branch.
        if (item.dispatchGroupId != null && item.dispatchGroupId!! > 0) {
            helper.setGone(R.id.production_type, true)
        } else {
            // 生产类型
            val productionType = productionTypes.getOrElse(item.productionType) { "" }
            helper.setText(R.id.production_type, productionType)
            // The urgent label gets red text on an orange background. Every other label, including
            // the empty one for an unknown code, gets blue text on a blue background.
            if (productionType.contains("加急生产")) {
                helper.setTextColorRes(R.id.production_type, R.color.color_deep_red)
                helper.setBackgroundResource(R.id.production_type, R.drawable.task_type_orange_bg)
            } else {
                helper.setTextColorRes(R.id.production_type, R.color.color_main_blue2)
                helper.setBackgroundResource(R.id.production_type, R.drawable.task_type_blue_bg)
            }
        }
        // 新icon标志
        if (item.dispatchGroupId != null && item.dispatchGroupId!! > 0) {
            helper.setGone(R.id.new_icon, true)
        } else {
            // The icon is hidden once any value is stored under this plan's id, so a missing key
            // means the plan still counts as new. The preferences are read on every bind.
            val pre = context.getSharedPreferences("ids", AppCompatActivity.MODE_PRIVATE)
            val result = pre.getString(item.id.toString(), null)
            helper.setGone(R.id.new_icon, result != null)
        }
        // 批次号
        helper.setText(R.id.productionBatchCode, item.productionBatchCode)
        // 工序名称 (合并而来)
        helper.setText(
            R.id.procedure_name, listOf(item.procedureName, item.procedureRemark).infoJointBeautify()
        )
        // 工序单位
        helper.setText(R.id.unit_type, item.unitType)

        // 标签
        val isHideTypeTag = if (taskType == 0) {
            true
        } else {
            item.splitPlanType == 2
        }
        // The ratio tag is always hidden when taskType is 0, and otherwise only for splitPlanType
        // 2. The unit and count hide for splitPlanType 2 whatever taskType is.
        helper.setGone(R.id.process_ratio, isHideTypeTag)
        helper.setGone(R.id.unit_type, item.splitPlanType == 2)
        helper.setGone(R.id.executeCount, item.splitPlanType == 2)
        // 占比
        helper.setText(R.id.process_ratio, "" + item.processRatio.toStr("-") + "%")
        // 订单编码
        helper.setText(R.id.orderCode, item.orderCode)
        // 物料编码
        helper.setText(R.id.materialCode, item.materialCode)
        // 物料名称
        helper.setText(R.id.materialName, item.materialName)
        // 品质
        helper.setText(R.id.material, item.materialQualityName)
        if (item.dispatchGroupId != null && item.dispatchGroupId!! > 0) {
            // A null needAmount shows "0", in the same way as executeCount in the other branch.
            helper.setText(R.id.executeCount, item.needAmount?.toString() ?: "0")
            // 规格型号
            helper.setText(R.id.item_model, item.specification)
            // 生产时间/计划完成时间 -- 计划完毕时间
            helper.setText(R.id.time_title, "计划完成时间：")
            // planEndTime is shown exactly as received, while the other branch formats its times
            // through ToolUtils.getTime.
            helper.setText(R.id.text_time, item.planEndTime)
        } else {
            // 工序数量
            helper.setText(R.id.executeCount, item.executeCount?.toString() ?: "0")
            // 工序型号
            helper.setText(R.id.item_model, item.itemModel)
            // 生产时间/计划完成时间 -- (开始时间 - 结束时间)
            helper.setText(R.id.time_title, "生产时间：")
            val planningStartTime = ToolUtils.getTime(item.startTime)
            val planningEndTime = ToolUtils.getTime(item.planningEndTime)
            // The two formatted times are joined with " - ", so times A and B give "A - B".
            helper.setText(R.id.text_time, "$planningStartTime - $planningEndTime")
        }
    }
}
