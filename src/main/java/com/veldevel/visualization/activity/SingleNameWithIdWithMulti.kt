/*
 * The same record as SingleNameWithId with an extra mutable isSelected flag, so a list can mark
 * several entries as picked. The flag can be toggled in place after construction. Fields are
 * parcelled in the same order, with the flag written last.
 */
package com.veldevel.visualization.activity

import android.os.Parcel
import android.os.Parcelable

data class SingleNameWithIdWithMulti(
    val id: Long = 0L,
    val name: String? = "",
    val tag: Int,
    val allName: String? = "",
    val initialName: String? = "",
    var isSelected: Boolean? = false
) : Parcelable {
    /**
     * isSelected goes through readValue/writeValue, which store a type marker, so a null flag
     * survives the round trip. The `as? Boolean` cast turns any non-Boolean value into null rather
     * than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(tag)
        parcel.writeString(allName)
        parcel.writeString(initialName)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleNameWithIdWithMulti> {
        override fun createFromParcel(parcel: Parcel): SingleNameWithIdWithMulti {
            return SingleNameWithIdWithMulti(parcel)
        }

        override fun newArray(size: Int): Array<SingleNameWithIdWithMulti?> {
            return arrayOfNulls(size)
        }
    }
}
