/*
 * Wraps the material requisition server calls for one screen. Each method builds a request
 * carrying the session token and sends it through the request helper from BasePresenter. It then
 * turns the JSON reply into a bean, list, map or integer and passes it to the matching result
 * method on IStoresRequisitionView. Every call ends in one of three ways: success with parsed data
 * and the server message, failure with the server message and null data, or an exception with a
 * fixed message and null data. The presenter keeps no state beyond its context and view, so calls
 * may run in any order. Values such as code and factoryId are passed back unchanged so the view
 * can tie an asynchronous reply to the action that started it.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.StoresRequisitionDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IStoresRequisitionView
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Methods return nothing; every outcome reaches the caller only through iView callbacks.
 */
class StoresRequisitionPresenter(context: Context, val iView: IStoresRequisitionView) :
    BasePresenter(context) {

    /**
     * Page size is fixed at ten; numPage and taskType become pageNum and status, and searchStr
     * defaults to empty, so materialRequisitionCode is sent with an empty value when no search is
     * given.
     */
    fun requestDatas(numPage: Int, taskType: Int, searchStr: String = "") {
        val url =
            "http://203.0.113.10/api/materialRequisition/list?token=${getToken()}&status=${taskType}&pageNum=${numPage}&pageSize=10&materialRequisitionCode=$searchStr"

        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // json2BeanList can build StoresRequisitionDetailBean items rather than untyped
                // maps.
                val type = object : TypeToken<List<StoresRequisitionDetailBean>>() {}.type
                val list = ToolUtils.json2BeanList<StoresRequisitionDetailBean>(jsonObject?.getString("data"), type)
                val msg = ToolUtils.getMessage(jsonObject)
                // totalPages is read from the top level of the reply, not from data, and is null
                // only when the whole reply is null; the view uses it to know how many pages
                // exist.
                val totalPages = jsonObject?.getInt("totalPages")

                iView.resultData(true, list, msg, totalPages)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                // Failure carries no list and no page count, so the view must not treat null as an
                // empty page.
                iView.resultData(false, null, msg, null)
            }

            override fun onException() {
                iView.resultData(false, null, "请求失败、请检查网络或者咨询管理员", null)
            }

        })
    }

    /**
     * The same bean class used for list rows is parsed here from a single data object, giving the
     * full detail for one requisition id.
     */
    fun requestDetail(id: Int) {
        val url = "http://203.0.113.10/api/materialRequisition/getPickMaterial?token=${getToken()}&materialRequisitionId=${id}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean<StoresRequisitionDetailBean>(jsonObject?.getString("data"), StoresRequisitionDetailBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)

                iView.resultDetail(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDetail(false, null, msg)
            }

            override fun onException() {
                iView.resultDetail(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * Only id is sent to the server; code travels untouched to resultFactoryPosition so the view
     * knows which scanned code the warehouse info belongs to.
     */
    fun getFactoryPositionOfQRCode(id: String, code: String) {
        val url = "http://203.0.113.10/api/materialRequisition/scanCodeFactory?token=${getToken()}&id=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val result = ToolUtils.json2Bean<NewWarehouseInfoBean>(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(true, result, msg, code)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(false, null, msg, code)
            }

            override fun onException() {
                iView.resultFactoryPosition(false, null, "请求失败、请检查网络或者咨询管理员", code)
            }
        })
    }

    fun requestCompareProductionBatchCode(splitPrintId: String, materialId: Int) {
        val url = "http://203.0.113.10/api/materialRequisition/getProductionBatchCodeBySplitPrintId?token=${getToken()}&splitPrintId=${splitPrintId}&materialId=${materialId}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val map = HashMap<String, Any>()
                // optJSONObject yields null when data is missing or not an object, so in that case
                // verify falls back to 0 and productionBatchCode to "-" instead of the map lacking
                // keys.
                map["verify"] = jsonObject?.optJSONObject("data")?.getInt("verify") ?: 0
                map["productionBatchCode"] = jsonObject?.optJSONObject("data")?.getString("productionBatchCode") ?: "-"
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultCompareProductionBatchCode(true, map, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultCompareProductionBatchCode(false, null, msg)
            }

            override fun onException() {
                iView.resultCompareProductionBatchCode(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * materialCode is URL-encoded as UTF-8, so a scanned value containing spaces, & or = stays one
     * query value; for example "A B&C" is sent as A+B%26C.
     */
    fun requestCompareMaterialCode(materialCode: String, materialId: Int) {
        val url = "http://203.0.113.10/api/materialRequisition/getMaterialByMaterialCode?token=${getToken()}&materialCode=${URLEncoder.encode(materialCode, "utf-8")}&materialId=${materialId}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The reply's data is a bare integer; it is handed on as is, and it is null only
                // if the whole reply is null.
                val result: Int? = jsonObject?.getInt("data")

                val msg = ToolUtils.getMessage(jsonObject)

                iView.resultCompareMaterialCode(true, result, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)

                iView.resultCompareMaterialCode(false, null, msg)
            }

            override fun onException() {
                iView.resultCompareMaterialCode(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    fun requestGetOneStock(productionBatchCode: String, materialId: Int, factoryId: Int, code: String) {
        val url =
            "http://203.0.113.10/api/materialRequisition/getOneStock?token=${getToken()}&productionBatchCode=$productionBatchCode&materialId=$materialId&factoryId=$factoryId"

        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // A reply with no data object still reports success, but with a null map, so the
                // view must handle success together with a missing result.
                val result = if (jsonObject != null && jsonObject.optJSONObject("data") != null) {
                    val map = HashMap<String, String>()
                    // getString turns numeric JSON values into text, so a stock of 12 arrives as
                    // "12" and every map value is a String.
                    map["stockId"] = jsonObject.getJSONObject("data")?.getString("stockId") ?: "0"
                    map["itemAmount"] = jsonObject.getJSONObject("data")?.getString("itemAmount") ?: "0"
                    map["availableAmount"] = jsonObject.getJSONObject("data")?.getString("availableAmount") ?: "0"
                    map
                } else null

                val msg = ToolUtils.getMessage(jsonObject)

                iView.resultGetOneStock(true, result, msg, factoryId, code)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultGetOneStock(false, null, msg, factoryId, code)
            }

            override fun onException() {
                iView.resultGetOneStock(false, null, "请求失败、请检查网络或者咨询管理员", factoryId, code)
            }
        })
    }

    /**
     * Unlike the other calls, the token goes inside the parameter map with the requisition id,
     * batch code and the list of picked-material maps, which is passed in as given.
     */
    fun requestSubmit(materialRequisitionId: Int, productionBatchCode: String, pickMaterialVOs: ArrayList<HashMap<String, Any?>>) {
        val map = HashMap<String, Any>()
        map["token"] = token
        map["materialRequisitionId"] = materialRequisitionId
        map["productionBatchCode"] = productionBatchCode
        map["pickMaterialVOs"] = pickMaterialVOs
        val url = "http://203.0.113.10/api/materialRequisition/submit"
        // Sent through onRequest rather than onRequestGet; the reply's data is never read, so
        // resultSubmit always receives null as its data.
        getRequest().onRequest(getContext(), url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultSubmit(true, null, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultSubmit(false, null, msg)
            }

            override fun onException() {
                iView.resultSubmit(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }
}
