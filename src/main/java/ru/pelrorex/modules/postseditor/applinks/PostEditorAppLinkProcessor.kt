/*
 * Handles app links whose host is "editor". It stores whether the first path segment asks for
 * drafts in NewPostRunner's shared openDrafts flag, then returns an intent that opens MainActivity
 * with "new_post".
 */
package ru.pelrorex.modules.postseditor.applinks

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.postseditor.sidebar.NewPostRunner

class PostEditorAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.host == "editor"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        val pathSegment = appLink.uri.pathSegments.getOrNull(0)
        // This is set on every call, so a plain editor link resets the flag to false. A missing
        // segment gives null, which also yields false.
        NewPostRunner.openDrafts = pathSegment == "drafts"

        return MainActivity.createIntent(context, "new_post").apply {
            // If MainActivity is already in the task, the activities above it are finished instead
            // of a new copy being stacked on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
