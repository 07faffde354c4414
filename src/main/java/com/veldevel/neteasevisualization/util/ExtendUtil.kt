/*
 * Null-safe conversions of Double, Long and String to text with a caller-chosen fallback, plus a
 * split and a join helper. toIntStr truncates: 3.9 gives "3". Long.toInt keeps only the low 32
 * bits, so values beyond Int range wrap.
 */
package com.veldevel.neteasevisualization.util

/**
 * double转String扩展方法
 * ```
 * val value:Double? = null
 * value.toStr()//"0"
 * value.toStr("--")//"--"
 * ```
 */
fun Double?.toStr(defaultValue: String = "0"): String = this?.toString() ?: defaultValue

/**
 * double转intString扩展方法
 */
fun Double?.toIntStr(defaultValue: String = "0"):String = this?.toInt()?.toString() ?: defaultValue

/**
 * Long转String扩展方法
 * ```
 * val value:Long? = null
 * value.toStr()//"0"
 * value.toStr("--")//"--"
 * ```
 */
fun Long?.toStr(defaultValue: String = "0"): String = this?.toString() ?: defaultValue

/**
 * Long转IntString扩展方法
 */
fun Long?.toIntStr(defaultValue: String = "0"):String = this?.toInt()?.toString() ?: defaultValue

/**
 * String判断空并转换方法
 * ```
 * val value:String? = null
 * value.toStr()//"-"
 * value.toStr("0")//"0"
 * ```
 */
fun String?.toStr(defaultValue: String = "-"): String = this ?: defaultValue

/**
 * A null receiver gives a one-element list holding defaultValue, not an empty list. A limit of 0
 * means no limit on the number of pieces.
 */
fun String?.wySplit(separator: String,defaultValue: String = "-",limit:Int = 0): List<String> = this?.split(separator,limit = limit) ?: listOf(defaultValue)

fun <T> List<T>.myJoinToString(separator: CharSequence = ","): String = this.joinToString(separator = separator)
