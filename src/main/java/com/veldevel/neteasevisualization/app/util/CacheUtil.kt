package com.veldevel.neteasevisualization.app.util

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.data.model.bean.UserInfo
import com.veldevel.neteasevisualization.util.PrefUtil

object CacheUtil {
    /** Keeps the signed-in user in the settings; null forgets it. */
    fun setUser(user: UserInfo?) {
        // Writing null removes the key. apply writes in the background, but a read right after it
        // already sees the new value.
        PrefUtil.getDefault().edit().putString("user", user?.let { GsonUtils.toJson(it) }).apply()
    }
}
