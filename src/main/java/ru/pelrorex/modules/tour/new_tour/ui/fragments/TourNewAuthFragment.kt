/*
 * Onboarding screen that offers social or email sign-in or a skip. It moves the tour forward on
 * the first authorization-state change. onCreate builds the SocialAuthorizer and the AuthDelegate,
 * and the click handlers, onCreateView, onActivityResult and onDestroy all forward to them. On a
 * fresh start the content and the skip button stay hidden until the enter transition finishes. The
 * view model supplies the footer text and a stream of URLs to open.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.core.util.AuthDelegate
import ru.pelrorex.modules.core.util.SocialAuthorizer
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourNewAuthBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.new_tour.ui.activities.NewTourActivity
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

internal class TourNewAuthFragment
    : NewTourFragment(R.layout.fragment_tour_new_auth) {

    @Inject
    lateinit var applinkHandler: IAppLinkHandler

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var urlOpenResolver: UrlOpenResolver

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentTourNewAuthBinding::bind)

    private val viewModel: TourAuthViewModel by viewModels { viewModelFactory }

    private lateinit var socialAuthorizer: SocialAuthorizer
    private lateinit var authDelegate: AuthDelegate

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only the enter case is handled. The content is revealed when the freshly loaded enter
        // animation ends, or at once when nextAnim is 0 because no animation is set. In that first
        // case the loaded animation is returned instead of super's.
        if (enter) {
            if (nextAnim > 0) {
                return AnimationUtils.loadAnimation(requireContext(), nextAnim)?.apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) = Unit

                        override fun onAnimationRepeat(animation: Animation) = Unit

                        override fun onAnimationEnd(animation: Animation) {
                            showContent()
                        }
                    })
                }
            } else {
                showContent()
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.run {
                setNavigationIcon(R.drawable.ic_arrow_back)
                // Requires the host activity to be NewTourActivity, because the cast has no
                // fallback.
                setNavigationOnClickListener {
                    (requireActivity() as NewTourActivity).showPreviousTourScreen()
                }
            }

            skip.setOnClickListener {
                moveForward()
            }

            footer.movementMethod = LinkTouchMovementMethod.getInstance()
            footer.text = viewModel.getFooterText()

            // These handlers can use authDelegate because onCreate builds it before the view
            // exists.
            loginFb.setOnClickListener { authDelegate.loginFb() }
            loginGoogle.setOnClickListener { authDelegate.loginGoogle() }
            loginVk.setOnClickListener { authDelegate.loginVk() }
            loginMail.setOnClickListener { authDelegate.startLoginActivity(false) }

            // On a fresh start, content and skip start hidden and a push layout animation is
            // installed. Its listener clears layoutAnimation when it ends, so the animation runs
            // only once.
            if (savedInstanceState == null) {
                skip.isVisible = false
                content.isVisible = false

                content.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_tour_push
                )
                content.setLayoutAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) = Unit

                    override fun onAnimationRepeat(animation: Animation) = Unit

                    override fun onAnimationEnd(animation: Animation) {
                        content.layoutAnimation = null
                    }
                })

            } else {
                // After recreation, content is shown at once and without the push animation,
                // instead of waiting for the enter transition.
                content.layoutAnimation = null
                showContent()
            }

            // Login buttons get the height of the tallest one
            content.doOnLayout {
                // doOnLayout waits until the buttons are measured. For example, heights 120, 132
                // and 120 all become 132. The loginMail button is left out.
                val buttons = listOf(loginFb, loginGoogle, loginVk)
                val buttonsHeight = buttons.maxOf { it.height }

                buttons.forEach { button ->
                    button.updateLayoutParams<LinearLayout.LayoutParams> {
                        height = buttonsHeight
                    }
                }
            }
        }

        // Each URL emitted by the view model is opened through urlOpenResolver, and collection is
        // tied to viewLifecycleScope.
        viewModel.openUrlEvents
                .onEach {
                    urlOpenResolver.openUrl(requireContext(), it)
                }
                .launchIn(viewLifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // socialAuthorizer must be set before AuthDelegate is built from it.
        initSocialAuthorizer()

        // The callback does nothing. The step forward after login comes from the
        // authorization-state subscription below.
        authDelegate = AuthDelegate(
            this,
            socialAuthorizer,
            AuthCallback {},
            applinkHandler
        )
        authDelegate.onCreate(lifecycleActivity as AppCompatActivity)

        // takeFirst { true } accepts only the first emission, so moveForward runs at most once.
        // The subscription is tied to destroy through unsubscribeOnDestroy.
        authManager.onAuthorizationStateChanged()
            .compose(unsubscribeOnDestroy())
            .takeFirst { true }
            .subscribe { moveForward() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hands the inflated root to authDelegate, which onCreate has already built.
        return super
            .onCreateView(inflater, container, savedInstanceState)
            .also { authDelegate.onCreateView(it) }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenStart("onboarding/auth")
    }

    // Every activity result is passed to authDelegate.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        authDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        authDelegate.onDestroy()
    }

    // Uses the same "onboarding/auth" tag as the screen tracking in onResume. The authorizer's
    // dependencies come from CoreComponent, not from TourComponent.
    private fun initSocialAuthorizer() {
        socialAuthorizer = SocialAuthorizer(this, "onboarding/auth")
        injector.component<CoreComponent>().inject(socialAuthorizer)
    }

    private fun showContent() {
        with(binding) {
            content.isVisible = true
            skip.isVisible = true
        }
    }

    // Fills the @Inject fields from TourComponent. They must be set before onCreate, which reads
    // applinkHandler and authManager.
    override fun inject(injector: Injector) {
        injector.component<TourComponent>().inject(this)
    }

    companion object {
        fun newInstance() = TourNewAuthFragment()
    }
}
