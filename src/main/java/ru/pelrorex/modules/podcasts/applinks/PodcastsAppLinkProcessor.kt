/*
 * Handles app links whose authority is podcasts. It stores the tab to open, taken from the first
 * path segment, then builds a MainActivity intent for the podcasts sidebar with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package ru.pelrorex.modules.podcasts.applinks

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.podcasts.runners.sidebar.PodcastsSidebarAdapter
import ru.pelrorex.modules.podcasts.util.PodcastsTabId

class PodcastsAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.authority == PODCASTS
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        // When the link has no path segment, tabPath is null and setTabToOpen receives null.
        val tabPath = appLink.uri.pathSegments.getOrNull(0)

        PodcastsSidebarAdapter.setTabToOpen(tabPath?.let { PodcastsTabId.byPath(tabPath) })

        // This is the same key under which PodcastsModule maps the sidebar adapter factory.
        return MainActivity.createIntent(context, "podcasts_sidebar").apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    companion object {

        private const val PODCASTS = "podcasts"
    }
}
