/*
 * Makes a spare-animal record parcelable: writeToParcel writes the position, the used count, then
 * each optional DataFromRMS behind an int flag, and CREATOR reads them back in that same order.
 */
package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcel
import android.os.Parcelable

data class SpareAnimalBean(
    val animalPosition: AnimalPosition,
    val used: Long,
    val dataFromRMS: DataFromRMS?,
    val preAnimalInfo: DataFromRMS?
):Parcelable {
    companion object CREATOR : Parcelable.Creator<SpareAnimalBean> {
        override fun createFromParcel(parcel: Parcel) = SpareAnimalBean(
            AnimalPosition.CREATOR.createFromParcel(parcel),
            parcel.readLong(),
            if (parcel.readInt() == 0) {
                null
            } else {
                DataFromRMS.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                DataFromRMS.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<SpareAnimalBean>(size)
    }

    override fun describeContents() = 0
    /**
     * Field order here must match createFromParcel exactly, because Parcel reads are positional
     * and reordering would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        animalPosition.writeToParcel(parcel, flags)
        parcel.writeLong(used)

        when (dataFromRMS) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                dataFromRMS.writeToParcel(parcel, flags)
            }
        }

        when (preAnimalInfo) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                preAnimalInfo.writeToParcel(parcel, flags)
            }
        }
    }

}
