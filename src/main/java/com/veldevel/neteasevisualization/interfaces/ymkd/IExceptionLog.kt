package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.ExceptionLogBean

/**
 * desc   : 异常日志
 */
interface IExceptionLog {
    /**
     * 查询 结果
     *
     * @param isSuccess 成功与否
     * @param data
     * @param message
     * @param totalNum 日志总数量
     */
    fun queryResult(isSuccess: Boolean, data: List<ExceptionLogBean>?, message: String, totalNum: Int)
}
