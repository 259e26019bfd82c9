/*
 * Shows a ViewPager2 with tabs for three transfer lists: all transfers, the week's top transfers
 * and the month's top transfers. The inner adapter's tabs list sets the page order and is used
 * both to create each page's fragment and, through TabLayoutMediator, to label each tab.
 * newInstance stores an optional starting tab in a plain field, and onViewCreated applies it only
 * when there is no saved state.
 */
package ru.pelrorex.modules.match.transfers.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator

import ru.pelrorex.modules.core.databinding.FragmentPager2WithTabsBinding
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.match.transfers.data.api.model.TransferTagType
import ru.pelrorex.modules.match.transfers.ui.TransfersParams
import ru.pelrorex.modules.match.transfers.util.AllTransfersTabId
import ru.pelrorex.modules.match_transfers.R

class AllTransfersFragment : BaseFragment(R.layout.fragment_pager2_with_tabs) {

    private val binding by viewBinding(FragmentPager2WithTabsBinding::bind)

    private var initialTab: AllTransfersTabId? = null

    override fun getTitleRes() = R.string.sidebar_transfers

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TransfersPagesAdapter()
        binding.pager.apply {
            // A limit of 2 keeps pages on both sides of the current one alive, so with three tabs
            // every page stays created.
            offscreenPageLimit = 2
            this.adapter = adapter
        }
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        // When state is restored the pager keeps its own restored position, so the requested tab
        // is applied only on first creation.
        if (savedInstanceState == null) {
            initialTab?.let {
                binding.pager.currentItem = adapter.tabs.indexOf(it)
            }
        }
    }

    inner class TransfersPagesAdapter : FragmentStateAdapter(this@AllTransfersFragment) {

        /**
         * This order defines the page positions. createFragment and getPageTitle both index into
         * it, so a new tab needs a branch in both when blocks.
         */
        val tabs = listOf(AllTransfersTabId.ALL, AllTransfersTabId.WEEK_TOP, AllTransfersTabId.MONTH_TOP)

        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment {
            val params = when (tabs[position]) {
                AllTransfersTabId.ALL -> TransfersParams.Tag(TransferTagType.ALL, null)
                // Top takes a day count: 7 for the week tab and 30 for the month tab.
                AllTransfersTabId.WEEK_TOP -> TransfersParams.Top(7)
                AllTransfersTabId.MONTH_TOP -> TransfersParams.Top(30)
            }
            return TransfersFragment.newInstance(
                params,
                true
            )
        }

        fun getPageTitle(position: Int): String {
            val pair = when (tabs[position]) {
                AllTransfersTabId.ALL -> R.string.transfers_tab_all
                AllTransfersTabId.WEEK_TOP -> R.string.transfers_tab_week
                AllTransfersTabId.MONTH_TOP -> R.string.transfers_tab_month
            }
            return getString(pair)
        }
    }

    companion object {

        fun newInstance(id: AllTransfersTabId?) = AllTransfersFragment().apply {
            this.initialTab = id
        }
    }
}
