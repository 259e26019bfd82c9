/*
 * Contract for building a tag feed screen as a BaseFragment from an id, an app link and a
 * main-screen flag.
 */
package ru.pelrorex.modules.feed.navigator

import androidx.annotation.StringRes

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.feed.api.FeedApi

interface TagFeedNavigator {
    /**
     * Only id, appLink and isMain have no defaults, and types defaults to FeedApi.typesAll.
     */
    fun createFragment(
        id: Long,
        allFeeds: Boolean = false,
        types: Array<String> = FeedApi.typesAll,
        @StringRes titleRes: Int = 0,
        title: String? = null,
        appLink: AppLink,
        isMain: Boolean,
    ): BaseFragment
}
