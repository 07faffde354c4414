/*
 * Issues quality-check review HTTP calls and publishes each outcome through one LiveData per
 * operation, so callers observe listData, detailData, submitResult or countResult instead of
 * receiving return values. Every method sends the session token through the request singleton and
 * maps the success, server-failure and exception callbacks onto a Result. The calls share no state
 * beyond the token, so they can be made in any order. A later response of the same kind replaces
 * the earlier value.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.QcReviewBean
import com.veldevel.neteasevisualization.bean.QcReviewDetailBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class QcReViewPresenter(context: Context) : BasePresenter(context) {
    /**
     * Each field is assigned only from the callbacks of its matching request method. Because
     * assigning value requires the main thread, those callbacks must run there.
     */
    val listData = MutableLiveData<Result<List<QcReviewBean>>>()
    val detailData = MutableLiveData<Result<QcReviewDetailBean>>()
    val submitResult = MutableLiveData<Result<String>>()
    val countResult = MutableLiveData<Result<Int>>()

    /**
     * Queries one page of ten reviews filtered by reviewStatus and code. The values are
     * concatenated into the query string as they are.
     */
    fun requestList(reviewStatus: Int, pageNum: Int, code: String) {
        val url =
            "http://203.0.113.10/api/qc-task/review/app/query-page?" +
                    "reviewStatus=" + reviewStatus + "&token=" + getToken() + "&pageNum=" + pageNum + "&pageSize=10&code=" + code
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(`object`: JSONObject?) {
                // The "data" field is read as a string and parsed into a list through
                // QcReviewListType. getString throws if that key is absent.
                var data = gson.fromJson<List<QcReviewBean>>(
                    `object`?.getString("data"),
                    QcReviewListType().type
                )

                // The fourth argument is pageNum > 1, so page 1 gives false and page 2 gives true.
                listData.value = Result(true, "", data, pageNum > 1)
            }

            override fun onFailed(`object`: JSONObject?) {
                var msg = ToolUtils.getMessage(`object`)
                listData.value = Result(false, msg, null, pageNum > 1)


            }

            override fun onException() {
                // An exception posts a fixed message asking the user to check the network or
                // contact an administrator.
                listData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null, pageNum > 1)

            }
        })
    }

    /**
     * Fetches the review count for the given status and code. Only a successful response updates
     * countResult; both failure callbacks leave it unchanged.
     */
    fun getAppReviewCount(reviewStatus: Int, code: String) {
        val url =
            "http://203.0.113.10/api/icon-prompt/app/review-count?" +
                    "token=" + getToken() + "&reviewStatus=" + reviewStatus + "&code=" + code
        RequestSingleton.getInstance(context).onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(`object`: JSONObject?) {
                // A null response object falls back to 0, while a non-numeric "data" makes getInt
                // throw.
                val data = `object`?.getInt("data") ?: 0
                countResult.value = Result(true, "", data)

            }

            override fun onFailed(`object`: JSONObject?) {

            }

            override fun onException() {

            }
        })
    }

    /**
     * Loads the detail of one review by id into detailData.
     */
    fun requestDetail(id: Long) {
        val url = "http://203.0.113.10/api/qc-task/review/app/query-detail?id=" + id + "&token=" + getToken()

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(`object`: JSONObject?) {
                // Parses the "data" string directly into QcReviewDetailBean through GsonUtils.
                val data =
                    GsonUtils.fromJson(`object`?.getString("data"), QcReviewDetailBean::class.java)
                detailData.value = Result(true, "", data)
            }

            override fun onFailed(`object`: JSONObject?) {
                var msg = ToolUtils.getMessage(`object`)
                detailData.value = Result(false, msg, null)
            }

            override fun onException() {
                detailData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * Posts the review form. The token is written into the caller's map, so that map still carries
     * it after the call.
     */
    fun requestSubmit(body: HashMap<String, Any>) {
        body["token"] = token
        val url = "http://203.0.113.10/api/qc-task/review/app/submit"
        return request.onRequest(
            context,
            url,
            body,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(`object`: JSONObject?) {
                    // Success ignores the response body and reports the same confirmation text
                    // every time.
                    submitResult.value = Result(true, "", "提交成功")
                }

                override fun onFailed(`object`: JSONObject?) {
                    var msg = ToolUtils.getMessage(`object`)
                    submitResult.value = Result(false, msg, null)
                }

                override fun onException() {
                    submitResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
                }
            })
    }

}
