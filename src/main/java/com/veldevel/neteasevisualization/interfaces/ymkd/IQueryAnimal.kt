package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.SingleCheckResultBean

/**
 * View callbacks for animal and cage card queries, including light control.
 */
interface IQueryAnimal {
    /**
     * Paged cage card results; totalNum is the server total.
     */
    fun queryCageCardResult(isSuccess: Boolean,  data: List<AnimalBean>?, message: String,
        totalNum: Int)

    /**
     * Paged results looked up by project code.
     */
    fun queryProCodeResult(isSuccess: Boolean,  data: List<PreparationTaskBean>?, message: String,
        totalNum: Int)

    /**
     * Single lookup result; data is null on failure.
     */
    fun seekCageCardResult(isSuccess: Boolean,  data: SingleCheckResultBean?, message: String)

    /**
     * 列出 笼卡 查询列表 结果
     *
     * @param isSuccess 成功与否
     * @param data
     * @param message
     */
    fun queryResult(
        isSuccess: Boolean,
        data: List<AnimalBean>?,
        message: String,
        totalNum: Int
    )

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
}
