/*
 * Declares how other modules open the settings screens without depending on their implementation.
 * Each screen has an open call that starts it from a Context. Two of them, main preferences and
 * match push preferences, also return the Intent, so callers can wrap it, for example in a
 * PendingIntent.
 */
package ru.pelrorex.modules.core.navigator.preferences

import android.content.Context
import android.content.Intent

import ru.pelrorex.modules.core.util.SettingsScreenId

interface SettingsNavigator {
    fun openMainPreferences(context: Context, id: SettingsScreenId = SettingsScreenId.MAIN)
    fun mainPreferencesIntent(context: Context, id: SettingsScreenId = SettingsScreenId.MAIN): Intent

    fun openPushSettings(context: Context)
    fun openMatchPushPreferences(context: Context)
    fun matchPushPreferencesIntent(context: Context): Intent
    fun openCategoriesPushSettings(context: Context)
    fun openCategoriesSidebarSettings(context: Context)
    fun openOurApps(context: Context)
    fun openUiPreferences(context: Context)
}
