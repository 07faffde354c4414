package com.veldevel.neteasevisualization.util

/**
 * 汉字拼音首字母，用于A-Z索引排序。
 * The 3755 level-1 characters of GB2312 (the common ones) stand in pinyin order, so the GB code of
 * such a character tells its initial. Other characters give "#".
 */
object PinyinUtils {
    private const val LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ"

    // GB code of the first character under each initial; the last entry is the end of level 1
    private val starts = intArrayOf(
        0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
        0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA
    )

    /**
     * 首字的拼音首字母；ASCII字符原样返回，空文本返回"#"
     */
    fun getPinyinFirstLetter(text: String?): String {
        val c = text?.trim()?.firstOrNull() ?: return "#"
        if (c.code < 0x80) return c.toString()
        val bytes = c.toString().toByteArray(charset("GBK"))
        if (bytes.size != 2) return "#"
        val code = ((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)
        if (code < starts[0] || code >= starts.last()) return "#"
        return LETTERS[starts.indexOfLast { code >= it }].toString()
    }
}
