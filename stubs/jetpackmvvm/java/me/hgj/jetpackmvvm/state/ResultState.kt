// Stand-in for JetpackMvvm's ResultState (the library is not served): the outcome of a request.
package me.hgj.jetpackmvvm.state

import me.hgj.jetpackmvvm.network.AppException

sealed class ResultState<out T> {
    class Success<out T>(val data: T) : ResultState<T>()
    class Error(val error: AppException) : ResultState<Nothing>()

    companion object {
        /** A success; callers pass null when the response carries nothing they read. */
        @Suppress("UNCHECKED_CAST")
        fun <T> onAppSuccess(data: T?): ResultState<T> = Success(data as T)

        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }
}
