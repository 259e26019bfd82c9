/*
 * Declares how a team feed screen is built as a BaseFragment from TeamFeedSourceParams.
 */
package ru.pelrorex.modules.match.navigator

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams

interface TeamFeedNavigator {

    fun createFragment(
        sourceParams: TeamFeedSourceParams,
        allowRootNavigation: Boolean,
        isTabbed: Boolean = allowRootNavigation,
        link: AppLink = TagApplinks.Tag(
            type = TagApplinks.Type.TEAM,
            tagId = sourceParams.tagId,
            id = TagTabId.FEED,
            fromSidebar = allowRootNavigation,
        ),
        @StringRes titleRes: Int = 0,
        title: String? = null,
    ): BaseFragment
}
