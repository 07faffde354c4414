package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.OperationRecordBean

/**
 * View callback for a paged operation record list; totalNum is the full record count.
 */
interface IOperationRecord {
    /**
     * 记录列表 结果
     *
     * @param isSuccess 成功与否
     * @param message 请求结果提示
     */
    fun recordListResult(isSuccess: Boolean,  data: List<OperationRecordBean>?, message: String,
        totalNum: Int)
}
