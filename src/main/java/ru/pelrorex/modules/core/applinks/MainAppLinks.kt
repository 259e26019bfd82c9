/*
 * Supplies the sidebar link, which is one shared instance, and a main activity link that carries
 * the open-initial-item flag as a boolean extra.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object MainAppLinks {

    @JvmStatic
    fun Sidebar() = SIDEBAR

    @JvmStatic
    fun MainActivity(openInitialItem: Boolean = false): AppLink {
        return AppLink("main_activity").apply {
            extra.putBoolean("EXTRA_OPEN_INITIAL_ITEM", openInitialItem)
        }
    }

    private val SIDEBAR = AppLink("sidebar")
}
