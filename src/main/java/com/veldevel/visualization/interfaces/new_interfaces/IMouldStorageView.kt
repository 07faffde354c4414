/*
 * Receives the outcome of submitting mould return data; data and message may be null.
 */
package com.veldevel.visualization.interfaces.new_interfaces

/**
 * MVP 接口（模具还库）的网络请求结果
 */
interface IMouldStorageView {
    fun resultSubmitData(isSuccess: Boolean, data: String?, message: String?)
}
