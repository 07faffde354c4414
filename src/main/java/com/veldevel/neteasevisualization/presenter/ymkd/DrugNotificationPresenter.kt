/*
 * Lists drug handover orders and places new ones, reporting each outcome to the IDrugNotification
 * view given at construction. Both methods send a parameter map through the inherited request
 * helper's onRequest. Success, failure and exception each go to one view callback, with the same
 * fallbacks: "成功" when the message is absent, and a null result with 0 pages on error.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.DrugNotificationBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IDrugNotification
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * @Description: 药品交接下单
 */
class DrugNotificationPresenter(context: Context, val iView: IDrugNotification) : BasePresenter(context) {
    /**
     * 请求任务列表
     * @param transferCont  搜索内容
     * @param startDate     起始时间
     * @param endDate       结束时间
     * @param numPage       当前页码
     */
    fun requestTaskList(transferCont: String?, startDate: String, endDate: String, numPage: Int) {
        // The token is sent twice: once in the query string and once in the body map built below.
        val api = "http://203.0.113.10/api/device/preparation/pda/select?token=$token"
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = token
        // A null search text leaves the key out of the map entirely rather than storing null, so
        // the request has no transferCont entry at all.
        if (transferCont != null) {
            params["transferCont"] = transferCont//	搜索内容
        }
        params["startTime"] = startDate//起始时间
        params["endTime"] = endDate//结束时间
        request.onRequest(context, api, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // As in the other presenters, a missing msg or totalPages key makes org.json throw
                // inside onSuccess; only a null jsonObject reaches the defaults.
                val msg = jsonObject?.getString("msg")
                val list: List<DrugNotificationBean>? = gson.fromJson(jsonObject?.getString("data"),
                        object : TypeToken<List<DrugNotificationBean>>() {}.type)
                val totalPages = jsonObject?.getInt("totalPages")

                iView.taskListResult(true, list, msg ?: "成功", totalPages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.taskListResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.taskListResult(false, null, "数据请求失败", 0)
            }

        })
    }

    /**
     * 下单
     */
    fun requestAdd(map: Map<String, Any?>) {
        // The caller's map is sent as is, without adding the token. The success path reads only
        // msg and ignores any data field.
        request.onRequest(context, "http://203.0.113.10/api/device/preparation/pda/add", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                iView.addResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.addResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.addResult(false, "数据请求失败")
            }
        })
    }
}
