/*
 * Parcelable record of a tool bound to a device, holding its bind time, order and tool codes, ids,
 * name and an optional use amount. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.veldevel.visualization.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceBoundToolBean(
    val bindTime: Long,
    val orderCode: String?,
    val toolCode: String?,
    val toolDeviceId: Long,
    val toolId: Long,
    val toolName: String?,
    val useAmount: Int?,
) : Parcelable {
    /**
     * useAmount is read with readValue because writeValue tags the value's type, which lets a null
     * Int survive the round trip. The as? cast turns any non-Int value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bindTime)
        parcel.writeString(orderCode)
        parcel.writeString(toolCode)
        parcel.writeLong(toolDeviceId)
        parcel.writeLong(toolId)
        parcel.writeString(toolName)
        parcel.writeValue(useAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceBoundToolBean> {
        override fun createFromParcel(parcel: Parcel): DeviceBoundToolBean {
            return DeviceBoundToolBean(parcel)
        }

        override fun newArray(size: Int): Array<DeviceBoundToolBean?> {
            return arrayOfNulls(size)
        }
    }
}
