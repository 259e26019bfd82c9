/*
 * Decides whether the onboarding tour should be shown by combining a stored not-yet-shown flag
 * with the app configuration and a remote tour option. setWasShown clears the flag once the tour
 * has been displayed.
 */
package ru.pelrorex.modules.core.user

import android.content.SharedPreferences
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.ab.TourRemoteConfig
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.utils.text.StringUtils

class AppOnboarding @Inject constructor(
    prefs: SharedPreferences,
    private val appConfig: ApplicationConfig,
    private val tourRemoteConfig: TourRemoteConfig
) {

    private var wasNotShown: Boolean by prefs.boolean(StringUtils.md5("show_tour"), true)

    fun isNeedToShow(): Boolean {
        val isAvailable = ApplicationConfig.isFlagmanOrTribuna(appConfig) ||
            ApplicationConfig.isTournamentEtalon(appConfig) ||
            ApplicationConfig.isScoresAndVideo(appConfig)
        // The tour is disabled remotely, so treat it as already shown
        if (tourRemoteConfig.getOption() == TourRemoteConfig.Group.NONE) {
            // The flag is stored through prefs, so after this write a later remote option other
            // than NONE will not bring the tour back.
            wasNotShown = false
        }
        return wasNotShown && tourRemoteConfig.getOption() != TourRemoteConfig.Group.NONE && isAvailable
    }

    fun setWasShown() {
        wasNotShown = false
    }

}
