/*
 * Submits a mould stock-out. requestSubmit posts the split, tool and storage-location ids, with
 * the token from BasePresenter in the query, through the shared request object. It then reports
 * the outcome to iView: success gives null data with the server message, failure gives the server
 * message, and an exception gives a fixed failure text.
 */
package com.veldevel.visualization.presenter.new_presenter

import android.content.Context

import com.veldevel.visualization.interfaces.new_interfaces.IMouldDeliveryView
import com.veldevel.visualization.presenter.BasePresenter
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

class MouldDeliveryPresenter(context: Context, val iView: IMouldDeliveryView) :
    BasePresenter(context) {

    /**
     * 模具出库提交
     *
     * @param splitId           模具SplitId
     * @param toolId            模具ID
     * @param factoryPositionId 库位ID
     */
    fun requestSubmit(splitId: Int, toolId: Int, factoryPositionId: Int) {
        val url = "https://iot.factory.example/veldevel/tool/stockOut?token=" + token
        // All three ids go into the posted map as Int values; only the token travels in the query
        // string.
        val params: MutableMap<String, Any> = HashMap()
        params["splitId"] = splitId
        params["toolId"] = toolId
        params["factoryPositionId"] = factoryPositionId
        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val msg = ToolUtils.getMessage(response)
                // Success passes null as data, just like the failure paths, so callers must rely
                // on the first argument to tell the outcomes apart.
                iView!!.resultSubmitData(true, null, msg)
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultSubmitData(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultSubmitData(false, null, "数据请求失败")
            }
        })
    }
}
