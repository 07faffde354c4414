/*
 * Fetches the problem-report entries of one production plan and hands them to
 * ITaskReportView.resultTaskReport. On success, the listener parses "data" into a list of
 * TaskReportBean. On server failure or exception, it passes null with either the server message or
 * a fixed network-error text.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.TaskReportBean
import com.veldevel.neteasevisualization.interfaces.ITaskReportView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class TaskReportPresenter(context: Context, val iView: ITaskReportView) :
    BasePresenter(context) {

    fun requestTaskReport(planId: Long) {
        val url = "http://203.0.113.10/api/productionPlan/getProblemReport?token=${getToken()}&planId=$planId"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The anonymous TypeToken subclass keeps the List element type at runtime, so the
                // JSON array is parsed into TaskReportBean objects rather than generic maps.
                val type = object : TypeToken<List<TaskReportBean>>() {}.type
                val data =
                    ToolUtils.json2BeanList<TaskReportBean>(jsonObject?.getString("data"), type)
                iView.resultTaskReport(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultTaskReport(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultTaskReport(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }
}
