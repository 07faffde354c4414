/*
 * Sends a login request with the account and an encoded password, and publishes the outcome as a
 * ResultState on loginResult for observers to react to.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.app.util.encode
import com.veldevel.neteasevisualization.data.model.bean.UserInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestLoginViewModel : BaseViewModel() {
    /**
     * Each loginRequest call posts its outcome here as a ResultState.
     */
    var loginResult: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()

    fun loginRequest(username: String, password: String) {
        // The password goes through encode before it is sent, while the username is sent unchanged
        // under the account key.
        val body: Map<String, String> = mapOf("account" to username, "password" to encode(password))
        // The true flag and the message make the request show a loading dialog while it runs.
        request({ apiService.login(request = body) }, loginResult, true, "正在登录...")
    }
}
