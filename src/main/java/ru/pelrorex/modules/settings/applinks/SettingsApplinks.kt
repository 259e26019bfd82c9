/*
 * Builds settings app links with authority "settings", adding the screen's path as a segment only
 * when it has one.
 */
package ru.pelrorex.modules.settings.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.SettingsScreenId

object SettingsApplinks {

    fun Settings(screen: SettingsScreenId) = AppLink {
        authority("settings")

        screen.path?.let {
            appendPath(it)
        }
    }

}
