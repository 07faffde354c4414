/*
 * FragmentPagerAdapter over a fragment list and title array that can be replaced. It uses
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
 */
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

    // Raised past the old ids on each swap, so the pager drops the old fragments; until then the
    // ids stay the positions.
    private var idOffset = 0L

    fun setFragmentsAndTitles(fragments: List<Fragment>, titles: Array<String>) {
        // For example, with 4 fragments the ids are 0 to 3. After one swap the offset is 4, so the
        // new pages get ids 4 and up, and none of them reuses an old id.
        idOffset += this.fragments.size
        this.fragments = fragments
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = idOffset + position

    override fun getItemPosition(`object`: Any): Int {
        // A fragment kept across a swap reports its new index. Any other fragment returns
        // POSITION_NONE, and the pager removes it.
        val index = fragments.indexOf(`object`)
        return if (index >= 0) index else POSITION_NONE
    }

    /**
     * titles must be at least as long as fragments, or this lookup throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
