package ru.pelrorex.modules.match.ui.adapters.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The calendar tabs of an "uber" tournament (a tournament and its parent one), one fragment and
 * title a tab.
 */
class UberTournamentPagerAdapter(
    private val context: Context,
    private val tabs: List<UberTournamentTab>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    class UberTournamentTab(val fragment: Fragment, val title: String?)

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = tabs[position].fragment

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].title
}
