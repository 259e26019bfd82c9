/*
 * Holds analytics screen names for one tournament; each path puts the same fixed number in its
 * tourn segment.
 */
package ru.pelrorex.modules.olympics.analytics

object OlympicsEvents {

    @JvmField
    val SCREEN_TABLE = "tourn/%d/table".format(13600483L)

    @JvmField
    val SCREEN_SCHEDULE_ALL = "tourn/%d/fixtures".format(13600483L)

    @JvmField
    val SCREEN_SCHEDULE_MEDALS = "tourn/%d/fixtures_medals".format(13600483L)

    private const val SCREEN_TEAM_MEDALS = "tourn/%d/medals/%d"

    @JvmStatic
    fun getTeamMedalsScreenName(teamId: Long): String {
        // The team id fills the second slot.
        return SCREEN_TEAM_MEDALS.format(13600483L, teamId)
    }
}
