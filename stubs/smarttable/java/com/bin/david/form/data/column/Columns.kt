// Stand-in for SmartTable's two-argument Column constructor (the library is not served): a Kotlin call
// Column(name, fieldName) gives no type argument to infer, so this function makes that column, showing
// the field's values as text.
package com.bin.david.form.data.column

import com.bin.david.form.data.format.draw.TextDrawFormat

fun Column(columnName: String, fieldName: String): Column<Any?> = Column(columnName, fieldName, TextDrawFormat())
