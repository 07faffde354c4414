/*
 * Fetches a list of addresses for room selection and reports it to the ISelectRoom view.
 * requestAddress sends one GET request with the id appended. It parses data into AddressBean items
 * with gson and calls addressResult once for whichever outcome occurs.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ISelectRoom
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class SelectRoomPresenter(context: Context, val iView: ISelectRoom): BasePresenter(context) {

    /**
     * 请求地址
     */
    fun requestAddress(id: Int = 4){
        // id defaults to 4 when omitted and is appended as decimal text, so id = 12 ends the query
        // with id=12.
        val url = StringBuffer("http://203.0.113.10/api/device/addressFourLevel/selectFourAddress?id=")
            .append(id)
        request.onRequestGet(context, url.toString(), object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // 字符串转集合
                val message = jsonObject?.getString("msg")
                // The TypeToken keeps the AddressBean element type, so Gson builds typed items
                // rather than maps.
                val list = gson.fromJson<List<AddressBean>>(jsonObject?.getString("data"), object : TypeToken<List<AddressBean>>() {}.type)
                // No page count is read here. A null jsonObject gives a null list together with
                // the text 成功.
                iView.addressResult(true, list, message ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.addressResult(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.addressResult(false, null, "数据请求失败")
            }
        })
    }
}
