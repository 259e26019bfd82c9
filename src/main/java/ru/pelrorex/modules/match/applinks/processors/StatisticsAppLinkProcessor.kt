/*
 * Handles stats links by storing the tournament type to show in StatisticsRunner and then opening
 * the statistics section of MainActivity. The type is set before the intent is built and is not
 * carried in the intent itself.
 */
package ru.pelrorex.modules.match.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.match.legacy.config.sidebar.StatisticsRunner
import ru.pelrorex.modules.match.legacy.entities.Tournament

class StatisticsAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.host == "stats"
    }

    override fun process(appLink: AppLink, context: Context): Intent? {
        // A missing segment, or one that matches no type's appLinkPath, stores null.
        StatisticsRunner.setTypeToOpen(appLink.uri.pathSegments.getOrNull(0)?.let { tabId ->
            Tournament.Type.values().firstOrNull { it.appLinkPath == tabId }
        })
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the top and
        // finishes the activities above it.
        return MainActivity.createIntent(context, "statistics").apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
