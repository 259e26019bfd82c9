/*
 * Shows one push-preference page per category id in a ViewPager2 with tabs. `newInstance` checks
 * that the id array is not empty and stores it as a fragment argument. The inner adapter reads
 * that array to pick each page's fragment and its title. The tab mediator then pulls those titles
 * from the adapter. The tab strip is hidden when there is only one category.
 */
package ru.pelrorex.modules.settings.ui.fragments.push

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.databinding.FragmentPager2WithTabsBinding
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.settings.R

class MatchPushPreferencesFragment : BaseFragment(R.layout.fragment_pager2_with_tabs) {

    private val binding by viewBinding(FragmentPager2WithTabsBinding::bind)
    /**
     * The array order is the page order. It is read from arguments, so it must be set by
     * `newInstance` before the view is created.
     */
    private var categoryIds: LongArray by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = PushesPagerAdapter()

        pager.adapter = adapter

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showToolbar()
            }
        })

        // For example, a single football id gives one page and no visible tabs, while the pager
        // still shows that page.
        tabs.isVisible = categoryIds.size > 1

        // Attaching requires the pager's adapter to be set already; `TabLayoutMediator` throws
        // otherwise, so this must stay after the adapter assignment.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

    private inner class PushesPagerAdapter : FragmentStateAdapter(this@MatchPushPreferencesFragment) {

        override fun getItemCount(): Int = categoryIds.size

        override fun createFragment(position: Int): Fragment {
            // Any category other than football gets the hockey page
            return if (Categories.isFootball(categoryIds[position])) {
                FootballPushPreferencesPageFragment()
            } else {
                HockeyPushPreferencesPageFragment()
            }
        }

        fun getPageTitle(position: Int): CharSequence {
            // An id that `byId` does not resolve gives an empty tab title rather than an error.
            return Categories.byId(categoryIds[position])?.let { getString(it.nameRes) }.orEmpty()
        }
    }

    companion object {
        fun newInstance(categoryIds: LongArray) = MatchPushPreferencesFragment().apply {
            // Throws `IllegalArgumentException` for an empty array, so the pager always has at
            // least one page.
            require(categoryIds.isNotEmpty())
            this.categoryIds = categoryIds
        }
    }
}
