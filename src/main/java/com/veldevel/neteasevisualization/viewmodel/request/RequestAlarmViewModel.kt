/*
 * Fetches a paged alarm list, a single alarm's detail and an alarm-handling action through
 * apiService, using the request helper, and posts each outcome to LiveData that observers read.
 * List paging keeps its position in pageNum: a refresh resets it to the first page and only a
 * successful response advances it, so load-more calls should follow a successful page.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.AlarmListDetailBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestAlarmViewModel:BaseViewModel() {
    /**
     * Read once when the view model is created, so every request made by this instance sends that
     * same token.
     */
    val token = UserDataHelper.getInstance().lastUser.token
    /**
     * Next page to ask for, starting at 1.
     */
    private var pageNum = 1


    /**
     * 任务列表数据对象
     */
    var alarmListResult = MutableLiveData<ListDataUiState<AlarmListDetailBean>>()

    /**
     *任务详情数据对象
     */
    val alarmLisDetailResult = MutableLiveData<ResultState<AlarmListDetailBean>>()

    /**
     * 响应结果
     */
    val handleAlarmResult = MutableLiveData<ResultState<String>>()

    /**
     * 告警列表数据
     * type 状态： 0-待响应 1-已响应 2-无响应 3-忽略 4-误报 5-测试
     * alarmLevel 等级 0-轻微 1-一般 2-重要
     * alarmType 类型 0-地震 1-危化品 2-公安 3-消防 4-卫健
     *
     */
    fun alarmListRequest(type:Int,alarmType:Int?,alarmLevel:Int?,isRefresh:Boolean = true,searchText:String?){
        // A load-more call keeps the current pageNum, which already points past the last page
        // received.
        if (isRefresh) { pageNum = 1 }

        // The page size is sent as the string "10", while hasMore below compares against the
        // number 10, so the two must change together.
        val params = mutableMapOf(
            "alarmStatus" to type,
            "pageNum" to pageNum,
            "pageSize" to "10",
            "token" to token
        )

        // Each filter is added only when non-null; an empty searchText is still sent as alarmName.
        if (searchText!=null){
            params["alarmName"] = searchText
        }

        if (alarmType!=null){
//            0-地震 1-危化品 2-公安 3-消防 4-卫健
            params["alarmType"] = alarmType
        }

        if (alarmLevel!=null){
            params["alarmLevel"] = alarmLevel
        }
        request(
            {
                apiService.alarmList(params)
            },
            {
                    // Advancing here only on success means a failed load-more retries the same
                    // page; after a refresh that returns page 1, pageNum becomes 2.
                    data->
                pageNum++

                val listData = data.records
                // A full page suggests more: 10 records give hasMore true, 7 give false;
                // isFirstEmpty is true only for a refresh that returned no records.
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = listData.isNullOrEmpty(),
                    hasMore = (listData?.size ?: 0) >= 10,
                    isFirstEmpty = (isRefresh && listData.isNullOrEmpty()),
                    listData = listData ?: arrayListOf()
                )
                //成功回调

                alarmListResult.value = listDataUiState
            },
            {
            //失败回调
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<AlarmListDetailBean>()
            )
            // On failure an empty list is posted with the error message, and pageNum stays
            // unchanged.
            alarmListResult.value = listDataUiState
        },
            loadingMessage = "获取任务数据..."
        )
    }

    /**
     * 请求告警详情
     */
    fun alarmListDetailRequest(id:Long){
        // Params are built inside the request block, and the result state is posted straight into
        // alarmLisDetailResult.
        request(
            {
                val params = mapOf("id" to id, "token" to token)
                apiService.alarmListDetail(params)
                       },
            alarmLisDetailResult,
            true,
            loadingMessage = "获取任务详情..."
        )
    }


    /**
     * 处置告警
     */
    fun handleAlarm(id:Long){
        // Only handleAlarmResult is updated here; the alarm list is not reloaded, so observers
        // must request it again to see a new status.
        request(
            {
                val params = mapOf("id" to id, "token" to token)
                apiService.handleAlarm(params)
            },
            handleAlarmResult,
            true,
            loadingMessage = "执行中..."
        )
    }

}
