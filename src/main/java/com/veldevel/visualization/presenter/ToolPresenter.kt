/*
 * Drives the tool (工装) screens: it lists tool categories, pages and filters tools, loads one
 * tool's detail, searches devices or tools for binding, and binds or unbinds a tool and a device.
 * Reads are GET requests built as query strings with the token. Bind and unbind send toolId and
 * deviceId as a parameter map through getRequest().onRequest. Every method reports to a matching
 * IToolView callback with a success flag, parsed data or null, and a message, so the view sees one
 * outcome per call. The companion constants name keys that searchFor can take.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.bean.ToolDetailBean
import com.veldevel.visualization.bean.ToolTypeBean
import com.veldevel.visualization.interfaces.IToolView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import java.net.URLEncoder
import java.util.HashMap

import org.json.JSONObject

/**
 * 工装
 * iView 本类接口
 */
class ToolPresenter(context: Context, val iView: IToolView) : BasePresenter(context) {

    /**
     * Each value is a query-parameter name, not display text; passed as searchFor,
     * SEARCH_TOOL_CODE with keyword "T 1" yields "&toolCode=T+1".
     */
    companion object {
        /**工具名称查询*/
        const val SEARCH_TOOL_NAME = "toolName"

        /**工具编号查询*/
        const val SEARCH_TOOL_CODE = "toolCode"

        /**设备名称查询*/
        const val SEARCH_DEVICE_NAME = "deviceName"

        /**设备编号查询*/
        const val SEARCH_DEVICE_CODE = "deviceCode"
    }

    /**
     * 工装类别集合
     */
    fun getToolTypeList() {
        val url = "https://iot.example/veldevel/toolType/listToolType?token=${getToken()}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val getType = object : TypeToken<List<ToolTypeBean>>() {}.type
                // Categories come back in one unpaged list, unlike getToolList, which asks for
                // pages of 10.
                val lists: List<ToolTypeBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), getType)
                iView.resultToolTypeList(true, lists, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolTypeList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolTypeList(false, null, "数据请求失败")
            }

        })
    }

    /**
     * @param toolType Long 工装分类Id
     * @param toolStatus Int 工装状态筛选
     * @param pageNum Int 第几页
     * @param keyword String 模糊搜索
     */
    fun getToolList(toolType: Long?, toolStatus: Int?, pageNum: Int, keyword: String) {
        // isApp=true and appSearchStr are always present, and keyword is non-null here, so an
        // empty keyword still sends the parameter with no value.
        var url = "https://iot.example/veldevel/tool/listTool?token=${getToken()}&pageSize=10&pageNum=$pageNum&isApp=true&appSearchStr=${
            URLEncoder.encode(keyword,
                "utf-8")
        }"
        if (toolType != null) {
            // The type and status filters are added only when non-null, so passing null for either
            // leaves that filter off instead of sending a zero.
            url += "&toolTypeId=$toolType"
        }
        if (toolStatus != null) {
            url += "&status=$toolStatus"
        }
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val getType = object : TypeToken<List<ToolBean>>() {}.type
                val lists: List<ToolBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), getType)
                // Unlike the stock list request, no totalPages is read here, so the view gets only
                // the items of the requested page.
                iView.resultToolList(true, lists, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolList(false, null, "数据请求失败")
            }

        })
    }

    /**
     * 获取工装详情
     * @param id Long
     */
    fun getToolDetail(id: Long) {
        val url = "https://iot.example/veldevel/tool/getTool?token=${getToken()}&id=${id}&isApp=true"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The data object is parsed as one ToolDetailBean, with the same isApp flag that
                // the list request sends.
                val bean: ToolDetailBean = ToolUtils.json2Bean(jsonObject?.getString("data"), ToolDetailBean::class.java)
                iView.resultToolDetail(true, bean, ToolUtils.getMessage(jsonObject))

            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolDetail(false, null, "数据请求失败")
            }

        })
    }

    /**
     * 获取设备列表-select
     * @param toolId Long
     */
    fun getDeviceListSelect(toolId: Long, searchFor: String, keyword: String) {
        // searchFor goes into the URL unencoded as the parameter name and only keyword is encoded,
        // so searchFor must already be a plain key such as a companion constant.
        val url =
            "https://iot.example/veldevel/tool/listDeviceSelect?token=${getToken()}&toolId=${toolId}&${searchFor}=${URLEncoder.encode(keyword, "utf-8")}"
        // toolId limits the device search to one tool, and the results parse into
        // DeviceToolBindBean, the same type the tool search uses.
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val getType = object : TypeToken<List<DeviceToolBindBean>>() {}.type
                val lists: List<DeviceToolBindBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), getType)
                iView.resultDeviceListSelect(true, lists, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDeviceListSelect(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceListSelect(false, null, "数据请求失败")
            }

        })
    }

    /**
     * 获取工装列表-select
     * @param searchFor String
     * @param keyword String
     */
    fun getToolListSelect(searchFor: String, keyword: String) {
        // This has the same shape as the device search but no toolId, so it searches across all
        // tools; SEARCH_TOOL_NAME as searchFor gives "&toolName=...".
        val url =
            "https://iot.example/veldevel/tool/listToolSelect?token=${getToken()}&${searchFor}=${URLEncoder.encode(keyword, "utf-8")}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val getType = object : TypeToken<List<DeviceToolBindBean>>() {}.type
                val lists: List<DeviceToolBindBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), getType)
                iView.resultToolListSelect(true, lists, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolListSelect(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolListSelect(false, null, "数据请求失败")
            }

        })
    }

    /**
     * 绑定
     * @param toolId Long
     * @param deviceId Long
     */
    fun deviceToolBind(toolId: Long, deviceId: Long) {
        // Both ids go into a HashMap that is handed to onRequest, not appended to the URL, so only
        // the token travels in the query string.
        val params = HashMap<String, Any>()
        params["toolId"] = toolId
        params["deviceId"] = deviceId
        val url = "https://iot.example/veldevel/tool/toolDeviceBind?token=${getToken()}"
        getRequest().onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // On success the server's message is ignored and a fixed bind-success text is
                // shown, while failure still passes on the server message.
                iView.resultBind(true, "绑定成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultBind(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultBind(false, "数据请求失败")
            }

        })
    }

    /**
     * 解绑
     * @param toolId Long
     * @param deviceId Long
     */
    fun deviceToolUnbind(toolId: Long, deviceId: Long) {
        // This mirrors deviceToolBind with the same two-id map; only the endpoint and the view
        // callback differ.
        val params = HashMap<String, Any>()
        params["toolId"] = toolId
        params["deviceId"] = deviceId
        val url = "https://iot.example/veldevel/tool/toolDeviceUnBind?token=${getToken()}"
        getRequest().onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                iView.resultUnbind(true, "解绑成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultUnbind(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                // As in the other methods, an exception gives a fixed message because there is no
                // response to read.
                iView.resultUnbind(false, "数据请求失败")
            }

        })
    }
}
