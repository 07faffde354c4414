/*
 * Holds one exception log entry whose fields may all be null, and makes it Parcelable so it can
 * pass between Android components; writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcel
import android.os.Parcelable

data class ExceptionLogBean(
    val id: String?,
    val type: String?,
    val content: String?,
    val gmtCreate: String?,
    val operatorId: Long?,
    val nickName: String?  // 用户名
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; the int flag decides whether a long
     * follows, so a 0 gives a null operatorId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(content)
        parcel.writeString(gmtCreate)
        // 0 表示 operatorId 为空，1 表示后面跟着 operatorId
        if (operatorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(operatorId)
        }
        parcel.writeString(nickName)
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ExceptionLogBean> {
        override fun createFromParcel(parcel: Parcel): ExceptionLogBean {
            return ExceptionLogBean(parcel)
        }

        override fun newArray(size: Int): Array<ExceptionLogBean?> {
            return arrayOfNulls(size)
        }
    }
}
