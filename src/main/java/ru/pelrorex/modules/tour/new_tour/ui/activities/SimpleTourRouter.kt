/*
 * Defines the short tour used for SCORES_AND_VIDEO apps: Hello, Push, then Auth, then Finish, with
 * no Favorites screen. Back navigation follows the reverse path.
 */
package ru.pelrorex.modules.tour.new_tour.ui.activities

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.language.LanguageFeatures

class SimpleTourRouter(
        activity: NewTourActivity,
        private val authManager: AuthManager,
        private val appConfig: ApplicationConfig,
        private val languageFeatures: LanguageFeatures,
        finishTour: (Boolean) -> Unit
) : TourRouter(activity, appConfig, finishTour) {

    override fun getNextScreen(currentScreen: TourScreen?): TourScreen {
        return when (currentScreen) {
            null -> TourScreen.Hello(false)
            is TourScreen.Hello -> TourScreen.Push()
            is TourScreen.Push -> {
                // Auth is shown only when the language supports it and the user is not authorized.
                // If either check fails, Push leads straight to Finish.
                val isShowAuth = languageFeatures.isAuthSupported() && authManager.isNotAuthorized
                if (isShowAuth) TourScreen.Auth() else TourScreen.Finish
            }
            is TourScreen.Auth -> TourScreen.Finish
            else -> throw IllegalStateException("")
        }
    }

    /**
     * Back from Hello gives Finish, which ends the tour uncompleted. A Favorites or any other
     * screen here throws.
     */
    override fun getPreviousScreen(currentScreen: TourScreen): TourScreen {
        return when (currentScreen) {
            is TourScreen.Hello -> TourScreen.Finish
            is TourScreen.Push -> TourScreen.Hello(false)
            is TourScreen.Auth -> TourScreen.Push()
            else -> throw IllegalStateException("")
        }
    }
}
