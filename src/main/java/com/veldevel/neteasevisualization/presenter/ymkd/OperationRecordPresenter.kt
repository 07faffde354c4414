/*
 * Fetches the operation log for one record id and hands the outcome to an IOperationRecord view.
 * requestOperationRecord sends the id in the query string through onRequestGet. It then turns each
 * listener outcome into one recordListResult call: success passes the parsed list, message and
 * page count, while failure and exception pass false, no list and zero pages.
 * OperationRecordListType supplies the generic list type Gson needs for the data array.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import com.veldevel.neteasevisualization.bean.ymkd.OperationRecordBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IOperationRecord
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class OperationRecordPresenter(context: Context, val iView: IOperationRecord) :
    BasePresenter(context) {

    fun requestOperationRecord(id: Long){

        val url = "http://203.0.113.10/api/device/projectTask/pda/dailyOperationLog?id=${id}"
        getRequest().onRequestGet(getContext(),url,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // A null jsonObject makes msg, bean and totalPages all null, so the view gets null
                // data, the fallback success text and 0 pages; Gson returns null for a null JSON
                // string rather than throwing.
                val msg = jsonObject?.getString("msg")
                val bean: List<OperationRecordBean>? = getGson().fromJson(
                    jsonObject?.getString("data"),
                    OperationRecordListType().type
                )
                val totalPages = jsonObject?.getInt("totalPages")
                iView.recordListResult(true, bean, msg ?: "成功", totalPages ?: 0)

            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.recordListResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.recordListResult(false, null, "数据请求失败", 0)
            }
        })
    }

}
