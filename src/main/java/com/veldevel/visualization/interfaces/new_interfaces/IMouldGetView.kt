/*
 * Receives the outcome of submitting mould requisition data; data and message may be null.
 */
package com.veldevel.visualization.interfaces.new_interfaces

/**
 * MVP 接口（模具领用）的网络请求结果
 */
interface IMouldGetView {
    fun resultSubmitData(isSuccess: Boolean, data: String?, message: String?)
}
