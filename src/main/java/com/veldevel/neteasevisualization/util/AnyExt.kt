/*
 * Extension helpers that set the enabled flag on every RadioGroup child, and that shift a time
 * string forward eight hours.
 */
package com.veldevel.neteasevisualization.util

import android.widget.RadioGroup
import com.blankj.utilcode.util.TimeUtils
import com.veldevel.neteasevisualization.app.util.toStr

//禁用控件
fun android.widget.RadioGroup.disable(){
    // The range ends at childCount, one index past the last child; the safe call skips the null
    // returned there.
    for (i in 0..childCount){
        getChildAt(i)?.isEnabled=false
    }
}

fun android.widget.RadioGroup.enable(){
    for (i in 0..childCount){
        getChildAt(i)?.isEnabled=true
    }
}

//将时间字符串加8小时
fun String?.add8Hour():String{
    // When toStr("") yields an empty string, "-" is returned and no parsing happens.
    return if (toStr("").isEmpty()){
        "-"
    }else{
        val millis=TimeUtils.string2Millis(this)
        // 28800000 ms is 8 × 60 × 60 × 1000, eight hours.
        TimeUtils.millis2String(millis+28800000)
    }
}
