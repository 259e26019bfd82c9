/*
 * Defines the full tour order for moving forward: Hello, Favorites, Push, then Auth only for users
 * who are not authorized, then Finish. Back navigation follows the reverse path, and any other
 * screen throws IllegalStateException.
 */
package ru.pelrorex.modules.tour.new_tour.ui.activities

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig

class FullTourRouter(
        activity: NewTourActivity,
        private val authManager: AuthManager,
        appConfig: ApplicationConfig,
        finishTour: (Boolean) -> Unit
) : TourRouter(activity, appConfig, finishTour) {

    /**
     * Null means nothing is shown yet, so the tour starts at Hello. An authorized user goes from
     * Push straight to Finish.
     */
    override fun getNextScreen(currentScreen: TourScreen?): TourScreen {
        return when (currentScreen) {
            null -> TourScreen.Hello()
            is TourScreen.Hello -> TourScreen.Favorites(authManager.isNotAuthorized, true)
            is TourScreen.Favorites -> TourScreen.Push()
            is TourScreen.Push -> {
                val isShowAuth = authManager.isNotAuthorized
                if (isShowAuth) TourScreen.Auth() else TourScreen.Finish
            }
            is TourScreen.Auth -> TourScreen.Finish
            else -> throw IllegalStateException("")
        }
    }

    /**
     * Going back from Hello returns Finish, which the base router treats as leaving the tour
     * uncompleted. Favorites is rebuilt from the current authorization state.
     */
    override fun getPreviousScreen(currentScreen: TourScreen): TourScreen {
        return when (currentScreen) {
            is TourScreen.Hello -> TourScreen.Finish
            is TourScreen.Favorites -> TourScreen.Hello()
            is TourScreen.Push -> TourScreen.Favorites(authManager.isNotAuthorized, true)
            is TourScreen.Auth -> TourScreen.Push()
            else -> throw IllegalStateException("")
        }
    }

}
