/*
 * Loads a user's pushed messages page by page and marks one message, or all of a user's messages,
 * as read. Each method sends a request with the token from BasePresenter through getRequest(). The
 * listener's success, failure and exception callbacks each map onto one IMessageView method, which
 * gets a boolean flag and a message text.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.interfaces.IMessageView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import java.lang.reflect.Type

import org.json.JSONObject

class MessagePresenter(context: Context, val iView: IMessageView) : BasePresenter(context){
    /**
     * Sends a GET with pageSize fixed at 10 and messageCategory fixed at 1, so callers choose only
     * the page, the user and the message type.
     */
    fun requestMessageList(pageNum:Int,userId:Long,messageType:Int) {
        getRequest().onRequestGet(getContext(), "http://203.0.113.10/api/pushMessage/listPushMessage?token=${getToken()}&pageSize=10&pageNum=${pageNum}&userId=${userId}&messageType=${messageType}&messageCategory=1" , object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // TypeToken keeps the generic List<MessageBean> type, which
                // ToolUtils.json2BeanList needs to parse the string under data.list.
                val type: Type = object :
                    TypeToken<List<MessageBean>>() {}.type
                val beanList =
                    ToolUtils.json2BeanList<MessageBean>(jsonObject?.getJSONObject("data")?.getString("list"), type)
                // The unread count is optional. If data.noReadAmount is 5, the view gets 5. If the
                // field is missing, the view gets 0 instead of an exception from getInt.
                val unredCount = if (jsonObject?.getJSONObject("data")?.has("noReadAmount")==true) {
                    jsonObject!!.getJSONObject("data").getInt("noReadAmount")
                }
                else {
                    0
                }
                iView.resultMessageList(true, beanList, unredCount, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // A failure passes a null list and a count of 0, with the text taken from the
                // server reply.
                iView.resultMessageList(false, null, 0,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                // There is no reply to read a message from, so a fixed network-error text is
                // shown.
                iView.resultMessageList(false, null, 0,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * Marks one message read by its id. Unlike the list call, the id goes in a params map through
     * onRequest, and the result is reported through resultHasRead.
     */
    fun requestReadMessage(id:Long) {
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = id
        getRequest().onRequest(getContext(), "http://203.0.113.10/api/pushMessage/hasRead?token=${getToken()}",params ,object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                iView.resultHasRead(true,ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultHasRead(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultHasRead(false,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * Follows the same flow as requestReadMessage, but it is keyed by userId and reports through
     * resultHasAllRead.
     */
    fun requestReadAllMessage(userId:Long) {
        val params: MutableMap<String, Any> = HashMap()
        params["userId"] = userId
        getRequest().onRequest(getContext(), "http://203.0.113.10/api/pushMessage/allHasRead?token=${getToken()}",params ,object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                iView.resultHasAllRead(true,ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultHasAllRead(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultHasAllRead(false,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }
}
