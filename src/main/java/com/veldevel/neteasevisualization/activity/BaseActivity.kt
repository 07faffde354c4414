package com.veldevel.neteasevisualization.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's classic screens.
 */
open class BaseActivity : AppCompatActivity()
