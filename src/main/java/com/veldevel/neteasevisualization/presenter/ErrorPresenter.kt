/*
 * Lists exception records, marks them handled and fetches their details for an IErrorView, using
 * the token, context and request object supplied by BasePresenter. The list and detail calls hit
 * the same list endpoint with different query parameters and parse the data field into ErrorBean
 * lists, while the handle call posts a parameter map. Every outcome reaches exactly one view
 * callback; on failure it carries null data and either the server message or a fixed fallback
 * text.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ErrorBean
import com.veldevel.neteasevisualization.interfaces.IErrorView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject
import java.net.URLEncoder
import java.util.HashMap

class ErrorPresenter(context: Context, val iView: IErrorView): BasePresenter(context) {

    //请求异常列表
    fun requestErrorList(errorType: Int?, errorState: Int?, keyword: String, pageNum: Int) {
        // Only the keyword is URL-encoded; the page size is fixed at 10, and the optional filters
        // are appended below.
        var url = "http://203.0.113.10/api/exceptionInfo/listExceptionInfoDetail?token=${getToken()}&mixtureSearchStr=${URLEncoder.encode(keyword, "utf-8")}" +
                "&pageSize=10&pageNum=$pageNum"
        // Null filters are omitted entirely. E.g. errorType 2, errorState null and pageNum 1 give
        // ...&pageSize=10&pageNum=1&exceptionType=2 with no exceptionStatus parameter.
        if (errorType != null) {
            url += "&exceptionType=$errorType"
        }
        if (errorState != null) {
            url += "&exceptionStatus=$errorState"
        }
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<ErrorBean>>(){}.type
                val bean = ToolUtils.json2BeanList<ErrorBean>(jsonObject?.getString("data"), type)
                iView.resultErrorList(true, bean, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultErrorList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultErrorList(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //请求处理异常
    fun requestHandleError(id: Long, errorType: Int) {
        val url = "http://203.0.113.10/api/exceptionInfo/handleExceptionInfoDetail?token=${getToken()}"
        // The id and type travel in the request map, while the token stays in the URL.
        val map = HashMap<String, Any>()
        map["id"] = id
        map["exceptionType"] = errorType
        getRequest().onRequest(getContext(), url, map, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // The server message is ignored on success, and the view always receives the same
                // fixed text.
                iView.resultErrorHandled(true, "处理完成")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultErrorHandled(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultErrorHandled(false, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //请求错误详情
    fun requestErrorDetail(i: Int, id: Long){
        // Same endpoint as requestErrorList but filtered by type i and record id, without keyword
        // or paging, so the result still arrives as a list.
        val url = "http://203.0.113.10/api/exceptionInfo/listExceptionInfoDetail?token=${getToken()}&exceptionType=$i&id=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<ErrorBean>>(){}.type
                val bean = ToolUtils.json2BeanList<ErrorBean>(jsonObject?.getString("data"), type)
                iView.resultErrorDetail(true, bean, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultErrorDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultErrorDetail(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

}
