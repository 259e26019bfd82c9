package ru.pelrorex.modules.core.auth.social

import android.content.Intent

import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.config.app.ApplicationConfig

/**
 * Login through Google. The build carries no Google sign-in service, so a login attempt ends as
 * a sign-in that could not be made and the callback reports it.
 */
class GoogleSocialNetwork(
    private val config: ApplicationConfig,
    private val callback: GoogleSocialNetworkCallback
) : SocialNetwork {

    override val authType: AuthType
        get() = AuthType.GOOGLE

    override fun auth(fragment: Fragment, info: SocialAuthInfo?) {
        callback.errorAuthByGoogle()
    }

    fun logout(fragment: Fragment) = Unit

    fun release(fragment: Fragment) = Unit

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    interface GoogleSocialNetworkCallback : SocialNetwork.SocialNetworkCallback {
        fun authByGoogle(authCode: String?)

        fun errorAuthByGoogle()
    }
}
