/*
 * Builds the tabbed pages of a tournament's details screen from a TournamentWithSeasons, which all
 * three builders cast from Any, throwing ClassCastException on any other type. Fragments, tab ids
 * and titles come from the same conditions in the same order, so position i in each array is the
 * same page. That order is feed when content is supported, then table, calendar and stats, then
 * transfers when needToShowTransfers holds. For one tag id the calendar page is replaced by the
 * World Cup calendar, and that navigator is resolved lazily.
 */
package ru.pelrorex.modules.match.ui.util.tagdetails

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout.MODE_FIXED
import com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE
import dagger.Lazy
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.navigator.WorldCupNavigator
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentWithSeasons
import ru.pelrorex.modules.match.databinding.MotionTagActivityHeaderBinding
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentType
import ru.pelrorex.modules.match.navigator.TournamentFeedNavigator
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams
import ru.pelrorex.modules.match.transfers.data.api.model.TransferTagType
import ru.pelrorex.modules.match.transfers.ui.TransfersParams
import ru.pelrorex.modules.match.transfers.ui.fragments.TransfersFragment
import ru.pelrorex.modules.match.ui.fragments.TagCalendarFragment
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentStatFragment
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentTableFragment

class TournamentDetailsRenderer(
        private val context: Context,
        private val tournamentFeedNavigator: TournamentFeedNavigator,
        private val worldCupNavigator: Lazy<WorldCupNavigator>,
        private val languageFeatures: LanguageFeatures
) : TagDetailsRenderer {
    override fun updateTabsMode(header: MotionTagActivityHeaderBinding, tabsCount: Int) {
        val isWideScreen = context.resources.getBoolean(R.bool.wide_screen)
        with(header.tabs) {
            // Same rule as the team screen: fixed for up to 4 tabs on a wide screen or up to 2 on
            // a narrow one, otherwise scrollable; for example, 5 tabs scroll on either.
            tabMode = if (isWideScreen && tabsCount <= 4 || !isWideScreen && tabsCount <= 2) MODE_FIXED else MODE_SCROLLABLE
        }
    }

    override fun getPageFragments(info: Any): Array<Fragment> {
        info as TournamentWithSeasons
        val data = info.info
        val seasons = info.seasons
        // Null entries are dropped, so 3 pages remain without content support, and up to 5 for a
        // football tournament whose type is not NATIONAL_TEAMS.
        return listOfNotNull(
                if (languageFeatures.isContentSupported())
                    tournamentFeedNavigator.createFragment(TournamentFeedSourceParams(data.id, data.tagId, data.sportId), false, true)
                else null,
                TournamentTableFragment.newInstance(info, false),
                createCalendarFragment(info),
                TournamentStatFragment.newInstance(data, seasons, false, true),
                if (info.needToShowTransfers) {
                    TransfersFragment.newInstance(TransfersParams.Tag(TransferTagType.TOURNAMENT, data.tagId))
                } else null
        ).toTypedArray()
    }

    /**
     * Returns one id per page from getPageFragments, under the same conditions and in the same
     * order. Only TRANSFERS depends on the tournament.
     */
    override fun getPageTabs(info: Any): Array<TagTabId> {
        return listOfNotNull(
                if (languageFeatures.isContentSupported()) TagTabId.FEED else null,
                TagTabId.TABLE, TagTabId.CALENDAR, TagTabId.STATS,
                if ((info as TournamentWithSeasons).needToShowTransfers) TagTabId.TRANSFERS else null
        ).toTypedArray()
    }

    override fun getPageTitles(info: Any): Array<String> {
        // Titles line up with getPageTabs: tab_feed for FEED, tab_calendar for CALENDAR, and
        // tab_transfers last only under needToShowTransfers.
        return listOfNotNull(
                if (languageFeatures.isContentSupported()) context.getString(R.string.tab_feed) else null,
                context.getString(R.string.tab_table),
                context.getString(R.string.tab_calendar),
                context.getString(R.string.tab_stats),
                if ((info as TournamentWithSeasons).needToShowTransfers) context.getString(R.string.tab_transfers) else null
        ).toTypedArray()
    }

    private fun createCalendarFragment(data: TournamentWithSeasons): Fragment {
        // dagger Lazy.get() creates the WorldCupNavigator on its first call, so here it is only
        // requested when this tag id matches.
        return when (data.info.tagId) {
            // The World Cup tournament has its own calendar screen
            6479349L -> worldCupNavigator.get().createWorldCupCalendar()
            else -> TagCalendarFragment.newInstance(TagCalendarParams.Tournament(data.info, data.seasons), false, true)
        }
    }

    /**
     * Requires content support, a type other than NATIONAL_TEAMS and the football sport id.
     * Because it checks content support itself, the transfers page never appears without the feed
     * page.
     */
    private val TournamentWithSeasons.needToShowTransfers: Boolean
        get() = languageFeatures.isContentSupported() && info.type != TournamentType.NATIONAL_TEAMS && info.sportId == Categories.FOOTBALL.id
}
