/*
 * Handles app links whose host is "settings" by recording which settings screen to show and
 * returning an intent that opens the main activity on its "settings" section.
 */
package ru.pelrorex.modules.settings.applinks

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.util.SettingsScreenId
import ru.pelrorex.modules.settings.runners.SettingsSidebarAdapter

class SettingsAppLinkProcessor @Inject constructor() : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean =
        appLink.uri.host == "settings"

    override fun process(appLink: AppLink, context: Context): Intent {
        // The choice is passed through shared static state, so it must be set before the intent is
        // used; a link with no path segment, or one byPath returns null for, opens MAIN.
        SettingsSidebarAdapter.screenToOpen =
            SettingsScreenId.byPath(appLink.uri.pathSegments.getOrNull(0)) ?: SettingsScreenId.MAIN

        return MainActivity.createIntent(context, "settings").apply {
            // Standard Android flag: an existing MainActivity is reused and the activities above
            // it are closed.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

}
