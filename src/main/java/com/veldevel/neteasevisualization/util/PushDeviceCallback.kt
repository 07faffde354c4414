/*
 * Immutable pair of a push token and an integer device type.
 */
package com.veldevel.neteasevisualization.util

data class PushDeviceCallback(
  val pushToken: String,
  val deviceType: Int
)
