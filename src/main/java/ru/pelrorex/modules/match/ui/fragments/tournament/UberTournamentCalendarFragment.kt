/*
 * Shows two calendar pages of one tournament, each a TagCalendarFragment for a different tag id,
 * in a ViewPager linked to a TabLayout. onCreate, which the fragment lifecycle runs before
 * onCreateView, builds the pager adapter and restores the last tab index, so onCreateView can
 * attach the adapter and open that page. Picking a tab moves the pager, shows the toolbar, and
 * stores the new index both in the field and in preferences, under the same key that onCreate
 * passes when it restores.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.ui.adapters.pager.UberTournamentPagerAdapter
import ru.pelrorex.modules.match.ui.fragments.TagCalendarFragment
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams

class UberTournamentCalendarFragment : BaseFragment() {

    /**
     * Read in onCreate to build both tabs, so injection has to be done before that call.
     */
    @Inject
    lateinit var config: TournamentEtalonConfig

    private lateinit var pager: ViewPager
    private lateinit var tabs: TabLayout

    private lateinit var adapter: UberTournamentPagerAdapter
    /**
     * Index of the current page; it outlives the view while the fragment lives, so a rebuilt view
     * reopens the same page.
     */
    private var selectedTab: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pager_with_tabs, container, false)

        pager = view.findViewById(R.id.pager)
        tabs = view.findViewById(R.id.tabs)

        requireToolbarActivity().allowToolbarScroll()
        requireToolbarActivity().restrictElevation()

        redrawTabs(tabs, resources.configuration.orientation)

        // Relies on onCreate having set adapter; reading the lateinit field before that throws.
        pager.adapter = adapter
        // Set before the tabs are linked, so the tab row starts on the restored page rather than
        // on page 0.
        pager.currentItem = selectedTab

        tabs.setupWithViewPager(pager)
        // This listener runs alongside the one that setupWithViewPager adds; its super call moves
        // the pager to the chosen tab's page.
        tabs.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(pager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                requireToolbarActivity().showToolbar()
                // Kept in the field for the next onCreateView, and written under the key that
                // onCreate restores from.
                selectedTab = tab.position
                preferences.adapter.put(
                        SELECTED_TAB_PREFERENCE_KEY, selectedTab)
            }
        })

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        // Both tabs share config.tournamentId and differ only in tag id and title; list order
        // gives tab order, so index 0 is the tournamentTagId page.
        val tabs = listOf(
                UberTournamentPagerAdapter.UberTournamentTab(
                        TagCalendarFragment.newInstance(
                                TagCalendarParams.Tournament(config.tournamentId, config.tournamentTagId),
                                false
                        ),
                        config.tournamentName
                ),
                UberTournamentPagerAdapter.UberTournamentTab(
                        TagCalendarFragment.newInstance(
                                TagCalendarParams.Tournament(config.tournamentId, config.uberTournamentTagId),
                                false
                        ),
                        config.uberTournamentName
                )
        )

        adapter = UberTournamentPagerAdapter(
                context,
                tabs,
                childFragmentManager
        )

        // Runs only after adapter exists, since it takes the adapter as an argument; the result
        // seeds selectedTab, which onCreateView then applies to the pager.
        selectedTab = FeedHelper.restoreSelectedTabIndex(context,
                SELECTED_TAB_PREFERENCE_KEY, adapter, 0)
    }

    override fun getTitleRes(): Int {
        return R.string.sidebar_matches
    }

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    companion object {
        private const val SELECTED_TAB_PREFERENCE_KEY = "SELECTED_TAB_PREFERENCE_KEY_UBER_TOURNAMENT"

        @JvmStatic
        fun newInstance(): UberTournamentCalendarFragment {
            return UberTournamentCalendarFragment()
        }
    }
}
