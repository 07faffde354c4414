// Stand-in for JetpackMvvm's BaseResponse (the library is not served): the envelope of a server
// reply, read by request() to tell success from a business error.
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<T> {
    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
