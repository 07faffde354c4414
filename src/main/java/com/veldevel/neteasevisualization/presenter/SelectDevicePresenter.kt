/*
 * Loads a list of selectable devices filtered by type and name, and publishes the outcome in
 * commonResult, a LiveData the screen observes. getDevice puts type in the path and passes name
 * and token to getUrl to build the query. Every listener branch sets one result that holds a
 * success flag, a message and the data, with null data on either failure.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.CommonMapDeviceBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class SelectDevicePresenter(context: Context) : BasePresenter(context) {

    var commonResult: MutableLiveData<Result<List<CommonMapDeviceBean>>> = MutableLiveData()

    //获取设备列表   /api/pull/list/app/device/select
    fun getDevice(type: Int, name: String) {
        val url = "http://203.0.113.10/api/pull/list/app/device/select/${type}"
        val map = mutableMapOf<String, Any?>()
        map["name"] = name
        map["token"] = getToken()
        // The map is built with Any? values so that a nullable token fits, then cast to the type
        // getUrl takes.
        val posseTextUrl = getUrl(url, map as MutableMap<String, Any>)
        getRequest().onRequestGet(context, posseTextUrl, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg: String = ToolUtils.getMessage(jsonObject)
                val listType = GsonUtils.getListType(CommonMapDeviceBean::class.java)
                val data: List<CommonMapDeviceBean>? =
                        GsonUtils.fromJson(jsonObject?.getString("data"), listType)
                // setValue, unlike postValue, must run on the main thread, so the listener has to
                // call back there; each call replaces the previous result for every observer.
                commonResult.setValue(Result(true, msg, data))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg: String = ToolUtils.getMessage(jsonObject)
                commonResult.setValue(Result(false, msg, null))
            }

            override fun onException() {
                commonResult.setValue(Result(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458", null))
            }
        })
    }

}
