/*
 * Connects Facebook SDK login to the app's callback. Construction registers a result handler on
 * the shared LoginManager against this instance's own CallbackManager, and auth starts the login
 * from a fragment. The host must pass its activity results to onActivityResult so that the
 * CallbackManager can route them to that handler. A success hands only the access token string to
 * authByFb. An error goes to showErrorDialog with the exception message, which may be null.
 */
package ru.pelrorex.modules.core.auth.social

import android.content.Intent

import androidx.fragment.app.Fragment

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo
import ru.pelrorex.modules.core.api.params.AuthType

/**
 * Login through Facebook: the Facebook login screen gives an access token that the server login
 * takes. A cancelled login shows nothing.
 */
class FBSocialNetwork(private val callback: FBSocialNetworkCallback) : SocialNetwork {

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override val authType: AuthType
        get() = AuthType.FACEBOOK

    init {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                callback.authByFb(result.accessToken.token)
            }

            override fun onCancel() = Unit

            override fun onError(error: FacebookException) {
                callback.showErrorDialog(AuthType.FACEBOOK, error.message)
            }
        })
    }

    override fun auth(fragment: Fragment, info: SocialAuthInfo?) {
        LoginManager.getInstance().logIn(fragment, PERMISSIONS)
    }

    fun logout(fragment: Fragment) {
        LoginManager.getInstance().logOut()
    }

    /**
     * True when the CallbackManager took the result as a Facebook login result; false leaves it
     * for the host to handle.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbackManager.onActivityResult(requestCode, resultCode, data)

    interface FBSocialNetworkCallback : SocialNetwork.SocialNetworkCallback {
        fun authByFb(token: String)
    }

    private companion object {
        val PERMISSIONS = listOf("public_profile", "email")
    }
}
