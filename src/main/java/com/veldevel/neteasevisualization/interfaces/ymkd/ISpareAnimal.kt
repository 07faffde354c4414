package com.veldevel.neteasevisualization.interfaces.ymkd

import com.veldevel.neteasevisualization.bean.ymkd.SpareAnimalBean

/**
 * View callbacks for listing spare cage cards and replacing a card with a spare.
 */
interface ISpareAnimal {
    /**
     * 列出 笼卡 查询列表 结果
     *
     * @param isSuccess 成功与否
     * @param data
     * @param message
     */
    fun spareAnimalResult(isSuccess: Boolean, data: List<SpareAnimalBean>?, message: String, totalNum: Int)

    /**
     * 替换备用笼卡 结果
     *
     * @param isSuccess 成功与否
     * @param message
     */
    fun replaceResult(isSuccess: Boolean,  message: String)
}
