/*
 * Turns scanned identifiers into server lookups for the scan screen. Each public method builds a
 * request, hands it to the shared request helper with an anonymous listener, and reports back
 * through exactly one IScanInfoView callback. Every listener has three outcomes. Success parses
 * the "data" field and passes the server message, failure passes null with the server message, and
 * an exception passes null with a fixed network-failure text. The calls share no state, so several
 * may be in flight at once and the view must accept results in any order.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * Keeps no state of its own beyond the view; token, request and context are not declared here and
 * come through BasePresenter, and the view is the only place results go.
 */
class GetScanInfoPresenter(context: Context, val iView: IScanInfoView) :
    BasePresenter(context) {

    /**
     * 物料信息
     */
    fun requestMaterialInfo(id: Int) {
        // The id is written as a plain decimal into the query next to the session token, so id 42
        // becomes splitPrintId=42.
        val url =
            "http://203.0.113.10/api/production-plan/app/split-print?token=${token}&splitPrintId=$id"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The response must carry a "data" entry, since org.json getString throws on a
                // missing key; its text is parsed whole into a MaterialInfoBean.
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), MaterialInfoBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(true, bean, msg)
            }

            // Failure keeps the server's message so the view can show why, and the bean is always
            // null on this path.
            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(false, null, msg)
            }

            // No response body exists on this path, so the message is a fixed text instead of one
            // read from JSON.
            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultMaterialData(false, null, msg)
            }
        })
    }

    /**
     * 模具信息
     */
    fun requestMouldInfo(id: Int) {
        // Same flow as the material lookup, keyed by the mould id.
        val url = "http://203.0.113.10/api/tool/getTool?token=${token}&id=$id"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), MouldInfoBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMouldData(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMouldData(false, null, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultMouldData(false, null, msg)
            }
        })
    }

    /**
     * 设备信息
     */
    fun requestDeviceInfo(url: String) {
        // The caller supplies the whole address, so host, token and query are its job; this method
        // adds nothing to the URL.
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The device sits one level deeper than in the other lookups: "data" must be an
                // object whose "device" field is parsed, so a reply shaped like
                // {data:{device:{...}}} is needed.
                val jsonObject1 = jsonObject?.getJSONObject("data")
                val bean = ToolUtils.json2Bean(jsonObject1?.getString("device"), DeviceInfoBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDeviceData(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDeviceData(false, null, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultDeviceData(false, null, msg)
            }
        })
    }

    /**
     * 仓库信息
     */
    fun requestWarehouseInfo(url: String) {
        // Also takes a ready-made URL from the caller, unlike the id-based lookups.
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultWarehouseData(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultWarehouseData(false, null, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultWarehouseData(false, null, msg)
            }
        })
    }

    /**
     * 通用物料信息（厂家、产品型号、默认入库仓库）
     */
    fun requestFactoryModel(code: String) {
        // Only the token rides in the query string; the material code goes in the parameter map
        // passed to onRequest, the one call in this class that does not use onRequestGet.
        val url = "http://203.0.113.10/api/material/getMaterialFactoryModel?token=" + token
        val parmas = hashMapOf<String, Any>()
        parmas["materialCode"] = code

        request.onRequest(context, url, parmas, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Reuses NewWarehouseInfoBean and reports through
                // resultDefaultWarehouseFactoryModel, the same callback
                // requestFactoryModelSplitPrint uses, so the view cannot tell which of the two
                // lookups answered.
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDefaultWarehouseFactoryModel(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDefaultWarehouseFactoryModel(false, null, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultDefaultWarehouseFactoryModel(false, null, msg)
            }
        })
    }

    /**
     * 判断料箱是否需要调度
     */
    fun requestTaskSchedulingInfo(splitPrintId: Long) {
        // splitPrintId is a Long here, while the other split-print lookups in this class take an
        // Int or a String.
        val url = "http://203.0.113.10/api/production-plan/app/query-is-task-scheduling?token=" + token + "&splitPrintId=$splitPrintId"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // "data" is read as a boolean, not a bean; the value is null only when the whole
                // response object is null.
                val bean = jsonObject?.getBoolean("data")
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultTaskSchedulingData(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultTaskSchedulingData(false, null, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultTaskSchedulingData(false, null, msg)
            }
        })
    }

    /**
     * 通过拆分打印单ID查询厂家、型号和默认入库仓库ID
     */
    fun requestFactoryModelSplitPrint(id: String) {
        // The id arrives as a String and is appended as is, so the caller must pass it already in
        // query-safe form.
        val url = "http://203.0.113.10/api/productionPlan/getFactoryModelBySplitPrintId?token=" + token + "&splitPrintId=" + id

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDefaultWarehouseFactoryModel(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDefaultWarehouseFactoryModel(false, null, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultDefaultWarehouseFactoryModel(false, null, msg)
            }
        })
    }

    /**
     * Fetches the dispatch group for a scanned group id and reports it through
     * resultDispatchGroupData, with the same three outcomes as the other lookups.
     */
    fun requestDispatchGroupData(dispatchGroupId: String){
        val url = "http://203.0.113.10/api/business-order-dispatch/app/query-dispatch?token=" + token + "&dispatchGroupId=" + dispatchGroupId

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), DispatchGroupDataBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDispatchGroupData(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDispatchGroupData(false, null, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultDispatchGroupData(false, null, msg)
            }
        })
    }
}
