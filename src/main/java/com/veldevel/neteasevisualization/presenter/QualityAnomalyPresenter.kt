/*
 * Wraps the quality-anomaly server endpoints for the UI. Each public method writes the stored
 * token into its parameter map and sends it, as a POST through onRequest or as a GET whose address
 * getUrl builds from the map. The listener's three outcomes are turned into a Result set on one of
 * the LiveData fields. Screens observe those fields, not return values, so every answer arrives
 * later. Success and failure carry the message ToolUtils reads from the response, while an
 * exception carries a fixed fallback text and no data.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.QualityAnomalyBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class QualityAnomalyPresenter(context: Context) : BasePresenter(context) {

    /**
     * Shared by requestCreateQualityAnomaly and requestHandleQualityAnomaly, and its data is
     * always null, so an observer cannot tell which request produced a given Result.
     */
    val commonData = MutableLiveData<Result<String>>()
    /**
     * Paged task results; unlike the other fields, every Result posted here also carries the
     * load-more flag computed in getTaskList.
     */
    val taskListData = MutableLiveData<Result<MutableList<QualityAnomalyBean>>>()
    val taskDetailData = MutableLiveData<Result<QualityAnomalyBean>>()
    val operationListData = MutableLiveData<Result<MutableList<QualityAnomalyBean>>>()
    val historyListData = MutableLiveData<Result<MutableList<QualityAnomalyBean>>>()
    val defaultPersonData = MutableLiveData<Result<MutableList<UserInfoBean>>>()

    /**
     * 质量异常创建
     */
    fun requestCreateQualityAnomaly(map: MutableMap<String, Any>) {
        // The caller's map is modified in place, and any token key it already held is overwritten.
        map["token"] = token
        getRequest().onRequest(
            getContext(),
            "http://203.0.113.10/api/quality-anomaly/app/create",
            map,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    // Only the outcome and message matter for a create, so no payload is parsed.
                    commonData.value = Result(true, message, null)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    commonData.value = Result(false, message, null)
                }

                // No JSON exists on this path, so the message cannot come from the server and a
                // fixed text is used instead.
                override fun onException() {
                    // Assigning value is only allowed on the main thread, so these listener
                    // callbacks must be invoked there.
                    commonData.value = Result(
                        false,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        null
                    )
                }
            }
        )
    }

    /**
     * 任务列表
     */
    fun getTaskList(mutableMap: MutableMap<String, Any>) {
        mutableMap["token"] = token
        // The map must hold "type" as an Int: a missing key or another boxed type such as Long
        // makes this cast throw. A type of 2 selects the query-page endpoint, and any other value
        // selects query-user-page.
        val type = mutableMap["type"] as Int
        val url = if (type == 2) "http://203.0.113.10/api/quality-anomaly/app/query-page"
        else "http://203.0.113.10/api/quality-anomaly/app/query-user-page"
        // Going through toString accepts either the Int 3 or the String "3", while a non-numeric
        // value throws NumberFormatException. For example, pageNum 1 gives isLoadMore false and
        // pageNum 3 gives true.
        val pageNum = mutableMap["pageNum"].toString().toInt()
        val isLoadMore = pageNum > 1
        // 移除type字段
        if (type == 2) {
            // This removal also changes the caller's map.
            mutableMap.remove("type")
        }
        getRequest().onRequest(
            getContext(),
            url,
            mutableMap,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    // The paged payload nests the list under data.records. org.json's
                    // getJSONObject and getString throw if either key is absent, while a null
                    // jsonObject only makes the chain yield null.
                    val data = jsonObject?.getJSONObject("data")?.getString("records")
                    val list: MutableList<QualityAnomalyBean>? =
                        GsonUtils.fromJson(data, GsonUtils.getListType(QualityAnomalyBean::class.java))
                    // isLoadMore is attached on success, failure and exception alike, so the
                    // observer always knows which page a result belongs to.
                    taskListData.value = Result(true, message, list, isLoadMore)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    taskListData.value = Result(false, message, null, isLoadMore)
                }

                override fun onException() {
                    taskListData.value = Result(
                        false,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        null,
                        isLoadMore
                    )
                }
            }
        )
    }

    /**
     * 质量异常详情
     */
    fun getTaskDetailInfo(mutableMap: MutableMap<String, Any>) {
        mutableMap["token"] = token
        // Token is added before getUrl runs, so it is part of the map the GET address is built
        // from.
        val url = getUrl("http://203.0.113.10/api/quality-anomaly/app/query-detail", mutableMap)
        getRequest().onRequestGet(
            getContext(),
            url,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    // Here data is one object, read as raw text and parsed by Gson into a single
                    // bean.
                    val json = jsonObject?.getString("data")
                    val data: QualityAnomalyBean? = GsonUtils.fromJson(json, QualityAnomalyBean::class.java)
                    taskDetailData.value = Result(true, message, data)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    taskDetailData.value = Result(false, message, null)
                }

                override fun onException() {
                    taskDetailData.value = Result(
                        false,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        null
                    )
                }
            }
        )
    }

    /**
     * 操作记录
     */
    fun getOperationInfo(mutableMap: MutableMap<String, Any>) {
        mutableMap["token"] = token
        val url = getUrl("http://203.0.113.10/api/quality-anomaly/app/info", mutableMap)
        getRequest().onRequestGet(
            getContext(),
            url,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    // Unlike getTaskList, data here is the list itself, with no records wrapper.
                    val json = jsonObject?.getString("data")
                    val list: MutableList<QualityAnomalyBean>? =
                        GsonUtils.fromJson(json, GsonUtils.getListType(QualityAnomalyBean::class.java))
                    // Any assignment replaces the previous value, so only the latest result of
                    // this request is held.
                    operationListData.value = Result(true, message, list)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    operationListData.value = Result(false, message, null)
                }

                override fun onException() {
                    operationListData.value = Result(
                        false,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        null
                    )
                }
            }
        )
    }

    /**
     * 质量异常处理
     */
    fun requestHandleQualityAnomaly(map: MutableMap<String, Any>) {
        map["token"] = token
        // The map must hold "handleType" as an Int, or the cast throws. Value 8 selects the notify
        // endpoint, 9 selects confirm-notify, and any other value selects handle. The key stays in
        // the map and is sent with the request.
        val type = map["handleType"] as Int
        val url = when (type) {
            8 -> "http://203.0.113.10/api/quality-anomaly/app-notify"
            9 -> "http://203.0.113.10/api/quality-anomaly/app/confirm-notify"
            else -> "http://203.0.113.10/api/quality-anomaly/app/handle"
        }
        getRequest().onRequest(
            getContext(),
            url,
            map,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    // Uses the same commonData field as creation, so a pending create and handle
                    // can overwrite each other's result.
                    commonData.value = Result(true, message, null)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    commonData.value = Result(false, message, null)
                }

                override fun onException() {
                    commonData.value = Result(
                        false,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        null
                    )
                }
            }
        )
    }

    /**
     * 历史记录
     */
    fun getHistoryList(mutableMap: MutableMap<String, Any>) {
        mutableMap["token"] = token
        val url = getUrl("http://203.0.113.10/api/quality-anomaly/app/history", mutableMap)
        getRequest().onRequestGet(
            getContext(),
            url,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    // As with the operation records, data is parsed directly as a list of beans.
                    val json = jsonObject?.getString("data")
                    val list: MutableList<QualityAnomalyBean>? =
                        GsonUtils.fromJson(json, GsonUtils.getListType(QualityAnomalyBean::class.java))
                    historyListData.value = Result(true, message, list)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    historyListData.value = Result(false, message, null)
                }

                override fun onException() {
                    historyListData.value = Result(
                        false,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        null
                    )
                }
            }
        )
    }

    /**
     * 获取默认处置人
     */
    fun getDefaultPerson() {
        // No caller input is taken; a fresh map carries only the token.
        val map = mutableMapOf<String, Any>()
        map["token"] = token
        val url = getUrl("http://203.0.113.10/api/quality-anomaly/app/query-check-leader", map)
        getRequest().onRequestGet(
            getContext(),
            url,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    val json = jsonObject?.getString("data")
                    // Unlike the other lists, this one is parsed into UserInfoBean items.
                    val list: MutableList<UserInfoBean>? =
                        GsonUtils.fromJson(json, GsonUtils.getListType(UserInfoBean::class.java))
                    // The caller reads the people from this Result's data, which is null on
                    // failure or exception.
                    defaultPersonData.value = Result(true, message, list)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message = ToolUtils.getMessage(jsonObject)
                    defaultPersonData.value = Result(false, message, null)
                }

                override fun onException() {
                    defaultPersonData.value = Result(
                        false,
                        "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458",
                        null
                    )
                }
            }
        )
    }

}
