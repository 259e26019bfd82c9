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
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.util.CensorshipUtils
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.core.util.AuthDelegate
import ru.pelrorex.modules.core.util.SocialAuthorizer
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourNewAuthBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.new_tour.ui.activities.NewTourActivity
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

class TourAuthFragment : BaseTourFragment(R.layout.fragment_tour_new_auth) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var urlOpenResolver: UrlOpenResolver

    private val binding: FragmentTourNewAuthBinding by viewBinding(FragmentTourNewAuthBinding::bind)
    private val viewModel: TourAuthViewModel by viewModels { viewModelFactory }

    private val socialAuthorizer = SocialAuthorizer(this)
    private lateinit var authDelegate: AuthDelegate

    override fun inject(injector: Injector) {
        injector.component<TourComponent>().inject(this)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            // With an enter animation resource, content is revealed only when that animation ends,
            // so the layout animation starts on an already settled screen; without one, content is
            // shown immediately.
            if (nextAnim > 0) AnimationUtils.loadAnimation(requireContext(), nextAnim)?.apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        showContent()
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
            } else {
                showContent()
                super.onCreateAnimation(transit, enter, nextAnim)
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            // Back navigation goes to the previous tour screen rather than popping the fragment,
            // and requires the host to be a NewTourActivity.
            setNavigationOnClickListener { (requireActivity() as NewTourActivity).showPreviousTourScreen() }
        }
        binding.skip.setOnClickListener { moveForward() }
        binding.footer.movementMethod = LinkTouchMovementMethod.getInstance()
        binding.footer.text = viewModel.footerText

        binding.loginGoogle.isVisible = funcConfig.enableGoogleAuth

        binding.loginFb.setOnClickListener { authDelegate.loginFb() }
        binding.loginGoogle.setOnClickListener { authDelegate.loginGoogle() }
        binding.loginVk.setOnClickListener { authDelegate.loginVk() }
        binding.loginMail.setOnClickListener { authDelegate.startSignIn(AuthOrigin.Onboarding(), false) }

        CensorshipUtils.censorTextIfNeed(binding.loginFb, "Facebook", funcConfig)

        // On a fresh start the content and skip button stay hidden until the enter transition
        // ends, then the layout animation plays the buttons in while title, footer and skip fade
        // in alongside.
        if (savedInstanceState == null) {
            binding.skip.isVisible = false
            binding.content.isVisible = false

            binding.content.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_tour_push)
            binding.content.setLayoutAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.title.clearAnimation()
                    AnimUtils.viewEnter(
                        binding.title,
                        translationY = (-10).dpToPxF(requireContext())
                    ).setDuration(ENTER_ANIMATION_DURATION)

                    binding.footer.clearAnimation()
                    AnimUtils.viewEnter(binding.footer).setDuration(ENTER_ANIMATION_DURATION)

                    AnimUtils.viewEnter(binding.skip).setDuration(ENTER_ANIMATION_DURATION)
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        } else {
            binding.content.layoutAnimation = null
            showContent()
        }

        // Make all social login buttons as tall as the tallest one
        if (!binding.content.isLaidOut || binding.content.isLayoutRequested) {
            binding.content.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so that changing the button heights, which
                    // triggers another layout, does not run it again.
                    binding.content.removeOnLayoutChangeListener(this)

                    val list = listOf(binding.loginFb, binding.loginGoogle, binding.loginVk)
                    // If the hidden Google button has height zero, it does not lower the maximum;
                    // e.g. heights 48, 0 and 56 give 56 for all three.
                    val maxHeight = list.maxOf { it.height }
                    list.forEach { view ->
                        view.updateLayoutParams<LinearLayout.LayoutParams> {
                            height = maxHeight
                        }
                    }
                }
            })
        } else {
            val list = listOf(binding.loginFb, binding.loginGoogle, binding.loginVk)
            val maxHeight = list.maxOf { it.height }
            list.forEach { view ->
                view.updateLayoutParams<LinearLayout.LayoutParams> {
                    height = maxHeight
                }
            }
        }

        // The collection is bound to the view lifecycle, so URL events arriving while no view
        // exists are not handled here.
        viewModel.openUrlEvents.onEach {
            urlOpenResolver.openUrl(requireContext(), it)
        }.launchIn(viewLifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the delegate is built because the delegate receives this authorizer, which
        // must already carry the app link and its injected dependencies.
        initSocialAuthorizer()
        authDelegate = AuthDelegate(this, socialAuthorizer, object : AuthCallback { override fun onAuthComplete() {} }).also {
            // The delegate is tied to the host activity here, and then receives the view, activity
            // results and destruction through the matching callbacks below.
            it.onCreate(activity as AppCompatActivity)
        }

        // Leave the screen on the first auth state change
        lifecycleScope.launch {
            authManager.stateChanges
                .first { true }
            // Any first emission ends the tour step, whether the auth state became logged in or
            // logged out, because the predicate accepts every value.
            moveForward()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout given in the constructor; the delegate is handed that
        // view before it is returned.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        authDelegate.onCreateView(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(viewModel.appLink)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are forwarded to the delegate only; the superclass is not called.
        authDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass has finished its own teardown.
        authDelegate.onDestroy()
    }

    private fun initSocialAuthorizer() {
        // The app link is read from the view model, so the factory must already be injected when
        // onCreate runs.
        socialAuthorizer.fromAppLink = viewModel.appLink
        injector.component<CoreComponent>().inject(socialAuthorizer)
    }

    private fun showContent() {
        binding.content.isVisible = true
        binding.skip.isVisible = true
    }

    companion object {
        private const val ENTER_ANIMATION_DURATION = 300L

        fun newInstance() = TourAuthFragment()
    }
}
