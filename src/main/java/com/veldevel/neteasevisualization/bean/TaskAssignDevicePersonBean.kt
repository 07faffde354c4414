/*
 * Pairs a device with its assigned worker for a task and makes the pair Parcelable, so it can be
 * written into a Parcel and rebuilt from it field by field.
 */
package com.veldevel.neteasevisualization.bean

import android.os.Parcel
import android.os.Parcelable

//任务分配人及设备
data class TaskAssignDevicePersonBean(
        //设备id
        var deviceId: Long? = null,
        //设备名称
        var deviceName: String? = null,
        //维修人id
        var workerId: Long? = null,
        //维修人名字
        var workerName: String? = null,
        //是否可修改，默认为true
        val couldModify: Boolean = true,
        val planId: Long? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; a nullable Long written as
     * null comes back as null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(deviceId)
        parcel.writeString(deviceName)
        parcel.writeValue(workerId)
        parcel.writeString(workerName)
        // The Boolean is stored as one byte, 1 or 0, and read back as true when it is non-zero.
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

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<TaskAssignDevicePersonBean?> {
            return arrayOfNulls(size)
        }
    }
}
