/*
 * Runs the onboarding greeting screen: it wires the next and login buttons, shows or hides the
 * login button and description, and runs two kinds of animation once the views are measured. The
 * entry slide-in plays only on a fresh start. The background animation is started on every view
 * creation. It resizes the background into a large square, then moves it around a circle and
 * rotates it, both without end. Both animations wait for a one-shot pre-draw listener because they
 * need laid-out sizes.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.graphics.Path
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.applinks.TourApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourHelloBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import kotlin.math.sqrt

/**
 * Greeting screen of the onboarding tour.
 */
class TourHelloFragment :
    BaseTourFragment(R.layout.fragment_tour_hello) {

    private val binding by viewBinding(FragmentTourHelloBinding::bind)

    private val appLink: AppLink = TourApplinks.Hello()

    /**
     * Read through the argument delegate, so the value set in newInstance is kept in the
     * fragment's arguments.
     */
    private var showDescription: Boolean by argument()

    @Inject
    lateinit var languageFeatures: LanguageFeatures

    override fun inject(injector: Injector) = injector.component<TourComponent>().inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        buttonNext.setOnClickListener { moveForward() }
        buttonLogin.setOnClickListener {
            // Login advances the tour through the same moveForward as buttonNext, passed as the
            // callback of continueAfterLogin.
            lifecycleScope.launch {
                val authOrigin = AuthOrigin.Onboarding()
                authManager.continueAfterLogin(authOrigin, showToast = false) { moveForward() }
            }
        }

        // The login button shows only when the language supports auth and the user is not yet
        // authorized.
        buttonLogin.isVisible = languageFeatures.isAuthSupported() && authManager.isNotAuthorized
        description.isVisible = showDescription

        // Initiate animation after initial layout
        if (savedInstanceState == null) {
            // Skipped when state is restored, so a recreated screen does not replay the slide-in.
            OneShotPreDrawListener.add(root) { showEnterAnimation() }
        }
        animateBackground()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(TourApplinks.Hello())
    }

    private fun showEnterAnimation() = binding.run {
        // The logo gets a negative offset while the other views get positive translationY offsets.
        AnimUtils.viewEnter(logo, (-50).dpToPxF(requireContext())).applyEnterAnimDuration()
        AnimUtils.viewEnter(title, translationY = 60.dpToPxF(requireContext())).applyEnterAnimDuration()
        AnimUtils.viewEnter(description, translationY = 60.dpToPxF(requireContext())).applyEnterAnimDuration()
        AnimUtils.viewEnter(buttonLogin, translationY = 20.dpToPxF(requireContext())).applyEnterAnimDuration()
        AnimUtils.viewEnter(buttonNextLayout, translationY = 20.dpToPxF(requireContext())).applyEnterAnimDuration()
    }

    private fun animateBackground() {
        OneShotPreDrawListener.add(binding.background) {
            val backgroundImage = binding.background
            val view = backgroundImage
            // Uses the root size because the background's own size is replaced below.
            val widthView = binding.root.width
            val heightView = binding.root.height

            // The square view must cover the screen diagonal while moving along the circle
            val mRadius = widthView.toFloat() / 3
            val mPathDistance = sqrt((widthView * widthView + heightView * heightView).toFloat())
            // For a 1080x1920 root, the radius is 360, the diagonal is about 2202.9 and the side
            // is about 2922.9, so the left is about -921.5 and the top about -501.5.
            val mViewSide = mPathDistance + mRadius * 2
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = mViewSide.toInt()
                height = mViewSide.toInt()
            }
            val mLeft = (widthView - mViewSide) / 2
            val mTop = (heightView - mViewSide) / 2

            val path = Path()
            // View.X and View.Y set the top-left corner, so the centred square drifts up to
            // mRadius from its centre. Its half-side minus mRadius still equals half the diagonal,
            // so it keeps covering the screen while it rotates.
            path.addCircle(mLeft, mTop, mRadius, Path.Direction.CW)

            val animr = ObjectAnimator.ofFloat(backgroundImage, View.X, View.Y, path)
            // Linear interpolation with restart loops the motion without easing at the seams. The
            // 8000 ms circle and the 12000 ms spin line up again every 24000 ms.
            animr.repeatMode = ValueAnimator.RESTART
            animr.repeatCount = ValueAnimator.INFINITE
            animr.interpolator = LinearInterpolator()
            animr.duration = CIRCLE_MOTION_DURATION
            animr.start()

            val rotateAnimation = ObjectAnimator.ofFloat(backgroundImage, View.ROTATION, 0f, 360f)
            rotateAnimation.repeatMode = ValueAnimator.RESTART
            rotateAnimation.repeatCount = ValueAnimator.INFINITE
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = ROTATION_DURATION

            rotateAnimation.start()
        }
    }

    /**
     * Applied to each animator returned by viewEnter, so every view starts after 300 ms and
     * finishes 600 ms after the listener fires.
     */
    private fun ViewPropertyAnimator.applyEnterAnimDuration() {
        startDelay = ENTER_ANIMATION_DELAY
        duration = ENTER_ANIMATION_DURATION
    }

    companion object{
        private const val ROTATION_DURATION = 12000L
        private const val CIRCLE_MOTION_DURATION = 8000L
        private const val ENTER_ANIMATION_DELAY = 300L
        private const val ENTER_ANIMATION_DURATION = 300L

        /**
         * The flag is set with apply before the fragment is returned, which stores it as an
         * argument.
         */
        fun newInstance(showDescription: Boolean) =
            TourHelloFragment().apply { this.showDescription = showDescription }
    }
}
