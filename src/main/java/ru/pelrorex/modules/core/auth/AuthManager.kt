/*
 * Keeps the signed-in user's profile in a preferences file named "auth" and broadcasts login,
 * logout and cancel events through an in-memory shared flow. The saveAuthInfo overloads store a
 * profile and announce LOGGED_IN unless the phone still needs verification; in that case
 * notifyPhoneVerified announces it later. continueAfterLogin clears the local session, opens
 * LoginActivity and suspends until the next state event, running the caller's action only on
 * LOGGED_IN. Whether a user counts as signed in depends only on a non-empty stored name.
 * Login-flow analytics pair the final state with the last auth type reported through
 * notifyAuthTypeSelected.
 */
package ru.pelrorex.modules.core.auth

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import java.net.CookieManager
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.AuthEvents
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.OldAuthEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.model.user.SignUpResult
import ru.pelrorex.modules.core.api.model.user.SocialLoginData
import ru.pelrorex.modules.core.api.model.user.VerificationStatus
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.applinks.OtherApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.cache.ICleanUpManager
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.ui.activities.auth.LoginActivity
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.core.util.extensions.long
import ru.pelrorex.modules.core.util.extensions.string
import ru.pelrorex.modules.utils.text.TextUtils

/**
 * Being a singleton matters, because a waiter suspended in continueAfterLogin only sees events
 * emitted on this same instance's flows.
 */
