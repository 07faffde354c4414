/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: each method is a suspend call
 * whose reply body is decoded into an ApiResponse wrapper. Paths have no leading slash, so they
 * resolve under the base URL's path; with a base of "<host>/api/", login goes to
 * "<host>/api/user-api/common/manage-login". Lookup lists and GET details pass the session token
 * as a "token" query parameter, while most POST calls send a Map encoded as a JSON object. Repair,
 * maintenance and check orders each get list, count, create, detail and assign calls.
 * deviceInfoByQrCode takes a full @Url, which replaces the base URL for that call.
 */
package com.veldevel.neteasevisualization.app.network

import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.RepairTaskConfig
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.data.model.bean.AlarmListBean
import com.veldevel.neteasevisualization.data.model.bean.AlarmListDetailBean
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse
import com.veldevel.neteasevisualization.data.model.bean.BaoYangListBean
import com.veldevel.neteasevisualization.data.model.bean.BaoYangScheduleBean
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskCount
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskDetailBean
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTemplateBean
import com.veldevel.neteasevisualization.data.model.bean.CommonBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.data.model.bean.DianJianListBean
import com.veldevel.neteasevisualization.data.model.bean.DianJianScheduleBean
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskCount
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskDetailBean
import com.veldevel.neteasevisualization.data.model.bean.DianJianTemplateBean
import com.veldevel.neteasevisualization.data.model.bean.PartBean
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import com.veldevel.neteasevisualization.data.model.bean.UserInfo
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuListBean
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskBean
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskCount

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@JvmSuppressWildcards
interface ApiService {
    /**
     * Static-like holder, so SERVER_URL is one value shared by every caller and not tied to any
     * ApiService instance.
     */
    companion object {
        /**
         * Mutable, so it can be reassigned at run time. It must keep its trailing slash: Retrofit
         * rejects a base URL whose path does not end in "/", and the relative paths below would
         * otherwise resolve against the parent segment.
         */
        var SERVER_URL = "http://203.0.113.10/api/"
    }

    /**
     * The map is sent as a flat JSON object whose values are all strings; the keys are chosen by
     * the caller. Because this is a suspend method returning a body type, a non-2xx reply is
     * thrown as retrofit2.HttpException and a transport failure as an IOException. Neither arrives
     * as an ApiResponse, so callers must catch both.
     */
    @POST("user-api/common/manage-login")
    suspend fun login(@Body request: Map<String, String>): ApiResponse<UserInfo>

    /**
     * The id replaces {userId} in the path through its toString, so 42 becomes
     * "user-api/common/manage-login-out/42". Nothing is sent as a request body.
     */
    @DELETE("user-api/common/manage-login-out/{userId}")
    suspend fun loginOut(@Path("userId") id: Long): ApiResponse<String>

    /**
     * The reply is decoded into the same UserInfo type that login uses. Gson fills only the fields
     * whose JSON names match and leaves the rest unset.
     */
    @POST("appVersion/getLatestVersion")
    suspend fun checkAppUpdate(@Body request: Map<String, String>): ApiResponse<UserInfo>

    //获取故障等级、故障原因、紧急程度、备件名称、设备档位
    @GET("pull/list/app/dictionary")
    suspend fun dropDownOptionsData(
        @Query("bizCode") bizCode: String,
        @Query("token") token: String
    ): ApiResponse<ArrayList<CommonBean>>

    //获取使用部门
    @GET("pull/list/app/department")
    suspend fun departmentList(@Query("token") token: String): ApiResponse<ArrayList<DepartmentBean>>

    //获取指定部门user
    @GET("pull/list/app/department/user")
    suspend fun userByDepartment(
        @Query("departmentId") id: String,
        @Query("token") token: String
    ): ApiResponse<ArrayList<PersonBean>>

    //获取所有部门的user
    @GET("pull/list/app/user")
    suspend fun personList(@Query("token") token: String): ApiResponse<ArrayList<PersonBean>>

    //获取备件信息
    @GET("pull/list/spare-parts/app/query-list")
    suspend fun partList(@Query("token") token: String): ApiResponse<ArrayList<PartBean>>

    // 获取 设备清单
    @GET("pull/list/app/device")
    suspend fun deviceList(@Query("token") token: String): ApiResponse<ArrayList<DeviceBean>>

