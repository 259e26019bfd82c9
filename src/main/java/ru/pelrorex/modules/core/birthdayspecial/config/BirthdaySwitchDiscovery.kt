/*
 * Stores in preferences whether the birthday switch discovery was completed. isNeedToShow stays
 * true until notifyCompleted saves true.
 */
package ru.pelrorex.modules.core.birthdayspecial.config

import javax.inject.Inject
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean

class BirthdaySwitchDiscovery @Inject constructor(prefs: AppPreferences) {

    private var completed by prefs.adapter.preferences.boolean("birthday_switch_discovery_completed")

    val isNeedToShow get() = !completed

    fun notifyCompleted() {
        completed = true
    }
}
