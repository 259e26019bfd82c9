/*
 * Runs social sign-in through VK, Facebook and Google for one fragment and reports the outcome to
 * a SocialAuthCallback. A check-and-login method picks a network. For VK and Facebook it first
 * loads SocialAuthInfo through a task and caches it, then passes the fragment and that info to the
 * network object. Each network reports back to the inner aggregator. The aggregator calls the
 * matching LoginRepository method in a main-thread coroutine, saves the auth info, ends the
 * network session and tracks analytics. If the server asks for it, phone verification runs before
 * the callback is told. Fields must be injected, then init called, before any login or
 * onActivityResult, and release comes last because it cancels the coroutine scope.
 */
package ru.pelrorex.modules.core.util

import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.vk.api.sdk.auth.VKAccessToken
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.AuthEvents
import ru.pelrorex.modules.core.analytics.OldAuthEvents
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo
import ru.pelrorex.modules.core.api.model.user.SocialLoginData
import ru.pelrorex.modules.core.api.model.user.SocialLoginResult
import ru.pelrorex.modules.core.api.model.user.VerificationStatus
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthError
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.auth.LoginError
import ru.pelrorex.modules.core.auth.social.FBSocialNetwork
import ru.pelrorex.modules.core.auth.social.FBSocialNetwork.FBSocialNetworkCallback
import ru.pelrorex.modules.core.auth.social.GoogleSocialNetwork
import ru.pelrorex.modules.core.auth.social.GoogleSocialNetwork.GoogleSocialNetworkCallback
import ru.pelrorex.modules.core.auth.social.SocialNetwork
import ru.pelrorex.modules.core.auth.social.VKSocialNetwork
import ru.pelrorex.modules.core.auth.social.VKSocialNetwork.VKSocialNetworkCallback
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.navigator.VerificationNavigator
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.repositories.LoginRepository
import ru.pelrorex.modules.core.tasks.auth.SocialAuthInfoTask
import ru.pelrorex.modules.core.ui.util.BanManager
import ru.pelrorex.modules.utils.ConnectivityUtils

/**
 * The constructor registers an activity-result launcher on the fragment, so an instance must be
 * built while the fragment may still register one, which AndroidX allows only before the fragment
 * is started.
 */
class SocialAuthorizer(fragment: Fragment) {

    private val socialNetworkAggregator: SocialNetworkAggregator = SocialNetworkAggregator()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later logins, and
     * Main.immediate runs callbacks on the UI thread, without a re-dispatch when already there.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * A Provider is used so that each load of social auth info gets its own task from get().
     */
    @Inject lateinit var socialInfoTasks: Provider<SocialAuthInfoTask>
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var config: ApplicationConfig
    @Inject lateinit var pushManager: PushManager
    /**
     * Lazy means the navigator is resolved only when a login first needs phone verification.
     */
    @Inject lateinit var verificationNavigator: Lazy<VerificationNavigator>
    @Inject lateinit var loginRepository: LoginRepository
    private var fragment: Fragment? = fragment
    private var callback: SocialAuthCallback? = null
    private var banManager: BanManager? = null
    /**
     * Cached after the first successful load and shared by VK and Facebook, so later attempts skip
     * the network request; it is never cleared.
     */
    private var socialAuthInfo: SocialAuthInfo? = null

    private val vkSocialNetwork: VKSocialNetwork = VKSocialNetwork(socialNetworkAggregator)
    private val fbSocialNetwork: FBSocialNetwork = FBSocialNetwork(socialNetworkAggregator)
    /**
     * Assigned only in init because it needs the injected config, so injection must happen first;
     * until then onActivityResult, release and Google login throw.
     */
    private lateinit var googleSocialNetwork: GoogleSocialNetwork

    // Phone verification result: confirm it, or log out if the user did not finish it
    private val launchVerification =
        fragment.registerForActivityResult(StartActivityForResult()) {
            val success = it.resultCode == RESULT_OK
            if (success) {
                authManager.notifyPhoneVerified()
            } else {
                authManager.logOutSync(false)
            }
            // The ban manager is always null here, so after a cancelled verification the callback
            // receives false once the session is already logged out.
            onAuthComplete(success, null)
        }
    /**
     * Attached to every analytics event this class tracks.
     */
    var fromAppLink: AppLink? = null

    init {
        // Called in the constructor before injection, so it can depend only on the fragment and
        // the aggregator.
        vkSocialNetwork.init(fragment)
    }

    fun init(callback: SocialAuthCallback?) {
        this.callback = callback
        googleSocialNetwork = GoogleSocialNetwork(config, socialNetworkAggregator)
    }

    fun release() {
        // Runs before the fragment is nulled because Google release needs it; a second release
        // call fails on the null fragment.
        googleSocialNetwork.release(fragment!!)
        fragment = null
        // Cancelling stops in-flight login coroutines, so they no longer reach the callback or
        // fragment after release.
        coroutineScope.cancel()
        callback = null
    }

