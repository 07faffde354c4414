/*
 * Builds the server requests behind the tool repair work-order screens and routes every reply back
 * to the view. Each public method puts the token and its arguments into a URL query or a params
 * map, gives it to the request helper from BasePresenter, and passes a listener whose three
 * outcomes (success, server failure, exception) each call one matching IToolWorkOrderView result
 * method. List and detail replies are parsed from the "data" field into beans through ToolUtils;
 * action replies carry only a flag and a message. The methods share only context, token and iView,
 * so they can be called in any order, and results reach the caller only through the view, never as
 * return values.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolWorkOrderDetailBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.IToolWorkOrderView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import java.lang.reflect.Type
import java.net.URLEncoder

import org.json.JSONException
import org.json.JSONObject

/**
 * Each result method on iView takes a success flag, then the parsed data (null on failure) where
 * there is any, then a message: the server's message from ToolUtils.getMessage on failure, and a
 * fixed network-failure text from onException.
 */
class ToolWorkOrderPresenter(context: Context,val iView:IToolWorkOrderView): BasePresenter(context) {

    //获取工具工单的详情
    fun getToolDetail(id: Long){
        // The id is a Long, so it is appended as plain digits without URL encoding.
        getRequest().onRequestGet(context,
            "http://203.0.113.10/api/toolWorkOrder/getRepairRecordById?token=" + token + "&id=" + id,
            object : RequestSingleton.OnRequestListener{
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The listener parameter is nullable here, so a null reply skips getString and
                    // passes null into json2Bean; a reply with no "data" key makes getString throw
                    // a JSONException, which nothing here catches.
                    val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), ToolWorkOrderDetailBean::class.java)
                    // The success path sends an empty message, unlike the list methods below,
                    // which forward the server's message even on success.
                    iView.resultToolWOrkOrderDetail(true,bean,"")
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultToolWOrkOrderDetail(false,null,ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultToolWOrkOrderDetail(false,null,"请求失败、请检查网络或者咨询管理员")
                }
            })
    }

    //获取选择的设备列表
    fun getToolListSelect(keyword: String){
        // URLEncoder uses form encoding, so a keyword such as "a b" is sent as "a+b", and an empty
        // keyword still adds "&appSearchStr=" with no value.
        val url = "http://203.0.113.10/api/tool/listToolSelect?token=" + token + "&appSearchStr=" + URLEncoder.encode(keyword,"utf-8")
        getRequest().onRequestGet(context,url,
            object : RequestSingleton.OnRequestListener{
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The anonymous TypeToken subclass keeps the generic element type that erasure
                    // would drop, so the parser can build DeviceToolBindBean items instead of
                    // untyped maps.
                    val type: Type = object : TypeToken<List<DeviceToolBindBean>>() {}.type
                    val list: List<DeviceToolBindBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"),type)
                    iView.resultToolSelectList(true,list,ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultToolSelectList(false,null,ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultToolSelectList(false,null,"请求失败、请检查网络或者咨询管理员")
                }
            })
    }

    //维修人员列表
    fun getFirstWorkerList(keyword: String,groupId: Long){
        // A groupId of 0 means no repair group was chosen and keeps this general user endpoint;
        // any other value replaces the whole URL below.
        var requestUrl = "http://203.0.113.10/api/select/listToolAboutUser?token=" + token
        //维修班组ID（获取维修人员列表用到）
        if(groupId != 0L){
            // The URL is rebuilt from scratch with the token, so nothing from the default endpoint
            // carries over; for example, groupId 5 and keyword "" give
            // listDepartmentRepairer?token=…&repairOrganizationId=5 with no userName.
            requestUrl = "http://203.0.113.10/api/toolWorkOrder/listDepartmentRepairer?token=" + token
            requestUrl += "&repairOrganizationId=" + groupId
            if(keyword.isNotEmpty())
                // On the group endpoint the name filter is added only when the keyword is
                // non-empty, so an empty keyword lists every repairer in the group.
                requestUrl += "&userName=" + URLEncoder.encode(keyword,"utf-8")
        }else{
            // On the default endpoint searchStr is always added, even when the keyword is empty,
            // so the query ends with "&searchStr=" in that case.
            requestUrl += "&searchStr=" + URLEncoder.encode(keyword,"utf-8")
        }

        getRequest().onRequestGet(context,requestUrl,
            object : RequestSingleton.OnRequestListener{
                override fun onSuccess(jsonObject: JSONObject?) {
                    val type: Type = object : TypeToken<List<WorkerBean>>() {}.type
                    val list: List<WorkerBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"),type)
                    iView.resultFirstWorkerList(true,list,ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultFirstWorkerList(false,null,ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultFirstWorkerList(false,null,"请求失败、请检查网络或者咨询管理员")
                }
            })
    }

    //部门用户列表
    fun requestDepartmentMemberList(groupId:Long){
        // isRepairUser is always false here, and groupId is sent as is, so 0 goes to the server as
        // "&groupId=0" rather than being treated as "no group" the way getFirstWorkerList treats
        // it.
        val requestUrl = "http://203.0.113.10/api/pull/list/app/department/user?token=" + token + "&groupId=" + groupId + "&isRepairUser=false"
        getRequest().onRequestGet(context,requestUrl,
            object : RequestSingleton.OnRequestListener{
                override fun onSuccess(jsonObject: JSONObject) {
                    val type: Type = object : TypeToken<List<WorkerBean>>() {}.type
                    val list:List<WorkerBean> = ToolUtils.json2BeanList(jsonObject.getString("data"),type)
                    iView.resultDepartmentWorkerList(true,list,ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultDepartmentWorkerList(false,null,ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultDepartmentWorkerList(false,null,"请求失败、请检查网络或者咨询管理员")
                }

            }
        )
    }

    //获取协助维修人员
    fun requestSupportWorkerList(){
        // No filter is sent, so the reply is whatever user list the server returns for this token.
        getRequest().onRequestGet(context,"http://203.0.113.10/api/pull/list/app/user?token=" + token,
            object : RequestSingleton.OnRequestListener{
                override fun onSuccess(jsonObject: JSONObject) {
                    val type: Type = object : TypeToken<List<WorkerBean>>() {}.type
                    val list:List<WorkerBean> = ToolUtils.json2BeanList(jsonObject.getString("data"),type)
                    iView.resultSupportList(true,list,ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultSupportList(false,null,ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultSupportList(false,null,"请求失败、请检查网络或者咨询管理员")
                }

            }
        )
    }

    //获取维修部门列表
    fun requestDepartmentList(){
        // hasResUser is always true; it is the only filter on this organization list.
        getRequest().onRequestGet(context,"http://203.0.113.10/api/select/listOrg?token=" + token + "&hasResUser=true",
            object : RequestSingleton.OnRequestListener{
                override fun onSuccess(jsonObject: JSONObject) {
                    // Only a JSONException, such as a missing "data" key, is caught; on that path
                    // the stack trace is printed and the view receives no callback at all, while
                    // any other exception from parsing is not caught here.
                    try{
                        val type: Type = object : TypeToken<List<DepartmentBean>>() {}.type
                        val list:List<DepartmentBean> = ToolUtils.json2BeanList(jsonObject.getString("data"),type)
                        iView.resultDepartmentList(true,list,"")
                    }catch (e: JSONException){
                        e.printStackTrace()
                    }
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultDepartmentList(false,null,ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultDepartmentList(false,null,"请求失败、请检查网络或者咨询管理员")
                }

            }
        )
    }

    //创建工单
    fun requestCreateOrder(toolId:Long,
                           deadline:String?,
                           desc:String?,
                           repairUserId:Long?,
                           advice:String?,
                           remark:String?,
                           maintenanceWorkOrderId:Long?,
                           arrayType:Int?,
                           responsibleOrganizationId: Long?,
                           support:Set<Long>?,
                           creatorImages: Array<Long?>?){
        // Create, update, assign, start, pause, finish and close all send a params map through
        // onRequest instead of a query string, and their success callbacks ignore the reply body,
        // reporting only a fixed message.
        val requestUrl = "http://203.0.113.10/api/toolWorkOrder/addRepairWorkOrder?token=" + getToken()

        val params = HashMap<String,Any>()
        params["toolId"] = toolId
        // The text fields are always sent, with null turned into "", so the server always receives
        // the deadline, description, advice and remark keys.
        params["deadline"] = if(deadline != null) deadline else ""
        params["description"] = if(desc != null) desc else ""
        params["advice"] = if(advice != null) advice else ""
        params["remark"] = if(remark != null) remark else ""
        // workOrderType is always 1, both here and in requestUpdateOrder.
        params["workOrderType"] = 1

        // Each optional value is added only when it is not null, so a missing key means "not
        // given" rather than an empty value. Several keys differ from the argument names:
        // arrayType becomes despatchType, responsibleOrganizationId becomes repairOrganizationId
        // and maintenanceWorkOrderId becomes toolMaintenanceWorkOrderId.
        if(creatorImages != null)
            params["creatorPictureIds"] = creatorImages
        if(support != null)
            params["supportUsers"] = support
        if(arrayType != null)
            params["despatchType"] = arrayType
        if(repairUserId != null)
            params["repairUserId"] = repairUserId
        if(responsibleOrganizationId != null)
            params["repairOrganizationId"] = responsibleOrganizationId
        if(maintenanceWorkOrderId != null )
            params["toolMaintenanceWorkOrderId"] = maintenanceWorkOrderId

        getRequest().onRequest(context,requestUrl,params,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultCreateOrder(true,"创建成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultCreateOrder(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultCreateOrder(false,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //修改工单
    fun requestUpdateOrder(orderId:Long,
                           deadline:String?,
                           desc:String?,
                           repairUserId:Long?,
                           advice:String?,
                           remark:String?,
                           arrayType:Int?,
                           responsibleOrganizationId: Long?,
                           support:Set<Long>?,
                           creatorImages: Array<Long?>?){
        // Builds the same map as requestCreateOrder, but sends "id" in place of toolId and has no
        // maintenance work-order key. It reports through resultCreateOrder with the same success
        // text, so the view handles create and update results in one method.
        val url = "http://203.0.113.10/api/toolWorkOrder/updateRepairWorkOrder?token=" + getToken()

        val params = HashMap<String,Any>()
        params["id"] = orderId
        params["deadline"] = if(deadline != null) deadline else ""
        params["description"] = if(desc != null) desc else ""
        // repairUserId is left out when null, unlike the text fields around it, which are always
        // sent.
        if(repairUserId != null)
            params["repairUserId"] = repairUserId
        params["advice"] = if(advice != null) advice else ""
        params["remark"] = if(remark != null) remark else ""
        params["workOrderType"] = 1

        if(creatorImages != null)
            params["creatorPictureIds"] = creatorImages
        if(support != null)
            params["supportUsers"] = support
        if(arrayType != null)
            params["despatchType"] = arrayType
        if(responsibleOrganizationId != null)
            params["repairOrganizationId"] = responsibleOrganizationId

        getRequest().onRequest(context,url,params,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultCreateOrder(true,"创建成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultCreateOrder(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultCreateOrder(false,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //派发任务
    fun requestAssignOrder(orderId: Long,
                           repairUserId: Long,
                           support: Set<Long>?){
        // The repair user is required, while supportUsers is added only when a set is given; an
        // empty set is still sent as an empty collection.
        val requestUrl = "http://203.0.113.10/api/toolWorkOrder/distributeToolWorkOrder?token=" + getToken()

        val params = HashMap<String,Any>()
        params["toolWorkOrderId"] = orderId
        params["repairUserId"] = repairUserId

        if(support != null)
            params["supportUsers"] = support

        getRequest().onRequest(context,requestUrl,params,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultAssignOrder(true,"派发成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultAssignOrder(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultAssignOrder(false,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //开始任务
    fun requestStartOrder(
        orderId: Long,
        pauseRecordId: Long
    ){
        // pauseRecordId goes out under the key toolRepairRecordId, the same key requestPauseOrder
        // uses, so a start and a pause of the same order can refer to the same repair record id.
        val requestUrl = "http://203.0.113.10/api/toolWorkOrder/executeToolWorkOrder?token=" + getToken()

        val params = HashMap<String,Any>()
        params["toolWorkOrderId"] = orderId
        params["toolRepairRecordId"] = pauseRecordId

        getRequest().onRequest(context,requestUrl,params,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultStartOrder(true,"开始成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultStartOrder(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultStartOrder(false,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //暂停执行
    fun requestPauseOrder(orderId: Long,
                          pauseRecordId: Long,
                          reason: String,
                          remark: String){
        // All four values are non-null parameters and are always sent; an empty reason or remark
        // goes to the server as an empty string.
        val requestUrl = "http://203.0.113.10/api/toolWorkOrder/pauseToolWorkOrder?token=" + getToken()

        val params = HashMap<String,Any>()
        params["toolWorkOrderId"] = orderId
        params["toolRepairRecordId"] = pauseRecordId
        params["pauseReason"] = reason
        params["remark"] = remark

        getRequest().onRequest(context,requestUrl,params,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultPauseOrder(true,"暂停成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultPauseOrder(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultPauseOrder(false,"请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //完成工单
    fun requestFinishOrder(orderId: Long, executeImages: Array<Long?>,step:String){
        // repairPictureIds is always included because executeImages cannot be null, though the
        // array can be empty or hold null elements; step is sent as "measure". The result arrives
        // through resultExecuteOrder.
        val requestUrl = "http://203.0.113.10/api/toolWorkOrder/completedToolWorkOrder?token=" + getToken()

        val params = HashMap<String,Any>()
        params["id"] = orderId
        params["repairPictureIds"] = executeImages
        params["measure"] = step

        getRequest().onRequest(context,requestUrl,params,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultExecuteOrder(true,"执行成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultExecuteOrder(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultExecuteOrder(false,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    //关闭
    fun requestCloseOrder(orderId: Long){
        // Only the order id is sent; the reply body is ignored on success, and the view receives a
        // fixed message through resultCloseOrder.
        val requestUrl = "http://203.0.113.10/api/toolWorkOrder/shutdownToolWorkOrder?token=" + getToken()

        val params= HashMap<String,Any>()
        params["id"] = orderId
        getRequest().onRequest(context,requestUrl,params,object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultCloseOrder(true,"关闭成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultCloseOrder(false,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultCloseOrder(false,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }

}
