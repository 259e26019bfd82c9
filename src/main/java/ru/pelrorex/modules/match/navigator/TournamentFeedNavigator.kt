/*
 * Declares how a tournament feed screen is built as a BaseFragment from
 * TournamentFeedSourceParams, with the same parameter shape as the team feed navigator.
 */
package ru.pelrorex.modules.match.navigator

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams

interface TournamentFeedNavigator {

    fun createFragment(
        sourceParams: TournamentFeedSourceParams,
        allowRootNavigation: Boolean,
        isTabbed: Boolean = allowRootNavigation,
        link: AppLink = TagApplinks.Tag(
            type = TagApplinks.Type.TOURNAMENT,
            tagId = sourceParams.tournamentTagId,
            id = TagTabId.FEED,
            fromSidebar = allowRootNavigation,
        ),
        @StringRes titleRes: Int = 0,
        title: String? = null,
    ): BaseFragment
}
