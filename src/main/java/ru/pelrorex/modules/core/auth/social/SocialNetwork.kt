package ru.pelrorex.modules.core.auth.social

import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo
import ru.pelrorex.modules.core.api.params.AuthType

/**
 * A social network the user can log in with; the result comes back through the network's
 * callback.
 */
interface SocialNetwork {

    val authType: AuthType

    fun auth(fragment: Fragment, info: SocialAuthInfo?)

    interface SocialNetworkCallback {
        fun showErrorDialog(authType: AuthType, s: String?)
    }
}