    /**
     * Offers the result to Google, then VK, then Facebook, and stops at the first that handles it;
     * if none does, progress is hidden and false tells the caller to handle the result itself.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (googleSocialNetwork.onActivityResult(requestCode, resultCode, data)) {
            return true
        }
        if (vkSocialNetwork.onActivityResult(requestCode, resultCode, data)) {
            return true
        }
        if (fbSocialNetwork.onActivityResult(requestCode, resultCode, data)) {
            return true
        }
        hideProgress()
        return false
    }

    fun checkInfoAndLoginVk() {
        val info = socialAuthInfo
        if (info != null) {
            loginVk(info)
        } else {
            loadSocialAuthInfo(AuthType.VK)
        }
    }

    fun checkInfoAndLoginFb() {
        val info = socialAuthInfo
        if (info != null) {
            loginFb(info)
        } else {
            loadSocialAuthInfo(AuthType.FACEBOOK)
        }
    }

    /**
     * Google sign-in needs no SocialAuthInfo, so no load is done and null is passed to the
     * network.
     */
    fun checkInfoAndLoginGoogle() {
        loginWithGoogle()
    }

    private fun loadSocialAuthInfo(type: AuthType) {
        // Without a connection only the snack is shown and no coroutine starts.
        if (!ConnectivityUtils.isConnected(context)) {
            callback?.showNoConnectionSnack()
            return
        }

        coroutineScope.launch {
            val result = socialInfoTasks.get().execute()
            hideProgress()
            if (result.isFailure) {
                // The aggregator's dialog also tracks a failed SignIn event for this type.
                showErrorDialog(type, R.string.error_try_later)
            } else {
                val info = result.getOrThrow()
                socialAuthInfo = info
                // Only VK and FACEBOOK arrive here from the check methods; any other type throws.
                when (type) {
                    AuthType.VK -> loginVk(info)
                    AuthType.FACEBOOK -> loginFb(info)
                    else -> throw RuntimeException("LoginFragment: unsupported auth type: $type")
                }
            }
        }
    }

    private fun loginVk(info: SocialAuthInfo) {
        auth(vkSocialNetwork, info)
    }

    private fun loginFb(info: SocialAuthInfo) {
        auth(fbSocialNetwork, info)
    }

    private fun loginWithGoogle() {
        auth(googleSocialNetwork, null)
    }

    private fun auth(network: SocialNetwork, info: SocialAuthInfo?) {
        analytics.track(AuthEvents.ClickSignIn(network.authType), fromAppLink)
        // Throws IllegalStateException if called after release has cleared the fragment.
        network.auth(fragment ?: error("set fragment first"), info)
    }

    private fun finishLoginThroughSocial(type: AuthType, result: SocialLoginData.Result) {
        // After the server login is saved, the network's own session is ended before the login is
        // tracked; types other than the three networks throw.
        val fr = fragment ?: error("set fragment first")
         when (type) {
             AuthType.VK -> vkSocialNetwork.logout(fr)
             AuthType.FACEBOOK -> fbSocialNetwork.logout(fr)
             AuthType.GOOGLE -> googleSocialNetwork.logout(fr)
             else -> error("")
         }
        trackSocialLogin(type, result.id)
    }

    /**
     * Records the legacy login event, a successful SignIn event, and the user id and auth channel
     * as user properties.
     */
    private fun trackSocialLogin(type: AuthType, id: Long) {
        analytics.track(OldAuthEvents.Login(type, id), fromAppLink)
        analytics.track(fromAppLink) { AuthEvents.SignIn(type, true) }
        analytics.trackProperty(UserProperties.AUTH_BY, id)
        analytics.trackProperty(UserProperties.AUTH_VIA, type.analyticsName)
    }

    private fun showErrorDialog(type: AuthType, @StringRes stringRes: Int) {
        // Returns quietly when the fragment is detached or released, so no dialog is attempted
        // without a context.
        val context = context ?: return
        socialNetworkAggregator.showErrorDialog(type, context.getString(stringRes))
    }

    private fun showProgressDialog() {
        callback?.showProgressDialog()
    }

    private fun hideProgress() {
        callback?.hideProgress()
    }

    /**
     * Progress is hidden before the result is reported, so the screen never keeps a spinner after
     * completion.
     */
    private fun onAuthComplete(success: Boolean, banManager: BanManager?) {
        callback?.hideProgress()
        callback?.onAuthComplete(success, banManager)
    }

    private val context: Context?
        get() = fragment?.context

    /**
     * Creates one BanManager on the first ban and afterwards only updates its type, so repeated
     * bans reuse the same instance.
     */
    private fun getBanManager(loginData: SocialLoginData) {
        val errorCode = loginData.error?.errorCode
        if (banManager == null) {
            banManager = BanManager(null, errorCode)
        } else {
            banManager?.type = errorCode
        }
    }

