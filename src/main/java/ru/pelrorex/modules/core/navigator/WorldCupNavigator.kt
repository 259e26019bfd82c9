/*
 * Creates the fragment that shows the World Cup calendar, for callers to embed.
 */
package ru.pelrorex.modules.core.navigator

import androidx.fragment.app.Fragment

interface WorldCupNavigator {
    fun createWorldCupCalendar(): Fragment
}
