/*
 * Tool usage record, made Parcelable by hand so it can be written to an Android Parcel and rebuilt
 * from one; the Parcel constructor and writeToParcel work as a pair.
 */
package com.veldevel.neteasevisualization.bean

import android.os.Parcel
import android.os.Parcelable

data class ToolRecordBean(
    val deviceCode: String?,
    val orderCode: String?,
    val recordUser: String?,
    val useAmount: Int,
    val useStatus: Int,
    val useTime: Long
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, two ints, one
     * long; reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceCode)
        parcel.writeString(orderCode)
        parcel.writeString(recordUser)
        parcel.writeInt(useAmount)
        parcel.writeInt(useStatus)
        parcel.writeLong(useTime)
    }

    /**
     * Zero, since no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolRecordBean> {
        override fun createFromParcel(parcel: Parcel): ToolRecordBean {
            return ToolRecordBean(parcel)
        }

        /**
         * Returns an array of nulls sized for the platform to fill.
         */
        override fun newArray(size: Int): Array<ToolRecordBean?> {
            return arrayOfNulls(size)
        }
    }

}
