/*
 * Loads exception log entries with one request that carries an empty parameter map. The parsed
 * list, the message and the page count go to the IExceptionLog callback given at construction.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.ExceptionLogBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IExceptionLog
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * @Description: 异常日志
 */
class ExceptionLogPresenter(context: Context, val iView: IExceptionLog) : BasePresenter(context) {
    /**
     * 请求日志
     */
    fun requestLog() {
        // The empty map means the request does not depend on any argument, so repeated calls send
        // the same request.
        request.onRequest(context,
                "http://203.0.113.10/api/device/exceptionLog/pda/searchByOperatorId", HashMap<String, Any>(), object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                val list: List<ExceptionLogBean>? = gson.fromJson(jsonObject?.getString("data"),
                        object : TypeToken<List<ExceptionLogBean>>() {}.type)
                val totalPages = jsonObject?.getInt("totalPages")

                // Failure and exception report a null list and 0 pages, the same shape as a
                // success with no data, so the view must check the boolean first.
                iView.queryResult(true, list, msg ?: "成功", totalPages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.queryResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.queryResult(false, null, "数据请求失败", 0)
            }
        })
    }
}
