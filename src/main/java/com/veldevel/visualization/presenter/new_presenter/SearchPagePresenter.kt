/*
 * Runs the search and lookup requests of a search page and hands each result back to an
 * ISearchPageView. Each public method sends one request through the request helper from
 * BasePresenter and supplies an anonymous listener. On success the listener parses the response's
 * data field into a typed bean list; on failure or exception it reports a null list. Each request
 * kind has its own view callback, which receives a success flag, the list and a message, so the
 * view learns the outcome only through these calls.
 */
package com.veldevel.visualization.presenter.new_presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.new_interfaces.ISearchPageView
import com.veldevel.visualization.presenter.BasePresenter
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import java.lang.reflect.Type
import org.json.JSONObject

class SearchPagePresenter constructor(context : Context, iView : ISearchPageView) : BasePresenter(context){
    /**
     * Receives every result delivered by the listeners below. Each request kind reports through
     * its own method, so a view must implement all of them even if it uses only one search.
     */
    val iView : ISearchPageView = iView

    // 搜索模具
    fun requestData(url : String, searchStr : String){
        // This is a GET call made with the url alone, so any query parameters must already be part
        // of the url the caller passes in.
        getRequest().onRequestGet(context,url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // The anonymous TypeToken subclass keeps the full generic type List<MouldInfoBean>
                // at runtime despite erasure, which lets Gson build MouldInfoBean elements instead
                // of generic maps.
                val type: Type = object : TypeToken<List<MouldInfoBean?>?>() {}.type
                // The data field is read as a string and parsed again; if jsonObject is null, the
                // safe call passes null on to json2BeanList.
                val list: List<MouldInfoBean>? = ToolUtils.json2BeanList(jsonObject?.getString("data"),type)
                // The message comes from the response through ToolUtils.getMessage, so the view
                // shows server text even when the call succeeds.
                iView.resultData(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // A failed response still carries its server message, but the list is always null
                // here, so the view must check the flag before using the list.
                iView.resultData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                // With no response to read from, a fixed failure text takes the place of the
                // server message.
                iView.resultData(false, null, "数据请求失败")
            }

        })
    }

    // 搜索设备
    fun requestDeviceListData(url: String, searchStr: String) {
        // The search term travels in the request body under the deviceCode key, not in the url,
        // which makes this the one search that sends a body.
        val map = HashMap<String, Any?>()
        map["deviceCode"] = searchStr
        // Unlike the other searches, this uses onRequest with the parameter map rather than
        // onRequestGet.
        getRequest().onRequest(context,url, map, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type: Type = object : TypeToken<List<DeviceInfoBean?>?>() {}.type
                val list: List<DeviceInfoBean>? = ToolUtils.json2BeanList(jsonObject?.getString("data"),type)
                iView.resultDeviceListData(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDeviceListData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceListData(false, null, "数据请求失败")
            }

        })
    }

    // 搜索分条码
    fun requestSplitListData(url: String, searchStr: String) {
        getRequest().onRequestGet(context,url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type: Type = object : TypeToken<List<MaterialInfoBean?>?>() {}.type
                val list: List<MaterialInfoBean>? = ToolUtils.json2BeanList(jsonObject?.getString("data"),type)
                iView.resultSplitListData(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSplitListData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSplitListData(false, null, "数据请求失败")
            }

        })
    }

    // 搜索仓库码(内仓码)
    fun requestWarehouseData(url: String, searchStr: String) {
        getRequest().onRequestGet(context,url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val type: Type = object : TypeToken<List<NewWarehouseInfoBean?>?>() {}.type
                val list: List<NewWarehouseInfoBean>? = ToolUtils.json2BeanList(jsonObject?.getString("data"),type)
                iView.resultWarehouseListData(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultWarehouseListData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultWarehouseListData(false, null, "数据请求失败")
            }

        })
    }

    // 查询部门成员列表(含下级部门)
    fun requestDepartmentMemberList() {
        // The token and organization id come from BasePresenter at call time; shouldFindSon=true
        // asks for members of subordinate departments as well.
        val url = "https://iot.example/api/select/listOrgUser?token=${getToken()}&groupId=${getOrganizationId()}&shouldFindSon=true"
        getRequest().onRequestGet(context,url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                val type: Type = object : TypeToken<List<WorkerBean?>?>() {}.type
                // Here jsonObject is declared non-null, so data is read directly, without the safe
                // call used in the searches above.
                val workerList: List<WorkerBean>? = ToolUtils.json2BeanList(jsonObject.getString("data"),type)
                iView.resultDepartmentWorkerList(true, workerList, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDepartmentWorkerList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDepartmentWorkerList(false, null, "数据请求失败")
            }

        })
    }

    // 查询具备权限的员工列表
    fun requestPermissionWorkerList() {
        // Only the token is sent, so the server decides the permission scope from the session
        // alone.
        val url = "https://iot.example/api/select/permissionWorkerList?token=${getToken()}"
        getRequest().onRequestGet(context,url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                val type: Type = object : TypeToken<List<WorkerBean?>?>() {}.type
                val workerList: List<WorkerBean>? = ToolUtils.json2BeanList(jsonObject.getString("data"),type)
                iView.resultPermissionWorkerList(true, workerList, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultPermissionWorkerList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultPermissionWorkerList(false, null, "数据请求失败")
            }

        })
    }
}
