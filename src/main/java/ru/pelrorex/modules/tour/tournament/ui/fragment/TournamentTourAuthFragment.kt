/*
 * Hosts the login and sign-up screens for the tour's last page inside a child container.
 * LoginFragment and SignUpFragment report back through the Callback and OnSignUpComplete
 * interfaces. A registration request swaps in sign-up, and a completed login or a successful
 * sign-up ends the tour. While attached, the fragment registers a back handler with the host
 * activity, so back from sign-up returns to login instead of leaving the page.
 */
package ru.pelrorex.modules.tour.tournament.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.auth.SignUpFragment
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.auth.LoginFragment
import ru.pelrorex.modules.core.user.AppOnboarding
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.tournament.ui.util.CanDelegateBack

class TournamentTourAuthFragment : BaseFragment(R.layout.fragment_tour_auth_tournament),
        LoginFragment.Callback, SignUpFragment.OnSignUpComplete {

    @Inject
    lateinit var appOnboarding: AppOnboarding

    /**
     * Kept in a field so the same instance goes to both addBackHandler and removeBackClickHandler.
     * A new lambda at removal time would not match the stored one.
     */
    private val backClickHandler: CanDelegateBack.BackClickHandler = CanDelegateBack.BackClickHandler { onBackClick() }
    /**
     * The same link is handed to both the login and the sign-up screen.
     */
    private val appLink = AppLink("tournament")
    private val authResId = R.layout.fragment_auth_tournament

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On restore the child fragment manager brings back the previous child, so login is
        // inserted only on first creation.
        if (savedInstanceState == null) {
            showAuthFragment()
        }
    }

    /**
     * The safe cast skips registration when the host does not implement CanDelegateBack.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? CanDelegateBack)?.addBackHandler(backClickHandler)
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? CanDelegateBack)?.removeBackClickHandler(backClickHandler)
    }

    override fun onRegistrationRequest() {
        showRegistrationFragment()
    }

    /**
     * A failed sign-up leaves the user on the sign-up screen.
     */
    override fun onSignUpComplete(result: Boolean) {
        if (result) {
            finishTour()
        }
    }

    /**
     * Finishes the tour whatever result is reported.
     */
    override fun onAuthComplete(result: Boolean) {
        finishTour()
    }

    private fun showAuthFragment() {
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, LoginFragment.newInstance(appLink, authResId, true))
                .commit()
    }

    private fun showRegistrationFragment() {
        // onBackClick looks for this tag to tell whether sign-up is showing.
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SignUpFragment.newInstance(appLink), FRAGMENT_REGISTRATION)
                .commit()
    }

    /**
     * When the tagged sign-up fragment is present, it swaps back to login and returns true.
     * Otherwise it returns false, so the activity pages back. The replace in showAuthFragment
     * removes the tagged fragment, so a second back returns false.
     */
    private fun onBackClick(): Boolean {
        return childFragmentManager.findFragmentByTag(FRAGMENT_REGISTRATION)?.also {
            showAuthFragment()
        } != null
    }

    /**
     * Unlike the activity's finishTour, this routes to the main screen through the inherited
     * appLinkHandler and then finishes the host activity explicitly.
     */
    private fun finishTour() {
        appOnboarding.setWasShown()
        appLinkHandler.handleAppLink(MainAppLinks.MainActivity())
        requireActivity().finish()
    }

    override fun inject(injector: Injector) {
        (injector.component() as TourComponent).inject(this)
    }

    companion object {
        private const val FRAGMENT_REGISTRATION = "registration"
    }
}
