/*
 * Handles app links with host poll by showing a poll fragment, titled with section_poll, inside
 * the container activity.
 */
package ru.pelrorex.modules.feed.extended.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.feed.extended.ui.fragments.PollFragment
import ru.pelrorex.modules.feed_extended.R

class PollAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    /**
     * Only the exact host poll matches, and a null or other host gives false.
     */
    override fun matches(appLink: AppLink) =
        appLink.uri.host.let { host ->
            when (host) {
                "poll" -> true
                else -> false
            }
        }

    /**
     * A link with host poll and path /42 opens poll 42, while an empty path or /abc yields null
     * and no intent.
     */
    override fun process(appLink: AppLink, context: Context): Intent? =
        appLink.uri.pathSegments
            .getOrNull(0)
            ?.toLongOrNull()
            ?.let { pollId ->
                ContainerActivity
                    .createIntent(
                        context,
                        R.string.section_poll,
                        PollFragment.newInstance(pollId)
                    )
                    .apply {
                        // setFlags replaces any flags createIntent may have set, leaving only
                        // SINGLE_TOP, which reuses the activity when it is already on top.
                        setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
            }
}
