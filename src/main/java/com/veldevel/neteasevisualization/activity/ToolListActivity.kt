package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.fragment.ToolListFragment

/**
 * The tool list (app centre item 工具列表) under a toolbar, in the same frame as the device work
 * orders.
 */
class ToolListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reuses the work-order layout, which holds the toolbar and the root_fragment
        // container.
        setContentView(R.layout.activity_device_work_order)
        findViewById<TextView>(R.id.common_title).text = "工具列表"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.root_fragment, ToolListFragment()).commit()
        }
    }
}
