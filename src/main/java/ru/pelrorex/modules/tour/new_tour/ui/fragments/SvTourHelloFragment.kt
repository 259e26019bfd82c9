/*
 * A greeting tour step with a next button and a login button. The next button moves the tour
 * forward directly. The login button runs the auth flow through authManager and passes it a
 * callback that moves forward. The login button is shown only when the language supports auth and
 * the user is not yet authorized.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.applinks.TourApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourHelloSvBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class SvTourHelloFragment : BaseTourFragment(R.layout.fragment_tour_hello_sv) {

    override fun inject(injector: Injector) = injector.component<TourComponent>().inject(this)

    private val binding: FragmentTourHelloSvBinding by viewBinding(FragmentTourHelloSvBinding::bind)

    @Inject
    lateinit var languageFeatures: LanguageFeatures

    private val appLink: AppLink = TourApplinks.Hello()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            buttonNext.setOnClickListener { moveForward() }
            buttonLogin.setOnClickListener {
                // The callback waits until the view lifecycle is resumed before calling
                // moveForward, so the step advances only once this fragment's view is back on
                // screen. The outer launch is tied to the fragment lifecycle, not the view's.
                lifecycleScope.launch { authManager.continueAfterLogin(AuthOrigin.Onboarding(), showToast = false) { viewLifecycleScope.launchWhenResumed { moveForward() } } }
            }
            buttonLogin.isVisible = languageFeatures.isAuthSupported() && authManager.isNotAuthorized
        }
    }

    companion object {
        fun newInstance() = SvTourHelloFragment()
    }
}
