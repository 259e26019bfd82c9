/*
 * Builds the tabbed pages of a team's details screen and adjusts its header. getPageFragments,
 * getPageTabs and getPageTitles build their lists from the same conditions in the same order, so
 * index i in each array describes the same page. That order is the feed page only when the
 * language supports content, then line-up, calendar and stats, then transfers only when
 * needToShowTransfers holds. All three cast their Any argument to TeamInfo, so any other type
 * throws ClassCastException.
 */
package ru.pelrorex.modules.match.ui.util.tagdetails

import android.content.Context
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout.MODE_FIXED
import com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.MotionTagActivityHeaderBinding
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.api.model.team.TeamType
import ru.pelrorex.modules.match.navigator.TeamFeedNavigator
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams
import ru.pelrorex.modules.match.transfers.data.api.model.TransferTagType
import ru.pelrorex.modules.match.transfers.ui.TransfersParams
import ru.pelrorex.modules.match.transfers.ui.fragments.TransfersFragment
import ru.pelrorex.modules.match.ui.fragments.TagCalendarFragment
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams
import ru.pelrorex.modules.match.ui.fragments.team.TeamLineUpFragment
import ru.pelrorex.modules.match.ui.fragments.team.TeamStatsFragment

class TeamDetailsRenderer(
        private val context: Context,
        private val teamFeedNavigator: TeamFeedNavigator,
        private val languageFeatures: LanguageFeatures
) : TagDetailsRenderer {
    override fun updateTabsMode(header: MotionTagActivityHeaderBinding, tabsCount: Int) {
        val isWideScreen = context.resources.getBoolean(R.bool.wide_screen)
        with(header.tabs) {
            // && binds tighter than ||, so tabs are fixed for at most 4 on a wide screen or at
            // most 2 on a narrow one; for example, 3 tabs are fixed on a wide screen but scroll on
            // a narrow one.
            tabMode = if (isWideScreen && tabsCount <= 4 || !isWideScreen && tabsCount <= 2) MODE_FIXED else MODE_SCROLLABLE
        }
    }

    override fun setupHeader(header: MotionTagActivityHeaderBinding) {
        with(header.headerLogoContainer) {
            ConstraintSet().apply {
                // Cloning starts from the container's current constraints, so applyTo keeps them
                // and only sets the logo to 70% of the container's width and height.
                clone(this@with)
                constrainPercentWidth(R.id.headerLogo, 0.7f)
                constrainPercentHeight(R.id.headerLogo, 0.7f)
                applyTo(this@with)
            }
        }
    }

    override fun getPageFragments(info: Any): Array<Fragment> {
        info as TeamInfo
        val id = info.id
        val tagId = info.tagId
        val sportId = info.sportId
        val matches = info.matches
        // listOfNotNull drops the skipped pages, so the array holds 3 to 5 fragments. It holds 3
        // when content is unsupported, because transfers are then off too, 4 for a supported
        // national or non-football team, and 5 for a supported football club team.
        return listOfNotNull(
                if (languageFeatures.isContentSupported())
                    teamFeedNavigator.createFragment(TeamFeedSourceParams(id, tagId, sportId, false, matches?.toList(), true), false, true)
                else null,
                TeamLineUpFragment.newInstance(id, tagId, sportId, false, true),
                TagCalendarFragment.newInstance(TagCalendarParams.Team(id, tagId, sportId), false, true),
                TeamStatsFragment.newInstance(id, tagId, sportId, false, true),
                if (info.needToShowTransfers) {
                    TransfersFragment.newInstance(TransfersParams.Tag(TransferTagType.TEAM, tagId))
                } else null
        ).toTypedArray()
    }

    /**
     * FEED is returned only when content is supported, matching getPageFragments. Only TRANSFERS depends on the team.
     */
    override fun getPageTabs(info: Any): Array<TagTabId> {
        return listOfNotNull(
                if (languageFeatures.isContentSupported()) TagTabId.FEED else null,
                TagTabId.LINEUP, TagTabId.CALENDAR, TagTabId.STATS,
                if ((info as TeamInfo).needToShowTransfers) TagTabId.TRANSFERS else null
        ).toTypedArray()
    }

    override fun getPageTitles(info: Any): Array<String> {
        // Titles follow the tab order; the feed page is titled with tab_profile and the calendar
        // page with tab_matches.
        return listOfNotNull(
                if (languageFeatures.isContentSupported()) context.getString(R.string.tab_profile) else null,
                context.getString(R.string.tab_lineup),
                context.getString(R.string.tab_matches),
                context.getString(R.string.tab_stats),
                if ((info as TeamInfo).needToShowTransfers) context.getString(R.string.tab_transfers) else null
        ).toTypedArray()
    }

    /**
     * True only when content is supported, the team type is not NATIONAL and the sport is
     * football. Because it checks content support itself, a transfers page never appears without
     * the feed page. isContentSupported is read again on each access.
     */
    private val TeamInfo.needToShowTransfers: Boolean
        get() = languageFeatures.isContentSupported() && type != TeamType.NATIONAL && sportId == Categories.FOOTBALL.id
}
