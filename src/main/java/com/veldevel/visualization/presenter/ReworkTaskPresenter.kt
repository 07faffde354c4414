/*
 * Sends rework-plan HTTP requests and reports each outcome to the IReworkTaskView passed in. It
 * covers a paged plan list, plan detail, material info for a split print, device lookup, device
 * binding, and work submission. Each method builds a URL or form map with a token and sends it
 * through the inherited request helper: GET for reads, onRequest for writes. Each listener funnels
 * success, failure and exception into one view callback, using a fixed message when no response is
 * available. Starting a task and submitting work share one endpoint and differ only in the fields
 * they send.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ReworkTaskInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IReworkTaskView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import java.net.URLEncoder

import org.json.JSONObject

class ReworkTaskPresenter(context: Context, val iView: IReworkTaskView) :
    BasePresenter(context) {
    /**
     * Fetches one page of rework plans with the page size fixed at 10. Only appSearchText is
     * URL-encoded as UTF-8, so spaces or non-ASCII search text survive. status and page are
     * appended as plain numbers.
     */
    fun requestPlanList(status: Int, appSearchStr: String, page: Int) {
        val url =
            "https://iot.factory.example/veldevel/reworkPlan/listAppReworkPlan" + "?pageSize=10&pageNum=" + page + "&token=" + token + "&reworkPlanDetailStatus=" + status + "&appSearchText=" + URLEncoder.encode(
                appSearchStr,
                "utf-8"
            )
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ReworkTaskInfoBean objects instead of untyped maps.
                val list = gson.fromJson<List<ReworkTaskInfoBean>>(
                    jsonObject.getString("data"),
                    object : TypeToken<List<ReworkTaskInfoBean>>() {}.type
                )
                // totalPages is read from the top level of the response, beside "data". The
                // requested page is echoed back so the view can place the result.
                val totalPages = jsonObject.getInt("totalPages")
                iView.resultProductPlan(true, ToolUtils.getMessage(jsonObject), list, totalPages, page)
            }

            override fun onFailed(jsonObject: JSONObject) {
                // Failure reports zero total pages but still echoes the requested page, so the
                // view knows which page load failed.
                iView.resultProductPlan(false, ToolUtils.getMessage(jsonObject), null, 0, page)
            }

            override fun onException() {
                iView.resultProductPlan(false, "数据请求失败", null, 0, page)
            }
        })
    }

    /**
     * By default the id is sent as "id" to the detail endpoint. When fromQRCode is true, the same
     * number is sent as "reworkPlanId" to the ByCode endpoint instead.
     */
    fun requestTaskDetail(id: Int, fromQRCode: Boolean) {
        var url = "https://iot.factory.example/veldevel/reworkPlan/getAppReworkPlanDetail" + "?token=" + token + "&id=" + id
        if (fromQRCode) {
            url =
                "https://iot.factory.example/veldevel/reworkPlan/getAppReworkPlanDetailByCode" + "?token=" + token + "&reworkPlanId=" + id
        }
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // throws if "data" is not a JSON object
                jsonObject.getJSONObject("data")
                // Converts the "data" string into a ReworkTaskInfoBean once the check above has
                // passed.
                val data =
                    ToolUtils.json2Bean(jsonObject.getString("data"), ReworkTaskInfoBean::class.java)
                iView.resultPlanDetailInfo(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultPlanDetailInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultPlanDetailInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Reads material info for a split print from a productionPlan endpoint rather than a
     * reworkPlan one, and delivers it through resultMaterialData.
     */
    fun requestMaterialInfo(splitPrintId: Long) {
        val url =
            "https://iot.factory.example/veldevel/productionPlan/getSplitPrint" + "?token=" + token + "&splitPrintId=" + splitPrintId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val data = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    MaterialInfoBean::class.java
                )
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(true, data, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(false, null, msg)
            }

            override fun onException() {
                iView.resultMaterialData(false, null, "数据请求失败")
            }
        })
    }

    // deviceUrl is expected to already carry a query string
    fun requestDeviceInfoByUrl(deviceUrl: String) {
        // Same URL extension as elsewhere: deviceUrl gets "&token=…&platform=IMASTER" appended,
        // then data.device is parsed into DeviceInfo.
        request.onRequestGet(
            context,
            "$deviceUrl&token=$token&platform=IMASTER",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    val info = gson.fromJson(jsonObject.getJSONObject("data").getString("device"), DeviceInfo::class.java)
                    iView.resultDeviceInfo(true, info, "")
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultDeviceInfo(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultDeviceInfo(false, null, "数据请求失败")
                }
            })
    }

    /**
     * Binds a device to a procedure of a rework plan by posting the three ids with the token.
     */
    fun requestBindDevice(deviceId: Long, procedureId: Int, reworkPlanId: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["token"] = token
        map["procedureId"] = procedureId
        map["deviceId"] = deviceId
        map["reworkPlanId"] = reworkPlanId
        request.onRequest(
            context,
            "https://iot.factory.example/veldevel/reworkPlan/bindDevice",
            map,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    // A successful bind passes null for both data and message, so the view should
                    // rely only on the flag.
                    iView.resultBindDevice(true, null, null)
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultBindDevice(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultBindDevice(false, null, "数据请求失败")
                }
            })
    }

    /**
     * Starts a task by posting to the same endpoint as requestPlanSubmit, with workAction fixed at
     * 1 and no counts.
     */
    fun requestStartTask(id: Int, procedureId: Int, reworkPlanId: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["token"] = token
        map["id"] = id
        map["procedureId"] = procedureId
        map["reworkPlanId"] = reworkPlanId
        map["workAction"] = 1
        request.onRequest(
            context,
            "https://iot.factory.example/veldevel/reworkPlan/submitReworkPlanDetail",
            map,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    iView.resultStartTask(true, null)
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultStartTask(false, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultStartTask(false, "数据请求失败")
                }
            })
    }

    /**
     * The map uses the token parameter passed in, which shadows the inherited token inside this
     * method. The caller's workerAction is sent under the key "workAction".
     */
    fun requestPlanSubmit(
        token: String,
        id: Int?,
        workerAction: Int,
        reworkPlanId: Int,
        qualifiedProcessCount: Double,
        spoiledProcessCount: Double,
        procedureId: Int
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["token"] = token
        map["workAction"] = workerAction
        map["reworkPlanId"] = reworkPlanId
        // Counts are sent as Double values, unlike the string counts used by the quick task
        // submission.
        map["qualifiedProcessCount"] = qualifiedProcessCount
        map["spoiledProcessCount"] = spoiledProcessCount
        map["procedureId"] = procedureId
        // id is optional. When it is null the key is omitted and the server receives no id at all.
        if (id != null) map["id"] = id
        request.onRequest(
            context,
            "https://iot.factory.example/veldevel/reworkPlan/submitReworkPlanDetail",
            map,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    // Success carries no message; only the flag reaches the view.
                    iView.resultProductPlanSubmit(true, null)
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultProductPlanSubmit(false, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultProductPlanSubmit(false, "数据请求失败")
                }
            })
    }
}
