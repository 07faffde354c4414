/*
 * Fetches the production-plan record for a split-print id and submits selection statistics,
 * reporting each outcome through LiveData rather than a view interface. Each method sends its
 * request through the helper from BasePresenter. Its listener turns success, server failure or
 * exception into a Result posted to that method's own LiveData: orderInfoData for the query and
 * submitResult for the submit. Observers check isSuccess, then read data or msg. Failure results
 * never carry data.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * 统计有效数据
 */
class StatisticallyValidDataPresenter(context: Context) : BasePresenter(context) {

    /**
     * Holds only the latest outcome of requestOrderInfoBy; each call overwrites the previous value
     * instead of queueing it.
     */
    val orderInfoData = MutableLiveData<Result<ProcedureInfoBean>>()

    /**
     * 请求子工序确认信息
     */
    fun requestOrderInfoBy(id: Long) {
        val url =
            "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=${getToken()}&splitPrintId=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The "data" field is read as a string and parsed by Gson into ProcedureInfoBean;
                // a null response passes null to fromJson, and a missing "data" key makes
                // getString throw JSONException.
                val entity =
                    GsonUtils.fromJson(
                        jsonObject?.getString("data"),
                        ProcedureInfoBean::class.java
                    )
                orderInfoData.value = Result(true, entity, "")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                orderInfoData.value = Result(false, null, message)
            }

            override fun onException() {
                // Fixed text for network or other exceptions; there is no server message to show.
                orderInfoData.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    val submitResult = MutableLiveData<Result<String>>()

    /**
     * 提交确认信息
     */
    fun requestSubmit(hashMap: HashMap<String, Any>) {
        // Writes the token into the caller's own map, so the map passed in is changed and still
        // holds the token after the call.
        hashMap["token"] = getToken().orEmpty()
        getRequest().onRequest(
            getContext(),
            "http://203.0.113.10/api/selection-statistic/app/create",
            hashMap,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    // Only the server message is passed on; data stays null even on success.
                    submitResult.value = Result(true, null, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    submitResult.value = Result(false, null, message)
                }

                override fun onException() {
                    submitResult.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
                }
            })
    }

    /**
     * One request outcome: isSuccess says which listener branch produced it, data is set only by a
     * successful query, and msg carries the server or fallback text.
     */
    data class Result<T>(
        var isSuccess: Boolean,
        var data: T?,
        var msg: String
    )
}
