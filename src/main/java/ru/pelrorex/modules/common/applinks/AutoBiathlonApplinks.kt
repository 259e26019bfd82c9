/*
 * Creates app links whose names match the string keys of the sidebar runner factories.
 */
package ru.pelrorex.modules.common.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object AutoBiathlonApplinks {

    fun Calendar() = AppLink("calendar")

    fun Table() = AppLink("overall_standings")
}
