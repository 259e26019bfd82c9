/*
 * Starts VK sign-in from a fragment and turns the result into calls on a VKSocialNetworkCallback.
 * init registers an activity-result launcher with the VK SDK contract, and auth later launches it
 * with a fixed scope list. The registered lambda hands a valid token to authByVk or reports an
 * error through showErrorDialog. init must run before auth, or auth does nothing.
 */
package ru.pelrorex.modules.core.auth.social

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import java.util.Locale
import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo
import ru.pelrorex.modules.core.api.params.AuthType

class VKSocialNetwork(private val callback: VKSocialNetworkCallback) : SocialNetwork {

    /**
     * Null until init runs, then reused by every auth call.
     */
    private var authLauncher: ActivityResultLauncher<Collection<VKScope>>? = null

    override val authType: AuthType
        get() = AuthType.VK

    fun init(fragment: Fragment) {
        // AndroidX only allows registration before the fragment is created, so init belongs in the
        // fragment's construction or onCreate path.
        authLauncher = fragment.registerForActivityResult(VK.getVKAuthActivityResultContract()) { result ->
            when (result) {
                is VKAuthenticationResult.Success -> {
                    val token = result.token
                    // A success result can still carry an invalid token; that case becomes an
                    // error dialog instead of a callback.
                    if (token.isValid) {
                        callback.authByVk(token)
                    } else {
                        callback.showErrorDialog(AuthType.VK, "VKAccessToken is invalid")
                    }
                }
                is VKAuthenticationResult.Failed -> {
                    // Failures flagged as canceled, or with a webViewError of 0, are dropped
                    // silently, so no dialog appears.
                    if (!isCanceled(result)) {
                        callback.showErrorDialog(AuthType.VK, String.format(Locale.US, "Unknown error: %s", result.exception.authError))
                    }
                }
            }
        }
    }

    override fun auth(fragment: Fragment, info: SocialAuthInfo?) {
        authLauncher?.launch(getVkScopes(info))
    }

    fun logout(fragment: Fragment) {
        VK.logout()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    private fun getVkScopes(info: SocialAuthInfo?): List<VKScope> {
        return listOf(VKScope.WALL, VKScope.NOTES, VKScope.FRIENDS, VKScope.PHOTOS, VKScope.OFFLINE)
    }

    private fun isCanceled(result: VKAuthenticationResult.Failed): Boolean {
        return result.exception.isCanceled || result.exception.webViewError == 0
    }

    companion object

    interface VKSocialNetworkCallback : SocialNetwork.SocialNetworkCallback {
        fun authByVk(token: VKAccessToken)
    }
}
