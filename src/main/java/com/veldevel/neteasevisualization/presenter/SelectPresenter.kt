/*
 * Fetches the full user list with no filter and publishes it through allUserData, which a screen
 * observes instead of receiving a view callback. This file also declares Result, the generic
 * holder of a success flag, a message and the data that these LiveData fields carry.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class SelectPresenter(context: Context) : BasePresenter(context) {

    var allUserData: MutableLiveData<Result<List<UserInfoBean>>> = MutableLiveData()

    //获取全部人员列表
    fun getAllUserData_2() {
        val url = "http://203.0.113.10/api/pull/list/app/user?token=${getToken()}"
        // The token goes in the query string while onRequest gets an empty parameter map, so no
        // other parameters are sent.
        getRequest().onRequest(context, url, emptyMap(), object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg: String = ToolUtils.getMessage(jsonObject)
                val listType = GsonUtils.getListType(UserInfoBean::class.java)
                val data: List<UserInfoBean>? =
                        GsonUtils.fromJson(jsonObject?.getString("data"), listType)
                // setValue must run on the main thread, so the request listener has to deliver
                // this callback there.
                allUserData.setValue(Result(true, msg, data))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg: String = ToolUtils.getMessage(jsonObject)
                allUserData.setValue(Result(false, msg, null))
            }

            override fun onException() {
                allUserData.setValue(Result(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458", null))
            }
        })
    }

    /**
     * data is null on both failure paths; on success it is whatever Gson returned, which can also
     * be null.
     */
    data class Result<T>(val isSuccess: Boolean, val msg: String, val data: T?)

}
