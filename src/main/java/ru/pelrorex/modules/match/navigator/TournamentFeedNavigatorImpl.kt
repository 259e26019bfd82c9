/*
 * Builds the tournament feed screen by passing each argument straight to
 * TagFeedFragment.newInstanceForTournament, except isTabbed, which is passed inverted.
 */
package ru.pelrorex.modules.match.navigator

import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.TagFeedFragment
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams

/**
 * Opens a tournament's feed: the tag feed screen over the tournament's materials and matches.
 */
class TournamentFeedNavigatorImpl @Inject constructor() : TournamentFeedNavigator {

    /**
     * Because the flag is inverted, a tabbed host passes false as the factory's fourth argument,
     * and a standalone one passes true.
     */
    override fun createFragment(
        sourceParams: TournamentFeedSourceParams,
        allowRootNavigation: Boolean,
        isTabbed: Boolean,
        link: AppLink,
        titleRes: Int,
        title: String?
    ): BaseFragment = TagFeedFragment.newInstanceForTournament(sourceParams, allowRootNavigation, !isTabbed, link, titleRes, title)
}
