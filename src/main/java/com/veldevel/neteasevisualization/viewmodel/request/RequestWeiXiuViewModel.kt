/*
 * Sends repair work-order requests through the jetpackmvvm request helpers and publishes each
 * outcome to a LiveData field for the UI to observe. Every call adds the token taken from the last
 * stored user. The task list keeps a page counter between calls: a refresh resets it and each
 * successful load moves it forward. Some LiveData fields are shared by more than one call:
 * start/pause and finish both report to taskExecutionResult, and assign and reassign both report
 * to taskAssignResult. An observer of a shared field cannot tell which call produced a result.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.veldevel.neteasevisualization.app.network.ApiService
import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskBean
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskCount
import com.veldevel.neteasevisualization.db.UserDataHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

/**
 * The token initializer runs once, when the view model is built, so a later change of the stored
 * user is not picked up by an existing instance.
 */
class RequestWeiXiuViewModel : BaseViewModel() {

    //用户token信息
    val token = UserDataHelper.getInstance().lastUser.token;

    //定义一个变量，标记分页加载页码
    private var pageNum: Int = 1

    //任务栏数据返回对象
    var taskListResult = MutableLiveData<ListDataUiState<WeiXiuTaskBean>>()

    val deviceInfoResult = MutableLiveData<ResultState<DeviceBean>>()

    val taskDetailResult = MutableLiveData<ResultState<WeiXiuTaskBean>>()

    val taskExecutionResult = MutableLiveData<ResultState<String>>()

    val taskAddResult = MutableLiveData<ResultState<String>>()

    val taskCountResult = MutableLiveData<ResultState<WeiXiuTaskCount>>()

    val personListResult = MutableLiveData<ListDataUiState<PersonBean>>()

    val taskAssignResult = MutableLiveData<ResultState<String>>()

