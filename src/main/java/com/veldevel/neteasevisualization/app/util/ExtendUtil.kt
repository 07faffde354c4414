/*
 * Extension helpers that turn nullable values into display text, hash strings to hex MD5, and
 * parse strings to doubles with a 0.0 fallback. The Double formatters fall back on toStr, so a
 * null Double shows as "-".
 */
package com.veldevel.neteasevisualization.app.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat

/**
 * 用于显示信息
 * 显示信息美化
 * 内容判空等
 */
fun Any?.toStr(defaultValue: String = "-"): String {
    when (this) {
        is String -> {
            // The literal text "null" counts as missing and yields the default.
            if (this == "null") {
                return defaultValue
            }
        }
    }
    // A null receiver or an empty string also yields the default, so null.toStr() gives "-".
    return if (this?.toString()?.isEmpty() ?: true) defaultValue else this.toString()
}

fun List<String?>.infoJointBeautify(separator: CharSequence = "|"): String {
    val arr = this.filter {
        // Null, empty, "null" and "nil" entries are dropped, so ["a", null, "b"] becomes "a|b".
        it != null && it != "" && it != "null" && it != "nil"
    }
    return when {
        arr.size > 1 -> {
            arr.joinToString(separator)
        }
        arr.size == 1 -> {
            // The filter has already removed nulls, so !! cannot throw here.
            arr.first()!!
        }
        else -> {//说明全部都肯定没有值
            ""
        }
    }
}

/**
 * 用java.security.MessageDigest类计算MD5摘要
 */
fun encode(text: String): String {
    try {
        val instance = MessageDigest.getInstance("MD5")  //拿到一个MD5转换器
        val digest = instance.digest(text.toByteArray())   // 把我们输入的字符串用底层的getBytes方法转换为byte数组
        val buffer = StringBuffer()
        for (b in digest) {
            var i = b.toInt()
            // Masking makes the signed byte 0..255, so -1 becomes 255 and then "ff".
            i = i and 0xff
            var hexString = Integer.toHexString(i)
            // Padding keeps two hex digits per byte (10 gives "0a"), so the result is 32
            // characters.
            if (hexString.length < 2) {
                hexString = "0$hexString"
            }
            buffer.append(hexString)
        }
        return buffer.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}

fun Double?.formatAsString(): String {
    // With "#.##", 3.14159 formats as "3.14" and 2.0 as "2".
    val decimalFormat = DecimalFormat("#.##")
    return if (this == null) null.toStr() else decimalFormat.format(this)
}

fun Double?.formatAsStringStyle5(): String {//最多五位小数
    val decimalFormat = DecimalFormat("#.#####")
    return if (this == null) null.toStr() else decimalFormat.format(this)
}

fun Double?.formatAsStringStyle3(): String {//最多三位小数
    val decimalFormat = DecimalFormat("#.###")
    return if (this == null) null.toStr() else decimalFormat.format(this)
}

fun String?.wy_toDouble(): Double {
    // Null, empty or unparsable text such as "abc" gives 0.0, while "1.5" gives 1.5.
    return if (this == null || this.isEmpty() || this.toDoubleOrNull() == null) {
        0.0
    } else {
        this.toDouble()
    }
}
