/*
 * Lists production stock-in tasks in three tabs (pending, in progress and finished), each a
 * ViewPager page driven by a sliding tab bar. The back icon closes the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.fragment.ProductionStorageListFragment

/**
 * 生产入库列表页
 * */
class ProductionStorageMainActivity : BaseActivity() {
    var fragments = arrayListOf<Fragment>()
    private lateinit var searchText: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_storage_main)
        val toolBar = findViewById<View>(R.id.main_bar)
        val content = toolBar.findViewById<TextView>(R.id.common_title)
        content.text = "生产入库"
        val backView = toolBar.findViewById<ImageView>(R.id.common_left)
        backView.setOnClickListener { finish() }
        searchText = findViewById(R.id.task_search_text)
        // One fragment per title, in the same order as titles.
        for (i in 0 until 3) {
            fragments.add(ProductionStorageListFragment())
        }
        val slidingTab = findViewById<SlidingTabLayout>(R.id.main_tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.main_viewpager)
        val titles = arrayOf("待办任务", "执行任务", "办结任务")
        val adapter = CommonFragmentAdapter(supportFragmentManager, fragments, titles)
        viewPager.adapter = adapter
        // With three pages, a limit of 2 keeps every page alive while switching tabs.
        viewPager.offscreenPageLimit = 2
        slidingTab.setViewPager(viewPager, titles)
    }
}
