/*
 * Builds fixed links for the about, ban and profile settings screens.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object OtherApplinks {

    fun About() = AppLink("about")
    fun Ban() = AppLink("ban")

    @JvmStatic
    fun SettingsProfile() = AppLink("settings/profile")
}
