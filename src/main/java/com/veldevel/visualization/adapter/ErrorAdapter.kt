/*
 * Shows each production exception as a card with order and material codes, warning time, a status
 * badge and the exception type. Each card also shows either a progress figure or the expected and
 * actual cycle. Status text, badge background and type come from small lookups on the same item,
 * and needHideBeat decides which figure group is visible. LoadMoreModule lets the list page.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ErrorBean
import com.veldevel.visualization.util.ToolUtils

/**
 *         desc  : 异常
 */
class ErrorAdapter(data: MutableList<ErrorBean>?) :
    BaseQuickAdapter<ErrorBean, BaseViewHolder>(
        R.layout.item_common_five_title_layout, data
    ), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ErrorBean) {
        // A null warning time is formatted as 0L and a null progress as 0. Because toInt
        // truncates, a progress of 45.7 shows as 45%. A null expected cycle shows an empty value.
        helper.setText(
            R.id.item_device_is_stop,
            "订单号: ${item.orderCode ?: "暂无"}"
        )
            .setText(
                R.id.item_device_model,
                "物料编码: ${item.materialCode ?: "暂无"}"
            )
            .setText(
                R.id.item_device_is_relate,
                "预警时间: ${ToolUtils.getTime2Minute(item.warningTime ?: 0L)}"
            )
            .setText(
                R.id.item_device_scan_state,
                getErrorState(item)
            )
            .setBackgroundResource(
                R.id.item_device_scan_state,
                getErrorStateColor(item)
            )
            .setText(
                R.id.item_device_scan_time,
                getErrorType(item)
            )
            .setText(
                R.id.item_device_scan_person,
                "生产进度: ${(item.productionProcess ?: 0F).toInt()}%"
            )
            .setText(
                R.id.item_device_name,
                "预计节拍: ${item.cycle?.toInt()?.toString() ?: ""}"
            )
            .setText(
                R.id.item_device_scan_person1,
                "实际节拍: ${item.actualCycle ?: 0}"
            )
            .setGone(R.id.item_device_name, needHideBeat(item))
            .setGone(R.id.item_device_scan_person1, needHideBeat(item))
            .setGone(R.id.item_device_scan_person, !needHideBeat(item))

    }

    private fun getErrorState(item: ErrorBean?): String {
        return when (item?.exceptionStatus) {
            0 -> "未处理"
            1 -> "已处理"
            else -> "未知"
        }
    }

    /**
     * The background follows the same status codes as getErrorState, so an unknown status gets the
     * blue badge.
     */
    private fun getErrorStateColor(item: ErrorBean?): Int {
        return when (item?.exceptionStatus) {
            0 -> R.drawable.common_left_corner_green_bg
            1 -> R.drawable.common_green_corner_bg
            else -> R.drawable.common_left_corner_blue_bg
        }
    }

    private fun getErrorType(item: ErrorBean?): String {
        return when (item?.exceptionType) {
            1 -> "任务延期"
            2 -> "节拍异常"
            else -> "未知"
        }
    }

    /**
     * Type 1, task delay, hides both cycle rows and shows progress. Every other type, including
     * null, shows the cycle rows and hides progress, because the three setGone calls use this
     * result and its negation.
     */
    private fun needHideBeat(item: ErrorBean?): Boolean {
        return item?.exceptionType == 1
    }


}
