/*
 * Base activity that sets up ImmersionBar in onCreate, with dark status-bar icons and keyboard
 * handling, for the activities that extend it.
 */
package com.veldevel.neteasevisualization.activity.brandnew.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar

open class NewBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }
}
