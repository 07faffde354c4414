/*
 * Shows and saves two settings in the "SystemSetting" preferences: the scan mode (0 for camera, 1
 * for laser) and the toast duration. On creation it loads the stored values into the radio group
 * and the text field, and listeners write each change back straight away. ScanMode is the same key
 * that YMKDBaseActivity.openScan reads to choose camera or laser scanning.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.addTextChangedListener

class SystemSettingActivity:YMKDBaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_setting)

        // The back icon and title live inside the included title bar, so they are looked up from
        // that view.
        findViewById<View>(R.id.main_bar).apply {
            findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
            findViewById<TextView>(R.id.common_title).text="系统设置"
        }

        val systemSettingGroup=findViewById<RadioGroup>(R.id.scan_mode_group)
        val spf=getSharedPreferences("SystemSetting", Context.MODE_PRIVATE)
        // A missing key reads as 0 and selects camera; any stored value other than 0 selects
        // laser.
        if (spf.getInt("ScanMode",0)==0){
            systemSettingGroup.check(R.id.scan_camera)

        }else{
            systemSettingGroup.check(R.id.scan_laser)

        }
        var edit: SharedPreferences.Editor ?=null
        // One editor is shared by both listeners; each apply() commits whatever puts are pending
        // on it.
        edit=spf.edit()
        // Only the two known ids put a value, but apply() runs on every check change.
        systemSettingGroup.setOnCheckedChangeListener { radioGroup, i ->
           when(i) {
               R.id.scan_camera->            edit?.putInt("ScanMode",0)
               R.id.scan_laser->   edit?.putInt("ScanMode",1)

           }
            edit?.apply()

        }

        // Shows 2 when no duration has been saved yet.
        findViewById<EditText>(R.id.toast_duration).setText(spf.getInt("ToastDuration",2).toString())

        var t=findViewById<EditText>(R.id.toast_duration)
        // Each non-empty edit is parsed and saved at once, so typing "15" saves 1 and then 15;
        // clearing the field keeps the last saved value.
        t.addTextChangedListener{s ->
            if (s.isNotEmpty()) {
               edit?.putInt("ToastDuration",s.toInt())
                edit?.apply()

            }
        }

        findViewById<LinearLayout>(R.id.toast_test).setOnClickListener{
            CustomToast.showToast(this,"信息提示持续时间测试弹窗")
        }
    }
}
