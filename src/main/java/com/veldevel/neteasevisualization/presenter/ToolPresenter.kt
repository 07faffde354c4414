/*
 * Sends HTTP requests about tools and tool types, and binds or unbinds tools to devices, reporting
 * each outcome to the IToolView given at construction. Each method builds a URL carrying the token
 * from getToken(), wraps its handling in a RequestSingleton.OnRequestListener, and passes both to
 * getRequest() with getContext(), all inherited from BasePresenter. Queries go through
 * onRequestGet, while bind and unbind go through onRequest with a map of ids. In each listener,
 * onSuccess parses the "data" field with ToolUtils and calls the view with true; onFailed passes
 * false and the server message; onException passes false and a fixed message. Results reach the
 * view only through these callbacks, never as return values.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.bean.ToolDetailBean
import com.veldevel.neteasevisualization.bean.ToolTypeBean
import com.veldevel.neteasevisualization.interfaces.IToolView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import java.net.URLEncoder
import org.json.JSONObject

class ToolPresenter(context: Context, val iView: IToolView): BasePresenter(context) {

    /**
     * These strings fit the searchFor argument of getDeviceListSelect and getToolListSelect, which
     * inserts it verbatim as the query parameter name.
     */
    companion object{
        const val SEARCH_TOOL_CODE = "toolCode"
        const val SEARCH_TOOL_NAME = "toolName"
        const val SEARCH_DEVICE_CODE = "deviceCode"
        const val SEARCH_DEVICE_NAME = "deviceName"
    }

    /**
     * Needs no filters, so the token is the only query parameter.
     */
    fun getToolTypeList(){
        val url = "http://203.0.113.10/api/toolType/listToolType?token=${getToken()}"
        val listener = object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // The anonymous TypeToken subclass keeps the element type List<ToolTypeBean> at
                // runtime, which a plain class literal would lose to erasure.
                val type = object : TypeToken<List<ToolTypeBean>>(){}.type
                // org.json's getString throws if "data" is absent; if jsonObject is null, null is
                // passed on to json2BeanList.
                val list = ToolUtils.json2BeanList<ToolTypeBean>(jsonObject?.getString("data"), type)
                iView.resultToolTypeList(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolTypeList(false, null, ToolUtils.getMessage(jsonObject))
            }

            // No response body exists here, so a fixed message stands in for the server text.
            override fun onException() {
                iView.resultToolTypeList(false, null,
                    "请求失败、请检查网络或者咨询管理员")
            }

        }
        // The request is handed off here; the listener above is the only path by which the view
        // hears back.
        getRequest().onRequestGet(getContext(), url, listener)
    }

    /**
     * Page size is fixed at 10 and pageNum is tracked by the caller. The keyword is URL-encoded,
     * so "a b" is sent as "a+b".
     */
    fun getToolList(toolType: Long?, toolStatus: Int?, pageNum: Int, keyword: String){
        var url = "http://203.0.113.10/api/tool/listTool?token=${getToken()}&pageSize=10&pageNum=$pageNum&isApp=true&appSearchStr=${URLEncoder.encode(keyword, "utf-8")}"
        // A null filter omits its parameter: toolType 3 with toolStatus null appends only
        // "&toolTypeId=3".
        if (toolType != null){
            url = "$url&toolTypeId=$toolType"
        }
        if (toolStatus != null){
            url = "$url&status=$toolStatus"
        }
        val listener = object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<ToolBean>>(){}.type
                val list = ToolUtils.json2BeanList<ToolBean>(jsonObject?.getString("data"), type)
                iView.resultToolList(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolList(false, null,
                    "请求失败、请检查网络或者咨询管理员")
            }

        }
        getRequest().onRequestGet(getContext(), url, listener)
    }

    /**
     * The detail is one object rather than a list, so a class literal suffices and no TypeToken is
     * needed.
     */
    fun getToolDetail(id: Long){
        val url = "http://203.0.113.10/api/tool/getTool?token=${getToken()}&id=${id}&isApp=true"
        val listener = object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // Same "data" extraction as the list calls, parsed into a single ToolDetailBean.
                val bean = ToolUtils.json2Bean<ToolDetailBean>(jsonObject?.getString("data"), ToolDetailBean::class.java)
                iView.resultToolDetail(true, bean, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolDetail(false, null,
                    "请求失败、请检查网络或者咨询管理员")
            }

        }
        getRequest().onRequestGet(getContext(), url, listener)
    }

    /**
     * searchFor goes into the URL unencoded as a parameter name, while only keyword is encoded.
     * For example, SEARCH_DEVICE_NAME with "x" yields "&deviceName=x" after toolId.
     */
    fun getDeviceListSelect(toolId: Long, searchFor: String, keyword: String){
        val url = "http://203.0.113.10/api/tool/listDeviceSelect?token=${getToken()}&toolId=${toolId}&${searchFor}=${URLEncoder.encode(keyword, "utf-8")}"
        val listener = object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<DeviceToolBindBean>>(){}.type
                val list = ToolUtils.json2BeanList<DeviceToolBindBean>(jsonObject?.getString("data"), type)
                iView.resultDeviceListSelect(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDeviceListSelect(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceListSelect(false, null,
                    "请求失败、请检查网络或者咨询管理员")
            }

        }
        getRequest().onRequestGet(getContext(), url, listener)
    }

    /**
     * Same search scheme as getDeviceListSelect but without a toolId, and the results are reported
     * through resultToolListSelect.
     */
    fun getToolListSelect(searchFor: String, keyword: String){
        val url = "http://203.0.113.10/api/tool/listToolSelect?token=${getToken()}&${searchFor}=${URLEncoder.encode(keyword, "utf-8")}"
        val listener = object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<DeviceToolBindBean>>(){}.type
                val list = ToolUtils.json2BeanList<DeviceToolBindBean>(jsonObject?.getString("data"), type)
                iView.resultToolListSelect(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolListSelect(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolListSelect(false, null,
                    "请求失败、请检查网络或者咨询管理员")
            }

        }
        getRequest().onRequestGet(getContext(), url, listener)
    }

    /**
     * The ids travel in the map body through onRequest, while the token stays in the URL.
     */
    fun deviceToolBind(toolId: Long, deviceId: Long){
        val url = "http://203.0.113.10/api/tool/toolDeviceBind?token=${getToken()}"
        val map = hashMapOf<String, Any>().apply {
            this["toolId"] = toolId
            this["deviceId"] = deviceId
        }
        val listener = object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // The response body is ignored on success, and the view gets a fixed success text
                // instead of the server message.
                iView.resultBind(true, "绑定成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultBind(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultBind(false,  "请求失败、请检查网络或者咨询管理员")
            }

        }
        getRequest().onRequest(getContext(), url, map, listener)
    }

    /**
     * Mirrors deviceToolBind with the unbind endpoint and resultUnbind callback, so changes to one
     * usually apply to both.
     */
    fun deviceToolUnbind(toolId: Long, deviceId: Long){
        val url = "http://203.0.113.10/api/tool/toolDeviceUnBind?token=${getToken()}"
        val map = hashMapOf<String, Any>().apply {
            this["toolId"] = toolId
            this["deviceId"] = deviceId
        }
        val listener = object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // As with binding, success reports a fixed text rather than anything from
                // jsonObject.
                iView.resultUnbind(true, "解绑成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultUnbind(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultUnbind(false,  "请求失败、请检查网络或者咨询管理员")
            }

        }
        getRequest().onRequest(getContext(), url, map, listener)
    }
}
