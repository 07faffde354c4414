/*
 * Drives the fast stock-in and stock-out screen: it loads the factory list, validates a material
 * code, looks materials up by part number, and submits stock-in or stock-out batches, relaying
 * each outcome to IFastInAndOutView. Each method puts the presenter's token in the query string
 * and sends either a GET through request.onRequestGet or a POST with a parameter map through
 * request.onRequest. Its callbacks call the view with a success flag, the parsed data or null, and
 * a message taken from the reply by ToolUtils.getMessage, or a fixed text when the request itself
 * fails. Calls are independent and hold no state between them.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IFastInAndOutView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class FastInAndOutPresenter(context: Context, val iView: IFastInAndOutView) :
    BasePresenter(context) {

    /**
     * 查询所有工厂信息
     */
    fun requestListFactoryModel() {
        val url = "http://203.0.113.10/api/stockInOut/listMaterialFactoryModel?token=" + token
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            // The reply is forced non-null here; a JSONException from reading "data" is only
            // printed, and in that case no view callback runs, so the screen receives no result at
            // all.
            override fun onSuccess(jsonObject: JSONObject?) {
                try {
                    val data = gson.fromJson<List<NewWarehouseInfoBean>>(
                        jsonObject!!.getString("data"),
                        object : TypeToken<List<NewWarehouseInfoBean>>() {

                        }.type
                    )
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultListFactoryModelData(true, data, msg)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultListFactoryModelData(false, null, msg)
            }

            override fun onException() {
                iView.resultListFactoryModelData(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }


    /**
     * 校验物料编码
     */
    fun requestJudgeCode(id: Int, codeValue: String) {
        // The token goes in the query string while id and codeValue go in the posted map.
        val url = "http://203.0.113.10/api/stockInOut/judgeCode?token=" + token
        val map: MutableMap<String, Any?> = HashMap()
        map["id"] = id
        map["codeValue"] = codeValue
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The "data" string is handed to ToolUtils.json2Bean with NewWarehouseInfoBean as
                // the target, and whatever it returns goes to resultJudgeCode unchanged.
                val bean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    NewWarehouseInfoBean::class.java
                )
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultJudgeCode(true, bean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultJudgeCode(false, null, msg)
            }

            override fun onException() {
                iView.resultJudgeCode(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }


    /**
     * 根据料号查询物料
     */
    fun requestListMaterial(materialCode: String) {
        val url = "http://203.0.113.10/api/stockInOut/listMaterial?token=" + token
        val map: MutableMap<String, Any> = HashMap()
        map["materialCode"] = materialCode
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Same guard as the factory query: a missing "data" key is caught and logged,
                // leaving resultListMaterial uncalled.
                try {
                    val data =
                        gson.fromJson<List<MaterialInfoBean>>(jsonObject!!.getString("data"),
                            object : TypeToken<List<MaterialInfoBean>>() {

                            }.type)
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultListMaterial(true, data, msg)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultListMaterial(false, null, msg)
            }

            override fun onException() {
                iView.resultListMaterial(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })

    }


    //入库
    fun requestStockIn(
        factoryId: Int,
        materialStockInOutVOList: List<Map<String, String?>?>
    ) {
        // Stock-in posts factoryId and the list of per-material maps; any map in the list may be
        // null, and its values are strings or null.
        val url = "http://203.0.113.10/api/stockInOut/stockIn?token=" + token
        val map: MutableMap<String, Any> = HashMap()
        map["factoryId"] = factoryId
        map["materialStockInOutVOList"] = materialStockInOutVOList
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                // Nothing is parsed on success; only the message is passed, with null as the data
                // argument.
                iView.resultStockInAndOut(true, null, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultStockInAndOut(false, null, msg)
            }

            override fun onException() {
                iView.resultStockInAndOut(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }


    //出库
    fun requestStockOut(
        factoryId: Int,
        materialStockInOutVOList: List<Map<String, String?>?>
    ) {
        // The body is identical to requestStockIn except for the endpoint, and both report through
        // resultStockInAndOut, so the callback alone does not tell the view which of the two calls
        // finished.
        val url = "http://203.0.113.10/api/stockInOut/stockOut?token=" + token
        val map: MutableMap<String, Any> = HashMap()
        map["factoryId"] = factoryId
        map["materialStockInOutVOList"] = materialStockInOutVOList
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultStockInAndOut(true, null, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultStockInAndOut(false, null, msg)
            }

            override fun onException() {
                // A network exception gives the same fixed message as every other method in both
                // presenters.
                iView.resultStockInAndOut(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }


}
