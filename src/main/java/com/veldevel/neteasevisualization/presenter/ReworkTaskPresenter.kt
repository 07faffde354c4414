/*
 * Sends the rework-plan requests for one view and hands each outcome to a single IReworkTaskView
 * callback. Each public method builds a request from its arguments and the token from the base
 * presenter. It passes that request to the shared request object along with an anonymous listener.
 * The listener has three exits: on success the view gets true and the parsed data, on failure it
 * gets false and the server message, and when the request throws it gets false and one fixed
 * escaped message. The read methods put everything in the query string through onRequestGet, while
 * bind, start and submit send a parameter map through onRequest. No state is kept between calls,
 * so the methods can be called in any order.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ReworkTaskInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IReworkTaskView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import java.net.URLEncoder

import org.json.JSONObject

class ReworkTaskPresenter(context: Context, val iView: IReworkTaskView) :
        BasePresenter(context) {

    /**
     * 请求返工计划列表
     */
    fun requestPlanList(status: Int, appSearchStr: String, page: Int) {
        // pageSize is fixed at 10, and page is echoed back in every callback so the view can match
        // a result to the page it asked for. Only the search text is URL-encoded (for example "ab
        // c" becomes "ab+c"); status and token go into the URL as they are.
        val fixUrl = "http://203.0.113.10/api/reworkPlan/listAppReworkPlan?pageSize=10&pageNum=$page&token=${getToken()}" +
                "&reworkPlanDetailStatus=$status" +
                "&appSearchText=${URLEncoder.encode(appSearchStr, "utf-8")}"
        getRequest().onRequestGet(context, fixUrl,
                object : RequestSingleton.OnRequestListener {
                    override fun onSuccess(jsonObject: JSONObject) {
                        // The anonymous TypeToken subclass keeps the generic List element type at
                        // runtime, so Gson builds ReworkTaskInfoBean items instead of untyped
                        // maps.
                        val type = object : TypeToken<List<ReworkTaskInfoBean>?>() {
                        }.type
                        val data: String = jsonObject.getString("data")
                        // data is read back as JSON text and then parsed; if Gson yields null, the
                        // view receives a null list, not an empty one.
                        val list = gson.fromJson<List<ReworkTaskInfoBean>>(data, type)
                        // totalPages sits at the top level next to data, and getInt throws if it
                        // is missing or not numeric.
                        val totalPages = jsonObject.getInt("totalPages")
                        iView.resultProductPlan(true, ToolUtils.getMessage(jsonObject),
                                list?.toMutableList(),
                                totalPages, page)
                    }

                    override fun onFailed(jsonObject: JSONObject) {
                        // On failure the list is null and totalPages is 0, but page still carries
                        // the number that was requested.
                        iView.resultProductPlan(false, ToolUtils.getMessage(jsonObject), null, 0, page)
                    }

                    override fun onException() {
                        // Thrown requests report the same fixed escaped message that every method
                        // here uses.
                        iView.resultProductPlan(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458", null, 0, page)
                    }
                })
    }

    /**
     * 请求 返工计划详情
     */
    fun requestTaskDetail(id: Int, fromQRCode: Boolean) {
        var fixUrl = "http://203.0.113.10/api/reworkPlan/getAppReworkPlanDetail?token=${getToken()}&id=$id"
        // The QR-code path calls a different endpoint whose query key is reworkPlanId instead of
        // id, with the same number; for example, id 42 with fromQRCode true ends in
        // "ByCode?token=...&reworkPlanId=42".
        if (fromQRCode) {
            fixUrl =
                    "http://203.0.113.10/api/reworkPlan/getAppReworkPlanDetailByCode?token=${getToken()}&reworkPlanId=$id"
        }
        val finalFixUrl = fixUrl
        getRequest().onRequestGet(context, finalFixUrl,
                object : RequestSingleton.OnRequestListener {
                    override fun onSuccess(jsonObject: JSONObject) {
                        // data 必须是对象，否则在此抛出 JSONException
                        jsonObject.getJSONObject("data")
                        // getString on an object value returns that object's JSON text, which
                        // json2Bean turns into a single ReworkTaskInfoBean.
                        val json = jsonObject.getString("data")
                        val data = ToolUtils.json2Bean(json, ReworkTaskInfoBean::class.java)
                        iView.resultPlanDetailInfo(true, data, ToolUtils.getMessage(jsonObject))
                    }

                    override fun onFailed(jsonObject: JSONObject) {
                        iView.resultPlanDetailInfo(false, null, ToolUtils.getMessage(jsonObject))
                    }

                    override fun onException() {
                        iView.resultPlanDetailInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
                    }
                })
    }

    /**
     * 获取拆分打印详情
     */
    fun requestMaterialInfo(splitPrintId: Long) {
        // This calls the production-plan split-print endpoint, and splitPrintId is a Long, unlike
        // the Int ids used by the rework calls.
        val fixUrl = "http://203.0.113.10/api/productionPlan/getSplitPrint?token=${getToken()}&splitPrintId=$splitPrintId"
        getRequest().onRequestGet(context, fixUrl, object : RequestSingleton.OnRequestListener {
            // This listener takes nullable JSONObjects, so a null response passes null on to
            // json2Bean and getMessage instead of failing at this line.
            override fun onSuccess(jsonObject: JSONObject?) {
                val result =
                        ToolUtils.json2Bean(jsonObject?.getString("data"), MaterialInfoBean::class.java)
                iView.resultMaterialData(true, result, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultMaterialData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultMaterialData(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            }
        })
    }

    /**
     * deviceUrl 已携带实际请求地址，拼接 token 后直接请求即可
     */
    fun requestDeviceInfoByUrl(deviceUrl: String) {
        // Precondition: deviceUrl must already contain a query string, because token and platform
        // are joined with '&'; for example "x?sn=5" becomes "x?sn=5&token=...&platform=IMASTER".
        getRequest()
                .onRequestGet(context, "$deviceUrl&token=${getToken()}&platform=IMASTER",
                        object : RequestSingleton.OnRequestListener {
                            override fun onSuccess(jsonObject: JSONObject) {
                                // The device object is nested at data.device; getJSONObject throws
                                // if data is not an object, and getString returns the device's
                                // JSON text for Gson to parse.
                                val deviceBean =
                                        gson.fromJson(jsonObject.getJSONObject("data").getString("device"), DeviceInfo::class.java)
                                // Success always sends an empty message, never the server's
                                // message.
                                iView.resultDeviceInfo(true, deviceBean, "")
                            }

                            override fun onFailed(jsonObject: JSONObject) {
                                iView.resultDeviceInfo(false, null, ToolUtils.getMessage(jsonObject))
                            }

                            override fun onException() {
                                iView.resultDeviceInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
                            }
                        })
    }

    /**
     * 绑定设备
     */
    fun requestBindDevice(deviceId: Long, procedureId: Int, reworkPlanId: Int) {
        val params: MutableMap<String, Any> = mutableMapOf()
        // orEmpty turns a null token into an empty string, because this map is typed to hold only
        // non-null values.
        params["token"] = getToken().orEmpty()
        params["procedureId"] = procedureId
        params["deviceId"] = deviceId
        params["reworkPlanId"] = reworkPlanId
        getRequest().onRequest(context, "http://203.0.113.10/api/reworkPlan/bindDevice", params,
                object : RequestSingleton.OnRequestListener {
                    override fun onSuccess(jsonObject: JSONObject) {
                        // The response body is not read; success passes null for both the data and
                        // the message.
                        iView.resultBindDevice(true, null, null)
                    }

                    override fun onFailed(jsonObject: JSONObject) {
                        iView.resultBindDevice(false, null, ToolUtils.getMessage(jsonObject))
                    }

                    override fun onException() {
                        iView.resultBindDevice(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
                    }
                })
    }

    /**
     * 开始任务
     */
    fun requestStartTask(id: Int, procedureId: Int, reworkPlanId: Int) {
        // This uses the same endpoint as requestPlanSubmit but fixes workAction to 1 and sends no
        // counts.
        val fixUrl = "http://203.0.113.10/api/reworkPlan/submitReworkPlanDetail"
        val params: MutableMap<String, Any> = mutableMapOf()
        params["token"] = getToken().orEmpty()
        params["id"] = id
        params["procedureId"] = procedureId
        params["reworkPlanId"] = reworkPlanId
        params["workAction"] = 1
        getRequest().onRequest(context, fixUrl, params,
                object : RequestSingleton.OnRequestListener {
                    override fun onSuccess(jsonObject: JSONObject) {
                        iView.resultStartTask(true, null)
                    }

                    override fun onFailed(jsonObject: JSONObject) {
                        iView.resultStartTask(false, ToolUtils.getMessage(jsonObject))
                    }

                    override fun onException() {
                        iView.resultStartTask(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
                    }
                })
    }

    /**
     * 返工任务提交
     */
    fun requestPlanSubmit(
            token: String,
            id: Int?,
            workerAction: Int,
            reworkPlanId: Int,
            qualifiedProcessCount: Double,
            spoiledProcessCount: Double,
            procedureId: Int) {
        val fixUrl = "http://203.0.113.10/api/reworkPlan/submitReworkPlanDetail"
        val params: MutableMap<String, Any> = mutableMapOf()
        // Unlike the other methods, the token comes from the caller and not from getToken().
        params["token"] = token
        // The workerAction argument is sent under the key workAction, the same key that
        // requestStartTask sets to 1.
        params["workAction"] = workerAction
        params["reworkPlanId"] = reworkPlanId
        params["qualifiedProcessCount"] = qualifiedProcessCount //合格品
        params["spoiledProcessCount"] = spoiledProcessCount //次品
        params["procedureId"] = procedureId
        // id is optional: when it is null the key is left out of the map entirely instead of being
        // sent as null.
        id?.let {
            params["id"] = it
        }

        getRequest().onRequest(context, fixUrl, params,
                object : RequestSingleton.OnRequestListener {
                    override fun onSuccess(jsonObject: JSONObject) {
                        iView.resultProductPlanSubmit(true, null)
                    }

                    override fun onFailed(jsonObject: JSONObject) {
                        iView.resultProductPlanSubmit(false, ToolUtils.getMessage(jsonObject))
                    }

                    override fun onException() {
                        iView.resultProductPlanSubmit(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
                    }
                })
    }

}
