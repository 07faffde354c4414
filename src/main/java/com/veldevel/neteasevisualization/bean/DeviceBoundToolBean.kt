/*
 * Carries one tool bound to a device as a Parcelable; the parcel constructor, writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.veldevel.neteasevisualization.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceBoundToolBean(
    val bindTime: Long,
    val orderCode: String?,
    val toolCode: String?,
    val toolDeviceId: Long,
    val toolId: Long,
    val toolName: String?,
    val useAmount: Int?
) : Parcelable {
    /**
     * Reads mirror writeToParcel's order exactly; swapping two reads of the same type would
     * silently mix values, such as toolDeviceId and toolId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bindTime)
        parcel.writeString(orderCode)
        parcel.writeString(toolCode)
        parcel.writeLong(toolDeviceId)
        parcel.writeLong(toolId)
        parcel.writeString(toolName)
        // writeValue, unlike writeInt, lets a null useAmount come back as null through readValue.
        parcel.writeValue(useAmount)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are written into the parcel.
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
