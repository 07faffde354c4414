/*
 * Sends the production-plan HTTP requests behind a quick task submission screen and reports each
 * outcome to the IQuickTaskSubmitView passed in. Each method builds a URL or a form map using the
 * inherited token. Lookups go out through request.onRequestGet and the submission through
 * request.onRequest. An anonymous listener then maps its three outcomes (onSuccess, onFailed,
 * onException) onto one view callback: a success flag, the parsed data or null, and a message. The
 * presenter holds no per-request state beyond iView, so the methods are independent and can be
 * called in any order.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.ProcedureInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IQuickTaskSubmitView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

class QuickTaskSubmitPresenter(context: Context, val iView: IQuickTaskSubmitView) :
    BasePresenter(context) {
    /**
     * Looks up procedure info by split print id. The id is appended to the query string exactly as
     * given. The result goes to resultProcedureInfo, the same callback used by
     * requestProcedureInfoByPlanId, so the view cannot tell from the callback alone which lookup
     * answered.
     */
    fun requestProcedureInfo(splitPrintId: String) {
        val url =
            "https://iot.factory.example/veldevel/productionPlan/getPlanOrProceduresBySplitPrintId" + "?token=" + token + "&splitPrintId=" + splitPrintId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The "data" value is read as a string and converted to a ProcedureInfoBean.
                // getString throws if the response has no "data" key.
                val data = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    ProcedureInfoBean::class.java
                )
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultProcedureInfo(true, data, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultProcedureInfo(false, null, msg)
            }

            override fun onException() {
                // An exception path has no response body, so a fixed message stands in for the
                // server message.
                iView.resultProcedureInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Same flow and callback as requestProcedureInfo, but keyed by production plan id on a
     * different endpoint.
     */
    fun requestProcedureInfoByPlanId(productionPlanId: String) {
        val url =
            "https://iot.factory.example/veldevel/productionPlan/getPlanOrProceduresByProductionPlanId" + "?token=" + token + "&productionPlanId=" + productionPlanId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val data = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    ProcedureInfoBean::class.java
                )
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultProcedureInfo(true, data, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultProcedureInfo(false, null, msg)
            }

            override fun onException() {
                iView.resultProcedureInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * splitPrintId is added only when it is neither null nor -1. For example, id=7,
     * fromQRCode=true, splitPrintId=42 gives a query ending
     * "&id=7&fromQRCode=true&splitPrintId=42", while -1 or null leaves that parameter off.
     */
    fun requestTaskDetail(id: Int, fromQRCode: Boolean, splitPrintId: Long?) {
        var url =
            "https://iot.factory.example/veldevel/productionPlan/getProductionPlanDetailOfApp" + "?token=" + token + "&id=" + id + "&fromQRCode=" + fromQRCode
        if (splitPrintId != null && splitPrintId != -1L) url += "&splitPrintId=$splitPrintId"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // throws if "data" is not a JSON object
                jsonObject.getJSONObject("data")
                // The message is read straight from "message" here, not through
                // ToolUtils.getMessage, so a response without that key throws before the view is
                // called.
                val msg = jsonObject.getString("message")
                val data =
                    ToolUtils.json2Bean(jsonObject.getString("data"), ProductPlanDetailBean::class.java)
                iView.resultPlanDetailInfo(true, data, msg)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val msg = jsonObject.getString("message")
                iView.resultPlanDetailInfo(false, null, msg)
            }

            override fun onException() {
                iView.resultPlanDetailInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Posts the submitted counts and reasons as a form map. The counts pass through unchanged as
     * strings.
     */
    fun requestSutmit(
        productionPlanId: String,
        qualifiedProcessCount: String,
        unqualifiedProcessCount: String,
        spoiledProcessCount: String,
        unqualifiedReason: String,
        scrapReason: String,
        isNewPlan: Boolean,
        splitPrintId: String,
        scanDeviceId: Int?,
        currentUserId: String
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["token"] = token
        map["productionPlanId"] = productionPlanId
        map["qualifiedProcessCount"] = qualifiedProcessCount
        map["unqualifiedProcessCount"] = unqualifiedProcessCount
        map["spoiledProcessCount"] = spoiledProcessCount
        map["unqualifiedReason"] = unqualifiedReason
        map["scrapReason"] = scrapReason
        map["isNewPlan"] = isNewPlan
        map["splitPrintId"] = splitPrintId
        // When scanDeviceId is null the key is left out entirely, so the server receives no
        // scanDeviceId rather than a null value.
        if (scanDeviceId != null) {
            map["scanDeviceId"] = scanDeviceId
        }
        map["currentUserId"] = currentUserId
        request.onRequest(
            context,
            "https://iot.factory.example/veldevel/productionPlan/submitPlanForLeader",
            map,
            object : RequestSingleton.OnRequestListener {
                // A successful submission returns nothing but the message to the view.
                override fun onSuccess(jsonObject: JSONObject?) {
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultSubmit(true, msg)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultSubmit(false, msg)
                }

                override fun onException() {
                    iView.resultSubmit(false, "数据请求失败")
                }
            })
    }

    // deviceUrl is expected to already carry a query string
    fun requestDeviceInfoByUrl(deviceUrl: String) {
        // Extends the caller's URL with "&token=…&platform=IMASTER". For example,
        // ".../device?id=5" becomes ".../device?id=5&token=<token>&platform=IMASTER".
        request.onRequestGet(
            context,
            "$deviceUrl&token=$token&platform=IMASTER",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    // The device object sits nested under data.device and is parsed with the
                    // inherited gson. A missing "data" or "device" key throws here.
                    val info = gson.fromJson(jsonObject.getJSONObject("data").getString("device"), DeviceInfo::class.java)
                    iView.resultDeviceInfo(true, info, "")
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultDeviceInfo(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultDeviceInfo(false, null, "数据请求失败")
                }
            })
    }
}
