/*
 * Shows spare animals in three tabs, one SpareAnimalListFragment per entry of TITLES, paged by a
 * ViewPager under a SlidingTabLayout. Every fragment gets the same "id" extra (-1 when absent) and
 * its own tab index.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.fragment.ymkd.SpareAnimalListFragment

class SpareAnimalListActivity : YMKDBaseActivity() {

    var fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ymkd_tab_pager)
        initNav()
        initTabView()
    }

    private fun initTabView() {
        // Fragments are added in TITLES order, so fragment i is created with index i and sits
        // under title i. The title array and fragment list have the same length.
        for ((i,_) in TITLES.withIndex()) {
            fragments.add(SpareAnimalListFragment.newInstance(
                intent.getLongExtra("id", -1), i
            ))
        }
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(
            findViewById<ViewPager>(R.id.view_pager), TITLES.toTypedArray(),
            this, fragments
        )
    }

    private fun initNav() {
        val nav = findViewById<View>(R.id.main_bar)
        val back = nav.findViewById<ImageView>(R.id.common_left)
        back.setOnClickListener {
            finish()
        }
        val title = nav.findViewById<TextView>(R.id.common_title)
        title.text = "备用动物"
    }

    companion object {
        /**
         * Order matters: the positions 0, 1 and 2 are the index each fragment receives.
         */
        val TITLES = arrayListOf("项目BU动物", "公共BU动物", "项目动物")
    }
}
