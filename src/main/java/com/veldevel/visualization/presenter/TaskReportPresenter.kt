/*
 * Fetches the problem report for one production plan and passes the parsed TaskReportBean list, or
 * a failure, to the ITaskReportView given at construction.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.TaskReportBean
import com.veldevel.visualization.interfaces.ITaskReportView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

class TaskReportPresenter(context: Context, val iView: ITaskReportView) : BasePresenter(context) {

    /**
     * 问题报告
     */
    fun requestTaskReport(planId: Long) {
        // planId goes into the query string with the token, and the request is a GET through the
        // request object from the base class.
        val url = "https://iot.example/veldevel/productionPlan/getProblemReport?token=${getToken()}&planId=${planId}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {

                val jsonArray = jsonObject?.getString("data")
                val getType = object : TypeToken<List<TaskReportBean>>() {}.type
                val list: List<TaskReportBean> = ToolUtils.json2BeanList(jsonArray, getType)
                iView.resultTaskReport(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultTaskReport(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                // Exception outcomes report null data with a fixed message, so the view must treat
                // a false flag as meaning there is no list.
                iView.resultTaskReport(false, null, "数据请求失败")
            }

        })

    }
}