    /*
    *获得维修工单列表
    */
    fun taskListRequest(
        type: Int,
        isRefresh: Boolean = true,
        searchText: String?,
    ) {
        // Loading more keeps the current pageNum, which the previous successful load already
        // advanced.
        if (isRefresh) {
            pageNum = 1
        }
        // The page size goes out as the string "10", while hasMore compares against the number 10.
        // A page with 10 records sets hasMore to true, and a page with 7 sets it to false.
        val params: MutableMap<String, Any> = mutableMapOf(
            "orderStatus" to type,
            "pageNum" to pageNum,
            "pageSize" to "10",
            "token" to token,
        )
        //判断code是否有值，有值赋值到params中
        searchText?.let {
            // The code key is added only when searchText is non-null, so a null search sends an
            // unfiltered request.
            params["code"] = searchText
        }
        request(
            RequestWeiXiuViewModelTaskListCall(params),
            {
                // pageNum advances only on success. After a failure, the next load-more asks for
                // the same page again.
                pageNum++
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.records?.isEmpty() ?: true,
                    hasMore = (it.records?.size ?: 0) >= 10,
                    isFirstEmpty = isRefresh && (it.records?.isEmpty() ?: true),
                    listData = it.records ?: arrayListOf()
                )
                // If records is null, the state is built as empty: isEmpty is true, hasMore is
                // false and the list is empty. On a refresh, isFirstEmpty is also true.
                taskListResult.value = listDataUiState
            },
            RequestWeiXiuViewModelTaskListErrorHandler(isRefresh, this),
            loadingMessage = "获取任务数据..."
        )
    }

    fun taskDetailRequest(
        id: Long,
    ) {
        // The result state, including any error, is written straight into taskDetailResult.
        request(
            RequestWeiXiuViewModelTaskDetailCall(id, this),
            taskDetailResult,
            true,
            "获取任务详情..."
        )
    }

    fun taskStartExecutionOrPause(
        type: String,
        id: Long,
    ) {
        request(
            RequestWeiXiuViewModelTaskExecutionCall(type, id, this),
            taskExecutionResult,
            true,
            "执行中..."
        )
    }

    fun taskFinish(
        id: Long,
        remark: String,
        ids: List<Long>,
        isStop: Int,
        replaceParts : String,
    ) {
        // repairUserReally carries the whole ids list.
        val params: Map<String, Any> = mapOf(
            "id" to id,
            "remark" to remark,
            "token" to token,
            "repairUserReally" to ids,
            "isStop" to isStop,
            "replaceParts" to replaceParts,
        )
        // The result goes to taskExecutionResult, the same field that taskStartExecutionOrPause
        // uses.
        request(
            RequestWeiXiuViewModelTaskFinishCall(params),
            taskExecutionResult,
            true,
            "执行中..."
        )
    }

    //按部门获取人员信息
    fun getUsersByDepartment(id: String) {
        // hasMore uses the same 10-item threshold as the task list, even though this call takes no
        // page number.
        request({ apiService.userByDepartment(id, token) },
            {
                val state: ListDataUiState<PersonBean> = ListDataUiState(
                    isSuccess = true,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size >= 10,
                    listData = it
                )
                personListResult.value = state
            },
            {
                // On failure, the state carries the error text and an empty list, so observers
                // never get a null list.
                val state: ListDataUiState<PersonBean> = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    listData = arrayListOf()
                )
                personListResult.value = state
            },
            true,
            "获取人员数据..."
        )
    }

    //任务指派
    fun taskAssign(
        id: Long,
        userId: Long,
    ) {
        // requestNoCheck hands over the raw response. Any code other than 0 is turned into an
        // AppException with that code and message. Success publishes a null payload, because the
        // response body is not passed on.
        requestNoCheck(
            RequestWeiXiuViewModelTaskAssignCall(id, userId, this),
            {
                if (it.code != 0) {
                    taskAssignResult.value =
                        ResultState.onAppError(
                            AppException(
                                it.code, it.message
                            )
                        )
                } else {
                    taskAssignResult.value = ResultState.onAppSuccess(null)
                }
            },
            {
                taskAssignResult.value = ResultState.onAppError(it)
            },
            true,
            "指派中..."
        )
    }

    //任务二次指派
    fun taskReAssign(
        id: Long,
        userId: Long,
    ) {
        // Results share taskAssignResult with taskAssign.
        requestNoCheck(
            RequestWeiXiuViewModelTaskReAssignCall(id, userId, this),
            {
                if (it.code != 0) {
                    taskAssignResult.value =
                        ResultState.onAppError(
                            AppException(
                                it.code, it.message
                            )
                        )
                } else {
                    taskAssignResult.value = ResultState.onAppSuccess(null)
                }
            },
            {
                taskAssignResult.value = ResultState.onAppError(it)
            },
            true,
            "指派中..."
        )
    }

    //添加任务
    fun taskAdd(
        body: HashMap<String, Any>,
    ) {
        //将token放入body
        body["token"] = token
        // The caller's own map now holds the token, because body was changed in place before this
        // call.
        requestNoCheck(
            RequestWeiXiuViewModelTaskAddCall(body),
            {
                if (it.code != 0) {
                    taskAddResult.value =
                        ResultState.onAppError(
                            AppException(
                                it.code, it.message
                            )
                        )
                } else {
                    taskAddResult.value = ResultState.onAppSuccess(null)
                }
            },
            {
                taskAddResult.value = ResultState.onAppError(it)
            },
            true,
            "提交中..."
        )
    }

    fun deviceInfoByQrCode(url: String) {
        // removePrefix strips SERVER_URL only when the scanned URL starts with it. Otherwise the
        // URL is passed through unchanged.
        request(
            { apiService.deviceInfoByQrCode(url.removePrefix(ApiService.SERVER_URL)) },
            deviceInfoResult,
            true,
            "获取设备信息详情..."
        )
    }

    fun taskCount(
        code: String?,
    ) {
        val params: MutableMap<String, Any> = mutableMapOf("token" to token)
        //判断code是否有值，有值将值赋值到params中
        code?.let {
            params["code"] = code
        }
        // This call passes false where the other calls pass true, and it gives no loading text.
        request(
            RequestWeiXiuViewModelTaskCountCall(params),
            taskCountResult,
            false,
        )
    }
}
