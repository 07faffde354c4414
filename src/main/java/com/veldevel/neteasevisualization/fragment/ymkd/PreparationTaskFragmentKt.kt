/*
 * Declares a file-private argument key, visible only inside this file.
 */
@file:JvmName("PreparationTaskFragmentKt")

package com.veldevel.neteasevisualization.fragment.ymkd

private const val ARG_PARAM1 = "status"
