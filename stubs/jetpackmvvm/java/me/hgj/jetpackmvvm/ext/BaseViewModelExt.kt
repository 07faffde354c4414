// Stand-in for JetpackMvvm's request extensions (the library is not served): run a suspend call on
// the view model's scope, hand its outcome to callbacks or a ResultState LiveData, and ask the screen
// for a loading dialog while it runs.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState
import retrofit2.HttpException

private const val LOADING = "请求网络中..."

/** Posts the response's data, or its code and message when the server reports a failure. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false,
    loadingMessage: String = LOADING
) = request(block, { resultState.value = ResultState.onAppSuccess(it) },
    { resultState.value = ResultState.onAppError(it) }, showLoading, loadingMessage)

/** Calls success with the response's data, or error when the call fails or the server reports a failure. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = LOADING
) = requestNoCheck({
    val response = block()
    if (!response.isSucces()) throw AppException(response.getResponseCode(), response.getResponseMsg())
    response.getResponseData()
}, success, error, showLoading, loadingMessage)

/** Calls success with whatever the call returns, or error when it throws. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = LOADING
) {
    if (showLoading) loadingChange.value = loadingMessage
    viewModelScope.launch {
        val result = runCatching { block() }
        if (showLoading) loadingChange.value = null
        result.onSuccess(success).onFailure {
            if (it is CancellationException) throw it
            error(it.toAppException())
        }
    }
}

/** Calls onSuccess with a success's data, onError with a failure. */
fun <T> LifecycleOwner.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = resultState.parseState(onSuccess, onError)

fun <T> ResultState<T>.parseState(onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)? = null) {
    when (this) {
        is ResultState.Success -> onSuccess(data)
        is ResultState.Error -> onError?.invoke(error)
    }
}

private fun Throwable.toAppException() = when (this) {
    is AppException -> this
    is HttpException -> AppException(code(), "服务器错误 (${code()})", this)
    is JsonParseException -> AppException(-2, "数据解析错误", this)
    is IOException -> AppException(-1, "网络连接失败", this)
    else -> AppException(-3, message ?: toString(), this)
}
