/*
 * Pairs a device with a worker under a plan and lets Android pass the pair between components by
 * writing its six fields to a Parcel and reading them back in the same order.
 */
package com.veldevel.visualization.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskAssignDevicePersonBean(
    var deviceId: Long? = null,
    var deviceName: String? = null,
    var workerId: Long? = null,
    var workerName: String? = null,
    val couldModify: Boolean = true,
    val planId: Long? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; readValue with as? gives
     * null for a Long that was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(deviceId)
        parcel.writeString(deviceName)
        parcel.writeValue(workerId)
        parcel.writeString(workerName)
        // The Boolean is stored as one byte, 1 or 0, which the constructor turns back by comparing
        // with zero.
        parcel.writeByte(if (couldModify) 1 else 0)
        parcel.writeValue(planId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskAssignDevicePersonBean> {
        override fun createFromParcel(parcel: Parcel): TaskAssignDevicePersonBean {
            return TaskAssignDevicePersonBean(parcel)
        }

        override fun newArray(size: Int): Array<TaskAssignDevicePersonBean?> {
            return arrayOfNulls(size)
        }
    }

}
