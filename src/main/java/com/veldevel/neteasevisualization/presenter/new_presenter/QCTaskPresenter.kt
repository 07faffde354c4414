/*
 * Builds the URLs for the quality-check task endpoints, adds the presenter's token, and sends them
 * through the request helper, with each response routed back to iView. The list and count calls
 * use inline listeners. The detail, submit and error-list calls use separate listener classes,
 * which read iView and gson back from this presenter. Task counts go to the planCount LiveData
 * rather than the view, so a screen must observe planCount to see them.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.CountBean
import com.veldevel.neteasevisualization.bean.QCRequestModel
import com.veldevel.neteasevisualization.bean.QualityBean
import com.veldevel.neteasevisualization.interfaces.IQualityNewView
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

import java.net.URLEncoder

class QCTaskPresenter(context: Context, val iView: IQualityNewView) : BasePresenter(context) {
    /**
     * Holds the latest counts from getAppQcTaskCount. Because it is set with the value setter, the
     * update must happen on the main thread.
     */
    val planCount = MutableLiveData<Result<CountBean>>()

    /**
     * A null search string becomes the text null through toString before it is encoded. A space
     * becomes a plus sign, so "a b" is sent as a+b.
     */
    private fun encodeParam(value: String?): String = URLEncoder.encode(value.toString(), "UTF-8")

    /**
     * description ：APP获取检验任务列表
     *
     * @param status      任务状态
     * @param appSearchStr    搜索内容
     */
    fun requestPlanList(status: Int, type: Int, appSearchStr: String?, page: Int) {
        // Page size is fixed at 10 and page is passed through unchanged, so the caller decides the
        // page numbering. isApp is always sent as true.
        val url: String = "http://203.0.113.10/api/qc-task/app/query-page?token=" + token + "&pageSize=10&pageNum=" + page + "&status=" + status + "&inspectType=" + type + "&isApp=" + true + "&searchBox=" + encodeParam(appSearchStr)
        request.onRequestGet(
            context,
            url,
            object : RequestSingleton.OnRequestListener {
                // Every outcome echoes page back, so the view can tell which page a result or
                // error belongs to.
                override fun onException() {
                    iView.resultQualityList(
                        false,
                        null,
                        "请求失败、请检查网络或者咨询管理员",
                        page
                    )
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultQualityList(
                        false,
                        null,
                        ToolUtils.getMessage(jsonObject),
                        page
                    )
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    // The data field is read as a string and mapped through PlanListTypeToken. If
                    // the data key is missing, getString throws, and nothing in this listener
                    // catches it.
                    val planListBeans: List<QualityBean?>? = gson.fromJson(
                        jsonObject.getString("data"),
                        PlanListTypeToken().type
                    )
                    val message = ToolUtils.getMessage(jsonObject)
                    iView.resultQualityList(true, planListBeans, message, page)
                }
            }
        )
    }

    fun getAppQcTaskCount(status: Int, type: Int, appSearchStr: String?) {
        val url: String =
            "http://203.0.113.10/api/icon-prompt/app/qc-task-count?token=" + token + "&status=" + status + "&inspectType=" + type + "&isApp=" + true + "&searchBox=" + encodeParam(appSearchStr)
        RequestSingleton.getInstance(context).onRequestGet(
            context,
            url,
            object : RequestSingleton.OnRequestListener {
                // Failures and exceptions are ignored, so planCount keeps its previous value and
                // no error reaches the view.
                override fun onException() {}
                override fun onFailed(jsonObject: JSONObject?) {}
                override fun onSuccess(jsonObject: JSONObject?) {
                    val bean: CountBean? =
                        GsonUtils.fromJson(jsonObject?.getString("data"), CountBean::class.java)
                    // Success is always true with an empty message, even when the data parses to a
                    // null bean.
                    planCount.value = Result(true, "", bean)
                }
            }
        )
    }

    fun getQualityDetail(qcId: Long, isUndo: Boolean) {
        // Only qcId selects the task. The reply is handled by QualityDetailListener.
        request.onRequestGet(context, "http://203.0.113.10/api/qcTask/getQcTask?token=$token&id=$qcId", QualityDetailListener(this))
    }

    fun commitQualityNew(bean: QCRequestModel) {
        // The model is serialized with the presenter's gson and sent as the JSON body, while the
        // token travels in the query string.
        request.onRequestWithJson(context, "http://203.0.113.10/api/qcTask/submitTaskResult?token=$token", gson.toJson(bean), CommitQualityNewListener(this))
    }

    fun getQualityErrorList() {
        request.onRequestGet(context, "http://203.0.113.10/api/qcErrorDefine/ListQcError?token=$token", QualityErrorListListener(this))
    }
}
