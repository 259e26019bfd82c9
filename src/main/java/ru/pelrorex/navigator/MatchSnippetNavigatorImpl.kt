/*
 * Routes match-snippet taps to screens. The match, tournament and statistics actions all open
 * MatchActivity for the same id and differ only in the extra integer passed to start. The stadium
 * action starts a tag details intent built from the id. App links go to the injected
 * IAppLinkHandler.
 */
package ru.pelrorex.navigator

import android.app.Activity

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.feed.util.matchsnippet.MatchSnippetNavigator
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity

class MatchSnippetNavigatorImpl @Inject constructor(
    private val appLinkHandler: IAppLinkHandler,
) : MatchSnippetNavigator {

    override fun openMatch(activity: Activity, id: Long) {
        MatchActivity.start(activity, id)
    }

    override fun openTournament(activity: Activity, id: Long) {
        MatchActivity.start(activity, id, 2)
    }

    override fun openStatistics(activity: Activity, id: Long) {
        MatchActivity.start(activity, id, 6)
    }

    override fun openStadium(activity: Activity, id: Long) {
        activity.startActivity(TagDetailsActivity.createSimpleTagIntent(activity, id))
    }

    override fun openApplink(activity: Activity, url: String?) {
        // The football category id is attached before handling, so the handler always receives the
        // link under that category; a null url is passed to AppLink as it is.
        val appLink = AppLink(url, null).withCategoryId(Categories.FOOTBALL.id)
        appLinkHandler.handleAppLink(appLink)
    }
}
