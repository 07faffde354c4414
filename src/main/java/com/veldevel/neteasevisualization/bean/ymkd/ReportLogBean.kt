/*
 * Holds one abnormal report entry with its reason, reporter and time, and makes it Parcelable by
 * writing its four nullable strings in field order.
 */
package com.veldevel.neteasevisualization.bean.ymkd

import android.os.Parcel
import android.os.Parcelable

data class ReportLogBean(
    val id: String?,
    val abnormalReason: String?,  //  上报原因
    val abnormalPerson: String?,  //  上报人
    val abnormalTime: String?     //  上报时间
) : Parcelable {

    /**
     * Reads the four strings in the order writeToParcel writes them; a null written comes back as
     * null, so no field needs a flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(abnormalReason)
        parcel.writeString(abnormalPerson)
        parcel.writeString(abnormalTime)
    }

    companion object CREATOR : Parcelable.Creator<ReportLogBean> {
        override fun createFromParcel(parcel: Parcel): ReportLogBean {
            return ReportLogBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportLogBean?> {
            return arrayOfNulls(size)
        }
    }


}
