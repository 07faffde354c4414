/*
 * Fetches one quality-control task's detail, fetches the list of quality-error reasons, and
 * submits an update for a task, all over the inherited `request` helper using the inherited token.
 * Each call reports through its own LiveData as a `Result` of success flag, message and payload,
 * so observers of `detailResult`, `qcErrorReasonList` and `submitResult` get every outcome.
 * Success, failure and exception callbacks always write exactly one value. The three methods share
 * only the inherited `request`, `gson`, `context` and token, and the shown code puts no order on
 * them.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.QCTaskDetailBean
import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class NewQcTaskPresenter(context: Context) : BasePresenter(context) {

    /**
     * Each `Result` here carries the success flag, a message (empty on success) and the payload,
     * which is null on every failure path.
     */
    val detailResult = MutableLiveData<Result<QCTaskDetailBean>>()
    val qcErrorReasonList = MutableLiveData<Result<List<QualityErrorBean>>>()
    val submitResult=MutableLiveData<Result<String>>()

    /**
     * The task id and token go into the query string, and the outcome lands in `detailResult`.
     */
    fun requestTaskDetail(id: Long) {
        val url =
            "http://203.0.113.10/api/qc-task/app/query-detail?id=${id}&token=${token}"
        request.onRequestGet(
            context,
            url,
            object : RequestSingleton.OnRequestListener {
                // `getString` throws a JSONException if the response has no "data" key, and a null
                // `jsonObject` hands null to Gson, which then returns a null bean while the flag
                // stays true.
                override fun onSuccess(jsonObject: JSONObject?) {
                    val qcTaskDetailBean = gson.fromJson(
                        jsonObject?.getString("data"),
                        QCTaskDetailBean::class.java
                    )
                    // Setting `value` instead of calling `postValue` means this callback has to
                    // run on the main thread, or LiveData throws.
                    detailResult.value =
                        Result(true, "", qcTaskDetailBean)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    // `ToolUtils.getMessage` pulls the failure text out of the server response, so
                    // the observer sees the server's own message.
                    val message = ToolUtils.getMessage(jsonObject)
                    detailResult.value =
                        Result(false, message, null)
                }

                override fun onException() {
                    // This path has no response to read, so a fixed network-error message stands
                    // in for the server message.
                    detailResult.value =
                        Result(false, "请求失败、请检查网络或者咨询管理员", null)
                }
            }

        )
    }

    fun requestQualityErrorReason() {
        val url =
            "http://203.0.113.10/api/qc-error-define/app/query-page?token=${token}"
        request.onRequestGet(
            context,
            url,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The anonymous `TypeToken` subclass keeps the generic
                    // `List<QualityErrorBean>` type at runtime, so Gson builds bean elements
                    // instead of generic maps.
                    val listType =
                        object : TypeToken<List<QualityErrorBean>>() {}.type
                    val qclist: List<QualityErrorBean> =
                        gson.fromJson(jsonObject?.getString("data"), listType)
                    qcErrorReasonList.value = Result(
                        true,
                        "",
                       qclist
                    )
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    qcErrorReasonList.value = Result(
                        false,
                        message,
                        null
                    )
                }

                override fun onException() {
                    qcErrorReasonList.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
                }
            }
        )
    }

    /**
     * Writes the token into the caller's own HashMap before sending, so the caller sees that key
     * afterwards, and a caller-supplied "token" entry is overwritten.
     */
    fun requestSubmit(body:HashMap<String,Any>) {
        body["token"] = token
        request.onRequest(
            context,
            "http://203.0.113.10/api/qc-task/app/update",
            body,
            object : RequestSingleton.OnRequestListener {
                // The response body is ignored, and success reports only the flag, with a null
                // payload.
                override fun onSuccess(jsonObject: JSONObject?) {
                    submitResult.value =
                        Result(true, "", null)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    submitResult.value =
                        Result(false, message, null)
                }

                override fun onException() {
                    submitResult.value =
                        Result(false, "请求失败、请检查网络或者咨询管理员", null)
                }
            }

        )
    }
}
