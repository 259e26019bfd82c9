/*
 * Navigation contract for a match snippet: each call takes the current Activity plus an id or an
 * applink string.
 */
package ru.pelrorex.modules.feed.util.matchsnippet

import android.app.Activity

interface MatchSnippetNavigator {
    fun openStadium(activity: Activity, stadiumId: Long)

    fun openMatch(activity: Activity, matchId: Long)

    fun openTournament(activity: Activity, tournamentId: Long)

    fun openApplink(activity: Activity, applink: String)

    fun openStatistics(activity: Activity, matchId: Long)
}
