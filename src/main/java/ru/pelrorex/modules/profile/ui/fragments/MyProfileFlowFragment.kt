/*
 * Shows either the login screen or the signed-in user's profile in a child container, chosen by
 * the authorization state. updateCurrentFragment builds a Screen from authManager and replaces the
 * child fragment only when that Screen differs from currentScreen. It runs when the view is
 * created, on every resume, after a successful login, and on auth state changes while the fragment
 * is resumed. currentScreen is saved across recreation. The toolbar can't scroll on the login
 * screen, and scrolling is allowed again on pause.
 */
package ru.pelrorex.modules.profile.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.applinks.OtherApplinks
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.activities.auth.SignUpFragment
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.auth.LoginFragment
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import java.io.Serializable
import javax.inject.Inject

class MyProfileFlowFragment : BaseFragment(R.layout.fragment_profile_flow), LoginFragment.Callback {

    @Inject
    lateinit var pushManager: PushManager

    /**
     * True only between onResume and onPause. It gates the updates that come from the stateChanges
     * flow, so a child transaction is only committed while the fragment is resumed.
     */
    private var isTransactionSafe = false
    /**
     * Null until the first update, so the first call always commits a transaction. After
     * recreation it is restored from the bundle, so a matching screen does not replace the child
     * fragment that the child fragment manager already restored.
     */
    private var currentScreen: Screen? = null

    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }

    override fun getTitleRes(): Int {
        return R.string.sidebar_my_profile
    }

    /**
     * Меняет содержимое логина и профиля в зависимости от того, авторизован пользователь или нет
     */
    private fun updateCurrentFragment() {
        val updatedScreen: Screen = if (authManager.isUserAuthorized) {
            Screen.Profile(authManager.id)
        } else {
            Screen.Auth
        }

        // Profile is a data class, so Profile(5) against Profile(5) commits nothing, while
        // Profile(5) against Profile(7) replaces the child.
        if (updatedScreen != currentScreen) {
            updateToolbarScrollableState(updatedScreen)
            childFragmentManager.beginTransaction()
                .replace(R.id.container, updatedScreen.getFragment())
                .commit()
            currentScreen = updatedScreen
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            currentScreen = savedInstanceState.getSerializable(STATE_CURRENT_SCREEN) as Screen?
        }
        updateCurrentFragment()
        // Collected in the view lifecycle scope, so collection ends with the view. Only false
        // values received while resumed cause an update.
        authManager.stateChanges
            .onEach { shouldUpdate ->
                if (isTransactionSafe && !shouldUpdate) {
                    updateCurrentFragment()
                }
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        isTransactionSafe = true
        updateCurrentFragment()
        // currentScreen is non-null here because the call just above sets it whenever it was null.
        // Toolbar state is applied again because onPause always re-allows scrolling.
        updateToolbarScrollableState(currentScreen!!)
    }

    override fun onPause() {
        super.onPause()
        isTransactionSafe = false
        // Undoes any restriction made for the login screen, so the next screen starts with a
        // scrollable toolbar.
        requireToolbarActivity().allowToolbarScroll()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_CURRENT_SCREEN, currentScreen)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the sign-up screen opened by onRegistrationRequest turns
        // push settings on.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SIGN_UP_REQUEST_CODE) {
                pushManager.updatePushSettings(true)
            }
        }
    }

    /**
     * The keyboard is hidden whatever the outcome. On failure, a cancellation is reported only if
     * the user is still not authorized.
     */
    override fun onAuthComplete(success: Boolean) {
        context?.let { ctx ->
            view?.let { v ->
                ViewUtils.hideSoftKeyboard(ctx, v)
            }
        }
        if (success) {
            updateCurrentFragment()
        } else {
            if (authManager.isNotAuthorized) {
                authManager.notifyAuthCancelled()
            }
        }
    }

    override fun onRegistrationRequest() {
        val fragment = SignUpFragment.newInstance(OtherApplinks.SettingsProfile())
        val intent = ContainerActivity.createIntent(requireContext(), R.string.title_sign_up, fragment)
        // The result comes back to onActivityResult under SIGN_UP_REQUEST_CODE.
        startActivityForResult(intent, SIGN_UP_REQUEST_CODE)
    }

    private fun updateToolbarScrollableState(screen: Screen) {
        if (screen == Screen.Auth) {
            toolbarActivity?.restrictToolbarScroll()
        } else {
            toolbarActivity?.allowToolbarScroll()
        }
    }

    /**
     * Определяет, какой экран (логин или профиль) нужно показывать
     */
    private sealed class Screen : Serializable {
        /**
         * Each call creates a new fragment instance, which is then handed to replace.
         */
        abstract fun getFragment(): Fragment

        object Auth : Screen() {
            override fun getFragment(): Fragment {
                return LoginFragment.newInstance(OtherApplinks.SettingsProfile())
            }
        }

        data class Profile(val userId: Long) : Screen() {
            override fun getFragment(): Fragment {
                return ProfileFragment.newInstance(userId)
            }
        }
    }

    companion object {
        private const val SIGN_UP_REQUEST_CODE = 1
        private const val STATE_CURRENT_SCREEN = "state_current_screen"

        fun newInstance(): MyProfileFlowFragment {
            return MyProfileFlowFragment()
        }
    }
}
