/*
 * Loads the user's level-by-level brief messages page by page and marks them read, either selected
 * ones or all at once. Paging and single reads report through ILevelByLevelReportView. The
 * read-all result is instead published on the readAllResult LiveData, which callers must observe.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.interfaces.ILevelByLevelReportView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class LevelByLevelReportPresenter(context: Context, val iView: ILevelByLevelReportView):BasePresenter(context) {

    // 全部已读结果
    val readAllResult = MutableLiveData<Boolean>()

    /**
     * 获取逐级简报消息
     */
    fun requestMessageList(pageNum: Int) {
        // Pages hold a fixed 10 records of category 1, and pageNum comes from the caller, so with
        // a total of 23 the view needs three pages to show everything.
        val url = "http://203.0.113.10/api/message-notification/app/query-page?token=${token}&pageSize=10&pageNum=$pageNum&messageCategory=1"
        request.onRequestGet(context,url,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<MessageBean>>() {}.type
                val recordsStr = jsonObject?.getJSONObject("data")?.getString("records")
                // Gson's TypeToken keeps the List<MessageBean> element type, which a plain class
                // literal would lose to erasure.
                val recordsList = ToolUtils.json2BeanList<MessageBean>(recordsStr, type)

                val dataObject = jsonObject?.getJSONObject("data")
                // total stays 0 when "data" lacks a "total" field, so the view still gets a count
                // without an exception.
                var total = 0
                if (dataObject != null && dataObject.has("total")) {
                    total = dataObject.getInt("total")
                }

                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMessageList(true, recordsList, total, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMessageList(false, null, 0, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultMessageList(false, null, 0, msg)
            }
        })
    }

    /**
     * 设置已读
     */
    fun requestReadMessage(messageNotificationIds: List<Long>) {
        val url = "http://203.0.113.10/api/message-notification/app/modify-batch"
        val params = hashMapOf<String, Any>()

        // Here the token travels in the parameter map rather than the URL, together with the ids
        // and operator type 1.
        params["operatorType"] = 1
        params["messageNotificationIds"] = messageNotificationIds
        params["token"] = token

        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultHasRead(true, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultHasRead(false, msg)
            }

            override fun onException() {
                val msg = "请求失败、请检查网络或者咨询管理员"
                iView.resultHasRead(false, msg)
            }
        })
    }

    /***
     * 全部已读
     */
    fun requestReadAllMessage(userId: Long){
        val url = "http://203.0.113.10/api/pushMessage/allHasRead?token=${token}"
        val params = hashMapOf<String, Any>()
        params["userId"] = userId

        request.onRequest(context,url,params,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // Results go to the LiveData rather than the view. setValue must run on the main
                // thread, so these listener callbacks are expected to arrive there. Any failure,
                // with or without a response, posts false.
                readAllResult.setValue(true)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                readAllResult.setValue(false)
            }

            override fun onException() {
                readAllResult.setValue(false)
            }
        })
    }
}
