/*
 * Turns app links on the status, status_list and statuses hosts into intents. A status link opens
 * one status by its numeric id. The two list hosts share processStatuses, which reads the path
 * segments to open the new-status editor, a tag feed or the tabbed list with an optional category.
 */
package ru.pelrorex.modules.statuses.applinks.processors

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity
import ru.pelrorex.modules.statuses.ui.activities.StatusActivity
import ru.pelrorex.modules.statuses.ui.activities.TagStatusesActivity
import ru.pelrorex.modules.statuses.ui.fragments.StatusTabsFragment

class StatusesAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean =
        when (appLink.uri.host) {
            HOST_STATUS -> true
            HOST_STATUS_LIST -> true
            HOST_STATUSES -> true
            else -> false
        }

    /**
     * Only the status host is handled on its own, so status_list and statuses links both go
     * through processStatuses.
     */
    override fun process(appLink: AppLink, context: Context): Intent? = when (appLink.uri.host) {
        HOST_STATUS -> processStatus(appLink, context)
        else -> processStatuses(appLink, context)
    }

    private fun processStatus(link: AppLink, context: Context): Intent? {
        // Without a numeric first segment the link yields null rather than an intent.
        val id = link.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null
        return StatusActivity.createIntent(context, id, link.isFromPush)
    }

    private fun processStatuses(link: AppLink, context: Context): Intent? {
        val first = link.uri.pathSegments.getOrNull(0)
        if (first == "add") {
            return NewStatusActivity.createIntent(context, null)
        }

        // For a tag link the segments are tag, id and tab. For other links the tab is the second
        // segment and the first is ignored. For example, /top/new gives tab "new".
        val isTag = first == "tag"
        val tagId = if (isTag) link.uri.pathSegments.getOrNull(1)?.toLongOrNull() ?: 0L else 0L
        val tab = link.uri.pathSegments.getOrNull(if (isTag) 2 else 1)
        // A category_id query parameter that is absent or not numeric falls back to 0. For
        // example, ?category_id=5 gives 5.
        val category = link.uri.getQueryParameter("category_id")?.toLongOrNull() ?: 0L

        return if (isTag) {
            // For a tag link only the tag id is used, and it is 0 when the second segment is
            // missing or not a number.
            TagStatusesActivity.getIntent(context, null, tagId)
        } else {
            val fragment = StatusTabsFragment.newInstance(category, false, tab)
            ContainerActivity.createIntent(context, R.string.sidebar_rightnow, fragment)
        }
    }

    companion object {
        private const val HOST_STATUS = "status"
        private const val HOST_STATUS_LIST = "status_list"
        private const val HOST_STATUSES = "statuses"
    }
}
