/*
 * Brand flags 0 to 5 for push devices, plus the jump type MAIN_ACTIVITY, 10.
 */
package com.veldevel.visualization.util

//品牌标识常量
const val BRAND_HUAWEI_0 = 0
const val BRAND_XIAOMI_1 = 1
const val BRAND_MEIZU_2 = 2
const val BRAND_OPPO_3 = 3
const val BRAND_VIVO_4 = 4
const val BRAND_OTHER_5 = 5
//跳转类型常量
//主界面
const val MAIN_ACTIVITY = 10
