/*
 * Builds GET requests for a paged stock list, one material record and the stock details for one
 * id, and hands each parsed result to the IStockQueryMainView given at construction. Each method
 * builds a query URL that carries the token from getToken() and sends it through
 * getRequest().onRequestGet. It maps the three listener outcomes to one view callback: success
 * with parsed beans, failure with the server message, or an exception with a fixed message and
 * null data. No state is kept between calls.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.StockInfoBean
import com.veldevel.visualization.interfaces.IStockQueryMainView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import java.net.URLEncoder

import org.json.JSONObject

class StockQueryMainPresenter(context: Context, val iView: IStockQueryMainView) : BasePresenter(context) {

    /**
     *
     * @param pageNum Int
     * @param appSearchStr String?
     * @param materialId String?
     * @param materialCode String?
     */
    fun requestList(pageNum: Int, appSearchStr: String? = null, materialId: String? = null, materialCode: String? = null) {
        // Page size is fixed at 10, so the view pages by pageNum alone, and the optional filters
        // below are appended only when they are non-null.
        var url = "https://iot.example/veldevel/stock/listStock?token=${getToken()}&pageSize=10&pageNum=$pageNum"
        if (appSearchStr != null) {
            // URLEncoder uses form encoding, so a search of "a b" becomes "&appSearchStr=a+b"; a
            // non-null empty value is still sent.
            url += "&appSearchStr=${URLEncoder.encode(appSearchStr, "utf-8")}"
        }
        if (materialId != null) {
            url += "&materialId=${materialId}"
        }
        if (materialCode != null) {
            url += "&materialCode=${materialCode}"
        }
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val getType = object : TypeToken<List<StockInfoBean>>() {}.type
                val lists: List<StockInfoBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), getType)
                // The elvis below turns totalPages into 0 only when jsonObject itself is null;
                // otherwise the value read here is passed on.
                val totalPages = jsonObject?.getInt("totalPages")
                iView.resultList(true, lists, ToolUtils.getMessage(jsonObject), totalPages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultList(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                // A fixed message replaces the server's because this branch has no response body
                // to read.
                iView.resultList(false, null, "数据请求失败", 0)
            }
        })
    }

    fun requestMaterialInfo(id: Int) {
        // The id is sent as splitPrintId, and the data object is parsed into one MaterialInfoBean,
        // not a list.
        val url = "https://iot.example/veldevel/productionPlan/getSplitPrint?token=${getToken()}&splitPrintId=$id"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), MaterialInfoBean::class.java)
                iView.resultMaterialData(true, bean, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultMaterialData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultMaterialData(false, null, "数据请求失败")
            }
        })
    }

    fun requestStockDetail(id: Int) {
        val url = "https://iot.example/veldevel/stock/listStockById?token=${getToken()}&id=$id"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val getType = object : TypeToken<List<StockInfoBean>>() {}.type
                // This uses the same list type as requestList but reads no page count, since this
                // endpoint is queried by a single id.
                val lists: List<StockInfoBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), getType)
                iView.resultStockDetail(true, lists, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultStockDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultStockDetail(false, null, "数据请求失败")
            }

        })
    }

}
