/*
 * Shows three tabs of production warehouse-entry lists, one ProductionStorageListFragment per tab,
 * in a ViewPager tied to a SlidingTabLayout. Each title belongs to the page at the same index.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonFragmentAdapter
import com.veldevel.visualization.fragment.ProductionStorageListFragment

class ProductionStorageMainActivity : BaseActivity() {

    private lateinit var searchText: EditText

    var fragments: ArrayList<Fragment> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_submit)
        val baseTopLayoutView = findViewById<View>(R.id.ll_error)
        baseTopLayoutView.findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "生产入库"
        val backBtn = baseTopLayoutView.findViewById<ImageView>(R.id.common_filter_item_name)
        backBtn.setOnClickListener {
            finish()
        }
        searchText = findViewById(R.id.tab_item1)

        // The inclusive range 0..2 creates exactly three fragments, one per title below; the two
        // counts must stay equal.
        for (i in 0..2) {
            fragments.add(ProductionStorageListFragment())
        }
        val slide = findViewById<SlidingTabLayout>(R.id.loading_view)
        val mViewPager = findViewById<ViewPager>(R.id.login_logo)

        val titles = arrayOf("待办任务","执行任务","办结任务")
        mViewPager.adapter = CommonFragmentAdapter(
            supportFragmentManager,
            fragments,
            titles
        )
        // A limit of 2 keeps both other pages alive from any of the three, so none of the
        // fragments is torn down when switching tabs.
        mViewPager.offscreenPageLimit = 2
        slide.setViewPager(mViewPager, titles)


    }
}
