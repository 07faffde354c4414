/*
 * Loads a user's push messages page by page and marks one or all of them read, reporting each
 * outcome to the IMessageView given at construction. Each method sends one request through
 * getRequest() and turns success, failure and exception into a single view callback with a flag
 * and a message. On failure and exception the data arguments are null or zero.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.MessageBean
import com.veldevel.visualization.interfaces.IMessageView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

/**
 * 消息模块的presenter
 */
class MessagePresenter(context: Context, val iView: IMessageView) :BasePresenter(context){

    /**
     * Page size is fixed at 10 in the query, so pageNum selects which block of ten is returned;
     * userId and messageType are passed through unchanged.
     */
    fun requestMessageList(pageNum: Int, userId:Long,messageType:Int) {
        val url ="https://iot.example/veldevel/pushMessage/listPushMessage?token=${getToken()}&pageSize=10&pageNum=$pageNum&userId=$userId&messageType=$messageType"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                //param key:data 对象  key:list  list是消息的集合
                val type = object : TypeToken<List<MessageBean>>() {}.type

                // The list is read as the string under data.list and parsed with a TypeToken, so
                // Gson keeps MessageBean as the element type despite generic erasure.
                val list: List<MessageBean>? = ToolUtils.json2BeanList( jsonObject?.getJSONObject("data")?.getString("list"), type)
                //noReadAmount  未读消息总数
                val unReadAmount = jsonObject?.getJSONObject("data")?.run {
                    // Unread count works as follows: data {"noReadAmount":3} gives 3, data without
                    // the key gives 0 through the has check, and a null response or null data
                    // falls through the elvis to 0.
                    if (has("noReadAmount")) getInt("noReadAmount") else 0
                } ?: 0
                iView.resultMessageList(true, list,unReadAmount, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // Failure and exception both report a null list and an unread count of 0, not the
                // previous values.
                iView.resultMessageList(false, null,0, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultMessageList(false, null,0, "数据请求失败")
            }
        })
    }

    /**
     * Marks a single message read by sending its id in the params map; only a flag and a message
     * come back, with no updated unread count.
     */
    fun requestReadMessage(id:Long){
        val url ="https://iot.example/veldevel/pushMessage/hasRead?token=${getToken()}"
        val params = HashMap<String, Any>()
        params["id"] = id
        getRequest().onRequest(context, url,params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                iView.resultHasRead(true, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultHasRead(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultHasRead(false, "数据请求失败")
            }
        })
    }

    /**
     * Marks every message of the given user read in one request, with the user id sent in the
     * params map and the outcome reported through resultHasAllRead.
     */
    fun requestReadAllMessage(userId: Long){
        val url ="https://iot.example/veldevel/pushMessage/allHasRead?token=${getToken()}"
        val params = HashMap<String, Any>()
        params["userId"] = userId
        getRequest().onRequest(context, url,params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                iView.resultHasAllRead(true, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultHasAllRead(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultHasAllRead(false, "数据请求失败")
            }
        })
    }
}
