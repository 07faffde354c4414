/*
 * Carries one tool usage record and implements Parcelable by hand, so it can cross Android
 * Parcels.
 */
package com.veldevel.visualization.bean

import android.os.Parcel
import android.os.Parcelable

//工具领用
data class ToolRecordBean(
    val deviceCode: String?,
    val orderCode: String?,
    val recordUser: String?,
    val useAmount: Int,
    val useStatus: Int,
    val useTime: Long
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any of the three strings may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceCode)
        parcel.writeString(orderCode)
        parcel.writeString(recordUser)
        parcel.writeInt(useAmount)
        parcel.writeInt(useStatus)
        parcel.writeLong(useTime)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ToolRecordBean> {
        override fun createFromParcel(parcel: Parcel): ToolRecordBean {
            return ToolRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<ToolRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
