/*
 * Hosts the sign-in and sign-up screens in a toolbar layout and picks which one to show from the
 * intent extras that getIntent writes. On a fresh start it logs a start-of-auth analytics event.
 * It then puts either SignUpFragment or LoginFragment into the fragment container. The login
 * fragment can later swap itself for sign-up through onRegistrationRequest. Both fragments report
 * back through callbacks that set the activity result and finish. Back, the home button and a
 * failed completion tell authManager the attempt was cancelled while the user is still not
 * authorized.
 */
package ru.pelrorex.modules.core.ui.activities.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.AuthEvents
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.fragments.auth.LoginFragment

class LoginActivity : ToolbarActivity(), LoginFragment.Callback, SignUpFragment.OnSignUpComplete {

    /**
     * Re-read from the intent on every onCreate and used only in onDestroy, to decide whether to
     * report a dismissed auth popup.
     */
    private var isPopup: Boolean = false

    /**
     * Null when no app link was passed; it is handed to the first fragment and attached to
     * analytics events.
     */
    private var fromAppLink: AppLink? = null

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_toolbar)
        val needSignUp = intent.getBooleanExtra(EXTRA_NEED_SIGN_UP, false)
        fromAppLink = intent.getParcelableExtra(EXTRA_FROM_APPLINK)
        isPopup = intent.getBooleanExtra(EXTRA_IS_POPUP, false)
        if (state == null) {
            // The !! makes an origin mandatory on a fresh start, so an intent built without
            // getIntent and without this extra throws here.
            val origin = intent.getParcelableExtra<AuthOrigin>(EXTRA_ORIGIN)!!
            val signType = if (needSignUp) AuthEvents.SignType.SIGN_UP else AuthEvents.SignType.SIGN_IN
            // Guarded by state == null so that recreation, such as a rotation, does not log a
            // second start.
            analytics.track(fromAppLink) { AuthEvents.StartAuth(signType, origin) }
        }
        // The fragment is shown only on a fresh start; after recreation the restored fragment is
        // kept.
        if (state == null && needSignUp) {
            show(SignUpFragment.newInstance(fromAppLink), SIGN_UP_FRAGMENT)
        } else if (state == null) {
            // A missing extra counts as true, which matches the default in getIntent.
            val showSocialButtons = intent.getBooleanExtra(EXTRA_SHOW_SOCIAL_BUTTONS, true)
            val fragment = LoginFragment.newInstance(fromAppLink, R.layout.fragment_personal_login, showSocialButtons)
            show(fragment, AUTH_FRAGMENT)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(BaseActivity.APPLINK_NOT_SPECIFIED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing leaves out destruction for a configuration change, so the popup event fires
        // only when the screen really closes while the user is still unauthorized.
        if (isFinishing && authManager.isNotAuthorized && isPopup) {
            analytics.track(AuthEvents.AuthPopup(true), fromAppLink)
        }
    }

    override fun onBackPressed() {
        // The cancellation is sent before super handles the back press and closes the screen.
        if (authManager.isNotAuthorized) {
            authManager.notifyAuthCancelled()
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with (item) {
            when (itemId) {
                android.R.id.home -> {
                    // The item is not consumed here; super still decides the return value and the
                    // navigation.
                    if (authManager.isNotAuthorized) {
                        authManager.notifyAuthCancelled()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun show(fragment: Fragment, tag: String) {
        // Without a back stack, replacing login with sign-up means back leaves the activity
        // instead of returning to login. commitAllowingStateLoss lets the swap run even after
        // state was saved, but that change may be lost on restore.
        supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragment_container, fragment, tag)
                .disallowAddToBackStack()
                .commitAllowingStateLoss()
    }

    override fun onAuthComplete(success: Boolean) {
        // The result is set before finish, so the caller gets RESULT_OK only on success.
        setResult(if (success) RESULT_OK else RESULT_CANCELED)
        // A failure reported after the user became authorized sends no cancellation.
        if (!success && authManager.isNotAuthorized) {
            authManager.notifyAuthCancelled()
        }
        finish()
    }

    override fun onSignUpComplete(success: Boolean) {
        onAuthComplete(success)
    }

    override fun onRegistrationRequest() {
        // Sign-up opened from login gets null rather than fromAppLink.
        show(SignUpFragment.newInstance(null), SIGN_UP_FRAGMENT)
    }

    companion object {

        private const val EXTRA_NEED_SIGN_UP = "extra_need_sign_up"
        private const val EXTRA_FROM_APPLINK = "extra_applink"
        private const val AUTH_FRAGMENT = "auth_fragment"
        private const val SIGN_UP_FRAGMENT = "sign_up_fragment"
        private const val EXTRA_SHOW_SOCIAL_BUTTONS = "extra_show_social_buttons"
        private const val EXTRA_ORIGIN = "extra_auth_origin"
        private const val EXTRA_IS_POPUP = "extra_is_popup"

        @JvmStatic
        @JvmOverloads
        fun getIntent(
                context: Context,
                origin: AuthOrigin,
                link: AppLink? = null,
                needSignUp: Boolean = false,
                showSocialButtons: Boolean = true,
                isPopup: Boolean = false
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(EXTRA_NEED_SIGN_UP, needSignUp)
            intent.putExtra(EXTRA_FROM_APPLINK, link)
            intent.putExtra(EXTRA_SHOW_SOCIAL_BUTTONS, showSocialButtons)
            intent.putExtra(EXTRA_ORIGIN, origin)
            intent.putExtra(EXTRA_IS_POPUP, isPopup)
            return intent
        }
    }
}
