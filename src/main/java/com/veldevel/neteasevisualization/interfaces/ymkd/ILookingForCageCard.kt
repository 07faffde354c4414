package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.SingleCheckResultBean

/**
 * View callbacks for cage card lookup and light control. Green, red and plain light-up each report
 * separately, so one view can track each request.
 */
interface ILookingForCageCard {
    /**
     * 验证 棚室数据 结果
     *
     * @param isSuccess 成功与否
     * @param data 解析之后的 数据对象 （当 成功时 存在）
     * @param message （当 失败时 存在）
     */
    fun verificationResult(isSuccess: Boolean,  data: SingleCheckResultBean?, message: String)

    /**
     * 点亮 结果
     *
     * @param isSuccess 成功与否
     * @param message （当 失败时 存在）
     */
    fun lightUpResult(isSuccess: Boolean, message: String)

    /**
     * 点亮 绿灯 结果
     *
     * @param isSuccess 成功与否
     * @param message （当 失败时 存在）
     */
    fun lightUpGreenResult(isSuccess: Boolean, message: String)

    /**
     * 点亮 红灯 结果
     *
     * @param isSuccess 成功与否
     * @param message （当 失败时 存在）
     */
    fun lightUpRedResult(isSuccess: Boolean, message: String)

    /**
     * 盘点 结果
     *
     * @param isSuccess 成功与否
     * @param message （当 失败时 存在）
     */
    fun inventoryResults(isSuccess: Boolean, message: String)
}
