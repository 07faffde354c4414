/*
 * Holds one animal's room and cage-card placement and carries it across Android Parcels, writing
 * ten fields in a fixed order that the CREATOR reads back identically.
 */
package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcel
import android.os.Parcelable

/**
 * 动物笼位数据
 */
data class AnimalPosition(
    val id: String,
    val roomId: String,
    val roomName: String,
    val animalCode: String,
    val cageCardId: String,
    val cageCard: String,
    val animalId: String,
    val animalTattooNumber: String,
    val gmtModified: String,//修改时间
    val stateRegistry: Long,
):Parcelable {
    /**
     * Write order is the wire format: createFromParcel reads by position, so reordering or
     * inserting a field here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(roomId)
        parcel.writeString(roomName)
        parcel.writeString(animalCode)
        parcel.writeString(cageCardId)
        parcel.writeString(cageCard)
        parcel.writeString(animalId)
        parcel.writeString(animalTattooNumber)
        parcel.writeString(gmtModified)
        parcel.writeLong(stateRegistry)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimalPosition> {
        override fun createFromParcel(parcel: Parcel): AnimalPosition {
            // Each !! throws if the Parcel holds a null string at that position, which
            // writeToParcel never writes since every String field is non-null.
            return AnimalPosition(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AnimalPosition?> {
            return arrayOfNulls(size)
        }
    }
}