    // 获取报警信息列表
    @POST("alarm-his/app/query-page")
    suspend fun alarmList(@Body request: Map<String, Any>): ApiResponse<AlarmListBean>

    // 获取故障信息列表
    @POST("alarm-his/app/query-detail")
    suspend fun alarmListDetail(@Body request: Map<String, Any>): ApiResponse<AlarmListDetailBean>

    // 处理异常信息
    @POST("alarm-his/app/removed")
    suspend fun handleAlarm(@Body request: Map<String, Any>): ApiResponse<String>

    // 维修任务的列表
    @POST("repair-order/app/query-page")
    suspend fun weiXiuTaskList(@Body request: Map<String, Any>): ApiResponse<WeiXiuListBean>

    // 维修任务的数量
    @POST("repair-order/app/count")
    suspend fun weiXiuTaskCount(@Body request: Map<String, Any>): ApiResponse<WeiXiuTaskCount>

    // 维修任务的详情
    @GET("repair-order/app/query-detail")
    suspend fun weiXiuTaskDetail(
        @Query("id") id: Long,
        @Query("token") token: String
    ): ApiResponse<WeiXiuTaskBean>

    // 分配维修任务
    @GET("repair-order/app/assign")
    suspend fun weiXiuTaskAssign(
        @Query("id") id: Long,
        @Query("userId") userId: Long,
        @Query("token") token: String
    ): ApiResponse<String>

    // 维修任务的操作(开始，暂停)
    @GET("repair-order/app/{type}")
    suspend fun weiXiuTaskExecution(
        @Path("type") type: String,
        @Query("id") id: Long,
        @Query("token") token: String
    ): ApiResponse<String>

    // 维修任务的终止
    @POST("repair-order/app/finish")
    suspend fun weiXiuTaskFinish(@Body request: Map<String, Any>): ApiResponse<String>

    // 创建维修任务
    @POST("repair-order/app/create")
    suspend fun weiXiuTaskAdd(@Body request: Map<String, Any>): ApiResponse<String>

    // 重新分配维修任务
    @GET("repair-order/app/change-user")
    suspend fun weiXiuTaskReAssign(
        @Query("id") id: Long,
        @Query("userId") userId: Long,
        @Query("token") token: String
    ): ApiResponse<String>

    // 当前用户的维修任务配置(指派方式、辅助人员)
    @GET("repair-order/app/config-user")
    suspend fun repairTaskConfigUser(@Query("token") token: String): ApiResponse<RepairTaskConfig>

    // 设备使用过的备件
    @GET("select/app-device-part-used-list")
    suspend fun partUsedList(
        @Query("token") token: String,
        @Query("sparePartId") sparePartId: Long,
        @Query("deviceId") deviceId: Long
    ): ApiResponse<ArrayList<SparePartsBean>>

    //二维码识别获取设备信息
    @GET
    suspend fun deviceInfoByQrCode(@Url url: String): ApiResponse<DeviceBean>

