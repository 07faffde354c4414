/*
 * Fetches lists for a search page over HTTP through the request helper and hands each result to
 * the ISearchPageView given to the constructor. Every public method takes or builds a URL,
 * registers an anonymous OnRequestListener and returns at once. Later, the listener turns the
 * response's data field into a typed bean list with ToolUtils.json2BeanList. Each outcome calls
 * one view method: success passes true, the list and the server message; failure passes false,
 * null and the server message; an exception passes false, null and a fixed network-error text.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.ISearchPageView
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import java.lang.reflect.Type
import java.util.HashMap
import org.json.JSONObject

/**
 * iView receives every result. The context, request, token and organizationId used below are not
 * declared here and come from BasePresenter, since the constructor's context is not a property.
 */
class SearchPagePresenter(context: Context, val iView: ISearchPageView) : BasePresenter(context) {

    /**
     * 获取模具信息列表
     */
    fun requestData(url: String, searchStr: String){
        // The GET goes to url exactly as given, so the caller must put any query into it
        // beforehand.
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {

                // The anonymous TypeToken subclass keeps List<MouldInfoBean> at runtime; a plain
                // class literal would lose the element type to erasure and Gson could not build
                // the beans.
                val type: Type = object : TypeToken<List<MouldInfoBean>>() {}.type
                // jsonObject is nullable here, so a null response passes null on to json2BeanList.
                // A response without a data key makes org.json's getString throw instead.
                val beanList: MutableList<MouldInfoBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                iView.resultData(true, beanList, ToolUtils.getMessage(jsonObject))

            }

            // On a failed request the view gets a null list, so it must check the flag before
            // reading the list.
            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                // With no response to read, a fixed network-error message is shown instead of a
                // server message.
                iView.resultData(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取设备列表搜索信息
     */
    fun requestDeviceListData(url: String, searchStr: String){

        val params = HashMap<String, Any?>()
        // searchStr becomes the deviceCode parameter, and the request goes through onRequest with
        // this map instead of onRequestGet.
        params["deviceCode"] = searchStr

        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {

                val type: Type = object : TypeToken<List<DeviceInfoBean>>() {}.type
                // The data field is decoded as DeviceInfoBean elements, matching the
                // resultDeviceListData signature.
                val beanList: MutableList<DeviceInfoBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                iView.resultDeviceListData(true, beanList, ToolUtils.getMessage(jsonObject))

            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultDeviceListData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceListData(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取物料列表数据
     */
    fun requestSplitListData(url: String, searchStr: String){

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {

                val type: Type = object : TypeToken<List<MaterialInfoBean>>() {}.type
                // The data field is decoded as MaterialInfoBean elements for resultSplitListData.
                val beanList: MutableList<MaterialInfoBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                iView.resultSplitListData(true, beanList, ToolUtils.getMessage(jsonObject))

            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSplitListData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSplitListData(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取仓库列表数据
     */
    fun requestWarehouseData(url: String, searchStr: String){
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {

                val type: Type = object : TypeToken<List<NewWarehouseInfoBean>>() {}.type
                // The data field is decoded as NewWarehouseInfoBean elements for
                // resultWarehouseListData.
                val beanList: MutableList<NewWarehouseInfoBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                iView.resultWarehouseListData(true, beanList, ToolUtils.getMessage(jsonObject))

            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultWarehouseListData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultWarehouseListData(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取所属部门及下级部门的人员列表
     */
    fun requestDepartmentMemberList(){

        // token and organizationId are placed straight into the query string. shouldFindSon=true
        // asks for users of sub-departments too, as the doc comment above says.
        val url = "http://203.0.113.10/api/pull/list/app/department/user?token=$token&groupId=$organizationId&shouldFindSon=true"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            // From here on, the listeners take a non-null JSONObject, so getString is called
            // without a safe call.
            override fun onSuccess(jsonObject: JSONObject) {

                val type: Type = object : TypeToken<List<WorkerBean>>() {}.type
                val beanList: MutableList<WorkerBean> = ToolUtils.json2BeanList(jsonObject.getString("data"), type)
                iView.resultDepartmentWorkerList(true, beanList, ToolUtils.getMessage(jsonObject))

            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDepartmentWorkerList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDepartmentWorkerList(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取人员列表
     */
    fun requestDepartmentMemberList1(){

        // This is the same user endpoint as requestQCUserList2 but without the isQcUser filter.
        val url = "http://203.0.113.10/api/pull/list/app/user?token=$token"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {

                val type: Type = object : TypeToken<List<WorkerBean>>() {}.type
                val beanList: MutableList<WorkerBean> = ToolUtils.json2BeanList(jsonObject.getString("data"), type)
                // All three worker-list requests report to resultDepartmentWorkerList, so the view
                // cannot tell which of them answered.
                iView.resultDepartmentWorkerList(true, beanList, ToolUtils.getMessage(jsonObject))

            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDepartmentWorkerList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDepartmentWorkerList(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取质检人员列表
     */
    fun requestQCUserList2(){

        // isQcUser=true narrows the user list to quality-check staff.
        val url = "http://203.0.113.10/api/pull/list/app/user?token=$token&isQcUser=true"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {

                val type: Type = object : TypeToken<List<WorkerBean>>() {}.type
                val beanList: MutableList<WorkerBean> = ToolUtils.json2BeanList(jsonObject.getString("data"), type)
                iView.resultDepartmentWorkerList(true, beanList, ToolUtils.getMessage(jsonObject))

            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDepartmentWorkerList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDepartmentWorkerList(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取有权限的人员列表
     */
    fun requestPermissionWorkerList(){

        // Only this worker list has its own view callback, resultPermissionWorkerList.
        val url = "http://203.0.113.10/api/select/permissionWorkerList?token=$token"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {

                val type: Type = object : TypeToken<List<WorkerBean>>() {}.type
                val beanList: MutableList<WorkerBean> = ToolUtils.json2BeanList(jsonObject.getString("data"), type)

                iView.resultPermissionWorkerList(true, beanList, ToolUtils.getMessage(jsonObject))

            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultPermissionWorkerList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                // This is the same fixed text used by every onException in this presenter.
                iView.resultPermissionWorkerList(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }


}
