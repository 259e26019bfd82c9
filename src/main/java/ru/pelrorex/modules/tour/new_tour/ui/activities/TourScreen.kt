/*
 * Models the onboarding tour's steps as a serializable sealed hierarchy and turns each step into
 * the fragment that shows it. getFragment chooses the fragment by step type, passing along the
 * step's own flags. Finish throws there, so it must be handled before a fragment is requested.
 */
package ru.pelrorex.modules.tour.new_tour.ui.activities

import java.io.Serializable

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.tour.new_tour.ui.fragments.BaseTourFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.SvTourHelloFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourAuthFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourFavoritesFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourHelloFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourPushFragment

/**
 * Every subclass here passes null for tag.
 */
sealed class TourScreen(val tag: String? = null) : Serializable {
    class Push : TourScreen(null)
    class Favorites(val showBackButton: Boolean, val waitForEnterAnimation: Boolean) : TourScreen(null)
    object Finish : TourScreen(null)
    class Auth : TourScreen(null)
    class Hello(val showDescription: Boolean = true) : TourScreen(null)

    fun getFragment(appConfig: ApplicationConfig): BaseTourFragment {
        /**
         * For Hello, the scores-and-video config gets its own fragment, and showDescription is
         * then ignored.
         */
        return when (this) {
            is Push -> TourPushFragment.newInstance()
            is Favorites -> TourFavoritesFragment.newInstance(showBackButton, waitForEnterAnimation)
            // Finish marks the end of the tour and has no screen of its own
            is Finish -> throw UnsupportedOperationException()
            is Auth -> TourAuthFragment.newInstance()
            is Hello -> if (ApplicationConfig.isScoresAndVideo(appConfig)) SvTourHelloFragment.newInstance() else
                TourHelloFragment.newInstance(showDescription)
        }
    }
}
