/*
 * Holds a token and user identity fields; each has a default, so a no-argument constructor works.
 */
package com.veldevel.neteasevisualization.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    var token: String = "",
    var id:Long = 0L,
    var name: String = "",
    var account: String = "",
    var orgCode: String = ""
) : Parcelable
