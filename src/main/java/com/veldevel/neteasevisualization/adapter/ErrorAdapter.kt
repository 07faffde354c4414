/*
 * Binds one exception record per row for a paged list, showing order, material, warning time, a
 * status badge and the exception type. exceptionType drives the layout. Type 1 (任务延期) shows the
 * production progress and hides both beat fields, while type 2 or any other value shows the
 * expected and actual beat and hides the progress.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ErrorBean
import com.veldevel.neteasevisualization.util.ToolUtils

class ErrorAdapter(data: MutableList<ErrorBean>?) :
    BaseQuickAdapter<ErrorBean, BaseViewHolder>(R.layout.item_error, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ErrorBean) {
        // Null values fall back rather than fail: a missing warningTime is formatted as 0L, and a
        // progress of 37.9 is truncated to 37%. A null cycle prints nothing, and a null
        // actualCycle prints 0.
        helper.setText(R.id.item_error_code, "订单号: ${item.orderCode ?: "暂无"}")
            .setText(R.id.item_error_material_code, "物料编码: ${item.materialCode ?: "暂无"}")
            .setText(R.id.item_error_alarm_time, "预警时间: ${ToolUtils.getTime2Minute(item.warningTime ?: 0L)}")
            .setText(R.id.item_error_state, getErrorState(item))
            .setBackgroundResource(R.id.item_error_state, getErrorStateColor(item))
            .setText(R.id.item_error_type, getErrorType(item))
            .setText(R.id.item_error_process, "生产进度: ${(item.productionProcess?:0.0f).toInt()}%")
            .setText(R.id.item_error_pre_beat, "预计节拍: ${item.cycle?.toInt()?:""}")
            .setText(R.id.item_error_real_beat, "实际节拍: ${item.actualCycle?:0}")
            .setGone(R.id.item_error_pre_beat, needHideBeat(item))
            .setGone(R.id.item_error_real_beat, needHideBeat(item))
            .setGone(R.id.item_error_process, !needHideBeat(item))

    }




    private fun getErrorState(item: ErrorBean?):String{
        return when (item?.exceptionStatus) {
            0 -> "未处理"
            1 -> "已处理"
            else -> "未知"
        }
    }

    /**
     * An unknown status reuses the red dot of 未处理, so only handled records show blue.
     */
    private fun getErrorStateColor(item: ErrorBean?):Int{
        return when (item?.exceptionStatus) {
            0 -> R.drawable.red_dot
            1 -> R.drawable.blue_dot
            else -> R.drawable.red_dot
        }
    }

    private fun getErrorType(item: ErrorBean?):String{
        return when (item?.exceptionType) {
            1 -> "任务延期"
            2 -> "节拍异常"
            else -> "未知"
        }
    }

    /**
     * Returns true when the record is a task delay, whose beat values are hidden.
     */
    private fun needHideBeat(item: ErrorBean?):Boolean{
        val type = item?.exceptionType
        return type == 1
    }
}
