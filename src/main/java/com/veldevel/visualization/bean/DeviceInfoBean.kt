/*
 * Holds a smaller device summary with five properties, none of them nullable.
 */
package com.veldevel.visualization.bean

/**
 * Here id is an Int, while DeviceInfo.id is a nullable Long.
 */
data class DeviceInfoBean(val id:Int,
                          val deviceCode:String,
                          val deviceName:String,
                          val deviceModel:String,
                          val deviceType:String
)
