/*
 * Routes app links whose host is "search" to the search screen.
 */
package ru.pelrorex.modules.search.applinks

import android.content.Context
import android.content.Intent

import dagger.Lazy

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.navigator.SearchNavigator
import ru.pelrorex.modules.core.navigator.SearchOrigin

class SearchAppLinkProcessor @Inject constructor(
    private val searchNavigator: Lazy<SearchNavigator>
) : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean = appLink.uri.host == "search"

    override fun process(appLink: AppLink, context: Context): Intent {
        // Only the host is checked, and the link's path and query are not read here. The intent
        // always uses the default origin and passes no link to analytics, and the navigator is
        // created only on first use.
        return searchNavigator.get().createIntent(context, SearchOrigin.DEFAULT, null)
    }
}
