/*
 * Turns old-style app links into intents. comment_status links open a single status, while the
 * statuses_my, statuses_top and statuses_new hosts open the tabbed status list on the matching
 * tab. matches decides whether a host is handled, and process builds the intent from the host and
 * the first path segment.
 */
package ru.pelrorex.modules.statuses.applinks.processors

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.util.StatusType
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.ui.activities.StatusActivity
import ru.pelrorex.modules.statuses.ui.fragments.StatusTabsFragment

class LegacyStatusesAppLinkProcessor @Inject constructor(): AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean =
        when (appLink.uri.host) {
            HOST_STATUSES_MY, HOST_STATUSES_TOP, HOST_STATUSES_NEW -> true
            HOST_COMMENT_STATUS -> true
            else -> false
        }

    override fun process(appLink: AppLink, context: Context): Intent? {
        val host = appLink.uri.host
        val statusOrTabString = appLink.uri.pathSegments.getOrNull(0)
        // A missing or non-numeric first segment becomes 0, so the check below treats it as no
        // status.
        val statusOrTab = statusOrTabString?.toLongOrNull() ?: 0L

        return when (host) {
            HOST_COMMENT_STATUS -> {
                // A zero or negative id yields null, so no screen is opened.
                if (statusOrTab <= 0) {
                    null
                } else {
                    StatusActivity.createIntent(context, statusOrTab, appLink.isFromPush)
                }
            }
            else -> {
                // Category 0 is always used here. The host picks the tab path, so statuses_top
                // maps to StatusType.TOP.path, and any other host passes a null tab.
                val fragment = StatusTabsFragment.newInstance(0L, false, when (host) {
                    HOST_STATUSES_MY -> StatusType.MY
                    HOST_STATUSES_TOP -> StatusType.TOP
                    HOST_STATUSES_NEW -> StatusType.NEW
                    else -> null
                }?.path)

                ContainerActivity.createIntent(context, R.string.sidebar_rightnow, fragment)
            }
        }
    }

    companion object {
        private const val HOST_STATUSES_MY = "statuses_my"
        private const val HOST_STATUSES_TOP = "statuses_top"
        private const val HOST_STATUSES_NEW = "statuses_new"
        private const val HOST_COMMENT_STATUS = "comment_status"
    }
}
