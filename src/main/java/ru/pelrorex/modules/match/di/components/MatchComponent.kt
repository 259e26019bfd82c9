/*
 * Declares members-injection entry points for the match module's views, fragments and activities,
 * and inherits TransfersComponent's entry points as well. When a Dagger component implements this
 * interface, each inject method fills the @Inject fields and methods of the object passed in,
 * using bindings such as those from MatchModule and MatchViewModelModule. Callers must call the
 * matching inject before touching those members, typically early in the screen's lifecycle.
 */
package ru.pelrorex.modules.match.di.components

import ru.pelrorex.modules.match.favourites.presentation.fragments.FavoriteTagsFragment
import ru.pelrorex.modules.match.transfers.di.TransfersComponent
import ru.pelrorex.modules.match.ui.activities.PlayerActivity
import ru.pelrorex.modules.match.ui.activities.TagActivity
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.fragments.TagCalendarFragment
import ru.pelrorex.modules.match.ui.fragments.TagCustomPageFragment
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchChatFragment
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchCoefsFragment
import ru.pelrorex.modules.match.ui.fragments.player.PlayerCareerFragment
import ru.pelrorex.modules.match.ui.fragments.player.PlayerCareerNewFragment
import ru.pelrorex.modules.match.ui.fragments.player.PlayerStatFragment
import ru.pelrorex.modules.match.ui.fragments.team.TeamLineUpFragment
import ru.pelrorex.modules.match.ui.fragments.team.TeamStatsFragment
import ru.pelrorex.modules.match.ui.fragments.team.TeamTableFragment
import ru.pelrorex.modules.match.ui.fragments.team.TeamTableHockeyFragment
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentGroupStageFragment
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentStatFragment
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentTableFragment
import ru.pelrorex.modules.match.ui.fragments.tournament.UberTournamentCalendarFragment
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView

interface MatchComponent : TransfersComponent {

    /**
     * Dagger picks the overload by the declared parameter type, so a subclass passed here gets
     * only MatchBettingPromoView's and its supertypes' members injected.
     */
    fun inject(view: MatchBettingPromoView)

    fun inject(fragment: UberTournamentCalendarFragment)
    fun inject(fragment: TournamentTableFragment)
    fun inject(fragment: TournamentStatFragment)
    fun inject(fragment: TournamentGroupStageFragment)

    fun inject(fragment: TeamLineUpFragment)
    fun inject(fragment: TeamTableFragment)
    fun inject(fragment: TeamTableHockeyFragment)
    fun inject(fragment: TeamStatsFragment)

    fun inject(fragment: PlayerCareerFragment)
    /**
     * PlayerCareerFragment and PlayerCareerNewFragment are separate types, so each needs its own
     * overload to be injectable.
     */
    fun inject(fragment: PlayerCareerNewFragment)
    fun inject(fragment: PlayerStatFragment)

    fun inject(fragment: MatchCoefsFragment)
    fun inject(fragment: MatchChatFragment)

    fun inject(fragment: TagCustomPageFragment)
    fun inject(fragment: TagCalendarFragment)

    /**
     * FavoriteTagsFragment comes from the favourites package but is injected through this same
     * component alongside the tag activities.
     */
    fun inject(fragment: FavoriteTagsFragment)
    fun inject(activity: TagDetailsActivity)
    fun inject(activity: TagActivity)
    fun inject(activity: PlayerActivity)
}
