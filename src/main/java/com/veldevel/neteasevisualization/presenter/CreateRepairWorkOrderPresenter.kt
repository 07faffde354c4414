/*
 * Backs the repair work order form by loading the list of support workers and submitting a new
 * repair order. Each outcome goes to the view through ICreateRepairWorkOrderView callbacks rather
 * than LiveData. Both requests put the token from getToken() straight into the URL. The worker
 * list is a GET, while submission hands its fields to onRequest as a separate map. The two calls
 * are independent and need no particular order.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.ICreateRepairWorkOrderView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class CreateRepairWorkOrderPresenter(context: Context, val iView: ICreateRepairWorkOrderView) : BasePresenter(context) {
    fun requestSupportWorkerList(){
        // The token is written into the query string directly here rather than added through
        // getUrl.
        val url = "http://203.0.113.10/api/pull/list/app/user?token=${getToken()}"
        getRequest()
            .onRequestGet(
                context,
                url,
                object :RequestSingleton.OnRequestListener{
                    override fun onSuccess(response: JSONObject) {
                        // An anonymous TypeToken subclass captures List<WorkerBean> at runtime, so
                        // json2BeanList receives the full element type rather than an erased List.
                        val type = object : TypeToken<List<WorkerBean>>() {}.type
                        val data:List<WorkerBean>? = ToolUtils.json2BeanList(response.getString("data"),type)
                        iView.resultSupportList(true, data, ToolUtils.getMessage(response))
                    }

                    override fun onFailed(response: JSONObject) {
                        iView.resultSupportList(false, null, ToolUtils.getMessage(response))
                    }

                    override fun onException() {
                        // An exception reports null data with the fixed network message used by
                        // the other presenter.
                        iView.resultSupportList(false, null, "请求失败、请检查网络或者咨询管理员")
                    }
                }
            )
    }

    fun requestSubmit(
        toolId: Int,
        createUserId: Int,
        deadline: String,
        content: String,
        uploadFileIdList: ArrayList<Long>?
    ){
        // Only the token rides in the URL; the order fields travel in urlMap through onRequest.
        val url = "http://203.0.113.10/api/toolWorkOrder/addRepairWorkOrder?token=${getToken()}"
        val urlMap = HashMap<String,Any>()
        urlMap["toolId"] = toolId
        urlMap["createUserId"] = createUserId
        urlMap["deadline"] = deadline
        urlMap["content"] = content
        // A null upload list leaves the key out entirely, so the request never carries a null
        // uploadFileIdList.
        if (uploadFileIdList!=null)
            urlMap["uploadFileIdList"] = uploadFileIdList
        getRequest()
            .onRequest(
                context,
                url,
                urlMap,
                object :RequestSingleton.OnRequestListener{
                    override fun onSuccess(response: JSONObject?) {
                        val message = ToolUtils.getMessage(response)
                        // Submission gives the view no payload: data is always null, and only the
                        // flag and the server message matter.
                        iView.resultSubmitData(true, null, message)
                    }

                    override fun onFailed(response: JSONObject?) {
                        iView.resultSubmitData(false, null, ToolUtils.getMessage(response))
                    }

                    override fun onException() {
                        iView.resultSubmitData(false, null, "请求失败、请检查网络或者咨询管理员")
                    }
                }
            )
    }
}
