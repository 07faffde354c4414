package com.veldevel.neteasevisualization.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages a list of fragments with their tab titles.
 */
class CommonFragmentAdapter(
    fm: FragmentManager,
    private var fragments: List<Fragment>,
    private var titles: Array<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Titles must match the fragments one to one, because getPageTitle reads titles by the same
     * position.
     */
    fun setFragmentsAndTitles(fragments: List<Fragment>, titles: Array<String>) {
        this.fragments = fragments
        this.titles = titles
        notifyDataSetChanged()
    }

    /**
     * The page count comes from fragments alone, so a shorter titles array fails only when a title
     * is read.
     */
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
