/*
 * Draw format for a table column. It replaces the stored code with a display word, then lets
 * TextDrawFormat draw that word as it would any text.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.bin.david.form.data.format.draw.TextDrawFormat

class PreparationTaskOutlineActivitySexDrawFormat: TextDrawFormat<String>() {
    override fun drawText(c: Canvas?, value: String?, r: Rect?, p: Paint?) {
        // The raw value is a code: "1" draws 雄, "2" draws 雌, and anything else, null included,
        // draws 未知.
        super.drawText(c, if (value == "1") "雄" else if (value == "2") "雌" else "未知", r, p)
    }
}
