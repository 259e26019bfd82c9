/*
 * Hosts the onboarding tour. It picks a router by application type and forwards next-button
 * clicks, back presses and state saving to that router. The router calls finishTour when the tour
 * ends, and only a completed tour records onboarding as shown and opens the main screen.
 */
package ru.pelrorex.modules.tour.new_tour.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.user.AppOnboarding
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourFavoritesViewModel
import ru.pelrorex.modules.tour.new_tour.ui.util.NextButtonHandler
import ru.pelrorex.modules.utils.ui.ViewUtils

class NewTourActivity : BaseActivity(), NextButtonHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var languageFeatures: Lazy<LanguageFeatures>

    @Inject
    lateinit var appConfig: ApplicationConfig

    @Inject
    lateinit var appOnboarding: AppOnboarding

    private val viewModel by viewModels<TourFavoritesViewModel> { viewModelFactory }

    private lateinit var tourRouter: TourRouter

    /**
     * Fullscreen ads are suppressed for the whole tour.
     */
    override val canShowFullscreenAds: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_tour)

        // SCORES_AND_VIDEO apps get the shorter SimpleTourRouter, which also needs language
        // features; every other type gets FullTourRouter. The router is lateinit, so it must be
        // assigned here before any other callback uses it.
        tourRouter = when (appConfig.applicationType) {
            ApplicationType.SCORES_AND_VIDEO -> SimpleTourRouter(
                activity = this,
                authManager = authManager,
                appConfig = appConfig,
                languageFeatures = languageFeatures.get(),
                finishTour = ::finishTour
            )
            else -> FullTourRouter(
                activity = this,
                authManager = authManager,
                appConfig = appConfig,
                finishTour = ::finishTour
            )
        }

        // The value is discarded. Reading it makes the lazy viewModels delegate create the
        // ViewModel now.
        viewModel.items
        tourRouter.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tourRouter.onSaveInstanceState(outState)
    }

    /**
     * Super is not called, so system back never closes the activity directly. On the first screen
     * the router returns Finish, and finishTour(false) closes the activity without marking
     * onboarding as shown.
     */
    override fun onBackPressed() {
        tourRouter.showPreviousTourScreen()
    }

    override fun handleNextButtonClick() {
        // The keyboard is hidden before the screen changes, so it does not stay open over the next
        // fragment.
        val container = findViewById<View>(R.id.container)
        ViewUtils.hideSoftKeyboard(this, container)
        tourRouter.showNextTourScreen()
    }

    fun finishTour(isCompleted: Boolean) {
        if (isCompleted) {
            appOnboarding.setWasShown()
            appLinkHandler.handleAppLink(MainAppLinks.MainActivity())
        }
        finish()
    }

    fun showPreviousTourScreen() = tourRouter.showPreviousTourScreen()

    override fun inject(injector: Injector) {
        (injector.component() as TourComponent).inject(this)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, NewTourActivity::class.java)
            // Launches with clear-top, single-top and new-task flags, so a non-activity context
            // can start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
