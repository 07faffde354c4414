/*
 * Wraps a drug-feeding task code so it can travel in an Android Parcel as a single string.
 */
package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcel
import android.os.Parcelable

/**
 * 给药任务
 */
data class DrugFeedingTaskBean(
    val code: String,
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrugFeedingTaskBean> {
        override fun createFromParcel(parcel: Parcel): DrugFeedingTaskBean {
            // Reads back the one string writeToParcel wrote; !! fails at once if the Parcel holds
            // null there.
            return DrugFeedingTaskBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DrugFeedingTaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
