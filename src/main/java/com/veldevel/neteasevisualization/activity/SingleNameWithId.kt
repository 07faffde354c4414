/*
 * Immutable record of an id, a name, an int tag and two further name strings, passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through it. Any added field must
 * therefore be written and read at the same position.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Parcel
import android.os.Parcelable

data class SingleNameWithId(
    val id: Long = 0,
    val name: String? = "",
    val tag: Int,
    val allName: String? = "",
    val initialName: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(tag)
        parcel.writeString(allName)
        parcel.writeString(initialName)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleNameWithId> {
        override fun createFromParcel(parcel: Parcel): SingleNameWithId {
            return SingleNameWithId(parcel)
        }

        override fun newArray(size: Int): Array<SingleNameWithId?> {
            return arrayOfNulls(size)
        }
    }
}
