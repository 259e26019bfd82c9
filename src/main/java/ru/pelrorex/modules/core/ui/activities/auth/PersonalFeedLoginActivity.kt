/*
 * Runs the personal-feed sign-in flow by swapping a login or sign-up fragment into one container
 * and closing with a result. The flag from getIntent picks which fragment onCreate shows first.
 * LoginFragment can switch to sign-up through onRegistrationRequest, and either fragment's
 * completion callback closes the activity. Only an authorized finish sets RESULT_OK.
 */
package ru.pelrorex.modules.core.ui.activities.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.fragments.auth.LoginFragment

class PersonalFeedLoginActivity : ToolbarActivity(), LoginFragment.Callback, SignUpFragment.OnSignUpComplete {

    companion object {

        /**
         * onCreate reads the flag under the same key: true opens sign-up first, false opens login.
         */
        fun getIntent(context: Context, needSignUp: Boolean): Intent {
            return Intent(context, PersonalFeedLoginActivity::class.java).apply {
                putExtra("extra_need_sign_up", needSignUp)
            }
        }
    }

    private fun finishAuthorized() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Each call replaces the container's content and skips the back stack, so Back leaves the
     * screen instead of returning to the earlier fragment. Allowing state loss keeps a commit made
     * after onSaveInstanceState from throwing.
     */
    private fun show(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragment_container, fragment, tag)
                .disallowAddToBackStack()
                .commitAllowingStateLoss()
    }

    override fun onAuthComplete(authorized: Boolean) {
        if (authorized) {
            finishAuthorized()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // Only an unauthorized user triggers updateState(0) before the normal back handling.
        if (authManager.isNotAuthorized) {
            authManager.updateState(0)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)

        val needSignUp = intent.getBooleanExtra("extra_need_sign_up", false)
        // On recreation the fragment manager restores the existing fragment, so showing another
        // would duplicate it.
        if (savedInstanceState != null) return

        if (needSignUp) {
            val fragment = SignUpFragment.newInstance("personal_feed")
            show(fragment, "sign_up_fragment")
        } else {
            val fragment = LoginFragment.newInstance(R.layout.fragment_personal_login, R.id.fragment_container, "personal_feed")
            show(fragment, "auth_fragment")
        }
    }

    override fun onRegistrationRequest() {
        val fragment = SignUpFragment.newInstance("personal_feed")
        show(fragment, "sign_up_fragment")
    }

    override fun onSignUpComplete() {
        finishAuthorized()
    }
}
