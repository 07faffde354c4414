package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.CageManageRowBean
import com.veldevel.neteasevisualization.bean.ymkd.RoomCageBindInfoBean

/**
 * desc   : 笼卡 管理界面 相关接口
 */
interface ICageManage {
    /**
     * 列出 笼位列表 结果
     *
     * @param isSuccess 是否 请求成功
     * @param data 解析后的 JSON 数据列表 信息（成功时存在）
     * @param message 提示信息（失败时存在）
     */
    fun cageListResult(isSuccess: Boolean,  roomCageBindInfoBean: RoomCageBindInfoBean?, data: List<CageManageRowBean>?, message: String)


    /**
     * 添加 行
     *
     * @param isSuccess 是否 请求成功
     * @param message 提示信息（失败时存在）
     */
    fun addRowResult(isSuccess: Boolean, message: String)

    /**
     * 删除 行 结果
     *
     * @param isSuccess  是否 请求成功
     * @param message 提示信息
     */
    fun deleteRowResult(isSuccess: Boolean, message: String)

    /**
     * 从笼位移除笼卡 结果
     *
     * @param isSuccess 成功与否
     * @param message 提示信息
     */
    fun unBindResult(isSuccess: Boolean, message: String)

    /**
     * 校验条码 结果
     *
     * @param isSuccess  是否 请求成功
     * @param message 提示信息（失败时存在）
     */
    fun checkCageCardStateResult(isSuccess: Boolean,  message: String)

    /**
     * 添加或绑定 结果
     *
     * @param isSuccess  是否 请求成功
     * @param message 提示信息
     */
    fun bindResult(isSuccess: Boolean,  message: String)
}
