/*
 * Gives each presenter the last user's token and organization id, the shared request singleton and
 * a Gson, all captured once at construction.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.Gson
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.request.RequestSingleton

open class BasePresenter(val context: Context) {

    protected val token: String
    protected val request: RequestSingleton
    protected val gson: Gson
    protected val organizationId: Long

    init {
        token = UserDataHelper.getInstance().lastUser.token
        request = RequestSingleton.getInstance(context)
        gson = Gson()
        // A null organization id becomes 0.
        organizationId = UserDataHelper.getInstance().lastUser.organizationId ?: 0L
    }

}
