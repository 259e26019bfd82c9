/*
 * Implements MatchNavigator by starting activities from the given activity: tag details go to
 * TagDetailsActivity, while match, tournament and statistics requests all open MatchActivity for
 * the same id.
 */
package ru.pelrorex.modules.match.navigator

import android.app.Activity
import javax.inject.Inject
import ru.pelrorex.modules.core.navigator.MatchNavigator
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.storage.model.match.TagType

class MatchNavigatorImpl @Inject constructor() : MatchNavigator {

    override fun openTagDetails(activity: Activity, id: Long, type: TagType) {
        TagDetailsActivity.start(activity, id, type)
    }

    override fun openMatch(activity: Activity, id: Long) {
        // No tab is passed, so MatchActivity falls back to its own default tab; the next two
        // methods differ only in the MatchTabId they request.
        MatchActivity.start(activity, id)
    }

    override fun openTournament(activity: Activity, id: Long) {
        MatchActivity.start(activity, id, MatchTabId.TOURNAMENT)
    }

    override fun openStatistics(activity: Activity, id: Long) {
        MatchActivity.start(activity, id, MatchTabId.STATS)
    }
}
