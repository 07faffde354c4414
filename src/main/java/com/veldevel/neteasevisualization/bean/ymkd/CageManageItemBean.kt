package com.veldevel.neteasevisualization.bean.ymkd

/**
 * 笼位卡、动物信息
 *
 * @param runStatus-运行状态
 * @param isBindCageCard-是否绑卡，判断是否存在笼位卡
 * @param cageCardId-笼位卡ID
 * @param cageCard-笼位卡
 * @param animalTattooNumber-动物耳牌号
 */
data class CageManageItemBean(
    val animalTattooNumber: String? = null,
    val id: String,
    val roomId: String,
    val lineNumber: Int,
    val isBindCageCard: Int,//判断是否有笼位卡信息的
    val cageCard: String? = null,
    val cageCardId: String? = null,//笼位卡id
    val cageNo: String,
    var selected: Boolean = false,//选中状态
    val runStatus: Int? = null//运行状态
)
