/*
 * Runs the inventory-check screens' server calls and hands every outcome back to the view. Each
 * public method builds an endpoint URL carrying the token from getToken(). It then sends either a
 * GET with its parameters in the query string (onRequestGet) or a request with a parameter map
 * (onRequest). It registers a listener that maps success, server failure and exception to one
 * matching iView callback. Success parses the response's "data" field into beans. Failure forwards
 * the server's message, and an exception forwards a fixed message. The presenter keeps no state of
 * its own between calls.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.InventoryTaskInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

/**
 * iView is the only receiver of results; token, request helper, context and gson come from
 * BasePresenter.
 */
class InventoryCheckTaskPresenter(context: Context, val iView: IInventoryCheckTaskView) :
    BasePresenter(context) {

    /**
     * Fetches one page of tasks, ten per page, filtered by appStatus = taskType and the search
     * text. searchStr defaults to empty and is URL-encoded, so "a b&c" is sent as "a+b%26c" and
     * cannot split the query.
     */
    fun requestData(numPage: Int, taskType: Int, searchStr: String = "") {
        val url = "http://203.0.113.10/api/inventory/listAppData?token=${getToken()}&pageSize=10&pageNum=$numPage&appStatus=$taskType&appSearchText=${URLEncoder.encode(searchStr, "UTF-8")}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // An anonymous TypeToken subclass keeps the generic element type, which erasure
                // would otherwise drop, so Gson builds InventoryTaskInfoBean items rather than raw
                // maps.
                val type = object : TypeToken<List<InventoryTaskInfoBean>>() {}.type
                val list: List<InventoryTaskInfoBean> =
                    ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                val message = ToolUtils.getMessage(jsonObject)
                // The result is Int? because jsonObject is nullable; a missing "totalPages" key
                // makes getInt throw.
                val totalPages = jsonObject?.getInt("totalPages")
                // numPage is echoed back so the view can match the result to the page it asked
                // for.
                iView.resultData(true, list, message, totalPages, numPage)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // On failure both the list and totalPages are null; only the server message is
                // forwarded.
                iView.resultData(false, null, ToolUtils.getMessage(jsonObject), null, numPage)
            }

            override fun onException() {
                // The exception path has no response body, so a fixed message is sent instead of
                // one from the server.
                iView.resultData(false, null, "请求失败、请检查网络或者咨询管理员", null, numPage)
            }
        })
    }

    /**
     * Loads a single task by id and parses "data" into one InventoryTaskInfoBean for resultDetail.
     */
    fun requestDetail(id: Int) {
        val url = "http://203.0.113.10/api/inventory/getAppData?token=${getToken()}&id=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    InventoryTaskInfoBean::class.java
                )
                val message = ToolUtils.getMessage(jsonObject)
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
     * Parses the position response into the same InventoryTaskInfoBean type as the detail call,
     * but delivers it through resultPositionData.
     */
    fun getFactoryPositionData(id: Int) {
        val url = "http://203.0.113.10/api/inventory/getFactoryPositionData?token=${getToken()}&id=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    InventoryTaskInfoBean::class.java
                )
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultPositionData(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultPositionData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultPositionData(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //获取标签信息
    fun requestMaterialInfo(purchaseDetailId: String) {
        // The token stays in the query string, while purchaseDetailId goes in the parameter map
        // passed to onRequest.
        val url = "http://203.0.113.10/api/purchase/decodePurchaseCode?token=${getToken()}"
        val map: MutableMap<String, Any> = HashMap()
        map["purchaseDetailId"] = purchaseDetailId
        getRequest().onRequest(getContext(), url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    MaterialInfoBean::class.java
                )
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialInfo(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultMaterialInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultMaterialInfo(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //获取标签信息
    fun getDecodeArrivalNotice(id: String) {
        // The id travels in the parameter map, and the parsed MaterialInfoBean goes to
        // resultDecodeArrivalNotice.
        val url = "http://203.0.113.10/api/arrivalNotice/decodeArrivalNotice?token=${getToken()}"
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        getRequest().onRequest(getContext(), url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    MaterialInfoBean::class.java
                )
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDecodeArrivalNotice(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDecodeArrivalNotice(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDecodeArrivalNotice(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //获取标签信息
    fun requestMaterialInfoSplitPrintId(
        splitPrintId: String
    ) {
        // splitPrintId is URL-encoded because it is placed directly in the query string.
        val url =
            "http://203.0.113.10/api/productionPlan/getPlanOrProceduresBySplitPrintId?token=${getToken()}&splitPrintId=${URLEncoder.encode(splitPrintId, "UTF-8")}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    MaterialInfoBean::class.java
                )
                val message = ToolUtils.getMessage(jsonObject)
                // This reuses the resultMaterialInfo callback of requestMaterialInfo, so the view
                // cannot tell by callback which of the two lookups produced the bean.
                iView.resultMaterialInfo(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultMaterialInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultMaterialInfo(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //确认盘点
    fun submitInventory(id: Int) {
        // Confirms a whole task by id. The response's "data" is not read; only its message is
        // forwarded.
        val url = "http://203.0.113.10/api/inventory/submitInventory?token=${getToken()}"
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        getRequest().onRequest(getContext(), url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                // Success passes an empty string as the second argument, while failure and
                // exception pass null.
                iView.resultSubmit(true, "", message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSubmit(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSubmit(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //确认盘点详情
    fun submitInventoryDetail(
        id: Int,
        isFinished: Boolean,
        materialList: List<Map<String, String>>
    ) {
        val url = "http://203.0.113.10/api/inventory/submitInventoryDetail?token=${getToken()}"
        val map: MutableMap<String, Any> = HashMap()
        // The map mixes an Int, a Boolean and a list of string maps; how these are encoded is up
        // to onRequest.
        map["id"] = id
        map["isFinished"] = isFinished
        map["materialList"] = materialList
        getRequest().onRequest(getContext(), url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                // As with submitInventory, only the message is forwarded, with an empty string
                // marking success against null on failure.
                iView.resultDetailSubmit(true, "", message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDetailSubmit(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDetailSubmit(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //获取物料信息
    fun requestListMaterial(materialCode: String) {
        val url = "http://203.0.113.10/api/stockInOut/listMaterial?token=${getToken()}"
        val map: MutableMap<String, Any> = HashMap()
        map["materialCode"] = materialCode
        getRequest().onRequest(getContext(), url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // This parses with the inherited gson instead of ToolUtils, inside a try that
                // catches the JSONException that getString throws when "data" is absent.
                try {
                    // The element type is MaterialInfoBean, so the view receives a list instead of
                    // the single bean the label lookups return.
                    val type = object : TypeToken<List<MaterialInfoBean>>() {}.type
                    val list: List<MaterialInfoBean> =
                        gson.fromJson(jsonObject!!.getString("data"), type)
                    val message = ToolUtils.getMessage(jsonObject)
                    iView.resultListMaterial(true, list, message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultListMaterial(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultListMaterial(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //通过二维码找库位
    fun getFactoryPositionOfQRCode(id: String) {
        // The id is URL-encoded before going into the query string, so characters such as & or /
        // in it do not break the URL.
        val url =
            "http://203.0.113.10/api/factoryModel/getFactoryPositionOfQRCode?token=${getToken()}&id=${URLEncoder.encode(id, "UTF-8")}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    NewWarehouseInfoBean::class.java
                )
                val message = ToolUtils.getMessage(jsonObject)
                // The position is parsed into NewWarehouseInfoBean, unlike getFactoryPositionData,
                // which uses InventoryTaskInfoBean.
                iView.resultFactoryPosition(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultFactoryPosition(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultFactoryPosition(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }


}
