/*
 * Connects the inspection-task screens to the server. Each public method builds a parameter map or
 * request body that always carries the user token, hands a call object or `apiService` lambda to
 * `request` or `requestNoCheck`, and publishes the outcome on the matching LiveData. The task list
 * is the only stateful flow: `pageNum` persists between calls, so refreshes and load-more requests
 * must go through `taskListRequest` in order. Some LiveData fields are shared: pass and reject use
 * one method but publish to separate LiveData, single-item and all-item pass share
 * `taskItemPassOrNotResult`, and assign and reassign share `taskAssignResult`.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.CommonBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskBean
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskCount
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskDetailBean
import com.veldevel.neteasevisualization.data.model.bean.DianJianTemplateBean
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.db.UserDataHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 功    能：点检任务 ViewModel
 */
class RequestDianJianViewModel : BaseViewModel() {
    /**
     * Read once when the view model is constructed and held in a `val`, so every later request
     * sends this same token even if the stored user changes afterwards.
     */
    internal val token = UserDataHelper.getInstance().lastUser.token

    // 获取设备信息
    val deviceInfoResult = MutableLiveData<ResultState<DeviceBean>>()

    // 点检任务列表结果
    internal var pageNum = 1
    var taskListResult = MutableLiveData<ListDataUiState<DianJianTaskBean>>()

    // 任务详情
    val taskDetailResult = MutableLiveData<ResultState<DianJianTaskDetailBean>>()

    // 任务开始执行/停止执行结果
    val taskExecutionResult = MutableLiveData<ResultState<String>>()

    // 点检-任务完成结果
    val taskFinishResult = MutableLiveData<ResultState<String>>()

    // 点检-任务开始审核结果
    val taskCheckResult = MutableLiveData<ResultState<String>>()

    // 点检-任务通过结果
    val taskPassResult = MutableLiveData<ResultState<String>>()

    // 点检-任务驳回结果
    val taskRejectResult = MutableLiveData<ResultState<String>>()

    // 新增点检任务结果
    val taskAddResult = MutableLiveData<ResultState<String>>()

    // 任务-点检项 通过或不通过结果
    val taskItemPassOrNotResult = MutableLiveData<ResultState<String>>()

    // 点检-获取任务模板结果
    val templateResult = MutableLiveData<ResultState<ArrayList<DianJianTemplateBean>>>()

    // 创建维修任务结果
    val createRepairTaskResult = MutableLiveData<ResultState<String>>()

    // 维护层级 数据结果
    val maintenanceLevelDataResult = MutableLiveData<ResultState<ArrayList<CommonBean>>>()

    // 保养方式 数据结果
    val maintenanceWayDataResult = MutableLiveData<ResultState<ArrayList<CommonBean>>>()

    // 人员数据结果
    val personListResult = MutableLiveData<ListDataUiState<PersonBean>>()

    // 指派任务结果
    val taskAssignResult = MutableLiveData<ResultState<String>>()

    // 点检任务总记录数
    val taskCountResult = MutableLiveData<ResultState<DianJianTaskCount>>()

