/*
 * Sends anomaly-event requests for the exception report screen and hands each outcome to
 * IExceptionReportView: one call posts a new report, one lists selectable event names, and one
 * fetches receiving users for a chosen response. Every method follows the same path. It builds the
 * endpoint with the presenter's token, sends it through request, then calls the matching view
 * callback with a success flag, the parsed data or null, and a message. Success and server failure
 * both take their message from ToolUtils.getMessage on the reply, while a network exception uses a
 * fixed text instead.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.activity.ExceptionReportActivity
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.interfaces.IExceptionReportView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class ExceptionReportPresenter(context: Context, val iView: IExceptionReportView) : BasePresenter(context) {

    /**
     * 提交异常事件报告
     */
    fun requestSubmitExceptionReport(map: MutableMap<String, Any?>) {
        val url = "http://203.0.113.10/api/anomaly-event/other-anomaly/app/create"
        // The token is written into the caller's own map, so the map passed in is changed and any
        // existing "token" entry is replaced; here it travels in the posted body, not the query
        // string.
        map["token"] = token
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultReport(true, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultReport(false, msg)
            }

            override fun onException() {
                iView.resultReport(false, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 查询异常事件名称
     */
    fun requestListAbnormalEventWithOtherAndCustom() {
        val url = "http://203.0.113.10/api/select/app/abnormal-event-with-other-and-custom?token=" + token
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The "data" field is read as a string and parsed into a list of AnomalyNameBean;
                // org.json's getString throws if the key is absent, and a null reply makes the
                // safe call hand null to the parser.
                val listType = GsonUtils.getListType(ExceptionReportActivity.AnomalyNameBean::class.java)
                val data =
                    GsonUtils.fromJson<List<ExceptionReportActivity.AnomalyNameBean>>(jsonObject?.getString("data"),
                        listType)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultAbnormalEventWithOtherAndCustom(true, data, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultAbnormalEventWithOtherAndCustom(false, null, msg)
            }

            override fun onException() {
                iView.resultAbnormalEventWithOtherAndCustom(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取接收人信息
     */
    fun requestReceiverData(anomalyResponseId: Long) {
        // anomalyResponseId is appended as a second query parameter after the token, so an id of
        // 42 adds the suffix "&anomalyResponseId=42".
        val url = "http://203.0.113.10/api/anomaly-event/other-anomaly/app/user-list?token=" + token +
                "&anomalyResponseId=" + anomalyResponseId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Builds the type Map<String, List<UserInfoBean>>, so "data" must be a JSON object
                // whose values are user arrays, e.g. {"a":[{...},{...}]} yields one key mapped to
                // two users.
                val userBeanType =
                    GsonUtils.getMapType(String::class.java, GsonUtils.getListType(UserInfoBean::class.java))
                val data = GsonUtils.fromJson<Map<String, List<UserInfoBean>>>(jsonObject?.getString("data"),
                    userBeanType)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultReceiverData(true, data, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultReceiverData(false, null, msg)
            }

            override fun onException() {
                iView.resultReceiverData(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })

    }

}
