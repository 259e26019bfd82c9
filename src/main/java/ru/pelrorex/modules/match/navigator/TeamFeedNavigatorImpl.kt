package ru.pelrorex.modules.match.navigator

import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.TagFeedFragment
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams

/**
 * Opens a team's feed: the tag feed screen over the team's materials (and its matches when asked).
 */
class TeamFeedNavigatorImpl @Inject constructor() : TeamFeedNavigator {

    override fun createFragment(
        sourceParams: TeamFeedSourceParams,
        allowRootNavigation: Boolean,
        isTabbed: Boolean,
        link: AppLink,
        titleRes: Int,
        title: String?
    ): BaseFragment = TagFeedFragment.newInstanceForTeam(sourceParams, allowRootNavigation, !isTabbed, link, titleRes, title)
}
