/*
 * Carries one operation record of a drug handover notice and makes it Parcelable; the Parcel
 * constructor reads content, operatorId, gmtCreate and username in the same order writeToParcel
 * writes them.
 */
package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcel
import android.os.Parcelable

/**
 *   desc: 药剂交接通知操作记录数据类
 */
data class OperationRecordBean(
    val content: String,
    val operatorId: Long,
    val gmtCreate: String,  //调剂时间
    val username: String    //调剂人姓名
) : Parcelable {
    /**
     * Each string is cast to a non-null String, so a null read from the parcel throws instead of
     * building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readLong(),
        parcel.readString() as String,
        parcel.readString() as String
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeLong(operatorId)
        parcel.writeString(gmtCreate)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationRecordBean> {
        override fun createFromParcel(parcel: Parcel): OperationRecordBean {
            return OperationRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<OperationRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
