/*
 * Holds integer codes for message and task types as compile-time constants. The constants are not
 * listed in numeric order, and 19 to 22, 24, 36 and 37 have no constant.
 */
package com.veldevel.neteasevisualization.util

/**
 * Only the companion holds anything; an instance of this class carries no state.
 */
class MessageUtils {

    /**
     * Declared as const val, so callers can use these codes directly as when-branch labels.
     */
    companion object{

        //委派
        const val TASK_0 = 0
        //生产报工处理
        const val  TASK_1 = 1
        // 品质异常
        const val  QUALITY_2 = 2
        // 缺陷问修理委派
        const val  REPAIR_ASSIGN_5 = 5
        // 缺陷问修理验收
        const val  REPAIR_CHECK_7 = 7
        //保全报工：
        const val MAINTAIN_3 = 3
        //保全点检：
        const val ORDER_MAINTAIN_9 = 9
        //普通问修委派：
        const val ORDER_REPAIR_10 = 10
        //普通问修验收：
        const val ORDER_REPAIR_11 = 11
        //保全委派：
        const val ORDER_MAINTAIN_14 = 14
        //普通问修验收：
        const val ORDER_REPAIR_15 = 15
        //设备故障处理：
        const val ERROR_18 = 18
        //品质复原：
        const val QUALITY_UNDO_16 = 16
        //问题通知：
        const val TASK_17 = 17
        /**
         * Codes 6 and 4 have no label comment; their names are the only description.
         */
        const val REPAIR_SUPPORT_6 = 6
        const val REPAIR_EXECUTE_4 = 4
        // 设备维修执行
        const val REPAIR_EXECUTE_13 = 13
        // 设备故障
        const val  ERROR_8=8
        // 设备保全执行
        const val MAINTAIN_12 = 12
        // 报工处理
        const val  REPORT_PROCESS_23 = 23


        /**
         * 25 is the only code defined between 23 and 26.
         */
        const val  REPAIR_EDIT_25 = 25
        //添加保全工具工单
        const val  ADD_MAINTENANCE_TOOL_WORK_ORDER_26 = 26
        //添加维修工具工单
        const val ADD_REPAIR_TOOL_WORK_ORDER_27 = 27
        // 派遣维修工具工单
        const val   DISTRIBUTE_REPAIR_TOOL_WORK_ORDER_28 = 28
        // 支援用户维修工具工单
        const val SUPPORT_USER_TOOL_WORK_ORDER_29 = 29
        //关闭工单
        const val   CLOSE_TOOL_WORK_ORDER_30  = 30
        //更新保全工具工单
        const val UPDATE_MAINTENANCE_TOOL_WORK_ORDER_31   = 31
        //更新维修工具工单
        const val UPDATE_REPAIR_TOOL_WORK_ORDER_32  = 32
        //保全工具工单重新指派
        const val MAINTENANCE_TOOL_WORK_ORDER_REASSIGNMENT_33    = 33
        //问修工具工单重新指派
        const val REPAIR_TOOL_WORK_ORDER_REASSIGNMENT_34  = 34
        //问题通知确认
        const val  MESSAGE_35 = 35
        // 问题通知处理
        const val MESSAGE_38 = 38


    }

}
