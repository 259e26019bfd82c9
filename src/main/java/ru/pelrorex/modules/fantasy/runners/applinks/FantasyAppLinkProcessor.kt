/*
 * Claims app links whose authority is fantasy and turns them into an intent that opens the main
 * activity on the fantasy destination.
 */
package ru.pelrorex.modules.fantasy.runners.applinks

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity

class FantasyAppLinkProcessor @Inject constructor() : AppLinkProcessor {
    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.authority == "fantasy"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        // A link with path segments passes itself along under EXTRA_APPLINK. A bare fantasy link
        // gives null extras, so only the destination is opened.
        val extras = when (val segments = appLink.uri.pathSegments) {
            else -> if (segments.isEmpty()) null else bundleOf(
                "EXTRA_APPLINK" to appLink
            )
        }

        return MainActivity
            .createIntent(context, "fantasy", extras)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
