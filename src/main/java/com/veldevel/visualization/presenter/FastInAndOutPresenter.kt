/*
 * Lists factory models, checks a code against an entry, looks up materials by code, and posts
 * stock-in or stock-out batches for an IFastInAndOutView. The lookups decode the response data
 * field into beans with gson or ToolUtils, while the stock calls forward only the server message.
 * The presenter keeps no state between calls, so the caller decides the order of calls. Each
 * listener turns success, server failure and exception into one view callback, with a fixed
 * message for the exception case.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IFastInAndOutView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import org.json.JSONException
import org.json.JSONObject

class FastInAndOutPresenter constructor(context: Context, val iView: IFastInAndOutView) : BasePresenter(context) {
    /**
     * GET request carrying only the token; the data field is decoded as a list of
     * NewWarehouseInfoBean.
     */
    fun requestListFactoryModel() {
        val url = "https://iot-service.example/veldevel/stockInOut/listMaterialFactoryModel?token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // getString throws JSONException when the data field is absent, and the catch
                // below handles that case.
                try {
                    val jsonArray = jsonObject!!.getString("data")
                    val listType = object : TypeToken<List<NewWarehouseInfoBean>>() {}.type
                    // Decodes with gson directly, while requestJudgeCode goes through
                    // ToolUtils.json2Bean.
                    val warehouseList = gson.fromJson<List<NewWarehouseInfoBean>>(jsonArray, listType)
                    val message: String = ToolUtils.getMessage(jsonObject)
                    iView.resultListFactoryModelData(true, warehouseList, message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                iView.resultListFactoryModelData(false, null, message)
            }

            // Uses a fixed message because onException receives no response to read one from.
            override fun onException() {
                iView.resultListFactoryModelData(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Sends id and codeValue in the body, and decodes the reply's data as a single
     * NewWarehouseInfoBean, not a list.
     */
    fun requestJudgeCode(id: Int, codeValue: String) {
        val url = "https://iot-service.example/veldevel/stockInOut/judgeCode?token=$token"
        val map: HashMap<String, Any> = HashMap()
        map["id"] = id
        map["codeValue"] = codeValue
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // A null response passes null to json2Bean, so what the view receives then depends
                // on that helper.
                val warehouseInfo = ToolUtils.json2Bean<NewWarehouseInfoBean>(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultJudgeCode(true, warehouseInfo, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                iView.resultJudgeCode(false, null, message)
            }

            override fun onException() {
                iView.resultJudgeCode(false, null, "数据请求失败")
            }

        })
    }

    /**
     * Sends materialCode in the body and decodes the data field as a list of MaterialInfoBean.
     */
    fun requestListMaterial(materialCode: String) {
        val url = "https://iot-service.example/veldevel/stockInOut/listMaterial?token=$token"
        val map = HashMap<String, Any>()
        map["materialCode"] = materialCode
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                try {
                    val jsonArray = jsonObject!!.getString("data")
                    val listType = object : TypeToken<List<MaterialInfoBean>>() {}.type
                    val materialList = gson.fromJson<List<MaterialInfoBean>>(jsonArray, listType)
                    val message: String = ToolUtils.getMessage(jsonObject)
                    iView.resultListMaterial(true, materialList, message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                iView.resultListMaterial(false, null, message)
            }

            override fun onException() {
                iView.resultListMaterial(false, null, "数据请求失败")
            }

        })
    }

    /**
     * The body holds factoryId and the list of per-item string maps, and both are handed to
     * onRequest as given.
     */
    fun requestStockIn(factoryId: Int, materialStockInOutVOList: ArrayList<Map<String, String>>) {
        val url = "https://iot-service.example/veldevel/stockInOut/stockIn?token=$token"
        val requestBody = HashMap<String, Any>()
        requestBody["factoryId"] = factoryId
        requestBody["materialStockInOutVOList"] = materialStockInOutVOList
        request.onRequest(context, url, requestBody, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                // No data is decoded on success: the data argument is null and only the server
                // message is forwarded.
                iView.resultStockInAndOut(true, null, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                iView.resultStockInAndOut(false, null, message)
            }

            override fun onException() {
                iView.resultStockInAndOut(false, null, "数据请求失败")
            }

        })
    }

    /**
     * Same as requestStockIn apart from the stockOut endpoint. It reports through the same
     * resultStockInAndOut callback, so the callback alone does not show the view which operation
     * finished.
     */
    fun requestStockOut(factoryId: Int, materialStockInOutVOList: ArrayList<Map<String, String>>) {
        val url = "https://iot-service.example/veldevel/stockInOut/stockOut?token=$token"
        val requestBody = HashMap<String, Any>()
        requestBody["factoryId"] = factoryId
        requestBody["materialStockInOutVOList"] = materialStockInOutVOList
        request.onRequest(context, url, requestBody, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultStockInAndOut(true, null, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                iView.resultStockInAndOut(false, null, message)
            }

            override fun onException() {
                iView.resultStockInAndOut(false, null, "数据请求失败")
            }

        })
    }

}
