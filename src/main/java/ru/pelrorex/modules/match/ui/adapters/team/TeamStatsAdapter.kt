/*
 * Builds the adapter for team statistics tables with football, hockey, basketball and goalkeeper
 * rows, plus MVP, section, summary and footer rows. Unlike the other adapters here it extends
 * ListDelegationAdapter, which does no diffing, so whoever assigns items must call a notify method
 * itself. The init block wires thirteen delegates: onPlayerClick reaches the MVP, hockey,
 * basketball, football and goalkeeper player delegates, and loadPlayerLogo reaches only the two
 * MVP delegates.
 */
package ru.pelrorex.modules.match.ui.adapters.team

import android.widget.ImageView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsBasketballHeaderAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsBasketballPlayerAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsFootballHeaderAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsFootballPlayerAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsFooterAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsGkHeaderAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsGkPlayerAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsHockeyHeaderAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsHockeyPlayerAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsMvpPlayerAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamstats.TeamStatsSummaryAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballPlayerItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFootballHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFootballPlayerItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFooterItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyPlayerItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsMvpPlayerItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSectionItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSummaryItem

/**
 * Both lambdas are stored as private properties, but after construction only init reads them; the
 * String given to loadPlayerLogo is nullable, so the supplied loader must accept null along with
 * the ImageView to fill.
 */
internal class TeamStatsAdapter(
        private val onPlayerClick: (Long) -> Unit,
        private val loadPlayerLogo: (String?, ImageView) -> Unit
) : ListDelegationAdapter<List<Item>>() {

    init {
        // The manager rejects a view type that is already taken, so every VIEW_TYPE here,
        // including the two MVP constants, must be a different number or construction throws.
        delegatesManager
                .addDelegate(TeamStatsMvpPlayerItem.VIEW_TYPE, TeamStatsMvpPlayerAdapterDelegate(onPlayerClick, loadPlayerLogo, TeamStatsMvpPlayerItem.VIEW_TYPE))
                .addDelegate(TeamStatsMvpPlayerItem.VIEW_TYPE_BASKETBALL, TeamStatsMvpPlayerAdapterDelegate(onPlayerClick, loadPlayerLogo, TeamStatsMvpPlayerItem.VIEW_TYPE_BASKETBALL))
                .addDelegate(TeamStatsSectionItem.VIEW_TYPE, TeamStatsSectionAdapterDelegate())
                .addDelegate(TeamStatsFootballHeaderItem.VIEW_TYPE, TeamStatsFootballHeaderAdapterDelegate())
                .addDelegate(TeamStatsHockeyHeaderItem.VIEW_TYPE, TeamStatsHockeyHeaderAdapterDelegate())
                .addDelegate(TeamStatsBasketballHeaderItem.VIEW_TYPE, TeamStatsBasketballHeaderAdapterDelegate())
                .addDelegate(TeamStatsHockeyPlayerItem.VIEW_TYPE, TeamStatsHockeyPlayerAdapterDelegate(onPlayerClick))
                .addDelegate(TeamStatsBasketballPlayerItem.VIEW_TYPE, TeamStatsBasketballPlayerAdapterDelegate(onPlayerClick))
                .addDelegate(TeamStatsFootballPlayerItem.VIEW_TYPE, TeamStatsFootballPlayerAdapterDelegate(onPlayerClick))
                .addDelegate(TeamStatsSummaryItem.VIEW_TYPE, TeamStatsSummaryAdapterDelegate())
                .addDelegate(TeamStatsGkHeaderItem.VIEW_TYPE, TeamStatsGkHeaderAdapterDelegate())
                .addDelegate(TeamStatsGkItem.VIEW_TYPE, TeamStatsGkPlayerAdapterDelegate(onPlayerClick))
                .addDelegate(TeamStatsFooterItem.VIEW_TYPE, TeamStatsFooterAdapterDelegate())
    }
}
