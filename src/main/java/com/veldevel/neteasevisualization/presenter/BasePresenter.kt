/*
 * Gives presenters a shared base holding a Gson instance, the request singleton for the context,
 * and the last user's token and organization id. The token and organization id are read once, when
 * the presenter is constructed. getUrl builds a GET URL by appending each non-null parameter,
 * URL-encoded as UTF-8, to the host.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.Gson
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.request.RequestSingleton
import java.net.URLEncoder

open class BasePresenter(@JvmField val context: Context) {

    @JvmField
    val gson = Gson()
    @JvmField
    protected val token = UserDataHelper.getInstance().getLastUser().token
    @JvmField
    protected val request: RequestSingleton = RequestSingleton.getInstance(context)

    protected val organizationId = UserDataHelper.getInstance().getLastUser().organizationId

    // Subclasses reach the fields through these getters as well.
    fun getContext() = context

    fun getGson() = gson

    fun getToken(): String? = token

    fun getRequest() = request

    fun getUrl(host: String, parameter: MutableMap<String, Any>): String {
        var src = host
        // This adds the token to the caller's own map, so the map is changed after the call. An
        // existing "token" entry is kept as it is.
        if (!parameter.containsKey("token")) {
            parameter.put("token", token)
        }
        var num = 0
        for (key in parameter.keys) {
            // Keys follow the map's iteration order. For example, host "h" with {a=1, token=t}
            // gives "h?a=1&token=t".
            val add = if (num == 0) "?" else "&"
            num++
            parameter[key]?.let {
                src = "${src}${add}${key}=${URLEncoder.encode(it.toString(), "UTF-8")}"
            }
        }
        return src
    }
}
