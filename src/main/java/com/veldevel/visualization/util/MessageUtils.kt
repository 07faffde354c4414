/*
 * Defines the app's shared integer event flags as compile-time constants. Every name ends in its
 * own value, and no two constants share a value, so a flag can be matched by number alone. Values
 * run from 0 to 35, and 19 to 22 and 24 are unused. The order of declaration does not follow the
 * values: 14 is listed before 13 and 11. A new flag needs an unused number to keep the values
 * unique.
 */
package com.veldevel.visualization.util

/**
 * 约定事件标志
 */
class MessageUtils {
    /**
     * Because these are const vals in a companion object, each use site gets them inlined as plain
     * Int literals and reaches them as MessageUtils.NAME without an instance, so changing a value
     * needs every user recompiled.
     */
    companion object {

        /**
         * 生产任务
         */
        const val TASK_0 = 0
        /**
         * 生产start
         */
        const val TASK_1 = 1
        /**
         * 质检提交
         */
        const val QUALITY_2 = 2
        /**
         * 维修领单
         */
        const val MAINTAIN_3 = 3
        /**
         * 拒绝维修进度
         */
        const val REPAIR_EXECUTE_4 = 4
        /**
         * 维修审批
         */
        const val REPAIR_ASSIGN_5 = 5
        /**
         * 维修支持
         */
        const val REPAIR_SUPPORT_6 = 6
        /**
         * 维修单复核
         */
        const val REPAIR_CHECK_7 = 7
        /**
         * 订单激活
         */
        const val ERROR_8 = 8
        /**
         * 订单领单
         */
        const val ORDER_MAINTAIN_9 = 9
        /**
         * 订单激活
         */
        const val ORDER_REPAIR_10 = 10
        /**
         * 收到呼叫电话
         */
        const val MAINTAIN_12 = 12
        /**
         * 保养工单激活
         */
        const val ORDER_MAINTAIN_14 = 14
        /**
         * 维修执行
         */
        const val REPAIR_EXECUTE_13 = 13
        /**
         * 停订激活
         */
        const val ORDER_REPAIR_11 = 11
        /**
         * 生产事件
         */
        const val ORDER_REPAIR_15 = 15
        /**
         * 质量预警分数打分
         */
        const val QUALITY_UNDO_16 = 16
        /**
         * 到货通知
         */
        const val TASK_17 = 17
        /**
         * 设备故障确认
         */
        const val ERROR_18 = 18
        /**
         * 维修进度上报
         * 设备或计时器
         */
        const val REPORT_PROCESS_23 = 23
        /**
         * 维护保养工单编辑
         */
        const val REPAIR_EDIT_25 = 25
        /**
         * 添加保养工单
         */
        const val ADD_MAINTENANCE_TOOL_WORK_ORDER_26 = 26
        /**
         * 添加维修工单(历史报表)
         */
        const val ADD_REPAIR_TOOL_WORK_ORDER_27 = 27
        /**
         * 加入班组工单
         */
        const val DISTRIBUTE_REPAIR_TOOL_WORK_ORDER_28 = 28
        /**
         * 支持工具类工单
         */
        const val SUPPORT_USER_TOOL_WORK_ORDER_29 = 29
        /**
         * 关闭工具类工单
         */
        const val CLOSE_TOOL_WORK_ORDER_30 = 30
        /**
         * 更新保养工单
         */
        const val UPDATE_MAINTENANCE_TOOL_WORK_ORDER_31 = 31
        /**
         * 更新维修及抱修
         */
        const val UPDATE_REPAIR_TOOL_WORK_ORDER_32 = 32
        /**
         * 维护保养工单-回退
         */
        const val MAINTENANCE_TOOL_WORK_ORDER_REASSIGNMENT_33 = 33
        /**
         * 维修及返修工单-回退
         */
        const val REPAIR_TOOL_WORK_ORDER_REASSIGNMENT_34 = 34
        /**
         * 微信消息
         */
        const val MESSAGE_35 = 35
    }
}
