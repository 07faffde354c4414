/*
 * Fetches mould work orders over HTTP and reports each outcome to an IMouldMaintenanceView. Each
 * public method builds a URL carrying the session token and sends it through the shared request
 * helper. The success, failure and exception callbacks all map onto one view method with a boolean
 * success flag. Successful data is parsed from the response's "data" field. Failures pass the
 * server message, or a fixed network-error text, with null data, and nothing is stored between
 * calls.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import android.net.Uri

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.MouldMaintenanceDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldMaintenanceView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import java.lang.reflect.Type

import org.json.JSONObject

class MouldMaintenancePresenter(context: Context, val iView: IMouldMaintenanceView) : BasePresenter(context) {
    /**
     * 获取工单列表
     */
    fun requestData(numPage: Int, taskType: Int, searchStr: String = "") {
        // Page size is always 10 and taskType is sent as workOrderState. The search text is
        // URL-encoded so characters such as spaces or "&" cannot break the query, and the empty
        // default sends an empty appSearchBox.
        val requestCode =
            "http://203.0.113.10/api/toolWorkOrder/list?token=${getToken()}&workOrderState=${taskType}&pageNum=${numPage}&pageSize=10&app=1&appSearchBox=${Uri.encode(searchStr)}"
        getRequest().onRequestGet(getContext(), requestCode, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Gson needs the anonymous TypeToken subclass to keep the element type of the
                // list, which plain generics lose at runtime.
                val type: Type = object : TypeToken<List<MouldMaintenanceDetailBean>>() {}.type
                var list = ToolUtils.json2BeanList<MouldMaintenanceDetailBean>(jsonObject?.getString("data"), type)
                var message = ToolUtils.getMessage(jsonObject)
                // The page count is null when the response object itself is null, and is passed
                // with the list so the view receives both together.
                val mTotalPages = jsonObject?.getInt("totalPages")
                iView.resultData(true, list, message, mTotalPages)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // On failure both the list and the page count are null.
                iView.resultData(false, null, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                iView.resultData(false, null, "请求失败、请检查网络或者咨询管理员", null)
            }

        })
    }

    /**
     * 获取工单详情
     */
    fun requestDetail(id: Int, workOrderType: Int) {
        // Only workOrderType 0 selects the maintenance endpoint; any other value, such as 1 or 2,
        // selects the repair-record endpoint.
        var requestCode = if (workOrderType == 0) {
            "http://203.0.113.10/api/toolWorkOrder/getToolWorkOrderMaintainById?token=${getToken()}&id=${id}"
        }
        else {
            "http://203.0.113.10/api/toolWorkOrder/getRepairRecordById?token=${getToken()}&id=${id}"
        }
        getRequest().onRequestGet(getContext(), requestCode, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                var bean =
                    ToolUtils.json2Bean<MouldMaintenanceDetailBean>(
                        jsonObject?.getString("data"),
                        MouldMaintenanceDetailBean::class.java
                    )
                var message = ToolUtils.getMessage(jsonObject)
                iView.resultDetail(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDetail(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 开始、结束维修、保养任务
     * 1 开始，其他 结束
     */
    fun requestStartOrEnd(i: Int, id: Int, feedback: String?) {
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = id
        // Only i == 1 starts the order; any other value submits it. Feedback is attached only when
        // submitting and only when non-null, so a start request sends just the id.
        var requestCode = if (i == 1) {
            "http://203.0.113.10/api/toolWorkOrder/startToolWorkOrder?token=${getToken()}"
        }
        else {
            if (feedback != null) {
                params["feedback"] = feedback
            }
            "http://203.0.113.10/api/toolWorkOrder/submitToolWorkOrder?token=${getToken()}"
        }

        getRequest().onRequest(getContext(), requestCode, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Success carries no data, only the server message.
                iView.resultStartOrEnd(true, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultStartOrEnd(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultStartOrEnd(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

}
