package com.veldevel.neteasevisualization.interfaces.ymkd

/**
 * View callback for cage card report submission; message carries the server or fallback text.
 */
interface ICageCardReport {
    /**
     * 提交结果
     *
     * @param isSuccess 是否 成功
     * @param message 提示信息
     */
    fun submitResult(isSuccess: Boolean, message: String)
}
