/*
 * One injectable, stateless class serves three navigator interfaces. Each overload builds a
 * TagFeedFragment through a different factory: a plain tag feed, a team feed or a tournament feed.
 * Callers reach the right overload through its argument types.
 */
package ru.pelrorex.modules.feed.extended.navigator

import androidx.annotation.StringRes

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.TagFeedFragment
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator
import ru.pelrorex.modules.match.navigator.TeamFeedNavigator
import ru.pelrorex.modules.match.navigator.TournamentFeedNavigator
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams

class TagFeedNavigatorImpl @Inject constructor() : TagFeedNavigator,
                                                   TeamFeedNavigator,
                                                   TournamentFeedNavigator {

    /**
     * Arguments are reordered for newInstance. Feed types are spread as varargs, so titleRes and
     * title must be passed by name after them. optionsId becomes the title resource and targetTag
     * becomes the title.
     */
    override fun createFragment(
        tagId: Long,
        tagFeed: Boolean,
        feedTypes: Array<String>,
        optionsId: Int,
        targetTag: String?,
        link: AppLink,
        useFeedOptions: Boolean
    ): BaseFragment = TagFeedFragment.newInstance(tagId, tagFeed, link, useFeedOptions, *feedTypes, titleRes = optionsId, title = targetTag)

    /**
     * Declares TagFeedFragment as its return type, unlike the other two overloads, which return
     * BaseFragment.
     */
    override fun createFragment(
        sourceParams: TeamFeedSourceParams,
        allowRootNavigation: Boolean,
        isTabbed: Boolean,
        link: AppLink,
        @StringRes titleRes: Int,
        title: String?
    ): TagFeedFragment {
        return TagFeedFragment.newInstanceForTeam(
            sourceParams,
            allowRootNavigation,
            isTabbed,
            link,
            titleRes,
            title
        )
    }

    /**
     * Passes the same arguments, in the same order, as the team overload, but to the tournament
     * factory.
     */
    override fun createFragment(
        sourceParams: TournamentFeedSourceParams,
        allowRootNavigation: Boolean,
        isTabbed: Boolean,
        link: AppLink,
        @StringRes titleRes: Int,
        title: String?
    ): BaseFragment {
        return TagFeedFragment.newInstanceForTournament(
            sourceParams,
            allowRootNavigation,
            isTabbed,
            link,
            titleRes,
            title
        )
    }
}
