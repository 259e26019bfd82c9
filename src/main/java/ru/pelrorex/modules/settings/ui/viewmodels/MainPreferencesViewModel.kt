/*
 * Backs the main settings screen. It exposes the favourite-team flow and the auth state, and
 * computes which sections are visible from config and language flags. It holds the push-enabled
 * preference and remembers its value at creation. Toggling only writes the preference, and
 * `applyPushSettings` later sends an update and an analytics event if the value differs from the
 * last one applied. It also copies the push flag into the general app preferences and records
 * share and rate actions.
 */
package ru.pelrorex.modules.settings.ui.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.push.PushSettingsTracker
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.MyFavTeam
import ru.pelrorex.modules.core.util.SettingsScreenId
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.settings.analytics.SettingsEvents
import ru.pelrorex.modules.settings.applinks.SettingsApplinks
import ru.pelrorex.modules.storage.model.match.Favorite

class MainPreferencesViewModel @Inject constructor(
    private val authManager: AuthManager,
    private val pushManager: PushManager,
    private val pushPrefs: PushPreferences,
    private val appReviewManager: AppReviewManager,
    private val appPrefs: AppPreferences,
    private val appConfig: ApplicationConfig,
    private val functionsConfig: FunctionsConfig,
    myFavTeam: MyFavTeam,
    private val analytics: Analytics,
    private val pushSettingsTracker: PushSettingsTracker,
    private val languageFeatures: LanguageFeatures,
) : BaseViewModel() {
    /**
     * Passed with the share event, so analytics attribute it to the main settings screen.
     */
    val appLink: AppLink = SettingsApplinks.Settings(SettingsScreenId.MAIN)

    val myTeam: Flow<Favorite> = myFavTeam.teamFlow

    /**
     * Replay of one hands the latest value to a collector that subscribes late. Each emission is
     * the same manager instance, so an emission means "state changed, re-read it" rather than
     * carrying new data.
     */
    private val _authData: MutableSharedFlow<AuthManager> = MutableSharedFlow(replay = 1)
    val authData: SharedFlow<AuthManager> = _authData.asSharedFlow()

    /**
     * Taken at construction and updated by each applyPushSettings call, so the comparison is
     * against the last applied state, not the last toggle.
     */
    private var prevPushEnabledState = pushPrefs.pushesEnabled

    companion object {
        const val KEY_PUSH_ENABLED = "push_enabled"

        /**
         * The backslash escapes the dollar sign, so each of these keys starts with a literal "$"
         * and is not read as a string template.
         */
        const val KEY_ACCOUNT = "\$account"
        const val KEY_SHARE = "\$share"
        const val KEY_RATE = "\$rate_app"
        const val KEY_MY_TEAM = "\$my_team"
        const val KEY_UI = "\$ui"
        const val KEY_LANGUAGE = "\$language"
        const val KEY_PUSH_EVENTS = "\$push_events"
        const val KEY_PRIVACY_POLICY = "\$privacy_policy"
        const val KEY_OUR_APPS = "\$our_apps"
        const val KEY_BUY_SUBSCRIPTION = "\$buy_ads_remove"
        const val KEY_CATEGORY_ACCOUNT = "account_category"
    }

    init {
        // Emits once right away, so the screen gets the current auth state before any change
        // arrives. The collection below stops when viewModelScope is cancelled.
        _authData.tryEmit(authManager)
        authManager.stateChanges
            .onEach { _authData.tryEmit(authManager) }
            .launchIn(viewModelScope)
    }

    fun isFavTeamEnabled(): Boolean = ApplicationConfig.isTournamentEtalon(appConfig)

    /**
     * Both the feature flag and language support must hold. Either one being false hides the
     * subscription option.
     */
    fun isSubscriptionEnabled(): Boolean {
        return functionsConfig.enableSubscription && languageFeatures.isSubscriptionSupported()
    }

    /**
     * A getter, so the flags are read again on each access rather than fixed at construction.
     */
    val areOurAppsEnabled: Boolean
        get() = functionsConfig.enableOurApps && languageFeatures.isContentSupported()

    val areContentSettingsEnabled: Boolean
        get() = languageFeatures.isContentSupported()

    /**
     * Copies the current push flag into the general app preferences under KEY_PUSH_ENABLED, so
     * that entry matches PushPreferences.
     */
    fun syncPushPrefs() {
        appPrefs.adapter.put(KEY_PUSH_ENABLED, pushPrefs.pushesEnabled)
    }

    fun applyPushSettings() {
        // Toggling on and then off again before this call leaves the value equal to the previous
        // one, so nothing is tracked or sent.
        val isNewPushEnabledState = (pushPrefs.pushesEnabled != prevPushEnabledState)
        prevPushEnabledState = pushPrefs.pushesEnabled

        if (isNewPushEnabledState) {
            pushSettingsTracker.trackMainSettings()
            // Updates push settings without refreshing subscriptions, since only the on/off state
            // changed here.
            pushManager.updatePushSettings(shouldUpdateSubscriptions = false)
        }
    }

    fun onPushEnabledPrefChange(isEnabled: Boolean) {
        pushPrefs.pushesEnabled = isEnabled
    }

    fun onShare() {
        analytics.track(SettingsEvents.ShareApp(authManager.id), appLink)
    }

    fun onRateClick() {
        appReviewManager.recordReviewManually()
    }
}
