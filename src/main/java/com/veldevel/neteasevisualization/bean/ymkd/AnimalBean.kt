package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//点击消毒选择的动物bean
@Parcelize
data class AnimalBean(
    val roomId : Long?,
    val roomName: String?,
    val cageCard: String?,
    val cageNo: String?,
    val cageCardId: Long?,
    val animalId: Long?,
    val animalCode: String?,
    val animalTattooNumber: String?
):Parcelable
