/*
 * Supplies a replaceable list of stage fragments to a pager, and only the page currently shown
 * reaches the resumed state.
 */
package ru.pelrorex.modules.playoff.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.pelrorex.modules.playoff.ui.fragments.PlayoffStageFragment

class PlayoffFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var items: List<PlayoffStageFragment> = listOf()
        set(value) {
            field = value
            // Without this call the pager keeps the old page count and pages.
            notifyDataSetChanged()
        }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = items[position]
}
