/*
 * Drives a production stock-in screen: it looks up plan or procedure details for a split print ID,
 * resolves a QR code id to a factory position, checks that a location sits in a warehouse, and
 * submits materials. Each method builds its URL with the inherited token, sends one request
 * through the inherited request object and answers through the matching IProductionStorageView
 * method as (success, payload, message). No state is kept between calls, so the order of lookup,
 * check and submit is left to the view.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionStorageView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject
import java.net.URLEncoder

class ProductionStoragePresenter(context: Context, val iView: IProductionStorageView): BasePresenter(context){

    fun requestMaterialInfo(splitPrintId: String){
        // The ID is form-encoded so characters such as spaces or & cannot break the query; for
        // example "A B&1" is sent as "A+B%261".
        val url = "http://203.0.113.10/api/productionPlan/getPlanOrProceduresBySplitPrintId?token=$token&splitPrintId=${URLEncoder.encode(splitPrintId, "UTF-8")}"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // getString throws JSONException when the body has no "data" key, in which case
                // this callback stops before iView is called.
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), ProductPlanDetailBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialInfo(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialInfo(false, null, msg)
            }

            override fun onException() {
                // The exception path has no response body, so a fixed message replaces the server
                // message.
                iView.resultMaterialInfo(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    fun getFactoryPositionOfQRCode(id: String){
        val url = "http://203.0.113.10/api/factoryModel/getFactoryPositionOfQRCode?token=$token&id=${URLEncoder.encode(id, "UTF-8")}"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultFactoryPosition(false, null, msg)
            }

            override fun onException() {
                iView.resultFactoryPosition(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * Both ids are Ints, so they go into the query unencoded.
     */
    fun requestCheckLocationInTheWarehouse(warehouseId: Int, locationId: Int){
        val url = "http://203.0.113.10/api/factoryModel/checkLocationInTheWarehouse?token=$token&factoryModelParentId=$warehouseId&factoryModelId=$locationId"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                // The server's raw code is forwarded as the payload for the view to interpret;
                // getInt throws if "code" is absent.
                val code = jsonObject?.getInt("code")
                iView.resultCheck(true, code, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultCheck(false, null, msg)
            }

            override fun onException() {
                iView.resultCheck(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * The material maps are passed through unchanged under "materialList", while the token stays
     * in the query string.
     */
    fun requestSubmit(warehouseId: Int, locationId: Int, materialStockInOutVOList: List<Map<String, String>>){
        val url = "http://203.0.113.10/api/stock/submitProductionStockIn?token=$token"
        val requestMap = HashMap<String, Any>()
        requestMap["factoryModelParentId"] = warehouseId
        requestMap["factoryModelId"] = locationId
        requestMap["materialList"] = materialStockInOutVOList
        request.onRequest(context, url, requestMap, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                // Submission yields no payload, so null is passed even on success and the view
                // must rely on the flag and message.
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
