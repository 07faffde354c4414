/*
 * Fetches details for scanned items and hands each result to the IScanInfoView given at
 * construction: material split prints, tools, devices, warehouses, default factory and warehouse,
 * and dispatch groups. Each method sends one request through getRequest() and maps the listener's
 * three outcomes to one view callback. onSuccess parses the data field into a bean and passes true
 * with the server message. onFailed passes false, null and the server message, and onException
 * passes false, null and a fixed local message. Nothing is kept between calls, so overlapping
 * requests report back in the order they complete.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

class GetScanInfoPresenter(context: Context, val iView: IScanInfoView) : BasePresenter(context) {

    /**
     * Looks up a split print by id with the token in the query string, so id 42 gives a query
     * ending in splitPrintId=42; the parsed MaterialInfoBean goes to resultMaterialData.
     */
    fun requestMaterialInfo(id: Int) {
        val url = "https://iot.example/veldevel/productionPlan/getSplitPrint" +
                "?token=${getToken()}" +
                "&splitPrintId=${id}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // A non-null response must carry a data key, since org.json's getString throws
                // when the key is missing; a null response sends null into json2Bean instead.
                val jsonBean = ToolUtils.json2Bean(jsonObject?.getString("data"), MaterialInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(true, jsonBean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(false, null, message)
            }

            override fun onException() {
                iView.resultMaterialData(false, null, "数据请求失败")
            }

        })
    }

    /**
     * Follows the same flow as the material lookup, but for a tool record by id, delivered as a
     * MouldInfoBean through resultMouldData.
     */
    fun requestMouldInfo(id: Int) {
        val url = "https://iot.example/veldevel/tool/getTool" +
                "?token=${getToken()}" +
                "&id=${id}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val jsonBean = ToolUtils.json2Bean(jsonObject?.getString("data"), MouldInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultMouldData(true, jsonBean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultMouldData(false, null, message)
            }

            override fun onException() {
                iView.resultMouldData(false, null, "数据请求失败")
            }

        })
    }

    /**
     * The caller supplies the complete URL, including any token, because nothing is appended here.
     */
    fun requestDeviceInfo(url: String) {
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The device bean sits one level deeper than in the other lookups. data is read as
                // an object and its device field is the string parsed, so the response must be
                // shaped as data containing device.
                val info: String? = jsonObject?.getJSONObject("data")?.getString("device")
                val jsonBean = ToolUtils.json2Bean(info, DeviceInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDeviceData(true, jsonBean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDeviceData(false, null, message)
            }

            override fun onException() {
                iView.resultDeviceData(false, null, "数据请求失败")
            }

        })
    }

    /**
     * As with the device lookup, the URL comes whole from the caller, and the data field is parsed
     * straight into a NewWarehouseInfoBean.
     */
    fun requestWarehouseInfo(url: String) {
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val jsonBean = ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultWarehouseData(true, jsonBean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultWarehouseData(false, null, message)
            }

            override fun onException() {
                iView.resultWarehouseData(false, null, "数据请求失败")
            }

        })
    }

    /**
     * 根据物料编码获取默认工厂和仓库
     */
    fun requestFactoryModel(code: String) {
        // Unlike the lookups above, the material code travels in the params map passed to
        // onRequest rather than in the query; the token stays in the URL.
        val url = "https://iot.example/veldevel/material/getMaterialFactoryModel?token=${getToken()}"
        val params = HashMap<String, Any>()
        params["materialCode"] = code
        getRequest().onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val jsonBean = ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDefaultWarehouseFactoryModel(true, jsonBean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDefaultWarehouseFactoryModel(false, null, message)
            }

            override fun onException() {
                iView.resultDefaultWarehouseFactoryModel(false, null, "数据请求失败")
            }

        })
    }

    /**
     * Shares resultDefaultWarehouseFactoryModel with requestFactoryModel, so the callback alone
     * does not tell the view which of the two requests a result came from.
     */
    fun requestFactoryModelSplitPrint(id: String) {
        val url = "https://iot.example/veldevel/productionPlan/getFactoryModelBySplitPrintId" +
                "?token=${getToken()}" +
                "&splitPrintId=${id}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val jsonBean = ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDefaultWarehouseFactoryModel(true, jsonBean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDefaultWarehouseFactoryModel(false, null, message)
            }

            override fun onException() {
                iView.resultDefaultWarehouseFactoryModel(false, null, "数据请求失败")
            }

        })
    }

    /**
     * 获取装车单信息
     */
    fun requestDispatchGroupData(dispatchGroupId: String) {
        // The dispatch group id is placed in the query as given, and the parsed
        // DispatchGroupDataBean goes to resultDispatchGroupData.
        val url = "https://iot.example/veldevel/businessOrderDispatch/getDispatchGroupData" +
                "?token=${getToken()}" +
                "&dispatchGroupId=${dispatchGroupId}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val jsonBean = ToolUtils.json2Bean(jsonObject?.getString("data"), DispatchGroupDataBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDispatchGroupData(true, jsonBean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDispatchGroupData(false, null, message)
            }

            override fun onException() {
                iView.resultDispatchGroupData(false, null, "数据请求失败")
            }

        })
    }

}
