/*
 * Carries a date string, two nullable typed lists and an amount through a Parcel, writing and
 * reading them in the same order.
 */
package com.veldevel.neteasevisualization.bean

import android.os.Parcel
import android.os.Parcelable

data class DataList(
    val dateString: String,
    val flowList: List<FlowInfo>?,
    val procedureList: List<ProcedureInfo>?,
    val productionAmount: String
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; a null string becomes "-", while
     * null lists stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "-",
        parcel.createTypedArrayList(FlowInfo),
        parcel.createTypedArrayList(ProcedureInfo),
        parcel.readString() ?: "-"
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateString)
        // A null list is marked in the parcel, so createTypedArrayList later returns null rather
        // than an empty list.
        parcel.writeTypedList(flowList)
        parcel.writeTypedList(procedureList)
        parcel.writeString(productionAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this up by the name CREATOR to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<DataList> {
        override fun createFromParcel(parcel: Parcel): DataList {
            return DataList(parcel)
        }

        override fun newArray(size: Int): Array<DataList?> {
            return arrayOfNulls(size)
        }
    }
}
