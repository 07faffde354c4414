package com.veldevel.neteasevisualization.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A production exception record: exceptionType 1 a delayed task, 2 an abnormal cycle;
 * exceptionStatus 0 unhandled, 1 handled.
 */
@Parcelize
data class ErrorBean(
    val id: Long? = null,
    val exceptionType: Int? = null,
    val exceptionStatus: Int? = null,
    val orderCode: String? = null,
    val materialCode: String? = null,
    val materialModel: String? = null,
    val materialName: String? = null,
    val productionProcess: Float? = null,
    val cycle: Float? = null,
    val actualCycle: Int? = null,
    val procedureName: String? = null,
    val deviceCode: String? = null,
    val workerName: String? = null,
    val organizationName: String? = null,
    val warningTime: Long? = null
) : Parcelable
