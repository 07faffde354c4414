/*
 * Fetches quality-check tasks, their details and the defined error types from the server, and
 * submits check results, reporting each outcome to an IQualityNewView. Each method builds a URL
 * from the inherited token and sends it through the inherited request object. A listener then
 * routes its onSuccess, onFailed and onException callbacks into one view method, with a true or
 * false success flag. On failure the view gets the server message taken through
 * ToolUtils.getMessage. On exception it gets a fixed failure text and a null payload. The methods
 * share no state besides the inherited fields, so they may be called in any order.
 */
package com.veldevel.visualization.presenter.new_presenter

import android.content.Context
import android.util.Log

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.QCRequestModel
import com.veldevel.visualization.bean.QualityBean
import com.veldevel.visualization.bean.QualityErrorBean
import com.veldevel.visualization.interfaces.IQualityNewView
import com.veldevel.visualization.presenter.BasePresenter
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Holds the view that receives every result callback, while the context is passed up to
 * BasePresenter.
 */
class QCTaskPresenter(context: Context, val iView: IQualityNewView) : BasePresenter(context) {

    /**
     * Loads one page of ten tasks, filtered by status and inspection type, with isApp fixed to
     * true.
     */
    fun requestPlanList(status: Int, type: Int, appSearchStr: String?, page: Int) {
        // appSearchStr is URL-encoded before it is appended; a null search is sent as empty text.
        val url =
            "https://api.example/veldevel/qcTask/listQcTask?token=" + token + "&pageSize=10&pageNum=" +
                    page + "&status=" + status+ "&inspectType=" + type + "&isApp=true" +
                    "&searchBox=" + URLEncoder.encode(appSearchStr ?: "", "UTF-8")
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // The anonymous TypeToken subclass keeps the generic List<QualityBean> type for
                // Gson, which a plain class literal would lose to erasure.
                val list = gson.fromJson<List<QualityBean>>(jsonObject.getString("data"), object : TypeToken<List<QualityBean>>(){}.type)
                val message = ToolUtils.getMessage(jsonObject)
                // totalPages is read from the top level of the response, beside data, not from
                // inside it.
                val totalPage = jsonObject.getInt("totalPages")
                iView.resultQualityList(true, list, message,totalPage)
            }

            override fun onFailed(jsonObject: JSONObject) {
                // A totalPage of -1 marks a failed request, since a successful one passes the
                // server's page count.
                iView.resultQualityList(false, null, ToolUtils.getMessage(jsonObject),-1)
            }

            override fun onException() {
                iView.resultQualityList(false, null, "数据请求失败",-1)
            }
        })
    }

    /**
     * Loads a single task by id and hands the parsed QualityBean to the view with an empty
     * message.
     */
    fun getQualityDetail(qcId: Long, isUndo: Boolean) {
        val url = "https://api.example/veldevel/qcTask/getQcTask?token=" + token + "&id=" + qcId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // Only a JSONException is caught here, so a missing data key is printed to the log
                // and not reported to the view.
                try {
                    val qualityBean = gson.fromJson(jsonObject.getString("data"), QualityBean::class.java)
                    iView.resultQualityDetail(true, qualityBean, "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultQualityDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultQualityDetail(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Serializes the whole bean with Gson and sends that JSON as the request body.
     */
    fun commitQuality(bean: QualityBean) {
        // Logs the same JSON that becomes the body, under the tag TAG at error level.
        Log.e("TAG", "commitQuality: "+gson.toJson(bean) )
        val body = gson.toJson(bean)
        val url = "https://api.example/veldevel/qcTask/submitTaskResult?token=" + token
        request.onRequestWithJson(context, url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // A success reply always gives the view a fixed text, not the server's message.
                iView.resultCommit(true, "操作成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultCommit(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultCommit(false, "数据请求失败")
            }
        })
    }

    /**
     * Posts a QCRequestModel to the same submit endpoint and reports through the same resultCommit
     * callback as commitQuality.
     */
    fun commitQualityNew(bean: QCRequestModel) {
        val body = gson.toJson(bean)
        val url = "https://api.example/veldevel/qcTask/submitTaskResult?token=" + token
        request.onRequestWithJson(context, url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultCommit(true, "操作成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultCommit(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultCommit(false, "数据请求失败")
            }
        })
    }
    /**
     * Loads the list of quality error definitions, which needs no parameters other than the token.
     */
    fun getQualityErrorList(){
        val url = "https://api.example/veldevel/qcErrorDefine/ListQcError?token=" + token
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                try {
                    val qualityBean = gson.fromJson<List<QualityErrorBean>>(jsonObject.getString("data"),
                        object : TypeToken<List<QualityErrorBean>>() {}.type)
                    iView.resultQualityErrorList(true, qualityBean, "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultQualityErrorList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultQualityErrorList(false, null, "数据请求失败")
            }
        })
    }
}
