/*
 * Parcelable carrier for one date's flow and procedure lists and its production amount, so the
 * value can be passed between Android components.
 */
package com.veldevel.visualization.bean

import android.os.Parcel
import android.os.Parcelable

data class DataList(
    val dateString: String,
    val flowList: List<FlowInfo>?,
    val procedureList: List<ProcedureInfo>?,
    val productionAmount: String,
): Parcelable {
    // Missing strings fall back to "-"
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "-",
        parcel.createTypedArrayList(FlowInfo.CREATOR),
        parcel.createTypedArrayList(ProcedureInfo.CREATOR),
        parcel.readString() ?: "-",
    )

    /**
     * Fields are written in the exact order the Parcel constructor reads them back. A null list is
     * written as a marker that createTypedArrayList reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateString)
        parcel.writeTypedList(flowList)
        parcel.writeTypedList(procedureList)
        parcel.writeString(productionAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataList> {
        override fun createFromParcel(parcel: Parcel): DataList {
            return DataList(parcel)
        }

        override fun newArray(size: Int): Array<DataList?> {
            return arrayOfNulls(size)
        }
    }
}
