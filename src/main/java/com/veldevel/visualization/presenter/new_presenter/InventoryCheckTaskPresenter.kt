/*
 * Sends inventory-check, material-lookup and storage-location requests for a view, and hands each
 * outcome back to it. Every method builds an endpoint URL with the token from BasePresenter in the
 * query string. It then either issues a GET with its parameters in the query, or posts a parameter
 * map through onRequest on the shared request object. Each listener maps three outcomes: onSuccess
 * parses the response's data field into beans and reports true with the server message; onFailed
 * reports false, null and the server message; onException reports false, null and a fixed failure
 * text. The presenter keeps no state between calls beyond iView, so the methods can be called
 * independently and in any order.
 */
package com.veldevel.visualization.presenter.new_presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.InventoryTaskInfoBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.visualization.presenter.BasePresenter
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import java.lang.reflect.Type

import org.json.JSONException
import org.json.JSONObject

/**
 * iView is the only receiver of results; each request method reports to exactly one of its result
 * callbacks.
 */
class InventoryCheckTaskPresenter(
    context: Context,
    val iView: IInventoryCheckTaskView
) : BasePresenter(context) {

    /**
     * taskType is sent as appStatus and searchStr as appSearchText. The default empty searchStr
     * still sends the key with no value. numPage is sent as pageNum, with pages of 10.
     */
    fun requestData(numPage: Int, taskType: Int, searchStr: String = "") {
        // Example: numPage 2, taskType 1 and the default searchStr end the URL with
        // pageSize=10&pageNum=2&appStatus=1&appSearchText= and nothing after it.
        val uri =
            "https://iot.factory.example/veldevel/inventory/listAppData?token=" + token + "&pageSize=10&pageNum=" + numPage + "&appStatus=" + taskType + "&appSearchText=" + searchStr
            request.onRequestGet(context, uri, object : RequestSingleton.OnRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    // An anonymous TypeToken subclass keeps the generic list type at runtime,
                    // which a plain class literal would lose to erasure.
                    val type: Type = object : TypeToken<MutableList<InventoryTaskInfoBean?>?>() {}.type
                    val list: List<InventoryTaskInfoBean> =
                        ToolUtils.json2BeanList<InventoryTaskInfoBean>(response?.getString("data"), type)
                    val msg = ToolUtils.getMessage(response)
                    // totalPages is read from the top-level response next to data, not from inside
                    // data; a null response gives a null total.
                    val total: Int? = response?.getInt("totalPages")
                    // The view receives the page of tasks together with the total page count, so
                    // it can decide whether to request numPage + 1.
                    iView!!.resultData(true, list, msg, total)
                }

                override fun onFailed(response: JSONObject?) {
                    // onFailed carries the server's message, while onException below has no
                    // response to read and falls back to a fixed text.
                    iView!!.resultData(false, null, ToolUtils.getMessage(response), null)
                }

                override fun onException() {
                    iView!!.resultData(false, null, "数据请求失败", null)
                }
            })

    }

    /**
     * Fetches a single task by id with a GET and parses data as one InventoryTaskInfoBean rather
     * than a list.
     */
    fun requestDetail(id: Int) {
        val url = "https://iot.factory.example/veldevel/inventory/getAppData?token=" + token + "&id=" + id
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val data = ToolUtils.json2Bean<InventoryTaskInfoBean>(
                    response?.getString("data"),
                    InventoryTaskInfoBean::class.java
                )
                val message = ToolUtils.getMessage(response)
                iView!!.resultDetail(true, data, message)
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultDetail(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultDetail(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Uses the same id-in-query GET as requestDetail and parses data into the same
     * InventoryTaskInfoBean type, but delivers it to resultPositionData.
     */
    fun getFactoryPositionData(id: Int) {
        val url = "https://iot.factory.example/veldevel/inventory/getFactoryPositionData?token=" + token + "&id=" + id
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val data = ToolUtils.json2Bean<InventoryTaskInfoBean>(
                    response?.getString("data"),
                    InventoryTaskInfoBean::class.java
                )
                val message = ToolUtils.getMessage(response)
                iView!!.resultPositionData(true, data, message)
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultPositionData(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultPositionData(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Unlike the GET lookups, purchaseDetailId travels in the posted map, and only the token stays
     * in the query string.
     */
    fun requestMaterialInfo(purchaseDetailId: String) {
        val url = "https://iot.factory.example/veldevel/purchase/decodePurchaseCode?token=" + token
        val map: MutableMap<String, Any> = HashMap()
        map["purchaseDetailId"]=purchaseDetailId

        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val data = ToolUtils.json2Bean(
                    response?.getString("data"),
                    MaterialInfoBean::class.java
                )
                val message = ToolUtils.getMessage(response)
                // resultMaterialInfo is also the target of requestMaterialInfoSplitPrintId, so the
                // view gets the same callback whichever lookup produced the MaterialInfoBean.
                iView!!.resultMaterialInfo(true, data, message)
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultMaterialInfo(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultMaterialInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Posts the arrival-notice id in the body and parses data as a MaterialInfoBean, reported
     * through its own resultDecodeArrivalNotice callback.
     */
    fun getDecodeArrivalNotice(id: String) {
        val url = "https://iot.factory.example/veldevel/arrivalNotice/decodeArrivalNotice?token=" + token
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = id
        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val data = ToolUtils.json2Bean(response?.getString("data"), MaterialInfoBean::class.java)
                val message = ToolUtils.getMessage(response)
                iView!!.resultDecodeArrivalNotice(true, data, message)
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultDecodeArrivalNotice(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultDecodeArrivalNotice(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 根据splitPrintId查物料信息
     *
     * @param splitPrintId
     */
    fun requestMaterialInfoSplitPrintId(splitPrintId: String) {
        // splitPrintId goes in the query string of a GET, whereas requestMaterialInfo posts its
        // id; both parse a MaterialInfoBean.
        val url = "https://iot.factory.example/veldevel/productionPlan/getPlanOrProceduresBySplitPrintId?token=" + token +
                "&splitPrintId=" + splitPrintId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val data = ToolUtils.json2Bean<MaterialInfoBean>(
                    response?.getString("data"),
                    MaterialInfoBean::class.java
                )
                val message = ToolUtils.getMessage(response)
                iView!!.resultMaterialInfo(true, data, message)
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultMaterialInfo(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultMaterialInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Posts only the task id; on success nothing is parsed from data, and the view receives an
     * empty string in place of data.
     */
    fun submitInventory(id: Int) {
        val url = "https://iot.factory.example/veldevel/inventory/submitInventory?token=" + token
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = id

        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val message = ToolUtils.getMessage(response)
                iView!!.resultSubmit(true, "", "message")
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultSubmit(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultSubmit(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 提交盘点详情
     *
     * @param id
     * @param isFinished
     * @param materialList
     */
    fun submitInventoryDetail(id: Int, isFinished: Boolean, materialList: ArrayList<Map<String, String>>) {
        val url = "https://iot.factory.example/veldevel/inventory/submitInventoryDetail?token=" + token
        // The map allows nullable values and mixes an Int, a Boolean and a list of string maps, so
        // onRequest receives a nested structure rather than flat strings.
        val params: MutableMap<String, Any?> = HashMap()
        params["id"] = id
        params["isFinished"] = isFinished
        params["materialList"] = materialList

        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val message = ToolUtils.getMessage(response)
                // An empty string fills the data slot on success, while the failure paths pass
                // null, so the view can distinguish the outcomes by the first argument.
                iView!!.resultDetailSubmit(true, "", message)
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultDetailSubmit(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultDetailSubmit(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 按物料编码查询物料列表
     */
    fun requestListMaterial(materialCode: String) {
        val url = "https://iot.factory.example/veldevel/stockInOut/listMaterial?token=" + token
        val params: MutableMap<String, Any> = HashMap()
        params["materialCode"] = materialCode

        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                // If data is missing, getString throws JSONException, which is printed here; in
                // that case no resultListMaterial call is made.
                try {
                    // Parses with gson directly instead of ToolUtils.json2BeanList, so the
                    // anonymous TypeToken supplies the element type for the list.
                    val data = gson.fromJson<List<MaterialInfoBean>>(
                        response!!.getString("data"),
                        object : TypeToken<MutableList<MaterialInfoBean?>?>() {}.type
                    )
                    val message = ToolUtils.getMessage(response)
                    iView!!.resultListMaterial(true, data, message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultListMaterial(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultListMaterial(false, null, "数据请求失败")
            }
        })
    }

    /**
     * The QR-code id is a String placed in the query, and data is parsed into a
     * NewWarehouseInfoBean describing the location.
     */
    fun getFactoryPositionOfQRCode(id: String) {
        val url = "https://iot.factory.example/veldevel/factoryModel/getFactoryPositionOfQRCode?token=" + token + "&id=" + id
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(response: JSONObject?) {
                val data = ToolUtils.json2Bean<NewWarehouseInfoBean>(
                    response?.getString("data"),
                    NewWarehouseInfoBean::class.java
                )
                val message = ToolUtils.getMessage(response)
                iView!!.resultFactoryPosition(true, data, message)
            }

            override fun onFailed(response: JSONObject?) {
                iView!!.resultFactoryPosition(false, null, ToolUtils.getMessage(response))
            }

            override fun onException() {
                iView!!.resultFactoryPosition(false, null, "数据请求失败")
            }
        })
    }

}
