/*
 * Fetches paged device lists and device type lists with GET requests and passes each outcome to an
 * IDeviceListView. Both methods build a URL carrying the token and send it through the request
 * object. Each listener maps its three outcomes to one view callback: success gives the decoded
 * data list and the server message, failure gives the server message and a null list, and an
 * exception gives a fixed message.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.DeviceListBean
import com.veldevel.visualization.bean.DeviceTypeBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IDeviceListView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import java.net.URLEncoder
import org.json.JSONObject

class DeviceListPresenter(private val context: Context, private val iView: IDeviceListView) {
    /**
     * If getInstance returns null, every later ?. call is skipped and the view never gets a result
     * callback.
     */
    private var request: RequestSingleton? = RequestSingleton.getInstance(context)
    /**
     * The token is read only once, here, so every request keeps using it even if the last stored
     * user changes later.
     */
    private val token: String = UserDataHelper.getInstance().getLastUser().token

    /**
     * Page size is fixed at 10. Null filters are still sent, with empty values: deviceTypeId=null
     * gives "deviceTypeId=" in the query. A null keyword is encoded as an empty string, and "a b"
     * becomes a+b.
     */
    fun requestDeviceList(pageNum: Int, keyword: String?, deviceTypeId: Int?, isRelate: Int?) {
        request?.onRequestGet(
            context, "https://iot-service.example/veldevel/device/listDeviceMgt?token=$token&pageSize=10&pageNum=$pageNum&deviceTypeId=${deviceTypeId?:""}&isRelated=${isRelate?:""}&keywordForApp=${URLEncoder.encode(keyword ?: "", "utf-8")}", object: RequestSingleton.OnRequestListener{
                override fun onSuccess(jsonObject: JSONObject?) {
                    val listType = object : TypeToken<List<DeviceListBean>>(){}.type
                    val list = ToolUtils.json2BeanList<List<DeviceListBean>>(jsonObject?.getString("data"), listType)
                    val message = ToolUtils.getMessage(jsonObject)
                    iView.resultDeviceList(true, list, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    iView.resultDeviceList(false, null, message)
                }

                override fun onException() {
                    iView.resultDeviceList(false, null, "数据请求失败")
                }
            }
        )
    }

    fun requestDeviceTypeList() {
        request?.onRequestGet(
            context, "https://iot-service.example/veldevel/device/listDeviceType?token=$token", object: RequestSingleton.OnRequestListener{
                override fun onSuccess(jsonObject: JSONObject?) {
                    val listType = object : TypeToken<List<DeviceTypeBean>>(){}.type
                    val list = ToolUtils.json2BeanList<List<DeviceTypeBean>>(jsonObject?.getString("data"), listType)
                    val message = ToolUtils.getMessage(jsonObject)
                    iView.resultDeviceTypeList(true, list, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    iView.resultDeviceTypeList(false, null, message)
                }

                override fun onException() {
                    iView.resultDeviceTypeList(false, null, "数据请求失败")
                }
            }
        )
    }
}