    // 异常处理后自动生成维修任务
    @POST("repair-order/app/check-failed")
    suspend fun autoCreateRepairTask(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务的列表
    @POST("maintenance-order/app/query-page")
    suspend fun baoYangTaskList(
        @Body request: Map<String, Any>
    ): ApiResponse<BaoYangListBean>

    // 保养任务使用的模板设备
    @POST("pull/list/app/maintenance-template")
    suspend fun baoYangTemplateList(
        @Body request: Map<String, Any>
    ): ApiResponse<ArrayList<BaoYangTemplateBean>>

    // 设备的保养计划
    @GET("maintenance-order/app/schedule")
    suspend fun maintenanceScheduleDataByDevice(
        @Query("deviceId") deviceId: Long,
        @Query("token") token: String
    ): ApiResponse<ArrayList<BaoYangScheduleBean>>

    // 保养任务的创建
    @POST("maintenance-order/app/create")
    suspend fun baoYangTaskAdd(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务的详情
    @GET("maintenance-order/app/query-detail")
    suspend fun baoYangTaskDetail(
        @Query("id") id: Long,
        @Query("token") token: String
    ): ApiResponse<BaoYangTaskDetailBean>

    // 保养任务的分配
    @POST("maintenance-order/app/assign")
    suspend fun baoYangTaskAssign(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务的重新分配
    @POST("maintenance-order/app/reassign")
    suspend fun baoYangTaskReAssign(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务的数量
    @POST("maintenance-order/app/count")
    suspend fun baoYangTaskCount(
        @Body request: Map<String, Any>
    ): ApiResponse<BaoYangTaskCount>

    // 保养任务的开始
    @POST("maintenance-order/app/execute")
    suspend fun baoYangTaskExecution(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务的暂停
    @POST("maintenance-order/app/stop")
    suspend fun baoYangTaskStopExecution(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务-保养项点保存或者通过项点的保养结果
    @POST("maintenance-order/app/result")
    suspend fun baoYangTaskItemPassOrNot(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务-全部通过保养项点结果的保存
    @POST("maintenance-order/app/result/batch")
    suspend fun baoYangTaskAllItemPass(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务的终审
    @POST("maintenance-order/app/start-review")
    suspend fun baoYangTaskCheck(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务的提交通过或拒绝
    @POST("maintenance-order/app/review")
    suspend fun baoYangTaskPassOrReject(@Body request: Map<String, Any>): ApiResponse<String>

    // 保养任务的完成
    @POST("maintenance-order/app/finish")
    suspend fun baoYangTaskFinish(@Body request: Map<String, Any>): ApiResponse<String>

    // 点检任务的列表
    @POST("check-order/app/query-page")
    suspend fun dianJianTaskList(
        @Body request: Map<String, Any>
    ): ApiResponse<DianJianListBean>

    // 点检任务使用的模板设备
    @POST("pull/list/app/check-template")
    suspend fun dianJianTemplateList(
        @Body request: Map<String, Any>
    ): ApiResponse<ArrayList<DianJianTemplateBean>>

    // 设备的点检计划
    @GET("check-order/app/schedule")
    suspend fun dianJianScheduleDataByDevice(
        @Query("deviceId") deviceId: Long,
        @Query("token") token: String
    ): ApiResponse<ArrayList<DianJianScheduleBean>>

    // 点检任务的创建
    @POST("check-order/app/create")
    suspend fun dianJianTaskAdd(@Body request: Map<String, Any>): ApiResponse<String>

    // 点检任务的详情
    @GET("check-order/app/query-detail")
    suspend fun dianJianTaskDetail(
        @Query("id") id: Long,
        @Query("token") token: String
    ): ApiResponse<DianJianTaskDetailBean>

    // 点检任务的分配
    @POST("check-order/assign")
    suspend fun dianJianTaskAssign(@Body request: Map<String, Any>): ApiResponse<String>

    // 点检任务的重新分配
    @POST("check-order/app/reassign")
    suspend fun dianJianTaskReAssign(@Body request: Map<String, Any>): ApiResponse<String>

    // 点检任务的数量
    @POST("check-order/app/count")
    suspend fun dianJianTaskCount(
        @Body request: Map<String, Any>
    ): ApiResponse<DianJianTaskCount>

    // 点检任务的开始、暂停
    @POST("check-order/app/{type}")
    suspend fun dianJianTaskExecution(
        @Path("type") type: String,
        @Body request: Map<String, Any>
    ): ApiResponse<String>

    // 点检任务-点检项点保存或者通过项点的点检结果
    @POST("check-order/app/result")
    suspend fun dianJianTaskItemPassOrNot(@Body request: Map<String, Any>): ApiResponse<String>

    // 点检任务-全部通过点检项点结果的保存
    @POST("check-order/app/result/batch")
    suspend fun dianJianTaskAllItemPass(@Body request: Map<String, Any>): ApiResponse<String>

    // 点检任务的终审
    @POST("check-order/app/start-review")
    suspend fun dianJianTaskCheck(@Body request: Map<String, Any>): ApiResponse<String>

    // 点检任务的提交通过或拒绝
    @POST("check-order/app/review")
    suspend fun dianJianTaskPassOrReject(@Body request: Map<String, Any>): ApiResponse<String>

    // 点检任务的完成
    @POST("check-order/app/finish")
    suspend fun dianJianTaskFinish(@Body request: Map<String, Any>): ApiResponse<String>
}
