/*
 * Turns profile app links into Intents that open a profile screen inside ContainerActivity.
 * matches accepts only links whose host is "profile". process reads the path segments as user id,
 * tab path and section path, the layout that ProfileApplinks.Profile writes.
 */
package ru.pelrorex.modules.profile.applinks

import android.content.Context
import android.content.Intent
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.profile.ui.fragments.ProfileFeedSectionFragment
import ru.pelrorex.modules.profile.ui.fragments.ProfileFragment
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection
import ru.pelrorex.modules.profile.util.ProfileTabId
import javax.inject.Inject

class ProfileAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean =
            appLink.uri.host == "profile"

    override fun process(appLink: AppLink, context: Context): Intent? {
        // A missing or non-numeric first segment, such as "abc", makes process return null, so no
        // Intent is produced.
        val userId = appLink.uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null
        val tabPath = appLink.uri.pathSegments.getOrNull(1)
        val sectionPath = appLink.uri.pathSegments.getOrNull(2)
        // If the tab path is absent or unknown, tab stays null and is passed to ProfileFragment
        // unchanged.
        val tab = tabPath?.let { ProfileTabId.byPath(it) }

        return when {
            tab == ProfileTabId.FEED && sectionPath != null -> {
                val section = ProfileFeedSection.byPath(sectionPath)
                // For a path like /42/<feed tab>/<known section>, the section screen opens for
                // user 42. An unrecognised section falls back to the whole profile on the feed
                // tab.
                if (section != null) {
                    ContainerActivity.createIntent(context, ProfileFeedSectionFragment.newInstance(userId, section))
                } else {
                    ContainerActivity.createIntent(context, ProfileFragment.newInstance(userId, tab))
                }
            }
            else                                            -> {
                ContainerActivity.createIntent(context, ProfileFragment.newInstance(userId, tab))
            }
        }
    }
}
