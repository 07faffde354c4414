/*
 * Builds five fragment pages in a fixed order and pairs them index by index with five tab titles
 * in a CommonFragmentAdapter. It then binds the tab strip to the pager. The toolbar's back arrow
 * is hidden, so this page offers no way back from its own toolbar.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.databinding.ActivityChartsMainLayoutBinding
import com.veldevel.neteasevisualization.fragment.AbnormalManageFragment
import com.veldevel.neteasevisualization.fragment.ProductionManageFragment
import com.veldevel.neteasevisualization.fragment.QualityManageFragment
import com.veldevel.neteasevisualization.fragment.WarehouseManageFragment
import com.veldevel.neteasevisualization.fragment.WorkshopManageFragment

/**
 * The kanban page for kanban users: production, quality, warehouse, workshop and abnormal pages
 * under sliding tabs.
 */
class ChartsMainPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChartsMainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.chartBar.commonTitle.text = "看板"
        binding.chartBar.commonLeft.visibility = View.GONE
        val warehouse = WarehouseManageFragment()
        // Only the warehouse page gets an argument, type "1". The other four pages are created
        // without arguments.
        warehouse.arguments = Bundle().apply { putString("type", "1") }
        val fragments = listOf<Fragment>(ProductionManageFragment(), QualityManageFragment(), warehouse, WorkshopManageFragment(), AbnormalManageFragment())
        // Must match fragments in length and order, because tab i labels page i.
        val titles = arrayOf("生产", "质量", "仓储", "车间", "异常")
        binding.chartViewpager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, titles)
        // With the limit at size − 1 (4 for five pages), each page stays in memory once it is
        // built, so switching tabs does not recreate its fragment.
        binding.chartViewpager.offscreenPageLimit = fragments.size - 1
        binding.chartTabLayout.setViewPager(binding.chartViewpager, titles)
    }
}
