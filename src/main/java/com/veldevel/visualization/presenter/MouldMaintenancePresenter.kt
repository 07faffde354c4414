/*
 * Drives the tool work order screens by paging through the order list, loading one order's detail
 * and starting or submitting an order. Each call builds a URL with the inherited token, sends it
 * through the inherited request object and passes the outcome to one IMouldMaintenanceView
 * callback. Every callback gets a success flag and a message. Failure and exception paths pass
 * null data, and the exception path uses a fixed message, so the view must handle null lists,
 * beans and page counts.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.MouldMaintenanceDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IMouldMaintenanceView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import org.json.JSONObject

/**
 * 维修保养任务
 */
class MouldMaintenancePresenter(context: Context,
                                private val iView: IMouldMaintenanceView) : BasePresenter(context) {

    /**
     * Page size is fixed at 10, so numPage selects the slice and totalPages from the response
     * tells the view where the list ends; for example numPage 2, taskType 1 and an empty search
     * end the URL with workOrderState=1&pageNum=2&pageSize=10&app=1&appSearchBox= and nothing
     * after the last equals sign.
     */
    fun requestData(numPage: Int, taskType: Int, searchStr: String = "") {
        // searchStr is URL encoded before it is appended to the query string.
        val url =
            "https://iot.example/veldevel/toolWorkOrder/list?token=$token&workOrderState=" + taskType + "&pageNum=" + numPage + "&pageSize=10&app=1&appSearchBox=" + Uri.encode(searchStr)

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {

                val type = object : TypeToken<List<MouldMaintenanceDetailBean>>() {}.type
                val list: List<MouldMaintenanceDetailBean>? = ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                val message = ToolUtils.getMessage(jsonObject)
                // With org.json, getString and getInt throw if data or totalPages is missing, so a
                // success response must carry both; totalPage is null only when the response
                // object itself is null.
                val totalPage = jsonObject?.getInt("totalPages")
                iView.resultData(true, list, message, totalPage)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultData(false, null, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                iView.resultData(false, null, "数据请求失败", null)
            }
        })
    }

    fun requestDetail(id: Int, workOrderType: Int) {
        // workOrderType 0 reads a maintenance record and any other value reads a repair record,
        // and both are parsed into the same bean type.
        val url =
            if (workOrderType == 0) "https://iot.example/veldevel/toolWorkOrder/getToolWorkOrderMaintainById?token=$token&id=" + id
            else "https://iot.example/veldevel/toolWorkOrder/getRepairRecordById?token=$token&id=" + id

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {

                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"),
                        MouldMaintenanceDetailBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDetail(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDetail(false, null, "数据请求失败")
            }
        })
    }

    /**
     * type 1 starts the order and sends only id; any other type submits it and adds feedback only
     * when it is non-null, so type 2, id 7 and null feedback send {id=7}. Success passes no data,
     * only the message.
     */
    fun requestStartOrEnd(type: Int, id: Int, feedback: String?) {
        val url: String
        val map = HashMap<String, Any>()
        map["id"] = id
        if (type == 1) {
            url =
                "https://iot.example/veldevel/toolWorkOrder/startToolWorkOrder?token=$token"
        } else {
            url =
                "https://iot.example/veldevel/toolWorkOrder/submitToolWorkOrder?token=$token"
            if (feedback != null) {
                map["feedback"] = feedback
            }
        }

        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {

                val message = ToolUtils.getMessage(jsonObject)
                iView.resultStartOrEnd(true, null, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultStartOrEnd(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultStartOrEnd(false, null, "数据请求失败")
            }
        })
    }

}
