/*
 * Wraps the material-requisition endpoints for a view implementing IStoresRequisitionView. Each
 * public method builds a request carrying the token from getToken() and sends it through
 * getRequest(). It then turns the listener's three outcomes into exactly one callback on iView.
 * Success passes parsed data with the server message, failure passes null data with the server
 * message, and an exception passes null data with a fixed fallback string. The class itself holds
 * only iView, so its methods can be called in any order. Echoed arguments such as code and
 * factoryId let the view match each reply to its request.
 */
package com.veldevel.visualization.presenter.new_presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.StoresRequisitionDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IStoresRequisitionView
import com.veldevel.visualization.presenter.BasePresenter
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import java.net.URLEncoder
import org.json.JSONObject

class StoresRequisitionPresenter(context: Context, val iView: IStoresRequisitionView) : BasePresenter(context) {
    /**
     * Loads one page of requisitions, with the page size fixed at 10 and taskType sent as the
     * status filter. searchStr goes into the URL as-is, so the default "" sends an empty code
     * filter, while null is rendered by the string template as the text "null".
     */
    fun requestDatas(numPage: Int, taskType: Int, searchStr: String? = "") {
        val url = "https://api.example/veldevel/materialRequisition/list?token=${getToken()}" +
                "&status=$taskType&pageNum=$numPage&pageSize=10&materialRequisitionCode=$searchStr"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // The anonymous TypeToken subclass keeps the generic
                // List<StoresRequisitionDetailBean> type, which erasure would otherwise lose, so
                // the JSON array can be parsed into beans.
                val type = object :TypeToken<List<StoresRequisitionDetailBean>>(){}.type
                // org.json getString throws JSONException when "data" is absent, so a success
                // response must carry that key.
                val list = ToolUtils.json2BeanList<StoresRequisitionDetailBean>(jsonObject?.getString("data"), type)
                val message = ToolUtils.getMessage(jsonObject)
                // totalPages is null only when jsonObject itself is null. Otherwise getInt
                // requires the key to be present and numeric.
                val totalPage = jsonObject?.getInt("totalPages")
                iView.resultData(true, list, message, totalPage)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultData(false, null, message, null)
            }

            override fun onException() {
                iView.resultData(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25", null)
            }

        })
    }

    /**
     * Fetches one requisition by id and hands the view a single bean rather than a list.
     */
    fun requestDetail(id: Int) {
        val url = "https://api.example/veldevel/materialRequisition/getPickMaterial?token=${getToken()}" +
                "&materialRequisitionId=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean<StoresRequisitionDetailBean>(jsonObject?.getString("data"), StoresRequisitionDetailBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDetail(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDetail(false, null, message)
            }

            override fun onException() {
                iView.resultDetail(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25")
            }

        })
    }

    /**
     * Only id is sent to the server. code is passed back untouched in every outcome so the view
     * knows which scan the answer belongs to.
     */
    fun getFactoryPositionOfQRCode(id: String, code: String) {
        val url = "https://api.example/veldevel/materialRequisition/scanCodeFactory?token=${getToken()}" +
                "&id=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean<NewWarehouseInfoBean>(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(true, bean, message, code)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(false, null, message, code)
            }

            override fun onException() {
                iView.resultFactoryPosition(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25", code)
            }

        })
    }

    fun requestCompareProductionBatchCode(splitPrintId: String, materialId: Int) {
        val url = "https://api.example/veldevel/materialRequisition/getProductionBatchCodeBySplitPrintId?token=${getToken()}" +
                "&splitPrintId=$splitPrintId&materialId=$materialId"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val map = HashMap<String, Any>()
                // optJSONObject yields null when "data" is missing or not an object, so the
                // defaults apply. For example, {"data":null} gives verify 0 and
                // productionBatchCode "-". If "data" is an object but lacks "verify", getInt
                // throws.
                map["verify"] = jsonObject?.optJSONObject("data")?.getInt("verify") ?: 0
                map["productionBatchCode"] = jsonObject?.optJSONObject("data")?.getString("productionBatchCode") ?: "-"
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultCompareProductionBatchCode(true, map, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultCompareProductionBatchCode(false, null, message)
            }

            override fun onException() {
                iView.resultCompareProductionBatchCode(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25")
            }

        })
    }

    /**
     * Checks a scanned material code against materialId. It is the only method here that
     * URL-encodes a string parameter, as UTF-8.
     */
    fun requestCompareMaterialCode(materialCode: String, materialId: Int) {
        val url = "https://api.example/veldevel/materialRequisition/getMaterialByMaterialCode?token=${getToken()}" +
                "&materialCode=${URLEncoder.encode(materialCode, "utf-8")}&materialId=$materialId"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // "data" is read as an integer. A missing or non-numeric value makes getInt throw.
                val dataId = jsonObject?.getInt("data")
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultCompareMaterialCode(true, dataId, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultCompareMaterialCode(false, null, message)
            }

            override fun onException() {
                iView.resultCompareMaterialCode(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25")
            }

        })
    }

    /**
     * factoryId and code are not echoed by the server, so they are forwarded in all three outcomes
     * to tie the stock reply to its scan.
     */
    fun requestGetOneStock(productionBatchCode: String, materialId: Int, factoryId: Int, code: String) {
        val url = "https://api.example/veldevel/materialRequisition/getOneStock?token=${getToken()}" +
                "&productionBatchCode=$productionBatchCode&materialId=$materialId&factoryId=$factoryId"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // Stays null when the response carries no "data" object
                var map: HashMap<String, String>? = null
                // After this null check the compiler smart-casts jsonObject to non-null, which is
                // why the lines below use plain dots. All three values are read with getString, so
                // a numeric 5 in the JSON arrives as "5".
                if (jsonObject?.optJSONObject("data") != null) {
                    map = HashMap()
                    map["stockId"] = jsonObject.getJSONObject("data")?.getString("stockId") ?: "0"
                    map["itemAmount"] = jsonObject.getJSONObject("data")?.getString("itemAmount") ?: "0"
                    map["availableAmount"] = jsonObject.getJSONObject("data")?.getString("availableAmount") ?: "0"
                }
                val message = ToolUtils.getMessage(jsonObject)
                // Success can still deliver a null map when "data" was absent, so the view has to
                // handle both shapes.
                iView.resultGetOneStock(true, map, message, factoryId, code)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultGetOneStock(false, null, message, factoryId, code)
            }

            override fun onException() {
                iView.resultGetOneStock(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25", factoryId, code)
            }

        })
    }

    /**
     * Unlike the other calls, this goes through onRequest with a parameter map, and the token
     * travels in that map instead of in the URL. pickMaterialVOs is placed in the map unchanged.
     */
    fun requestSubmit(materialRequisitionId: Int, productionBatchCode: String, pickMaterialVOs: ArrayList<MutableMap<String, Any?>>) {
        val params = HashMap<String, Any>()
        params["token"] = getToken()
        params["materialRequisitionId"] = materialRequisitionId
        params["productionBatchCode"] = productionBatchCode
        params["pickMaterialVOs"] = pickMaterialVOs
        val url = "https://api.example/veldevel/materialRequisition/submit"
        getRequest().onRequest(getContext(), url, params, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                // Only the message is used from a successful submit. The data argument is always
                // null here.
                iView.resultSubmit(true, null, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultSubmit(false, null, message)
            }

            override fun onException() {
                iView.resultSubmit(false, null, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25")
            }

        })
    }
}
