/*
 * Wraps an output data list with a factory model and a user, and writes them to and reads them
 * from a Parcel in one fixed field order.
 */
package com.veldevel.neteasevisualization.bean

import android.os.Parcel
import android.os.Parcelable

data class MyOutputMainBean(
        var dataList: List<DataList>?,
        val factoryModelId:Long,
        val factoryModelName:String,
        val userId:Long,
        val userName:String) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and a null name comes back as
     * "-" instead of null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(DataList),
            parcel.readLong(),
            parcel.readString() ?: "-",
            parcel.readLong(),
            parcel.readString() ?: "-") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(dataList)
        parcel.writeLong(factoryModelId)
        parcel.writeString(factoryModelName)
        parcel.writeLong(userId)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR is exposed as the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<MyOutputMainBean> {
        override fun createFromParcel(parcel: Parcel): MyOutputMainBean {
            return MyOutputMainBean(parcel)
        }

        override fun newArray(size: Int): Array<MyOutputMainBean?> {
            return arrayOfNulls(size)
        }
    }
}
