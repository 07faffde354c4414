/*
 * Loads device lists and device types for a view through RequestSingleton, sending each outcome to
 * the IDeviceListView callback that belongs to that request kind. Unlike the BasePresenter
 * classes, it holds its own context and request instance, and the last stored user's token and id,
 * all captured once at construction. Each method builds a URL and sends it as a GET, except the
 * lookup by device code, which goes through onRequest with a parameter map. On success the
 * response's data field is parsed into a list; failure passes the server message and exception
 * passes a fixed text, both with a null list.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DeviceListBean
import com.veldevel.neteasevisualization.bean.DeviceTypeBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IDeviceListView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject
import java.net.URLEncoder

class DeviceListPresenter(private val context: Context, private val iView: IDeviceListView) {

    /**
     * Nullable: if getInstance returns null, every request is skipped through the safe call and
     * the view is never called back.
     */
    private var request: RequestSingleton? = RequestSingleton.getInstance(context)
    /**
     * Read once per presenter, so a user switch after construction is not seen until a new
     * presenter is created.
     */
    private val token = UserDataHelper.getInstance().getLastUser().token
    private val userId = UserDataHelper.getInstance().getLastUser().userId

    fun requestDeviceList(pageNum: Int, keyword: String, deviceTypeId: Int?, isRelate: Int?) {
        // Null filters become empty parameters rather than being left out; only the keyword is
        // URL-encoded. E.g. pageNum 2, deviceTypeId null, isRelate 1 and keyword "a b" give
        // ...&pageSize=10&pageNum=2&deviceTypeId=&isRelated=1&keywordForApp=a+b.
        val url = "http://203.0.113.10/api/pull/list/app/device?token=$token&pageSize=10" +
                "&pageNum=$pageNum" +
                "&deviceTypeId=${deviceTypeId?:""}" +
                "&isRelated=${isRelate ?: ""}" +
                "&keywordForApp=${URLEncoder.encode(keyword, "utf-8")}"
        request?.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // The anonymous TypeToken subclass keeps the List element type at runtime, so
                // ToolUtils.json2BeanList can build DeviceListBean items.
                val type = object : TypeToken<List<DeviceListBean>>(){}.type
                iView.resultDeviceList(true,
                    ToolUtils.json2BeanList(jsonObject?.getString("data"), type),
                    ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDeviceList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceList(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    fun requestDeviceTypeList() {
        val url = "http://203.0.113.10/api/device/listDeviceType?token=$token"
        request?.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<DeviceTypeBean>>(){}.type
                iView.resultDeviceTypeList(true,
                    ToolUtils.json2BeanList(jsonObject?.getString("data"), type),
                    ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDeviceTypeList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceTypeList(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //请求设备列表，根据人员id获取关联设备的列表
    fun requestDeviceListByUser() {
        // userType is always sent as -1; the user id comes from the field captured at
        // construction.
        val url = "http://203.0.113.10/api/device-user/app/query-list-by-user?token=$token" +
                "&userId=${userId}" +
                "&userType=-1"
        request?.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // Builds the list type through GsonUtils instead of a TypeToken, then parses with
                // GsonUtils.fromJson; the result goes to the Style2 callback.
                val listType = GsonUtils.getListType(DeviceBean::class.java)
                iView.resultDeviceListStyle2(true, GsonUtils.fromJson(jsonObject?.getString("data"), listType), ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDeviceListStyle2(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceListStyle2(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //根据设备编码查询设备列表
    fun requestDeviceList(deviceCode: String) {
        // Overloads the paged requestDeviceList by parameter type. It sends a parameter map
        // through onRequest, carries the token both in the URL and in the map, and reports to the
        // Style3 callback.
        val url = "http://203.0.113.10/api/select/app/device/v2?token=$token"
        request?.onRequest(context, url, mapOf("deviceCode" to deviceCode, "token" to token), object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val listType = GsonUtils.getListType(DeviceBean::class.java)
                iView.resultDeviceListStyle3(true, GsonUtils.fromJson(jsonObject?.getString("data"), listType), ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDeviceListStyle3(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceListStyle3(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }
}
