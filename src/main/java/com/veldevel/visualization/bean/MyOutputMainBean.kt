/*
 * Pairs a nullable list of DataList entries with a factory model id and name and a user id and
 * name, so Android can pass the pair between components through a Parcel.
 */
package com.veldevel.visualization.bean

import android.os.Parcel
import android.os.Parcelable

data class MyOutputMainBean(
    var dataList: MutableList<DataList>?,
    val factoryModelId: Long,
    val factoryModelName: String,
    val userId: Long,
    val userName: String
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them: list, id, name, id, name; a
     * string that reads back as null becomes "-".
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(DataList.CREATOR),
        parcel.readLong(),
        parcel.readString() ?: "-",
        parcel.readLong(),
        parcel.readString() ?: "-"
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null dataList is recorded as absent, so createTypedArrayList returns null for it on
        // the way back.
        parcel.writeTypedList(dataList)
        parcel.writeLong(factoryModelId)
        parcel.writeString(factoryModelName)
        parcel.writeLong(userId)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyOutputMainBean> {
        override fun createFromParcel(parcel: Parcel): MyOutputMainBean {
            return MyOutputMainBean(parcel)
        }

        override fun newArray(size: Int): Array<MyOutputMainBean?> {
            return arrayOfNulls(size)
        }
    }
}
