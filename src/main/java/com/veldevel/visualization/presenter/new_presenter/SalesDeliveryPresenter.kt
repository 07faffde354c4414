/*
 * Drives a sales stock-out screen through ISalesDeliveryView. It lists outbound orders, loads an
 * order's detail, looks up plan or material data by split-print id, resolves a factory position
 * from a QR code id and submits the outbound materials. Each method builds its URL from the
 * inherited token and makes one request through the inherited request object. It then maps the
 * listener's success, failure and exception callbacks onto one view method with a boolean flag.
 * Response objects arrive nullable here, so the data key is read through safe calls before
 * ToolUtils parses it. No state is kept between calls.
 */
package com.veldevel.visualization.presenter.new_presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.SalesDeliveryDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.ISalesDeliveryView
import com.veldevel.visualization.presenter.BasePresenter
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

/**
 * Keeps the view as a property so the anonymous listeners can call back into it after a request
 * completes.
 */
class SalesDeliveryPresenter(context: Context, val iView: ISalesDeliveryView) :
    BasePresenter(context) {

    /**
     * numPage is sent as pageNum, ten orders a page.
     */
    fun requestData(numPage: Int, taskType: Int,searchStr:String? ="") {
        // searchStr is appended without encoding, unlike taskType and numPage, which are numbers.
        val url =
            "https://api.example/veldevel/stock/selectMarketStockOutList?token=" + token + "&taskStatus=" + taskType + "&searchText=" + searchStr + "&pageNum=" + numPage + "&pageSize=10"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<SalesDeliveryDetailBean>>() {}.type
                // The TypeToken carries List<SalesDeliveryDetailBean> to ToolUtils.json2BeanList
                // so the elements are typed beans.
                val list = ToolUtils.json2BeanList<SalesDeliveryDetailBean>(jsonObject?.getString("data"), type)
                val message = ToolUtils.getMessage(jsonObject)
                val totalPage = jsonObject?.getInt("totalPages")
                iView.resultData(true, list, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultData(false, null, "数据请求失败")
            }
        })
    }

    /**
     * splitPrintId is placed in the query as given, and the data is parsed as one
     * ProductPlanDetailBean.
     */
    fun requestMaterialInfo(splitPrintId: String) {
        val url =
            "https://api.example/veldevel/productionPlan/getPlanOrProceduresBySplitPrintId?token=" + token + "&splitPrintId=" + splitPrintId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean<ProductPlanDetailBean>(jsonObject?.getString("data"),
                    ProductPlanDetailBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialInfo(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultMaterialInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultMaterialInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * The id goes into the query string unchanged, and the data is parsed as a single
     * NewWarehouseInfoBean.
     */
    fun getFactoryPositionOfQRCode(id: String) {
        val url =
            "https://api.example/veldevel/factoryModel/getFactoryPositionOfQRCode?token=" + token + "&id=" + id
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Despite its name, beanList holds one bean, the result of json2Bean with
                // NewWarehouseInfoBean.
                val beanList = ToolUtils.json2Bean<NewWarehouseInfoBean>(jsonObject?.getString("data"),
                    NewWarehouseInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(true, beanList, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultFactoryPosition(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultFactoryPosition(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Fetches one stock-out order by its numeric id and parses it into the same bean type that
     * requestData uses for list rows.
     */
    fun requestDetail(id: Int) {
        val url =
            "https://api.example/veldevel/stock/getMarketStockOutDetail?token=" + token + "&id=" + id
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean =
                    ToolUtils.json2Bean<SalesDeliveryDetailBean>(jsonObject?.getString("data"), SalesDeliveryDetailBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultDetail(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDetail(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Sends the id twice, in the query string and in the map body, together with the caller's
     * material entries.
     */
    fun requestSubmit(id: Int, materialList: List<HashMap<String, Any>>) {
        val url =
            "https://api.example/veldevel/stock/submitMarketStockOut?token=" + token + "&id=" + id
        // The map is handed to request.onRequest, which builds the request body from it.
        val maps = HashMap<String, Any>()
        maps["id"] = id
        maps["materialList"] = materialList
        request.onRequest(context, url, maps, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                // No payload comes back on success, so the view gets null and the server message.
                iView.resultSubmit(true, null, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSubmit(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSubmit(false, null, "数据请求失败")
            }
        })
    }
}