@Singleton
class AuthManager @Inject constructor(
    private val ctx: Context,

    private val applicationScope: CoroutineScope,
    private val cookieManager: dagger.Lazy<CookieManager>,
    private val cleanUpManager: ICleanUpManager,
    private val analytics: dagger.Lazy<Analytics>,
    private val toastManager: ToastManager,
    private val languageFeatures: LanguageFeatures
) {
    private val prefs = PreferencesAdapter.newInstance(ctx, "auth").preferences

    /**
     * With replay 0, only collectors already subscribed receive an event, and an event emitted
     * while nobody collects is dropped. With one extra buffer slot and DROP_OLDEST, tryEmit never
     * fails.
     */
    private val _stateChanges = MutableSharedFlow<State>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * LOGIN_CANCELLED is filtered out, so outside collectors see only true for LOGGED_IN and false
     * for LOGGED_OUT.
     */
    val stateChanges: Flow<Boolean> = _stateChanges
        .filter { it == State.LOGGED_IN || it == State.LOGGED_OUT }
        .map { it == State.LOGGED_IN }

    /**
     * Selections made while no tracking wait is subscribed are dropped, for the same replay-0
     * reason as _stateChanges.
     */
    private val authTypeSelections = MutableSharedFlow<AuthType>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * These delegates read the same keys that saveAuthInfo writes and logOutSync removes, so a
     * renamed key must be changed in all three places.
     */
    val authTypeCode by prefs.string("auth_login_type", "")
    val id by prefs.long("user_id", -1L)
    var login by prefs.string("user_login", "")

    val name by prefs.string("auth_user_name", "")
    val avatar by prefs.string("user_avatar", "")

    private val sid by prefs.string("auth_sid", "")

    /**
     * Pass emitState = false to clear the session silently: collectors of stateChanges then get no
     * false. continueAfterLogin does this before it opens the login screen.
     */
    fun logOutSync(emitState: Boolean) {
        cookieManager.get().cookieStore.removeAll()
        android.webkit.CookieManager.getInstance().removeAllCookies { }

        // This key list must include every key written by saveAuthInfo and notifyPhoneVerified, or
        // data from one account would survive into the next.
        prefs.edit {
            remove("auth_login_type")
            remove("auth_sid")
            remove("user_id")
            remove("user_login")
            remove("auth_user_name")
            remove("user_photo")
            remove("user_avatar")
            remove("need_verify_phone")
        }
        cleanPersonalData()

        // logout from last social account
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }

        if (emitState) {
            _stateChanges.tryEmit(State.LOGGED_OUT)
        }
    }

    /**
     * Finishes the NEED_TO_VERIFY path: it marks the status as done and emits the LOGGED_IN that a
     * suspended continueAfterLogin is still waiting for.
     */
    fun notifyPhoneVerified() {
        prefs.edit { putInt("need_verify_phone", VerificationStatus.NO_NEED_TO_VERIFY.id) }
        _stateChanges.tryEmit(State.LOGGED_IN)
    }

    /**
     * All three overloads write the same six keys and differ only in their source type. Storing
     * the nick alone makes isUserAuthorized true, even before verification.
     */
    fun saveAuthInfo(type: AuthType, result: SignUpResult) {
        prefs.edit {
            putLong("user_id", result.id)
            putString("auth_login_type", type.code)
            putString("auth_user_name", result.nick)
            putString("user_login", result.login)
            putString("user_avatar", result.avatarUrl)
            putInt("need_verify_phone", result.verificationStatus.id)
        }

        // On NEED_TO_VERIFY nothing is emitted, so a waiting continueAfterLogin stays suspended
        // until notifyPhoneVerified or a cancel arrives.
        if (result.verificationStatus != VerificationStatus.NEED_TO_VERIFY) {
            _stateChanges.tryEmit(State.LOGGED_IN)
        }
    }

    fun saveAuthInfo(type: AuthType, result: SocialLoginData.Result) {
        prefs.edit {
            putLong("user_id", result.id)
            putString("auth_login_type", type.code)
            putString("auth_user_name", result.nick)
            putString("user_login", result.login)
            putString("user_avatar", result.avatarUrl)
            putInt("need_verify_phone", result.verificationStatus.id)
        }

        if (result.verificationStatus != VerificationStatus.NEED_TO_VERIFY) {
            _stateChanges.tryEmit(State.LOGGED_IN)
        }
    }

    fun saveAuthInfo(info: LoginResult) {
        val data = info.data
        prefs.edit {
            putLong("user_id", data.id)
            putString("user_login", data.login)
            putString("auth_user_name", data.nick)
            putString("auth_login_type", info.type.code)
            putString("user_avatar", data.avatarUrl)
            putInt("need_verify_phone", data.verificationStatus.id)
        }

        if (data.verificationStatus != VerificationStatus.NEED_TO_VERIFY) {
            _stateChanges.tryEmit(State.LOGGED_IN)
        }
    }

    /**
     * A missing key and an id that byId does not recognise both resolve to NO_NEED_TO_VERIFY.
     */
    fun getVerificationStatus() = VerificationStatus.byId(prefs.getInt("need_verify_phone", VerificationStatus.NO_NEED_TO_VERIFY.id))
            ?: VerificationStatus.NO_NEED_TO_VERIFY

    /**
     * A stored user_id with an empty name still counts as not authorized.
     */
    val isUserAuthorized: Boolean
        get() = TextUtils.notEmpty(name)

    val isNotAuthorized: Boolean
        get() = !isUserAuthorized

    private fun cleanPersonalData() {
        cleanUpManager.cleanUpOnLogout()
    }

    /**
     * Makes a waiting continueAfterLogin return false without running its action. stateChanges
     * collectors never see this event.
     */
    fun notifyAuthCancelled() {
        _stateChanges.tryEmit(State.LOGIN_CANCELLED)
    }

    val userEmail: String?
        get() {
            if (!isUserAuthorized) {
                return null
            }

            if (AuthType.findByCode(authTypeCode) == AuthType.VK) {
                return null
            }

            return login.takeIf { VALID_EMAIL_REGEX.matcher(it).find() }
        }

    /**
     * @param showToast если true, то с помощью тоста мотивировать пользователя авторизоваться.
     * @param link энлинк, по которому отобразилась авторизация.
     * @return true, если именно авторизация является причиной того, что нельзя продолжить.
     */
    fun motivateToAuthorize(origin: AuthOrigin, link: AppLink? = null, showToast: Boolean = true): Boolean {
        // When auth is unsupported this returns true, so the caller stops, but no login screen is
        // shown.
        if (!languageFeatures.isAuthSupported()) {
            return true
        }

        // The snapshot is taken before the launched coroutine runs, because that coroutine can
        // change the stored state.
        val isNotAuthorized = isNotAuthorized
        if (isNotAuthorized) {
            // The wait runs on applicationScope so it outlives the caller. The action is empty, so
            // only the toast and the login screen matter here.
            applicationScope.launch {
                continueAfterLogin(origin, link, showToast) { }
            }
        }
        return isNotAuthorized
    }

    /**
     * @param showToast если true, то с помощью тоста мотивировать пользователя авторизоваться.
     * @param link      энлинк, по которому отобразилась авторизация.
     * @return true, если пользователь авторизован и действие после входа выполнено.
     */
    suspend fun continueAfterLogin(origin: AuthOrigin, link: AppLink? = null, showToast: Boolean = true, function: suspend () -> Unit = { }): Boolean {
        // Unlike motivateToAuthorize, an unsupported language here yields false, meaning no action
        // ran.
        if (!languageFeatures.isAuthSupported()) {
            return false
        }

        return when {
            isUserAuthorized -> {
                function()
                true
            }

            else -> {
                if (showToast) {
                    toastManager.show(R.string.error_not_authorized)
                    analytics.get().track(AuthEvents.AuthPopup(), link)
                }
                // Removes leftover cookies and ids from an earlier partial session without
                // emitting LOGGED_OUT to anyone.
                logOutSync(false)
                // NEW_TASK is required because ctx is not necessarily an Activity context.
                val flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val intent =
                    LoginActivity.getIntent(ctx, origin, OtherApplinks.SettingsProfile(), isPopup = showToast)
                intent.flags = flags
                ctx.startActivity(intent)

                // Tracking is used only when the origin has an authFlowValue and a link is given.
                // The wait subscribes after startActivity, so an event emitted before it
                // subscribes would be missed.
                val loginState =
                    origin.authFlowValue?.let { awayFrom -> if (link != null) waitForNextStateWithTracking(awayFrom, link) else waitForNextState() } ?: waitForNextState()

                if (loginState == State.LOGGED_IN) {
                    function()
                }

                // LOGGED_OUT and LOGIN_CANCELLED both give false.
                loginState == State.LOGGED_IN
            }
        }
    }

    /**
     * Resumes on the first event of any kind, LOGIN_CANCELLED included.
     */
    private suspend fun waitForNextState() = _stateChanges.first()

    private suspend fun waitForNextStateWithTracking(awayFrom: String, link: AppLink): State {
        analytics.get().track(OldAuthEvents.StartLoginFlow(awayFrom), link)

        // combine emits only once both flows have a value, so the first result comes with the
        // first state event, tagged with the latest selection. For example, selecting GOOGLE and
        // then LOGGED_IN logs FinishLoginFlow(GOOGLE); LOGGED_IN with no selection logs UNKNOWN.
        return combine(
            authTypeSelections
                .onEach { authType ->
                    analytics.get().track(OldAuthEvents.ContinueLoginFlow(authType, awayFrom), link)
                }
                // combine needs an initial auth type to react to state changes
                .onStart { emit(AuthType.UNKNOWN) },
            _stateChanges
        ) { type, state ->
            if (state == State.LOGGED_IN) {
                analytics.get().track(OldAuthEvents.FinishLoginFlow(type, awayFrom), link)
            }

            state
        }.first()
    }

    /**
     * This is lost unless waitForNextStateWithTracking is collecting at that moment.
     */
    fun notifyAuthTypeSelected(authType: AuthType) {
        authTypeSelections.tryEmit(authType)
    }

    /**
     * Only LOGGED_IN and LOGGED_OUT leave the class, through stateChanges.
     */
    private enum class State {
        LOGGED_IN,
        LOGGED_OUT,
        LOGIN_CANCELLED
    }

    companion object {
        /**
         * The pattern is anchored at both ends, so find() must match the whole login. It ends in a
         * top-level part of 2 to 6 letters, and letter case is ignored.
         */
        private val VALID_EMAIL_REGEX: Pattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}\$", Pattern.CASE_INSENSITIVE)
    }
}
