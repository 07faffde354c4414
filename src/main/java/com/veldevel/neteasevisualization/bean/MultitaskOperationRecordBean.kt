/*
 * Holds one operation log record, its counts as strings and its split task orders, for a
 * multi-type list adapter.
 */
package com.veldevel.neteasevisualization.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultitaskOperationRecordBean(
        val taskLogId:Long,
        val logType:Int,
        val gmtCreate:String,
        val createName:String,
        val startCount:String,
        val currentCount:String,
        val yieldCount:String,
        val reportYieldCount:String,
        val unReportYieldCount:String,
        val machineSplitTaskLogVOList: List<MultitaskOrderBean>
) : MultiItemEntity {
        /**
         * The adapter picks each row's layout by this value, which is taken straight from logType.
         */
        override val itemType: Int
                get() = logType
}