    /**
     * 点检任务列表
     * @param isRefresh true 刷新 | false 加载更多
     * @param searchText 搜索参数
     */
    fun taskListRequest(
        type: Int,
        planStartDate: String?,
        planEndDate: String?,
        isRefresh: Boolean = true,
        searchText: String?
    ) {
        // A refresh restarts at page 1. A load-more request reuses whatever page number the last
        // successful list call left behind.
        if (isRefresh) pageNum = 1
        val params = mutableMapOf<String, Any>(
            "pageNum" to pageNum,
            "pageSize" to "10",
            "token" to token
        )
        // Any type other than 4 is sent as a filter. Type 4 leaves the key out entirely.
        if (type != 4) params["type"] = type
        // Null date bounds are omitted rather than sent as empty values.
        planStartDate?.let { params["planStartDate"] = it }
        planEndDate?.let { params["planEndDate"] = it }
        // The search text is sent to the server under the key "code".
        searchText?.let {
            params["code"] = it
        }
        // `pageNum` advances only inside this success callback, so a failed load-more retries the
        // same page. For example, a refresh requests page 1 and success sets `pageNum` to 2, so
        // the next load-more asks for page 2. Failures are reported through the error-handler
        // object, which receives `isRefresh` and this view model.
        request(RequestDianJianViewModelTaskListCall(params),{ listResult ->
                pageNum++
                //请求成功
                val total: Int = listResult.records?.size ?: 0
                // `total` counts only this page's records, and `hasMore` compares it to the page
                // size of 10. A page of 10 records gives true, while a page of 7 gives false.
                // `isFirstEmpty` is set only when a refresh returns nothing. An empty load-more
                // page sets `isEmpty` but not `isFirstEmpty`. A null `records` list is replaced by
                // an empty list.
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = listResult.records == null || listResult.records.isEmpty(),
                    hasMore = total >= 10,
                    isFirstEmpty = isRefresh && (listResult.records == null || listResult.records.isEmpty()),
                    listData = listResult.records ?: ArrayList()
                )
                taskListResult.value = listDataUiState
            },
            RequestDianJianViewModelTaskListErrorHandler(
                isRefresh,
                this
            ), showLoading = false, "获取任务数据..."
        )
    }

    // 任务详情
    fun taskDetailRequest(id: Long) {
        request(RequestDianJianViewModelTaskDetailCall(id,this),
            taskDetailResult, showLoading = true,"获取任务详情...")
    }

    // 任务开始执行/停止执行
    fun taskStartExecution(isStart: Boolean, id: Long) {
        // `isStart` chooses the endpoint segment passed to the call, either "execute" or "stop".
        // The parameters are the same in both cases.
        val url = if (isStart) "execute" else "stop"
        val params = mapOf<String, Any>(
            "id" to id,
            "token" to token
        )
        request(
            RequestDianJianViewModelTaskExecutionCall(url, params),
            taskExecutionResult,
            showLoading = true,
            "执行中..."
        )
    }

    // 任务完成
    fun taskFinish(body: HashMap<String, Any>) {
        // Mutates the caller's map in place, adding the token or overwriting any "token" entry
        // already there.
        body["token"] = token
        request(RequestDianJianViewModelTaskFinishCall(body),
            taskFinishResult, showLoading = true,"执行中...")
    }

    // 开始审核
    fun taskStartCheck(id: Long) {
        val params = mapOf<String, Any>(
            "id" to id,
            "token" to token
        )
        request(RequestDianJianViewModelTaskCheckCall(params),taskCheckResult, showLoading = true,"执行中...")
    }

    // 审核通过/驳回
    fun taskTaskPassOrReject(isPass: Boolean, id: Long, remark: String) {
        val params = mapOf<String, Any>(
            "checkRemark" to remark,
            "checkResult" to isPass,
            "id" to id,
            "token" to token
        )
        // Pass and reject hit the same call and differ only in the boolean `checkResult`. `isPass`
        // also picks which LiveData receives the outcome, so observers tell the two apart by which
        // field fires.
        request(RequestDianJianViewModelTaskPassOrRejectCall(params),if (isPass) taskPassResult else taskRejectResult, showLoading = true,"执行中...")
    }

    // 点检项通过或不通过
    fun taskItemPassOrNot(body: HashMap<String, Any>) {
        body["token"] = token
        request(RequestDianJianViewModelTaskItemPassOrNotCall(body),taskItemPassOrNotResult, showLoading = true,"执行中...")
    }

    // 点检项全部通过
    fun taskAllItemPass(body: HashMap<String, Any>) {
        body["token"] = token
        // Reports on the same LiveData as the single-item call, so one observer handles both
        // outcomes.
        request(RequestDianJianViewModelTaskAllItemPassCall(body),taskItemPassOrNotResult, showLoading = true,"执行中...")
    }

    // 点检-根据设备类型获取模板
    fun dianJianTaskTemplate(deviceTypeId: Long) {
        val params = mapOf<String, Any>(
            "deviceTypeId" to deviceTypeId,
            "token" to token
        )
        request(RequestDianJianViewModelTemplateListCall(params),templateResult, showLoading = true,"获取模板数据...")
    }

    // 自动创建维修任务
    fun autoCreateRepairTask(id: Long) {
        // `source` is always sent as the constant 1 alongside the task id.
        val params = mapOf<String, Any>(
            "id" to id,
            "source" to 1,
            "token" to token
        )
        request(RequestDianJianViewModelAutoCreateRepairTaskCall(params),createRepairTaskResult, showLoading = true,"提交中...")
    }

    // 创建点检任务
    fun taskAdd(body: HashMap<String, Any>) {
        body["token"] = token
        request(RequestDianJianViewModelTaskAddCall(body),taskAddResult, showLoading = true,"提交中...")
    }

    // 维护层级
    fun dianJianTaskMaintenanceLevel() {
        // The dictionary key "CheckLevel" selects which option list the server returns. The call
        // goes straight to `apiService` instead of through a call object.
        request({ apiService.dropDownOptionsData("CheckLevel", token) },maintenanceLevelDataResult, showLoading = true,"获取数据...")

    }

    // 任务-点检项 保养方式
    fun dianJianTaskItemMaintenanceWay() {
        // Same endpoint as the maintenance-level request, but the key "CheckWay" selects a
        // different option list and a separate LiveData.
        request({
            apiService.dropDownOptionsData(
                "CheckWay",
                token
            )
        },maintenanceWayDataResult, showLoading = true,"获取数据...")
    }

    // 指派任务（点检/维修）
    fun taskAssign(id: Long, userId: Long) {
        val params = mapOf<String, Any>(
            "id" to id,
            "assignUserId" to userId,
            "token" to token
        )
        // `requestNoCheck` passes the raw response to the success callback without checking its
        // code, so the code is checked here. A nonzero code is wrapped in an `AppException` with
        // the server's code and message. A zero code posts success with a null payload.
        requestNoCheck(RequestDianJianViewModelTaskAssignCall(params),
            {
            if (it.code != 0) {
                taskAssignResult.value = ResultState.onAppError(
                    AppException(
                        it.code, it.message
                    )
                )
            } else {
                taskAssignResult.value = ResultState.onAppSuccess(null)
            }
        },{
            // Failures from the request itself, as opposed to a nonzero response code, arrive in
            // this callback and are posted unchanged.
            taskAssignResult.value = ResultState.onAppError(it)
        }, true, "指派中...")
    }

    // 转派任务（点检/维修）
    fun taskReAssign(id: Long, userId: Long) {
        val params = mapOf<String, Any>(
            "id" to id,
            "assignUserId" to userId,
            "token" to token
        )
        // Follows the same code-checking path as `taskAssign` and posts to the same
        // `taskAssignResult`, so the observer cannot tell an assign from a reassign by the field
        // alone.
        requestNoCheck(RequestDianJianViewModelTaskReAssignCall(params),
            {
            if (it.code != 0) {
                taskAssignResult.value = ResultState.onAppError(
                    AppException(
                        it.code, it.message
                    )
                )
            } else {
                taskAssignResult.value = ResultState.onAppSuccess(null)
            }
        },{
            taskAssignResult.value = ResultState.onAppError(it)
        }, true, "指派中...")
    }

    // 获取人员数据
    fun getUsersByDepartment(id: String) {
        // No page number is sent, yet `hasMore` still uses the 10-item threshold. For example, a
        // department with 12 people reports `hasMore` as true. `isRefresh` keeps its default
        // because this list is never paged here.
        request(RequestDianJianViewModelUserByDepartmentCall(id,this),{
            //请求成功
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = it.isEmpty(),
                hasMore = it.size >= 10,
                listData = it
            )
            personListResult.value = listDataUiState
            },
            {
                //请求失败
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    listData = arrayListOf<PersonBean>()
                )
                personListResult.value = listDataUiState
            }, true, "获取人员数据..."
        )
    }

    // 根据二维码地址获取设备信息
    fun deviceInfoByQrCode(url: String) {
        // The scanned QR address is passed as-is, and the device details arrive on
        // `deviceInfoResult`.
        request(
            RequestDianJianViewModelDeviceInfoByQrCodeCall(url),
            deviceInfoResult,
            showLoading = true,
            "获取设备信息..."
        )
    }

    // 获取任务总数
    fun taskCount(
        code: String?,
        planStartDate: String?,
        planEndDate: String?,
    ) {
        // Only the token is always present. Null filters are left out, and unlike the list
        // request, neither `type` nor paging is sent, so the count covers all types.
        val params = mutableMapOf<String, Any>(
            "token" to token
        )
        code?.let { params["code"] = it }
        planStartDate?.let { params["planStartDate"] = it }
        planEndDate?.let { params["planEndDate"] = it }
        // Runs without a loading dialog, like the list request, so it can run alongside list
        // loading without an extra overlay.
        request(
            RequestDianJianViewModelTaskCountCall(params),
            taskCountResult,
            showLoading = false,
        )
    }
}
