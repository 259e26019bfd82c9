/*
 * Builds and launches the search screen. createIntent wraps a new UniversalSearchFragment for the
 * given origin in a SimpleFragmentActivity intent and records a start-search event, and openSearch
 * starts that intent from the given context.
 */
package ru.pelrorex.modules.search

import android.app.Activity
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.navigator.SearchNavigator
import ru.pelrorex.modules.core.navigator.SearchOrigin
import ru.pelrorex.modules.core.ui.activities.SimpleFragmentActivity
import ru.pelrorex.modules.search.analytics.SearchEvents
import ru.pelrorex.modules.search.ui.fragments.UniversalSearchFragment

class SearchNavigatorImpl @Inject constructor(
    private val analytics: Analytics
) : SearchNavigator {

    override fun openSearch(context: Context, origin: SearchOrigin, link: AppLink?) {
        context.startActivity(createIntent(context, origin, link))
    }

    override fun createIntent(context: Context, origin: SearchOrigin, link: AppLink?): Intent {
        val fragment = UniversalSearchFragment.newInstance(origin)
        // The event is recorded whenever an intent is built, including by app-link processing,
        // even if the intent is never started.
        analytics.track(SearchEvents.StartSearch(), link)
        return SimpleFragmentActivity.createIntent(context, fragment).also {
            // A context that is not an Activity has no task of its own, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context !is Activity) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