    private inner class SocialNetworkAggregator :
        FBSocialNetworkCallback, VKSocialNetworkCallback, GoogleSocialNetworkCallback {

        /**
         * True means the next Google auth code is first shown in the debug dialog when debug mode
         * is on.
         */
        private var needToShowDebugDialog = true

        override fun authByFb(token: String) {
            authBySocial(AuthType.FACEBOOK) {
                loginRepository.loginFb(token)
            }
        }

        override fun authByVk(token: VKAccessToken) {
            authBySocial(AuthType.VK) {
                loginRepository.loginVk(token)
            }
        }

        /**
         * Exceptions thrown by the suspend request reach the handler because this is a root
         * launch; the handler hides progress and shows the generic try-later error.
         */
        private fun authBySocial(type: AuthType, request: suspend () -> SocialLoginResult) {
            if (ConnectivityUtils.isConnected(context)) {
                showProgressDialog()
                val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                    hideProgress()
                    this@SocialAuthorizer.showErrorDialog(type, R.string.error_try_later)
                }
                coroutineScope.launch(exceptionHandler) {
                    val result = request()
                    hideProgress()
                    handleAuthBySocial(result)
                }
            } else {
                callback?.showNoConnectionSnack()
            }
        }

        fun handleAuthBySocial(result: SocialLoginResult) {
            hideProgress()

            val authType = result.authType
            val loginData = result.loginData
            // On success the server must supply authType, since it is force-unwrapped for saving
            // and logout.
            if (loginData.isSuccessful) {
                authManager.saveAuthInfo(authType!!, loginData.result)
                pushManager.updatePushSettings(true)
                finishLoginThroughSocial(authType, loginData.result)
                // Verification is requested only when status is true and the server reports
                // NEED_TO_VERIFY; its outcome returns through launchVerification.
                if (loginData.status && loginData.result.verificationStatus == VerificationStatus.NEED_TO_VERIFY) {
                    val intent = verificationNavigator.get()
                        .createVerificationIntent(fragment!!.requireActivity())
                    launchVerification.launch(intent)
                } else {
                    // A successful request can still carry status false, and the callback then
                    // receives false.
                    onAuthComplete(loginData.status, null)
                }
            } else {
                val errorCode = loginData.error?.errorCode
                // The comparison ignores case, and a null error code matches neither code, so it
                // falls to the error dialog.
                if (errorCode.equals(LoginError.ErrorCode.USER_BLOCKED.code, true) ||
                    errorCode.equals(LoginError.ErrorCode.USER_BANNED.code, true)
                ) {
                    getBanManager(loginData)
                    onAuthComplete(loginData.status, banManager)
                } else {
                    // Shows the text the server sent with the failed login.
                    showErrorDialog(authType!!, loginData.error!!.text)
                }
            }
        }

        override fun authByGoogle(authCode: String?) {
            // In debug mode the auth code is shown first so it can be copied before continuing
            if (needToShowDebugDialog && config.applicationDebugMode) {
                AlertDialog.Builder(context!!)
                    .setMessage(authCode)
                    .setTitle("Google auth code")
                    .setNegativeButton(R.string.debug_variables_cancel) { dialogInterface: DialogInterface, i: Int -> dialogInterface.cancel() }
                    .setPositiveButton(R.string.debug_variables_continue_auth) { _, _ ->
                        needToShowDebugDialog = false
                        // Re-entering with the flag false takes the else branch, which sets the
                        // flag back to true so the next Google login shows the dialog again.
                        authByGoogle(authCode)
                    }
                    .setNeutralButton(R.string.debug_variables_copy) { _: DialogInterface?, _: Int ->
                        val clipboard =
                            context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Auth code", authCode)
                        clipboard.setPrimaryClip(clip)
                        val toast =
                            Toast.makeText(
                                context,
                                R.string.debug_variables_code_was_copied_to_clipboard,
                                Toast.LENGTH_LONG
                            )
                        toast.show()
                    }
                    .create()
                    .show()
            } else {
                needToShowDebugDialog = true
                // A null or empty code is treated as a failed Google login and gets the generic
                // try-later error.
                if (!authCode.isNullOrEmpty()) {
                    authBySocial(AuthType.GOOGLE) {
                        loginRepository.loginGoogle(authCode)
                    }
                } else {
                    errorAuthByGoogle()
                }
            }
        }

        /**
         * Every failure path ends here, so each one tracks an unsuccessful SignIn; a null message
         * is shown as an empty string.
         */
        override fun showErrorDialog(authType: AuthType, s: String?) {
            analytics.track(fromAppLink) { AuthEvents.SignIn(authType, false) }
            callback?.showErrorDialog(s ?: "")
        }

        override fun errorAuthByGoogle() {
            // The string is wrapped in an AuthError so that handleError can read it back as the
            // exception message.
            handleError(AuthType.GOOGLE, AuthError(fragment!!.getString(R.string.error_try_later)))
        }

        private fun handleError(type: AuthType, e: Throwable) {
            hideProgress()
            showErrorDialog(type, e.message)
        }
    }

    /**
     * Implemented by the hosting screen; every call goes through the nullable callback field, so
     * nothing is delivered after release.
     */
    interface SocialAuthCallback {
        fun onAuthComplete(success: Boolean, banManager: BanManager?)
        fun showErrorDialog(message: String)
        fun showProgressDialog()
        fun hideProgress()
        fun showNoConnectionSnack()
    }
}
