/*
 * Carries a procedure's name, id and production amount between Android components by flattening
 * them into a Parcel.
 */
package com.veldevel.visualization.bean

import android.os.Parcel
import android.os.Parcelable

data class ProcedureInfo(
    val procedureName: String,
    val procedureId: Long,
    val productionAmount: String
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; a null string comes back as "-".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "-",
        parcel.readLong(),
        parcel.readString() ?: "-"
    )

    /**
     * The order here must match the Parcel constructor, or fields are read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(procedureName)
        parcel.writeLong(procedureId)
        parcel.writeString(productionAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcedureInfo> {
        override fun createFromParcel(parcel: Parcel): ProcedureInfo {
            return ProcedureInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProcedureInfo?> {
            return arrayOfNulls(size)
        }
    }
}
