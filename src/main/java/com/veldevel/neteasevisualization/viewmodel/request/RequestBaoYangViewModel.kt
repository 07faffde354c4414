/*
 * Backs the maintenance-task screens by holding one LiveData per server operation (task list,
 * detail, execution, checking, assignment, templates, drop-down options, people, counts). Each
 * public method builds a request map, usually adding the stored token, and hands it to `request`
 * or `requestNoCheck`. The outcome is posted into the matching LiveData for the UI to observe. The
 * task list also keeps a page counter that is shared between calls, so refreshes and load-more
 * calls depend on each other's order. Some LiveData fields are reused by more than one method, so
 * an observer sees results from all of them.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskBean
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskCount
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskDetailBean
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTemplateBean
import com.veldevel.neteasevisualization.data.model.bean.CommonBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.db.UserDataHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

class RequestBaoYangViewModel : BaseViewModel() {
    /**
     * Read once when the view model is created, so a later change of the stored user is not picked
     * up by this instance; most request maps below copy this value into their "token" key.
     */
    internal val token = UserDataHelper.getInstance().lastUser.token
    /**
     * 设备信息
     */
    val deviceInfoResult = MutableLiveData<ResultState<DeviceBean>>()

    /**
     * Next page to ask for: reset to 1 on refresh and advanced only in the success callback, so a
     * failed load-more asks for the same page again.
     */
    internal var pageNum = 1

    val taskListResult = MutableLiveData<ListDataUiState<BaoYangTaskBean>>()
    val taskDetailResult = MutableLiveData<ResultState<BaoYangTaskDetailBean>>()

    val taskExecutionResult = MutableLiveData<ResultState<String>>()

    val taskFinishResult = MutableLiveData<ResultState<String>>()

    val taskCheckResult = MutableLiveData<ResultState<String>>()

    val taskPassResult = MutableLiveData<ResultState<String>>()

    val taskRejectResult = MutableLiveData<ResultState<String>>()

    val taskItemPassOrNotResult = MutableLiveData<ResultState<String>>()

    val taskAddResult = MutableLiveData<ResultState<String>>()

    val templateResult = MutableLiveData<ResultState<ArrayList<BaoYangTemplateBean>>>()

    /**
     * 保养级别
     */
    val maintenanceLevelDataResult = MutableLiveData<ResultState<ArrayList<CommonBean>>>()

    /**
     * 保养方式
     */
    val maintenanceWayDataResult = MutableLiveData<ResultState<ArrayList<CommonBean>>>()

    /**
     * 创建维修单
     */
    val createRepairTaskResult = MutableLiveData<ResultState<String>>()

    val personListResult = MutableLiveData<ListDataUiState<PersonBean>>()

    val taskAssignResult = MutableLiveData<ResultState<String>>()

    val taskCountResult = MutableLiveData<ResultState<BaoYangTaskCount>>()

    fun taskListRequest(
        type: Int,
        planStartDate: String?,
        planEndDate: String?,
        isRefresh: Boolean = true,
        searchText: String?
    ) {
        if (isRefresh) {
            pageNum = 1
        }
        val map = mutableMapOf<String, Any>()
        map["pageNum"] = pageNum
        // The page size is sent as the string "10", while hasMore below compares against the
        // number 10; changing one without the other breaks paging.
        map["pageSize"] = "10"
        map["token"] = token
        // Passing type 4 leaves the "type" key out of the request entirely; any other value is
        // sent as is.
        if (type != 4) {
            map["type"] = type
        }

        if (planStartDate != null) {
            map["planStartDate"] = planStartDate
        }
        if (planEndDate != null) {
            map["planEndDate"] = planEndDate
        }
        // The search text goes out under the key "code", not under a search key.
        if (searchText != null) {
            map["code"] = searchText
        }

        request(RequestBaoYangViewModelTaskListCall(map), {
            //请求成功
            pageNum += 1
            // With 10 records hasMore is true and the next call uses the advanced pageNum; with 7
            // it is false. Null records count as empty, and an empty list is posted. isFirstEmpty
            // is set only when a refresh comes back empty.
            taskListResult.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.records.isNullOrEmpty(),
                hasMore = (it.records?.size ?: 0) >= 10,
                isFirstEmpty = isRefresh && it.records.isNullOrEmpty(),
                listData = it.records ?: arrayListOf()
            )
        }, RequestBaoYangViewModelTaskListErrorHandler(isRefresh, this), loadingMessage = "获取任务数据...")
    }

    fun taskDetailRequest(id: Long) {
        request(
            RequestBaoYangViewModelTaskDetailCall(id, this),
            taskDetailResult, showLoading = true, loadingMessage = "获取任务详情..."
        )
    }

    /**
     * Start and stop both post into taskExecutionResult, so an observer cannot tell from that
     * LiveData alone which of the two calls finished.
     */
    fun taskStartExecution(id: Long) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["token"] = token
        request(RequestBaoYangViewModelTaskExecutionCall(map), taskExecutionResult,true,"执行中...")
    }

    fun taskStopExecution(id: Long) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["token"] = token
        request(RequestBaoYangViewModelTaskStopExecutionCall(map), taskExecutionResult,true,"执行中...")
    }

    /**
     * The caller's map is sent as given; no key is added here.
     */
    fun taskFinish(body: Map<String, Any>) {
        request(RequestBaoYangViewModelTaskFinishCall(body), taskFinishResult,true,"执行中...")
    }

    fun taskStartCheck(id: Long) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["token"] = token
        request(RequestBaoYangViewModelTaskCheckCall(map), taskCheckResult,true,"执行中...")
    }



    /**
     * This writes the token into the caller's own map. Only a Boolean true under "checkResult"
     * routes the result to taskPassResult; false, a missing key or the string "true" all go to
     * taskRejectResult.
     */
    fun taskTaskPassOrReject(body: HashMap<String, Any>) {
        body["token"] = token
        request(
            RequestBaoYangViewModelTaskPassOrRejectCall(body),
            if (body["checkResult"] == true) {
                taskPassResult
            } else taskRejectResult,true,"执行中..."
        )
    }

    fun taskItemPassOrNot(body: HashMap<String, Any>) {
        body["token"] = token
        request(RequestBaoYangViewModelTaskItemPassOrNotCall(body), taskItemPassOrNotResult,true,"执行中...")
    }

    /**
     * Shares taskItemPassOrNotResult with the single-item call, so both report through one
     * observer.
     */
    fun taskAllItemPass(body: HashMap<String, Any>) {
        body["token"] = token
        request(RequestBaoYangViewModelTaskAllItemPassCall(body), taskItemPassOrNotResult,true,"执行中...")
    }

    fun baoYangTaskTemplate(deviceTypeId: Long) {
        val map = mutableMapOf<String, Any>()
        map["deviceTypeId"] = deviceTypeId
        map["token"] = token
        request(RequestBaoYangViewModelTemplateListCall(map), templateResult,true,"获取模板数据...")
    }

    fun baoYangTaskMaintenanceLevel() {
        // The two drop-down loaders differ only in the option key string and in the LiveData that
        // receives the list.
        request({ apiService.dropDownOptionsData("MaintenanceLevel",token) }, maintenanceLevelDataResult,true,"获取数据...")
    }

    fun baoYangTaskItemMaintenanceWay() {
        request({ apiService.dropDownOptionsData("MaintenanceWay", token) }, maintenanceWayDataResult,true,"获取数据...")
    }

    fun taskAssign(id: Long, userId:Long) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["assignUserId"] = userId
        map["token"] = token
        // requestNoCheck hands the raw response to the first callback. A non-zero code is turned
        // into an AppException carrying the server's code and message, and code 0 posts a success
        // with no data. Transport failures arrive in the second callback. taskReAssign follows the
        // same steps.
        requestNoCheck(RequestBaoYangViewModelTaskAssignCall(map), {
            if (it.code != 0) {
                taskAssignResult.value = ResultState.onAppError(AppException(it.code,it.message))
            } else {
                taskAssignResult.value = ResultState.onAppSuccess(null)
            }
        },{
            taskAssignResult.value = ResultState.onAppError(it)
        },true,"指派中...")
    }

    /**
     * Assign and reassign both post into taskAssignResult, so the observer handles either one the
     * same way.
     */
    fun taskReAssign(id: Long, userId:Long) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["assignUserId"] = userId
        map["token"] = token
        requestNoCheck(RequestBaoYangViewModelTaskReAssignCall(map), {
            if (it.code != 0) {
                taskAssignResult.value = ResultState.onAppError(AppException(it.code,it.message))
            } else {
                taskAssignResult.value = ResultState.onAppSuccess(null)
            }
        },{
            taskAssignResult.value = ResultState.onAppError(it)
        },true,"指派中...")
    }

    fun getUsersByDepartment(id: String) {
        // Nothing here pages: hasMore only reports whether at least 10 people came back. On
        // failure an empty list is posted together with the error message.
        request(RequestBaoYangViewModelUserByDepartmentCall(id, this), {
            //请求成功
            // The person list is never a refresh and never first-empty, so the observer always
            // treats it as appended data.
            personListResult.value = ListDataUiState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isNullOrEmpty(),
                hasMore = it.size >= 10,
                isFirstEmpty = false,
                listData = it
            )
        }, {
            //设置UI失败状态
            personListResult.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf()
            )
        },true,"获取人员数据...")
    }

    /**
     * Same result handling as getUsersByDepartment, but fetches without a department filter,
     * passing only the token.
     */
    fun getAllUsers() {
        request({ apiService.personList(token) }, {
            //请求成功
            personListResult.value = ListDataUiState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isNullOrEmpty(),
                hasMore = it.size >= 10,
                isFirstEmpty = false,
                listData = it
            )
        }, {
            //设置UI失败状态
            personListResult.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf()
            )
        },true,"获取人员数据...")
    }

    /**
     * Like the other body-taking methods, this adds the token to the caller's map before sending
     * it.
     */
    fun taskAdd(body: HashMap<String, Any>) {
        body["token"] = token
        request(RequestBaoYangViewModelTaskAddCall(body), taskAddResult,true,"提交中...")
    }

    fun autoCreateRepairTask(id:Long){
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        // The source is always sent as the fixed value 2 from this method.
        map["source"] = 2
        map["token"] = token
        request(RequestBaoYangViewModelAutoCreateRepairTaskCall(map), createRepairTaskResult,true,"提交中...")
    }

    fun deviceInfoByQrCode(url:String){
        // The scanned string is passed on unchanged. The result is posted to deviceInfoResult,
        // which no other method here writes.
        request(RequestBaoYangViewModelDeviceInfoByQrCodeCall(url), deviceInfoResult,true, loadingMessage = "获取设备信息...")
    }

    fun taskCount(code: String?, planStartDate: String?, planEndDate: String?) {
        val map = mutableMapOf<String, Any>()
        map["token"] = token
        if (code != null) {
            map["code"] = code
        }
        if (planStartDate != null) {
            map["planStartDate"] = planStartDate
        }
        if (planEndDate != null) {
            map["planEndDate"] = planEndDate
        }
        // The third argument is false here, while the other calls in this class pass true, so this
        // count loads without a loading indicator; each filter is sent only when it is non-null.
        request(RequestBaoYangViewModelTaskCountCall(map), taskCountResult,false)
    }

}
