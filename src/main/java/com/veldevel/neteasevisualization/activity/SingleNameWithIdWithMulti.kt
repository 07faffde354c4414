/*
 * Parcelable record with the same fields as SingleNameWithId plus a nullable isSelected flag. Its
 * id, name and isSelected are var, so an entry can be changed in place, for example when toggling
 * selection. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Parcel
import android.os.Parcelable

data class SingleNameWithIdWithMulti(
    var id: Long = 0,
    var name: String? = "",
    val tag: Int,
    val allName: String? = "",
    val initialName: String? = "",
    var isSelected: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(tag)
        parcel.writeString(allName)
        parcel.writeString(initialName)
        // writeValue stores a type marker with the value, so null stays distinct from false. On
        // reading, the as? cast yields null for anything that is not a Boolean.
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
