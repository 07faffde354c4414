/*
 * Pairs a required numeric file id with an optional, nullable file URL.
 */
package com.veldevel.neteasevisualization.bean

data class File(
        val fileUrl:String?,
        val fileId:Long
){


}
