/*
 * Wraps a server reply's code, message and data, and exposes them through the BaseResponse
 * accessors.
 */
package com.veldevel.neteasevisualization.data.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse

data class ApiResponse<T>(val code: Int, val message: String, val data: T): BaseResponse<T>(  ) {

    /**
     * A reply succeeds only when code is exactly 0.
     */
    override fun isSucces(): Boolean = code == 0

    override fun getResponseCode(): Int = code

    override fun getResponseData(): T = data

    override fun getResponseMsg(): String = message
}
