/*
 * Opens the push preferences screen that matches the running app type. Flagman or Tribuna builds
 * get the match push preferences activity. Each etalon build opens the single push preferences
 * activity with the sport id from its own config, and ScoresAndVideo passes the football category
 * id. The when checks the flags in order, so the first matching branch wins, and a configuration
 * matching none of them opens nothing.
 */
package ru.pelrorex.modules.core.navigator.preferences

import android.app.Activity

import javax.inject.Inject

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.ui.activities.preferences.MatchPushPreferencesActivity
import ru.pelrorex.modules.core.ui.activities.preferences.SinglePushPreferencesActivity
import ru.pelrorex.modules.utils.IntentUtils

class MatchEventsPreferencesNavigator @Inject constructor(
    private val config: ApplicationConfig,
    private val sportEtalonConfig: SportEtalonConfig,
    private val teamEtalonConfig: TeamEtalonConfig,
    private val tournamentEtalonConfig: TournamentEtalonConfig
) {
    fun openMatchEventsPreferences(activity: Activity) {
        when {
            ApplicationConfig.isFlagmanOrTribuna(config) -> {
                IntentUtils.goTo(activity, MatchPushPreferencesActivity::class.java)
            }
            ApplicationConfig.isSportEtalon(config) -> {
                // The three etalon branches differ only in which config object supplies the
                // sportId handed to pushIntent.
                activity.startActivity(SinglePushPreferencesActivity.pushIntent(activity, sportEtalonConfig.sportId))
            }
            ApplicationConfig.isTeamEtalon(config) -> {
                activity.startActivity(SinglePushPreferencesActivity.pushIntent(activity, teamEtalonConfig.sportId))
            }
            ApplicationConfig.isTournamentEtalon(config) -> {
                activity.startActivity(SinglePushPreferencesActivity.pushIntent(activity, tournamentEtalonConfig.sportId))
            }
            ApplicationConfig.isScoresAndVideo(config) -> {
                activity.startActivity(SinglePushPreferencesActivity.pushIntent(activity, Categories.FOOTBALL.id))
            }
        }
    }
}
