/*
 * Payload that pairs a push token with its brand flag, such as BRAND_HUAWEI_0.
 */
package com.veldevel.visualization.util

data class PushDeviceCallback(
        val pushToken: String,
        val deviceType: Int
)
