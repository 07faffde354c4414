/*
 * Carries a check result whose nullable new and old fields nest the same shape, plus cage card,
 * room and animal identifiers.
 */
package com.veldevel.neteasevisualization.bean.ymkd

data class SingleCheckResultBean (
    val new: SingleCheckResultBean?,
    val old: SingleCheckResultBean?,
    val cageCardId: Long?,
    val cageCard: String?,
    val roomId: Long?,
    val roomName: String?,
    val animalId: Long?,
    val animalTattooNumber: String?
)
