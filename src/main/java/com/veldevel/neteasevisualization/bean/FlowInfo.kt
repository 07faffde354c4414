/*
 * Holds one production flow record as seven strings and implements Parcelable so it can cross
 * Android Parcel boundaries.
 */
package com.veldevel.neteasevisualization.bean

import android.os.Parcel
import android.os.Parcelable

data class FlowInfo(
        val createDate: String,
        val materialName: String,
        val procedureName: String,
        val productionAmount: String,
        val actualFinishedAmount: String,
        val actualUnqualifiedProcessCount: String,
        val actualSpoiledProcessCount: String
):Parcelable{
    /**
     * Reads the fields in declaration order, and a null read becomes "-" because every property is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()?: "-",
            parcel.readString()?: "-",
            parcel.readString()?: "-",
            parcel.readString()?: "-",
            parcel.readString()?: "-",
            parcel.readString()?: "-",
            parcel.readString()?: "-") {
    }

    /**
     * The write order must match the constructor's read order, or values shift between fields when
     * the Parcel is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createDate)
        parcel.writeString(materialName)
        parcel.writeString(procedureName)
        parcel.writeString(productionAmount)
        parcel.writeString(actualFinishedAmount)
        parcel.writeString(actualUnqualifiedProcessCount)
        parcel.writeString(actualSpoiledProcessCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Parcelable framework can find it, and newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<FlowInfo> {
        override fun createFromParcel(parcel: Parcel): FlowInfo {
            return FlowInfo(parcel)
        }

        override fun newArray(size: Int): Array<FlowInfo?> {
            return arrayOfNulls(size)
        }
    }
}
