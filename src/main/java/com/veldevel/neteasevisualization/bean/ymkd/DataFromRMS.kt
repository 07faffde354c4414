/*
 * Parcels every field as one string list in a fixed order, and createFromParcel rebuilds the
 * object by position from that list. The order in fields() and the order of the constructor's
 * arguments must match exactly; adding a field means changing both, or the values land in the
 * wrong properties.
 */
package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcel
import android.os.Parcelable

/**
 * 动物在RMS中的信息：备用动物的当前信息，或被替换下的原动物信息
 */
data class DataFromRMS(
    val preAnimalId: String?,
    val studyNo: String?,
    val roomName: String?,
    val animalCode: String?,
    val animalTattooNumber: String?,
    val sex: String?,
    val weight: String?,
    val referenceWeight: String?,
    val excretaCollection: String?,
    val isFasted: String?,
    val specialFasting: String?
) : Parcelable {
    private fun fields() = listOf(preAnimalId, studyNo, roomName, animalCode, animalTattooNumber, sex, weight,
        referenceWeight, excretaCollection, isFasted, specialFasting)

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeStringList(fields())

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DataFromRMS> {
        override fun createFromParcel(parcel: Parcel): DataFromRMS {
            // The list comes from writeStringList with eleven entries, so indexes 0 to 10 exist
            // for any parcel written by this class.
            val f = parcel.createStringArrayList()!!
            return DataFromRMS(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10])
        }

        override fun newArray(size: Int) = arrayOfNulls<DataFromRMS>(size)
    }
}
