/*
 * Drives a stock-in screen for production output. It fetches the material of a split print,
 * resolves a factory position from a scanned code id, asks the server whether a location belongs
 * to a warehouse, and submits a material list for stock-in. Each method builds one request URL
 * carrying the session token and sends it through the object from getRequest(). The listener's
 * three outcomes map onto a single view callback whose first argument is the success flag. The
 * presenter holds only the view and context, so the calls are independent of one another.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IProductionStorageView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import org.json.JSONObject

class ProductionStoragePresenter(
    context: Context,
    val iView: IProductionStorageView
) : BasePresenter(context) {

    /**
     * 获取拆单后的物料信息
     */
    fun requestMaterialInfo(splitPrintId: String) {
        // splitPrintId is concatenated as given, without URL encoding, so it has to be a plain
        // query value already.
        val url = "https://mes.example/api/productionPlan/getPlanOrProceduresBySplitPrintId?token=" + getToken() +
                "&splitPrintId=" + splitPrintId
        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // If the listener receives a null object, the safe call yields null and json2Bean
                // is handed null instead of the data string.
                val bean: ProductPlanDetailBean? =
                    ToolUtils.json2Bean(jsonObject?.getString("data"), ProductPlanDetailBean::class.java)
                val errorInfo = ToolUtils.getMessage(jsonObject)
                // The flag is true whenever the request itself succeeded, even if bean came back
                // null, so the view has to check bean on its own.
                iView.resultMaterialInfo(true, bean, errorInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val errorInfo = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialInfo(false, null, errorInfo)
            }

            override fun onException() {
                // An exception carries no server message, so the fixed text for a failed data
                // request is shown. Every onException handler in both presenters uses this same
                // text.
                iView.resultMaterialInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 通过二维码获取工厂位置
     */
    fun getFactoryPositionOfQRCode(id: String) {
        // id is the value taken from the scanned code and is appended without encoding.
        val url =
            "https://mes.example/api/factoryModel/getFactoryPositionOfQRCode?token=" + getToken() +
                    "&id=" + id
        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean: NewWarehouseInfoBean? =
                    ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val errorInfo = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(true, bean, errorInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val errorInfo = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(false, null, errorInfo)
            }

            override fun onException() {
                iView.resultFactoryPosition(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 请求服务器进行验证（验证库位是否存在）
     */
    fun requestCheckLocationInTheWarehouse(warehouseId: Int, locationId: Int) {
        val url =
            "https://mes.example/api/factoryModel/checkLocationInTheWarehouse?token=" + getToken() +
                    "&factoryModelParentId=" + warehouseId + "&factoryModelId=" + locationId
        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val errorInfo = ToolUtils.getMessage(jsonObject)
                // The server's code field is passed to the view unchanged, so the view decides
                // from this code whether the location exists. onFailed passes null in its place.
                val code: Int? = jsonObject?.getInt("code")
                iView.resultCheck(true, code, errorInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val errorInfo = ToolUtils.getMessage(jsonObject)
                iView.resultCheck(false, null, errorInfo)
            }

            override fun onException() {
                iView.resultCheck(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 提交物料信息
     */
    fun requestSubmit(warehouseId: Int, locationId: Int, materialStockInOutVOList: ArrayList<Map<String, String>>) {
        val url = "https://mes.example/api/stock/submitProductionStockIn?token=" + getToken()
        // Unlike the other methods here, only the token stays in the URL while the values travel
        // in a parameter map. materialList holds one string map per material entry.
        val requestParams = HashMap<String, Any>()
        requestParams["factoryModelParentId"] = warehouseId
        requestParams["factoryModelId"] = locationId
        requestParams["materialList"] = materialStockInOutVOList
        val request = getRequest()
        request.onRequest(context, url, requestParams, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val errorInfo = ToolUtils.getMessage(jsonObject)
                // No payload comes back on success, so null is passed and only the flag and
                // message matter.
                iView.resultSubmit(true, null, errorInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val errorInfo = ToolUtils.getMessage(jsonObject)
                iView.resultSubmit(false, null, errorInfo)
            }

            override fun onException() {
                iView.resultSubmit(false, null, "数据请求失败")
            }
        })
    }
}
