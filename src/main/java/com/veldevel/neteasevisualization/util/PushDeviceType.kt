/*
 * Top-level integer constants: brand codes 0 to 5 and a separate value of 10.
 */
package com.veldevel.neteasevisualization.util

 const val MAIN_ACTIVITY=10
 const val BRAND_HUAWEI_0=0
 const val BRAND_XIAOMI_1=1
 const val BRAND_MEIZU_2=2
 const val BRAND_OPPO_3=3
 const val BRAND_VIVO_4=4
 const val BRAND_OTHER_5=5
