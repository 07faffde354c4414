/*
 * Lists, inspects and resolves exception records for an IErrorView, using the request object and
 * token from BasePresenter. The list and detail lookups are GET requests whose data field is
 * decoded into ErrorBean lists. Handling an exception sends a request with a body map instead.
 * Each listener maps success, server failure and exception to one view callback, and uses a fixed
 * message when the listener gets no response.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.ErrorBean
import com.veldevel.visualization.interfaces.IErrorView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import java.net.URLEncoder
import org.json.JSONObject

class ErrorPresenter(context: Context, val iView: IErrorView) : BasePresenter(context) {
    /**
     * The keyword must be non-null and is URL-encoded, so "pump 1" becomes pump+1. Type and state
     * are added only when they are non-null, so an omitted filter is left out of the query rather
     * than sent empty. pageSize is fixed at 10.
     */
    fun requestErrorList(errorType: Int?, errorState: Int?, keyword: String, pageNum: Int) {
        val word = URLEncoder.encode(keyword, "utf-8")
        var url = "https://iot-service.example/veldevel/exceptionInfo" +
                "/listExceptionInfoDetail?token=$token&mixtureSearchStr=$word&pageSize=10&pageNum=$pageNum"
        if (errorType != null) {
            url = "$url&exceptionType=$errorType"
        }
        if (errorState != null) {
            url = "$url&exceptionStatus=$errorState"
        }
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val listType = object : TypeToken<List<ErrorBean>>() {}.type
                val errorList = ToolUtils
                        .json2BeanList<List<ErrorBean>>(jsonObject?.getString("data"), listType)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultErrorList(true, errorList, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultErrorList(false, null, message)
            }

            override fun onException() {
                iView.resultErrorList(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Sends id and exceptionType in the body map; only the token travels in the URL.
     */
    fun requestHandleError(id: Long, errorType: Int) {
        val requestBody = HashMap<String, Any>()
        requestBody["id"] = id
        requestBody["exceptionType"] = errorType
        request.onRequest(context,
                "https://iot-service.example/veldevel/exceptionInfo/handleExceptionInfoDetail?token=$token",
                requestBody, object : RequestSingleton.OnRequestListener{
            // Success reports a fixed completion text and ignores whatever message the server
            // returned.
            override fun onSuccess(jsonObject: JSONObject?) {
                iView.resultErrorHandled(true, "处理完成")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultErrorHandled(false, message)
            }

            override fun onException() {
                iView.resultErrorHandled(false, "数据请求失败")
            }

        })
    }

    /**
     * Uses the same endpoint as requestErrorList, filtered by id, with i sent as exceptionType.
     * The detail therefore arrives as an ErrorBean list, and the view receives the whole list.
     */
    fun requestErrorDetail(i: Int, id: Long) {
        request.onRequestGet(context,
                "https://iot-service.example/veldevel/exceptionInfo/listExceptionInfoDetail?token=$token&exceptionType=$i&id=$id"
                , object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val listType = object : TypeToken<List<ErrorBean>>() {}.type
                val errorDetail = ToolUtils.json2BeanList<List<ErrorBean>>(jsonObject?.getString("data"), listType)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultErrorDetail(true, errorDetail, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultErrorDetail(false, null, message)
            }

            override fun onException() {
                iView.resultErrorDetail(false, null, "数据请求失败")
            }
        })
    }
}
