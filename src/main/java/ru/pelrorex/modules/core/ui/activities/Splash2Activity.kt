/*
 * Runs the launch screen by turning the splash view model's UI state into one of three outcomes:
 * progress animations, an error placeholder with retry, or routing to the resolved app link and
 * finishing. The view model is built from the launching Intent. The Lottie end, the logo slide
 * end, the retry tap and dismissal of the language warning screen each call back into it. The
 * state and warning event flows are collected only while the activity is at least STARTED.
 */
package ru.pelrorex.modules.core.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.ActivityEvents
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.databinding.ActivitySplash2Binding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.initialization.task.ApplinkInitializationTask
import ru.pelrorex.modules.core.ui.viewmodels.SplashViewModel
import ru.pelrorex.modules.core.ui.viewmodels.SplashViewModel.UiState
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels

/**
 * Экран запуска: показывает загрузку и открывает полученный диплинк.
 */
class Splash2Activity : BaseActivity() {

    @Inject lateinit var applicationConfig: ApplicationConfig

    @Inject internal lateinit var viewModelFactory: SplashViewModel.Factory

    override val canShowFullscreenAds: Boolean = false

    private val binding: ActivitySplash2Binding by viewBinding(ActivitySplash2Binding::bind)

    private val vm: SplashViewModel by savedStateViewModels {
        viewModelFactory.create(ApplinkInitializationTask.Params(intent))
    }

    /**
     * Whatever result the warning activity returns, the view model is only told that it was
     * dismissed.
     */
    private val startSwWarningForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { vm.onSvWarningDismiss() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A launcher start into a task that already holds other activities finishes this screen at
        // once, with no layout, collection or analytics.
        if (!isTaskRoot && isOpenedFromLauncher) {
            finish()
            return
        }

        setContentView(R.layout.activity_splash2)

        with(binding) {
            textLoadingDebug.isVisible = applicationConfig.applicationDebugMode

            zeroData.setTextColor(ResourcesCompat.getColor(resources, R.color.splash_text, theme))
            zeroData.setCallback { vm.retry() }

            setupLottieSplash()

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // This runs as its own child coroutine because stateFlow.collect below
                    // suspends indefinitely and would otherwise keep the event collector from
                    // starting.
                    launch {
                        vm.svLanguageWarningEvent.collect {
                            startSwWarningForResult.launch(SvLanguageWarningActivity.getIntent(this@Splash2Activity))
                        }
                    }
                    vm.stateFlow.collect { renderState(it) }
                }
            }
        }

        // Tracked only on first creation, so recreation after a configuration change does not
        // count as another app open.
        if (bundle == null) {
            analytics.track { ActivityEvents.OpenApp(intent) }
        }
    }

    private fun setupLottieSplash() {
        with(binding) {
            // With the flag off, no animation plays and onLottieAnimationEnd is never sent from
            // here.
            if (!applicationConfig.lottieSplash) return

            lottieView.setAnimation(R.raw.lottie_splash)

            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    vm.onLottieAnimationEnd()
                }
            })
            lottieView.playAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(BaseActivity.APPLINK_NOT_SPECIFIED)
    }

    private fun renderState(state: UiState) = with(binding) {
        // The placeholder is shown only in the Error state and hidden again for Progress and
        // Finish.
        zeroData.isVisible = state is UiState.Error

        when (state) {
            is UiState.Progress -> renderProgress(state)
            is UiState.Error -> renderZeroData(state)
            is UiState.Finish -> launchApp(state.appLink)
        }
    }

    private fun renderProgress(progress: UiState.Progress) {
        binding.let {
            if (progress.animateLogo) {
                it.frameSplash.background = AppCompatResources.getDrawable(this, R.drawable.bg_splash)

                startLogoAnimation()
            } else it.transparentView.visibility = View.INVISIBLE

            // Fades the owner logo to full opacity over the platform's medium animation time.
            if (progress.showOwnerLogo) {
                it.logoOwner.animate()
                    .alpha(1f)
                    .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
                    .start()
            }
        }
    }

    /**
     * post defers the animation until after layout, so width is measured; the view then slides
     * right by its own width over 3000 ms, and only after that does the view model hear
     * onAnimationEnd. The returned Boolean is post's result.
     */
    private fun startLogoAnimation(): Boolean =
        binding.transparentView.post {
            binding.transparentView.animate()
                .translationX(binding.transparentView.width.toFloat())
                .setDuration(ANIMATION_DURATION_MS)
                .withEndAction { vm.onAnimationEnd() }
                .start()
        }

    private fun renderZeroData(e: UiState.Error) {
        binding.zeroData.setMessage(R.string.error_something_went_wrong)
        binding.zeroData.setAction(R.string.action_retry)

        // The Toast appears only for an errorCode of 0 or greater, so a negative code leaves just
        // the placeholder message.
        if (e.errorCode >= 0) {
            val format = getString(R.string.error_sync_message_with_code)
            Toast.makeText(this, String.format(format, e.errorCode.toString()), Toast.LENGTH_LONG).show()
        }
    }

    private fun launchApp(link: AppLink?) {
        // A Finish state without a link closes the splash without routing anywhere.
        if (link == null) {
            finish()
            return
        }

        // An empty or missing host, or main, onboarding or main_activity, is handled on its own.
        // Any other host, such as news, becomes [MainActivity, link] when this splash is the task
        // root, so the main link is handled first. When it is not the task root, the link is
        // handled alone.
        val links: List<AppLink> = when (link.uri.host) {
            null, "", "main", "onboarding", "main_activity" -> listOf(link)
            else -> if (isTaskRoot) listOf(MainAppLinks.MainActivity(), link) else listOf(link)
        }

        // Links are handled in list order before the splash finishes.
        links.forEach { link -> appLinkHandler.handleAppLink(link) }

        finish()
    }

    private val isOpenedFromLauncher: Boolean get() =
        intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    private companion object {

        /** Время анимации заставки в миллисекундах */
        private const val ANIMATION_DURATION_MS = 3000L
    }
}
