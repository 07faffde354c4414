/*
 * Receives the outcome of submitting mould delivery data; data and message may be null.
 */
package com.veldevel.visualization.interfaces.new_interfaces

/**
 * MVP 接口（模具发货）的网络请求结果
 */
interface IMouldDeliveryView {
    fun resultSubmitData(isSuccess: Boolean, data: String?, message: String?)
}
