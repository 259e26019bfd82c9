/*
 * Handles app links whose host is "feed" by opening the main screen on the personal feed runner;
 * the link's path and query are ignored.
 */
package ru.pelrorex.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity

class PersonalFeedAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.host == "feed"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        return MainActivity.createIntent(context, "personal_feed_runner")
            .apply {
                // CLEAR_TOP finishes any activities above an existing main activity in the task,
                // so that instance comes to the front.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }
}
