/*
 * Walks the tour one screen at a time. Subclasses supply the next and previous screen for a given
 * one, and this class turns each step into a fragment replacement in the container. On Finish it
 * instead calls finishTour, with true for forward and false for back. The current screen is kept
 * here and round-trips through the activity bundle, so onCreate must get the saved state before
 * any navigation.
 */
package ru.pelrorex.modules.tour.new_tour.ui.activities

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourFavoritesFragment

abstract class TourRouter(
        activity: NewTourActivity,
        private val appConfig: ApplicationConfig,
        private val finishTour: (Boolean) -> Unit
) {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    private var currentScreen: TourScreen? = null

    fun onCreate(savedInstanceState: Bundle?) {
        // After recreation, the fragment manager restores the displayed fragment itself, so only
        // the screen marker is reloaded and no transaction is made.
        if (savedInstanceState != null) {
            currentScreen = savedInstanceState.getSerializable(STATE_CURRENT_SCREEN) as TourScreen
        }
        if (currentScreen == null) {
            showNextTourScreen()
        }
    }

    private fun showFragment(nextScreen: TourScreen, isNext: Boolean) {
        @IdRes val container = R.id.container
        val oldFragment = fragmentManager.findFragmentById(container)

        val newFragment = nextScreen.getFragment(appConfig)

        val transaction = fragmentManager.beginTransaction()

        // The first screen is added without animation. Later Push and Auth screens fade, and the
        // others slide in the direction set by isNext.
        if (oldFragment != null) {
            if (nextScreen is TourScreen.Push || nextScreen is TourScreen.Auth) {
                transaction.setCustomAnimations(R.anim.anim_tour_fragment_fade_in, R.anim.anim_tour_fragment_fade_out)
            } else {
                if (isNext) {
                    transaction.setCustomAnimations(R.anim.anim_tour_fragment_in, R.anim.anim_tour_fragment_out)
                } else {
                    transaction.setCustomAnimations(R.anim.anim_tour_fragment_pop_in, R.anim.anim_tour_fragment_pop_out)
                }
            }

            if (oldFragment is TourFavoritesFragment) oldFragment.showExitAnimation()
        }
        transaction.replace(container, newFragment, nextScreen.tag)
        transaction.commit()

        // This is recorded after the commit, so the next step is worked out from the screen now
        // shown.
        currentScreen = nextScreen
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STATE_CURRENT_SCREEN, currentScreen)
    }

    fun showNextTourScreen() {
        val nextScreen = getNextScreen(currentScreen)
        when (nextScreen) {
            is TourScreen.Finish -> finishTour(true)
            else -> showFragment(nextScreen, true)
        }
    }

    fun showPreviousTourScreen() {
        // Before any screen is shown, back does nothing.
        val currentScreen = currentScreen ?: return
        val nextScreen = getPreviousScreen(currentScreen)
        when (nextScreen) {
            is TourScreen.Finish -> finishTour(false)
            else -> showFragment(nextScreen, false)
        }
    }

    protected abstract fun getNextScreen(currentScreen: TourScreen?): TourScreen

    protected abstract fun getPreviousScreen(currentScreen: TourScreen): TourScreen

    companion object {
        private const val STATE_CURRENT_SCREEN = "state_current_screen"
    }
}
