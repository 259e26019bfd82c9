/*
 * Connects a fragment to the sign-in and sign-up screens and to social login, and sends every
 * success to one AuthCallback. The screens are opened with startActivityForResult, and their
 * results come back only if the host forwards them to onActivityResult. The loginClicked flag
 * records whether the last action opened the sign-in screen. It decides whether social results are
 * handled and whether a ban is stored on failure. After onDestroyed the fragment is gone, so the
 * dialog methods do nothing.
 */
package ru.pelrorex.modules.core.util

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.ui.activities.auth.LoginActivity
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.BanManager

class AuthDelegate(
    private var fragment: BaseFragment?,
    private var socialAuthorizer: SocialAuthorizer,
    private val callback: AuthCallback
) : FragmentDelegate(), SocialAuthorizer.SocialAuthCallback {

    private var loginClicked = false

    init {
        // The delegate registers itself as the authorizer's callback at construction, so the
        // authorizer can show dialogs and report results through it.
        socialAuthorizer.init(this)
    }

    override fun showErrorDialog(message: String) {
        fragment?.showErrorDialog(message)
    }

    override fun showProgressDialog() {
        fragment?.showProgressDialog()
    }

    override fun hideProgress() {
        fragment?.dismissRunningProgressDialog()
    }

    /**
     * Success goes to the callback whatever started it. A failure stores a ban only when the last
     * action did not open the sign-in screen and the fragment still has a context.
     */
    override fun onAuthComplete(success: Boolean, banManager: BanManager?) {
        if (success) {
            callback.onAuthComplete()
        }
        if (!loginClicked && !success) {
            fragment?.context?.let { banManager?.setBan(it) }
        }
    }

    override fun showNoConnectionSnack() {
        contentView?.let {
            Snackbar.make(it, R.string.error_no_connection, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun startSignIn(origin: AuthOrigin, fromApp: Boolean = true) {
        ActivityCompat.startActivityForResult(
            act,
            LoginActivity.getIntent(act, origin, socialAuthorizer.fromAppLink, false, fromApp),
            REQUEST_LOGIN,
            null
        )
        // Set after the screen starts, so a result that arrives later under another request code
        // skips the social branch.
        loginClicked = true
    }

    fun startSignUp(origin: AuthOrigin) {
        ActivityCompat.startActivityForResult(
            act,
            LoginActivity.getIntent(act, origin, socialAuthorizer.fromAppLink, true),
            REQUEST_REGISTER,
            null
        )
        loginClicked = false
    }

    fun loginFb() {
        socialAuthorizer.checkInfoAndLoginFb()
        loginClicked = false
    }

    fun loginVk() {
        socialAuthorizer.checkInfoAndLoginVk()
        loginClicked = false
    }

    fun loginGoogle() {
        socialAuthorizer.checkInfoAndLoginGoogle()
        loginClicked = false
    }

    /**
     * For example, REQUEST_LOGIN with RESULT_OK calls onAuthComplete, while RESULT_CANCELED does
     * nothing. Other codes reach the authorizer only while loginClicked is false. If the
     * authorizer returns false for them, onAuthComplete is still called.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_LOGIN -> if (resultCode == Activity.RESULT_OK) callback.onAuthComplete()
            REQUEST_REGISTER -> if (resultCode == Activity.RESULT_OK) callback.onAuthComplete()
            else -> {
                if (!loginClicked && !socialAuthorizer.onActivityResult(requestCode, resultCode, data)) {
                    callback.onAuthComplete()
                }
            }
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        fragment = null
        socialAuthorizer.release()
    }

    companion object {
        /**
         * Any request code other than these two is passed to the social authorizer in
         * onActivityResult.
         */
        const val REQUEST_LOGIN = 1333
        const val REQUEST_REGISTER = 1427
    }
}
