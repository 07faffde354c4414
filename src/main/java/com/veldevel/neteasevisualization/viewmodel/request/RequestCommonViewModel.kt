/*
 * Loads the device, department, person and spare-part lists, and handles logout and update checks,
 * for the screens that observe this view model. Each list method turns its response into a
 * ListDataUiState and sets its own LiveData, so a screen observes only the list it needs. The four
 * list methods share one token and one page counter, so a refresh of any list resets the counter
 * for all of them. Logout and update checks use the request overload that writes a ResultState
 * directly into a LiveData.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.veldevel.neteasevisualization.app.appViewModel
import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.data.model.bean.PartBean
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.data.model.bean.UserInfo
import com.veldevel.neteasevisualization.db.UserDataHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCommonViewModel : BaseViewModel() {


    /**
     * Read once when the view model is created, so every list request sends this value. Logout and
     * update checks instead read the user from appViewModel at call time.
     */
    private val token = UserDataHelper.getInstance().lastUser.token
    /**
     * Any refreshing list call resets this to 1, and each successful list response raises it by
     * one, whichever list it came from.
     */
    private var pageNum = 1

    val deviceListResult = MutableLiveData<ListDataUiState<DeviceBean>>()
    val departmentListResult = MutableLiveData<ListDataUiState<DepartmentBean>>()
    val personListResult = MutableLiveData<ListDataUiState<PersonBean>>()
    val partListResult = MutableLiveData<ListDataUiState<PartBean>>()
    val checkUpdateResult = MutableLiveData<ResultState<UserInfo>>()
    val loginOutResult = MutableLiveData<ResultState<String>>()


    fun deviceListRequest(isRefresh: Boolean = true, searchText: String?) {
        if (isRefresh) pageNum = 1
        request({ apiService.deviceList(token) }, {
            // In the state below, hasMore is true only for a response of 10 or more items: 10
            // items gives true and 9 gives false. An empty response on a refresh also sets
            // isFirstEmpty.
            pageNum++
            //请求成功
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size >= 10,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            deviceListResult.value = listDataUiState
        }, {
            //请求失败
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DeviceBean>()
            )
            // On failure an empty list is sent rather than null, so observers can read listData
            // without a null check. isRefresh lets them tell a failed reload from a failed
            // load-more.
            deviceListResult.value = listDataUiState
        }, false, "获取设备数据...")
    }

    fun departmentListRequest(isRefresh: Boolean = true, searchText: String?) {
        if (isRefresh) pageNum = 1
        request({ apiService.departmentList(token) }, {
            pageNum++
            //请求成功
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size >= 10,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            departmentListResult.value = listDataUiState
        }, {
            //请求失败
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DepartmentBean>()
            )
            departmentListResult.value = listDataUiState
        }, false, "获取部门数据...")
    }

    fun personListRequest(isRefresh: Boolean = true, searchText: String?) {
        if (isRefresh) pageNum = 1
        // Failures go to a separate handler object given the refresh flag and this view model, not
        // to an inline lambda as in the device and department requests.
        request({ apiService.personList(token) }, {
            pageNum++
            //请求成功
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size >= 10,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            personListResult.value = listDataUiState
        }, RequestCommonViewModelPersonListErrorHandler(isRefresh, this), false, "获取人员数据...")
    }

    fun partListRequest(isRefresh: Boolean = true, searchText: String?) {
        if (isRefresh) pageNum = 1
        request({ apiService.partList(token) }, {
            pageNum++
            //请求成功
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size >= 10,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
            partListResult.value = listDataUiState
        }, RequestCommonViewModelPartListErrorHandler(isRefresh, this), false, "获取备品备件数据...")
    }

    fun loginOut() {
        // The !! throws if appViewModel holds no user. Unlike the list calls, this one passes true
        // for the dialog flag, with its own message.
        request(
            { apiService.loginOut(appViewModel.userInfo.value!!.id) },
            loginOutResult,
            true,
            "正在退出登录..."
        )
    }


    fun checkUpdate() {
        // The token here is taken from appViewModel at call time, not from the token field, and
        // version is the installed app's version name.
        val map = mutableMapOf(
            "platform" to "1",
            "version" to AppUtils.getAppVersionName(),
            "token" to appViewModel.userInfo.value!!.token
        )

        // The outcome is written into checkUpdateResult as a ResultState for its observer to
        // handle.
        request(
            { apiService.checkAppUpdate(map) },
            checkUpdateResult,
            false,
            "新版本检测中..."
        )
    }

}
