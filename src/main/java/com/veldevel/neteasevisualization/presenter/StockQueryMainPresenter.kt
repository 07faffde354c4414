/*
 * Serves the stock query screen with three lookups: a paged, filterable stock list, material info
 * for a split-print id, and the stock entries for one stock id. Each method builds a GET URL
 * carrying the token and sends it through the request helper from BasePresenter. It reports back
 * through its own IStockQueryMainView callback, passing null data on failure or exception. The
 * methods share no fields in this class.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import android.net.Uri

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.StockInfoBean
import com.veldevel.neteasevisualization.interfaces.IStockQueryMainView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class StockQueryMainPresenter(context: Context, val iView: IStockQueryMainView) :
    BasePresenter(context) {

    fun requestList(
        pageNum: Int,
        appSearchStr: String? = null,
        materialId: String? = null,
        materialCode: String? = null
    ) {
        // Page size is fixed at 10, so totalPages in the response counts pages of 10 items.
        var url = "http://203.0.113.10/api/stock/listStock?token=${getToken()}&pageSize=10&pageNum=${pageNum}"
        // Each filter is appended only when non-null; for example, requestList(2, materialId =
        // "7") ends with &pageNum=2&materialId=7.
        if (appSearchStr != null) {
            // Only the free-text search is URL-encoded (a space becomes %20); materialId and
            // materialCode are appended as given.
            url += "&appSearchStr=${Uri.encode(appSearchStr)}"
        }
        if (materialId != null) {
            url += "&materialId=$materialId"
        }
        if (materialCode != null) {
            url += "&materialCode=$materialCode"
        }
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<StockInfoBean>>() {}.type
                val data =
                    ToolUtils.json2BeanList<StockInfoBean>(jsonObject?.getString("data"), type)
                // A null response gives 0 pages; a response without "totalPages" makes getInt
                // throw JSONException.
                val totalPages = jsonObject?.getInt("totalPages") ?: 0
                iView.resultList(true, data, ToolUtils.getMessage(jsonObject), totalPages)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultList(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.resultList(false, null, "请求失败、请检查网络或者咨询管理员", 0)
            }
        })
    }

    /**
     * 查物料信息
     */
    fun requestMaterialInfo(id: Int) {
        val url = "http://203.0.113.10/api/productionPlan/getSplitPrint?token=${getToken()}&splitPrintId=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Unlike the list calls, "data" is parsed here as a single MaterialInfoBean
                // object.
                val data = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    MaterialInfoBean::class.java
                )
                iView.resultMaterialData(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultMaterialData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultMaterialData(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * 查询单个物料信息
     */
    fun requestStockDetail(id: Int) {
        val url = "http://203.0.113.10/api/stock/listStockById?token=${getToken()}&id=$id"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The lookup by one id still parses "data" as a list and passes the whole list to
                // resultStockDetail.
                val type = object : TypeToken<List<StockInfoBean>>() {}.type
                val data =
                    ToolUtils.json2BeanList<StockInfoBean>(jsonObject?.getString("data"), type)
                iView.resultStockDetail(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultStockDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultStockDetail(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }
}
