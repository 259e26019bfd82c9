package ru.pelrorex.modules.core.navigator

import android.app.Activity

import ru.pelrorex.modules.storage.model.match.TagType

/**
 * Opens tag pages and match pages; implemented by the match module.
 */
interface MatchNavigator {
    fun openTagDetails(activity: Activity, id: Long, type: TagType)

    fun openMatch(activity: Activity, id: Long)

    fun openTournament(activity: Activity, id: Long)

    fun openStatistics(activity: Activity, id: Long)
}
