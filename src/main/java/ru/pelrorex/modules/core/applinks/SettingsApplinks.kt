/*
 * Builds a settings link whose path is the screen's path, or only the settings host when that path
 * is null.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.SettingsScreenId

object SettingsApplinks {
    fun Settings(screen: SettingsScreenId) = AppLink {
        authority("settings")
        screen.path?.let { appendPath(it) }
    }
}
