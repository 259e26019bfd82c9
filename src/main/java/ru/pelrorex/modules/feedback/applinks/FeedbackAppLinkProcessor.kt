/*
 * Matches app links whose URI host is "support" and turns them into an intent for the main
 * activity's "feedback" screen. FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an
 * already running instance.
 */
package ru.pelrorex.modules.feedback.applinks

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity

class FeedbackAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    override fun matches(appLink: AppLink): Boolean =
        appLink.uri.host == "support"

    override fun process(appLink: AppLink, context: Context): Intent =
        MainActivity.createIntent(context, "feedback")
            .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
}
