/*
 * Handles app links whose host is match-center. It stores the requested date, category and
 * unparsed path in MatchCenterSidebarAdapter, then returns an intent that opens the match_center
 * section of MainActivity. These are stored as next-launch state, so they must be set before the
 * intent starts.
 */
package ru.pelrorex.modules.matchcenter.applinks.processors

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.core.SnowplowAnalytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.matchcenter.runners.sidebar.MatchCenterSidebarAdapter

class MatchCenterAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    override fun matches(appLink: AppLink): Boolean = appLink.uri.host == "match-center"

    override fun process(appLink: AppLink, context: Context): Intent {
        val firstSegment = appLink.uri.pathSegments?.getOrNull(0)
        val date = firstSegment?.let { SnowplowAnalytics.tryParseDate(it) }
        val categoryId = appLink.uri.getQueryParameter("category_id")?.toLongOrNull() ?: -1
        // Any first segment that does not parse as a date, such as settings, keeps the whole
        // segment list. A date segment does not keep it.
        val pathSegmentsForNextLaunch = if (firstSegment != null && date == null) appLink.uri.pathSegments else null
        if (pathSegmentsForNextLaunch != null) {
            MatchCenterSidebarAdapter.setPathSegmentsForNextLaunch(pathSegmentsForNextLaunch)
        }
        if (date != null) {
            MatchCenterSidebarAdapter.setDateForNextLaunch(date)
        }
        // Always set, with -1 when the parameter is missing or not a number.
        MatchCenterSidebarAdapter.setCategoryForNextLaunch(categoryId)
        return MainActivity.createIntent(context, "match_center").apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
