/*
 * Carries one procedure's name, id, remark and production amount between Android components
 * through a Parcel. Fields are written and read back in one fixed order.
 */
package com.veldevel.neteasevisualization.bean

import android.os.Parcel
import android.os.Parcelable

data class ProcedureInfo(
    val procedureName: String,
    val procedureId: Long,
    val procedureRemark: String,
    val productionAmount: String,
) : Parcelable{
    /**
     * Reads fields in writeToParcel's order; any null string read back becomes "-".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "-",
        parcel.readLong(),
        parcel.readString() ?: "-",
        parcel.readString() ?: "-",
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(procedureName)
        parcel.writeLong(procedureId)
        parcel.writeString(procedureRemark)
        parcel.writeString(productionAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ProcedureInfo> {
        override fun createFromParcel(parcel: Parcel): ProcedureInfo {
            return ProcedureInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProcedureInfo?> {
            return arrayOfNulls(size)
        }
    }
}
