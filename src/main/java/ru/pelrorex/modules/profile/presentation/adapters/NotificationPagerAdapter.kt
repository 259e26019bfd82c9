/*
 * Pager adapter whose pages come from an array of fragments that callers swap as a whole with
 * setNewFragments. It reports zero pages until the first array is set. After a swap,
 * getItemPosition tells the pager which of its current fragments stay and which to drop.
 */
package ru.pelrorex.modules.profile.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import ru.pelrorex.modules.core.ui.fragments.BaseFragment

class NotificationPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private var fragments: Array<BaseFragment>? = null

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getCount(): Int {
        return if (fragments == null) 0 else fragments!!.size
    }

    override fun getItemPosition(obj: Any): Int {
        val position = fragments?.indexOf(obj) ?: -1
        // A fragment that is absent from the current array returns POSITION_NONE, so the pager
        // removes it. For example, the signed-out pages are dropped after a switch to the
        // signed-in array.
        return if (position >= 0) position else PagerAdapter.POSITION_NONE
    }

    fun setNewFragments(newFragments: Array<BaseFragment>) {
        this.fragments = newFragments
        notifyDataSetChanged()
    }
}
