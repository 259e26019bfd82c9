package ru.pelrorex.modules.core.analytics.sessions

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

/**
 * Milestones of the user's sessions: the 48th session of a version, returns 7/14/31 days after
 * install, a session on day 13/14/15 after install, three days in a row.
 */
object SessionEvents {

    fun Session48(): SimpleEvent = SimpleEvent("session/48", null)

    fun ReturnDays7(): SimpleEvent = SimpleEvent("session/return_days", "7")

    fun ReturnDays14(): SimpleEvent = SimpleEvent("session/return_days", "14")

    fun ReturnDays31(): SimpleEvent = SimpleEvent("session/return_days", "31")

    fun CompDays13(): SimpleEvent = SimpleEvent("session/comp_days", "13")

    fun CompDays14(): SimpleEvent = SimpleEvent("session/comp_days", "14")

    fun CompDays15(): SimpleEvent = SimpleEvent("session/comp_days", "15")

    fun ThreeInARow(): SimpleEvent = SimpleEvent("session/days_in_a_row", "3")
}
