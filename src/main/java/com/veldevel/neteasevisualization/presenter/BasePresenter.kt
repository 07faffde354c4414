package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.Gson
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.request.RequestSingleton

open class BasePresenter(val context: Context) {

    val gson = Gson()
    protected val token = UserDataHelper.getInstance().getLastUser().token
    protected val request: RequestSingleton = RequestSingleton.getInstance(context)

    protected val organizationId = UserDataHelper.getInstance().getLastUser().organizationId

    fun getUrl(host: String, parameter: MutableMap<String, Any>): String {
        var src = host
        if (!parameter.containsKey("token")) {
            parameter.put("token", token)
        }
        var num = 0
        for (key in parameter.keys) {
            val add = if (num == 0) "?" else "&"
            num++
            parameter[key]?.let {
                src = "${src}${add}${key}=${it}"
            }
        }
        return src
    }
}
