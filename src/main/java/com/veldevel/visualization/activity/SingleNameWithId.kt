/*
 * An immutable record holding an id, a tag and three name fields, parcelled by hand so it can be
 * passed in Intents and Bundles. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: long, string, int, string, string. Changing one side without the
 * other shifts every later field. Android uses the CREATOR companion to rebuild instances.
 */
package com.veldevel.visualization.activity

import android.os.Parcel
import android.os.Parcelable

data class SingleNameWithId(
    val id: Long = 0L,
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
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(tag)
        parcel.writeString(allName)
        parcel.writeString(initialName)
    }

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
