/*
 * Sends requests for the sales stock-out screen to one fixed host, puts the inherited token in
 * every URL, and hands each outcome to a matching ISalesDeliveryView callback. Every public method
 * follows the same path: it builds the URL, passes a listener to the shared request object, and on
 * success parses the response's "data" field into a bean. On failure or exception it reports false
 * with a null bean and a message. The methods keep no state between calls, so they can run in any
 * order, and results reach the view through callbacks rather than return values.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import android.content.Context

import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.SalesDeliveryDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.ISalesDeliveryView
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import java.lang.reflect.Type
import java.net.URLEncoder

import org.json.JSONObject

class SalesDeliveryPresenter(context: Context, val iView: ISalesDeliveryView) :
    BasePresenter(context) {

    /**
     * Encodes a query value as UTF-8 so spaces, ampersands or Chinese search text cannot split the
     * query. A null value goes through Kotlin's toString and is sent as the text "null", while the
     * default empty string stays empty.
     */
    private fun encodeParam(value: String?): String = URLEncoder.encode(value.toString(), "UTF-8")

    /**
     * @param taskType 任务状态
     */
    fun requestData(numPage: Int, taskType: Int, searchStr: String?="") {
        // taskStatus and pageNum are Ints and need no encoding, so only the free-text search goes
        // through encodeParam. The page size is fixed at 10.
        val url: String =
            "http://203.0.113.10/api/stock/selectMarketStockOutList?token=" + token + "&taskStatus=" +
                    taskType + "&searchText=" + encodeParam(searchStr) + "&pageNum=" + numPage + "&pageSize=10"
        this.request.onRequestGet(this.context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The list type comes from a token object because a plain class literal cannot
                // carry the element type of a generic list for the parser.
                var type: Type? = SalesDeliveryListTypeToken().type
                // getString throws if the response has no "data" key, while a null jsonObject
                // passes null to the parser instead.
                val bean: MutableList<SalesDeliveryDetailBean>? = ToolUtils
                    .json2BeanList(jsonObject?.getString("data"), type)
                val message = ToolUtils.getMessage(jsonObject)
                val totalPages: Int? = jsonObject?.getInt("totalPages")
                // numPage is passed back unchanged so the view can tell which requested page this
                // result belongs to.
                iView.resultData(
                    true,
                    bean,
                    message,
                    numPage
                )
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultData(
                    false,
                    null,
                    ToolUtils.getMessage(jsonObject),
                    numPage
                )
            }

            // No JSON exists on this path, so a fixed message asking the user to check the network
            // or contact an administrator replaces the server message.
            override fun onException() {
                iView.resultData(
                    false,
                    null,
                    "请求失败、请检查网络或者咨询管理员",
                    numPage
                )
            }
        })
    }

    /**
     * Looks up the plan or procedures for a split print id. The id is encoded because it is a
     * free-form string.
     */
    fun requestMaterialInfo(splitPrintId: String) {
        val url: String =
            "http://203.0.113.10/api/productionPlan/getPlanOrProceduresBySplitPrintId?token=" +
                    token + "&splitPrintId=" + encodeParam(splitPrintId)
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean: ProductPlanDetailBean? =
                    ToolUtils.json2Bean(jsonObject?.getString("data"), ProductPlanDetailBean::class.java)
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

    /**
     * Resolves a scanned QR code id to a factory position bean, following the same success,
     * failure and exception pattern as the other lookups.
     */
    fun getFactoryPositionOfQRCode(id: String) {
        val url: String =
            "http://203.0.113.10/api/factoryModel/getFactoryPositionOfQRCode?token=" +
                    token + "&id=" + encodeParam(id)
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean: NewWarehouseInfoBean? =
                    ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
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

    /**
     * The id is an Int, so it is appended without encoding.
     */
    fun requestDetail(id: Int) {
        val url: String =
            "http://203.0.113.10/api/stock/getMarketStockOutDetail?token=" + token + "&id=" + id
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val detailBean: SalesDeliveryDetailBean? =
                    ToolUtils.json2Bean(jsonObject?.getString("data"), SalesDeliveryDetailBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDetail(true, detailBean, message)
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
     * The id is sent both in the query string and in the body map next to materialList. Each list
     * entry is a map that is handed to the request layer as is.
     */
    fun requestSubmit(id: Int, materialList: List<Map<String, Any>>) {
        val url: String =
            "http://203.0.113.10/api/stock/submitMarketStockOut?token=" + token + "&id=" + id
        val map: MutableMap<String?, Any?> = HashMap()
        map["id"] = id
        map["materialList"] = materialList
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                // The submit call parses no bean, so the view gets null even on success and must
                // rely on the flag and message.
                iView.resultSubmit(true, null, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSubmit(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSubmit(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }
}
