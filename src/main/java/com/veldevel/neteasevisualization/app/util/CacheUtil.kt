package com.veldevel.neteasevisualization.app.util

import com.google.gson.Gson
import com.veldevel.neteasevisualization.data.model.bean.UserInfo
import com.veldevel.neteasevisualization.util.PrefUtil

/**
 * Keeps the signed-in user of the MVVM screens in the app's preferences.
 */
object CacheUtil {
    /** Saves the user, or forgets it when null (logging out). */
    fun setUser(userInfo: UserInfo?) {
        PrefUtil.getDefault().edit().putString("user", userInfo?.let { Gson().toJson(it) }).apply()
    }
}
