/*
 * Keeps two one-time discovery flags in preferences and orders them, so the in-match xG hint comes
 * first and the options hint is offered only after the in-match one is completed.
 */
package ru.pelrorex.modules.matchcenter.utils.discovery

import javax.inject.Inject
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean

class MatchCenterDiscovery @Inject constructor(
    prefs: AppPreferences
) {

    private var xgMatchCompleted by prefs.adapter.preferences.boolean(
        "mc_xg_match_discovery_completed"
    )

    private var xgOptionsCompleted by prefs.adapter.preferences.boolean(
        "mc_xg_options_discovery_completed"
    )

    fun isNeedToShowForXgInMatch(): Boolean {
        return !xgMatchCompleted
    }

    fun isNeedToShowForXgInOptions(): Boolean {
        // Stays false until notifyXgInMatchCompleted has run, even if the options hint was never
        // seen.
        return xgMatchCompleted && !xgOptionsCompleted
    }

    fun notifyXgInMatchCompleted() {
        xgMatchCompleted = true
    }

    fun notifyXgInOptionsCompleted() {
        xgOptionsCompleted = true
    }
}
