/*
 * Runs the app's main settings screen. onCreate injects dependencies, reads the push-settings A/B
 * flag and loads push preferences, all before super.onCreate, because that call drives
 * onCreatePreferences. onCreatePreferences snapshots push state and inflates the XML;
 * onBindPreferences then looks up rows and attaches the shared click and change listeners. Clicks
 * open other screens, and push switches write into PushPreferences. onStop compares push state
 * with the snapshot to report analytics and push an update, and onDestroy releases the Rx
 * subscriptions.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences

import android.content.Intent
import android.os.Build.VERSION_CODES
import android.os.Bundle
import androidx.core.app.ShareCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.analytics.Events
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.remoteconfig.ab.PushSettingsABRemoteConfig
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.navigator.preferences.MatchEventsPreferencesNavigator
import ru.pelrorex.modules.core.push.NewPushSettingsOnboarding
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.activities.TourTeamsActivity
import ru.pelrorex.modules.core.ui.activities.auth.ProfileActivity
import ru.pelrorex.modules.core.ui.activities.preferences.BuySubscriptionActivity
import ru.pelrorex.modules.core.ui.activities.preferences.OurAppsActivity
import ru.pelrorex.modules.core.ui.activities.preferences.UiPreferencesActivity
import ru.pelrorex.modules.core.ui.preferences.BadgePreference
import ru.pelrorex.modules.core.ui.preferences.FavTeamPreference
import ru.pelrorex.modules.core.ui.preferences.ProfilePreference
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.NightModeHelper
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.IntentUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import rx.Subscription
import rx.subjects.PublishSubject
import timber.log.Timber

class MainPreferencesFragment : PreferenceFragmentCompat() {

    /**
     * Assigned in onCreate before super.onCreate, so it is ready when onCreatePreferences reads
     * it.
     */
    private lateinit var pushPrefs: PushPreferences

    @Inject lateinit var config: ApplicationConfig
    @Inject lateinit var teamEtalonConfig: TeamEtalonConfig
    @Inject lateinit var sportEtalonConfig: SportEtalonConfig
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var nightModeHelper: NightModeHelper

    @Inject lateinit var authManager: AuthManager

    @Inject lateinit var favManager: FavoritesManager

    @Inject lateinit var matchEventsPreferencesNavigator: MatchEventsPreferencesNavigator

    @Inject lateinit var pushManager: PushManager
    @Inject lateinit var changeTeamSubject: PublishSubject<Boolean>
    @Inject lateinit var analytics: Analytics

    @Inject lateinit var appReviewManager: AppReviewManager
    /**
     * Injected flag that shows the push-events row even when the old push settings are in use.
     */
    @JvmField @Inject var showNotificationPreferences: Boolean = false

    @Inject lateinit var pushSettingsRemoteConfig: PushSettingsABRemoteConfig

    @Inject lateinit var newPushSettingsOnboarding: NewPushSettingsOnboarding

    /**
     * Read once in onCreate from remote config and kept for the fragment's lifetime. When true,
     * one push-events screen is shown; when false, the breaking_news and comment_reply switches
     * are shown inline.
     */
    private var isNewPushSettings: Boolean = false

    @Inject lateinit var functionsConfig: FunctionsConfig

    private lateinit var profilePreference: ProfilePreference
    private lateinit var favteamPreference: FavTeamPreference

    private lateinit var pushEventsPreference: BadgePreference

    /**
     * Both subscriptions are opened in onCreate and released in onDestroy.
     */
    private var authStateSubscription: Subscription? = null
    private var teamChangeSubscription: Subscription? = null

    /**
     * Holds the single running favorite-team load; it is cancelled before a new one starts and
     * when preferences are unbound.
     */
    private var favoritesJob: Job? = null

    /**
     * Snapshots are taken in onCreatePreferences and refreshed in onStop; onStop compares live
     * push state against them to decide what changed.
     */
    private var pushEnabledOnStart: Boolean = false
    private var commentReplyEnabledOnStart: Boolean = false
    private var breakingNewsEnabledOnStart: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ((requireActivity().application as InjectorProvider).injector.component() as CoreComponent).inject(this)
        isNewPushSettings = pushSettingsRemoteConfig.isNew()
        // On each auth state change, the account row is refilled from authManager and redrawn.
        authStateSubscription = authManager.onAuthorizationStateChanged().subscribe {
            profilePreference.setAuthData(authManager)
            profilePreference.refresh()
        }
        // Must precede super.onCreate, because PreferenceFragmentCompat.onCreate calls
        // onCreatePreferences, which reads pushPrefs.
        pushPrefs = pushManager.getPreferences()
        super.onCreate(savedInstanceState)
        // Team changes are only listened to in tournament-etalon builds. Stream errors are just
        // logged, which ends the subscription.
        if (config.isTournamentEtalon) {
            teamChangeSubscription = changeTeamSubject.subscribe({
                updateFavTeam()
            }, {
                Timber.d(it)
            })
        }
    }

    /**
     * Shows the team name as the row summary and its logo, then redraws the custom row.
     */
    private fun setMyTeam(fav: Favorite) {
        favteamPreference.summary = fav.name
        favteamPreference.setLogo(fav.imageUrl)
        favteamPreference.refresh()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenStart("settings")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Writes the current push state under the same key as the push_enabled switch before the
        // XML is inflated, so the switch starts from the live value.
        pushEnabledOnStart = pushPrefs.arePushesEnabled()
        appPreferences.adapter.put("push_enabled", pushEnabledOnStart)

        // In new-settings mode these two switches are hidden, so their start values are neither
        // snapshotted nor written.
        if (!isNewPushSettings) {
            breakingNewsEnabledOnStart = pushPrefs.areBreakingNewsEnabled()
            commentReplyEnabledOnStart = pushPrefs.isCommentReplyEnabled()
            appPreferences.adapter.put("breaking_news", breakingNewsEnabledOnStart)
            appPreferences.adapter.put("comment_reply", commentReplyEnabledOnStart)
        }
        addPreferencesFromResource(R.xml.preferences_main)
    }

    override fun onBindPreferences() {
        // The !! lookups require these keys to exist in preferences_main; a missing key throws
        // here.
        profilePreference = findPreference(KEY_ACCOUNT)!!
        profilePreference.setAuthData(authManager)
        registerClickListener(profilePreference)

        favteamPreference = findPreference(KEY_MY_TEAM)!!

        // The team row is only filled and clickable in tournament-etalon builds.
        if (config.isTournamentEtalon) {
            updateFavTeam()
            registerClickListener(KEY_MY_TEAM)
        }

        if (functionsConfig.enableSubscription) {
            registerClickListener(KEY_BUY_ADS_REMOVE)
        } else {
            findPreference<Preference>(KEY_BUY_ADS_REMOVE)!!.isVisible = false
        }

        // push_enabled is always routed to onPreferenceChanged. The two sub-switches are routed
        // only in old-settings mode.
        findPreference<Preference>("push_enabled")!!.onPreferenceChangeListener = onChangeListener

        if (!isNewPushSettings) {
            findPreference<Preference>("breaking_news")!!.onPreferenceChangeListener = onChangeListener
            findPreference<Preference>("comment_reply")!!.onPreferenceChangeListener = onChangeListener
        }

        findPreference<Preference>("breaking_news")!!.isVisible = !isNewPushSettings
        findPreference<Preference>("comment_reply")!!.isVisible = !isNewPushSettings

        pushEventsPreference = findPreference(KEY_PUSH_EVENTS)!!
        // The row is shown when the new settings are active or the injected flag asks for it.
        pushEventsPreference.isVisible = isNewPushSettings || showNotificationPreferences

        // The badge is visible only in new mode while onboarding still wants it. Its text is set
        // whenever onboarding wants it, even if it stays hidden.
        val showBadge = isNewPushSettings && newPushSettingsOnboarding.shouldShowBadge()
        pushEventsPreference.setBadgeVisible(showBadge)
        if (newPushSettingsOnboarding.shouldShowBadge()) {
            pushEventsPreference.setBadgeText(R.string.sidebar_badge_new)
        }

        registerClickListener(KEY_UI)
        registerClickListener(KEY_DARK_THEME)
        registerClickListener(KEY_RATE_APP)
        registerClickListener(KEY_SHARE)
        registerClickListener(KEY_OUR_APPS)
        registerClickListener(KEY_PRIVACY_POLICY)
        registerClickListener(KEY_PUSH_EVENTS)

        // Only shown on API 29 (Q) and up. A change applies night mode at once, and returning true
        // lets the switch store the value.
        findPreference<Preference>(KEY_DARK_THEME)!!.run {
            isVisible = AndroidUtils.isAtLeastApiVersion(VERSION_CODES.Q)
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                nightModeHelper.setDarkModeEnabled(newValue as Boolean)
                true
            }
        }

        setDividerHeight(0)
    }

    private fun updateFavTeam() {
        // Cancelling first keeps an older load from overwriting the row after a newer one.
        favoritesJob?.cancel()
        favoritesJob = viewLifecycleScope.launchWhenCreated {
            val lastFavoriteTeamTagId = appPreferences.getFavoriteTeamTagId()
            // Stored ids of 0 or below mean no team. A tag is used only when its type is 1;
            // otherwise the row keeps its current summary and logo.
            if (lastFavoriteTeamTagId > 0) {
                val tag = favManager.getTag(lastFavoriteTeamTagId)?.takeIf { it.type == 1 }
                if (tag != null) {
                    setMyTeam(tag)
                }
            }

            // Runs whatever the lookup found, so the row is always enabled and shown after a load.
            favteamPreference.isEnabled = true // always should be enabled
            favteamPreference.isVisible = true // always should be visible
        }
    }

    override fun onUnbindPreferences() {
        // Stops a pending load from touching rows after they are unbound.
        favoritesJob?.cancel()
    }

    override fun onStop() {
        // Example: pushes on at start and switched off now gives true != false, so PUSH_STATE is
        // tracked as false and updatePushSettings(false) runs below.
        var needTrackUpdatePushSettings = pushPrefs.arePushesEnabled() != pushEnabledOnStart
        if (needTrackUpdatePushSettings) {
            analytics.trackProperty(UserProperties.PUSH_STATE, pushPrefs.arePushesEnabled())
        }

        if (!isNewPushSettings) {
            if (pushPrefs.isCommentReplyEnabled() != commentReplyEnabledOnStart) {
                analytics.trackProperty(UserProperties.PUSH_REPLIES, pushPrefs.isCommentReplyEnabled())
            }
            // In old mode an update is also needed when breaking news or comment reply changed,
            // even if the master switch did not. Example: master unchanged and breaking news
            // true→false gives true.
            needTrackUpdatePushSettings = if (!needTrackUpdatePushSettings) {
                breakingNewsEnabledOnStart != pushPrefs.areBreakingNewsEnabled() || commentReplyEnabledOnStart != pushPrefs.isCommentReplyEnabled()
            } else {
                true
            }

            // Refreshing the snapshots means the next onStop, after a restart, reports only
            // changes made since this one.
            breakingNewsEnabledOnStart = pushPrefs.areBreakingNewsEnabled()
            commentReplyEnabledOnStart = pushPrefs.isCommentReplyEnabled()
        }
        pushEnabledOnStart = pushPrefs.arePushesEnabled()
        // updatePushSettings runs at most once per stop, and only when something changed.
        if (needTrackUpdatePushSettings) {
            pushManager.updatePushSettings(false)
        }

        super.onStop()
    }

    override fun onDestroy() {
        // teamChangeSubscription stays null outside tournament-etalon builds, which the ?. call
        // covers.
        authStateSubscription?.unsubscribe()
        teamChangeSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * findPreference may return null; the overload below skips null, so a missing key just gets no
     * listener.
     */
    private fun registerClickListener(key: String) {
        registerClickListener(findPreference(key))
    }

    private fun registerClickListener(preference: Preference?) {
        if (preference != null) {
            preference.onPreferenceClickListener = onClickListener
        }
    }

    /**
     * All clickable rows share these two instances, so behaviour is decided by key in the handlers
     * below.
     */
    private val onClickListener = Preference.OnPreferenceClickListener { preference -> onPreferenceClicked(preference) }
    private val onChangeListener = Preference.OnPreferenceChangeListener { preference, newValue -> onPreferenceChanged(preference, newValue) }

    /**
     * Returns true when the click is handled. It returns false when there is no activity or the
     * key has no branch (for example dark theme), which leaves the click to the preference itself.
     */
    private fun onPreferenceClicked(preference: Preference?): Boolean {
        val activity = lifecycleActivity
        if (activity == null || preference == null) {
            return false
        }
        when (preference.key) {
            KEY_ACCOUNT -> {
                ProfileActivity.start(activity)
                return true
            }
            KEY_MY_TEAM -> {
                IntentUtils.goTo(activity, TourTeamsActivity::class.java)
                return true
            }
            KEY_BUY_ADS_REMOVE -> {
                IntentUtils.goTo(activity, BuySubscriptionActivity::class.java)
                return true
            }
            KEY_UI -> {
                IntentUtils.goTo(activity, UiPreferencesActivity::class.java)
                return true
            }
            // Opens the store page for config.appId and records that the review was requested by
            // hand.
            KEY_RATE_APP -> {
                IntentUtils.openGooglePlay(activity, config.appId)
                appReviewManager.recordReviewManually()
                return true
            }
            KEY_OUR_APPS -> {
                IntentUtils.goTo(activity, OurAppsActivity::class.java)
                return true
            }
            KEY_PRIVACY_POLICY -> {
                LinkUtils.openInBrowser(requireActivity(), config.privacyPolicyUrl)
                return true
            }
            KEY_PUSH_EVENTS -> {
                // New mode opens PushSettingsFragment inside ContainerActivity and hides the "new"
                // badge. Old mode hands off to the match-events navigator.
                if (isNewPushSettings) {
                    startActivity(ContainerActivity.createIntent(requireActivity(), getString(R.string.push_settings_title), PushSettingsFragment.newInstance(), false))
                    pushEventsPreference.setBadgeVisible(false)
                    pushEventsPreference.refresh()
                } else {
                    matchEventsPreferencesNavigator.openMatchEventsPreferences(activity)
                }
                return true
            }
            KEY_SHARE -> {
                share()
                return true
            }
        }
        return false
    }

    /**
     * Builds a chooser with a subject, plain text and HTML text, then tracks SHARE_APP with the
     * user id and the "settings" source.
     */
    private fun share() {
        val shareText = getString(R.string.share_app_text)
        val shareHtml = getString(R.string.share_app_html)
        val shareIntent: Intent = ShareCompat.IntentBuilder.from(requireActivity())
            .setType("text/plain")
            .setSubject(getString(R.string.share_app_subject))
            .setText(shareText)
            .setHtmlText(shareHtml)
            .createChooserIntent()

        IntentUtils.goTo(lifecycleActivity, shareIntent)
        analytics.track(Events.SHARE_APP, authManager.id, "settings")
    }

    /**
     * Returning true accepts newValue so the switch stores it; unknown keys return false, which
     * rejects the change.
     */
    private fun onPreferenceChanged(preference: Preference, newValue: Any): Boolean {
        when (preference.key) {
            "push_enabled" -> {
                val enabled = newValue as Boolean
                pushPrefs.setPushesEnabled(enabled)
                // In old mode, turning the master switch on re-enables every category and ticks
                // both visible switches. Turning it off leaves the category flags as they were.
                if (enabled && !isNewPushSettings) {
                    pushPrefs.setBreakingNewsEnabled(true)
                    pushPrefs.setFavoriteTagsEnabled(true)
                    pushPrefs.setFavoriteSportsEnabled(true)
                    pushPrefs.setCommentReplyEnabled(true)
                    (findPreference<Preference>("breaking_news") as SwitchPreferenceCompat).isChecked = true
                    (findPreference<Preference>("comment_reply") as SwitchPreferenceCompat).isChecked = true
                }
                return true
            }
            "breaking_news" -> {
                // In old mode the breaking-news switch also drives the favorite-tags and
                // favorite-sports flags.
                pushPrefs.setBreakingNewsEnabled(newValue as Boolean)
                if (!isNewPushSettings) {
                    pushPrefs.setFavoriteTagsEnabled(newValue)
                    pushPrefs.setFavoriteSportsEnabled(newValue)
                }
                return true
            }
            "comment_reply" -> {
                pushPrefs.setCommentReplyEnabled(newValue as Boolean)
                return true
            }
        }
        return false
    }

    /**
     * Keys must match those declared in preferences_main. KEY_ACCOUNT, KEY_MY_TEAM,
     * KEY_PUSH_EVENTS and KEY_DARK_THEME are fetched with !!, as is KEY_BUY_ADS_REMOVE when
     * subscriptions are off.
     */
    companion object {
        private const val KEY_ACCOUNT = "\$account"
        private const val KEY_OUR_APPS = "\$our_apps"
        private const val KEY_MY_TEAM = "\$my_team"
        private const val KEY_BUY_ADS_REMOVE = "\$buy_ads_remove"
        private const val KEY_RATE_APP = "\$rate_app"
        private const val KEY_DARK_THEME = "\$dark_theme"
        private const val KEY_PRIVACY_POLICY = "\$privacy_policy"
        private const val KEY_UI = "\$ui"
        private const val KEY_SHARE = "\$share"
        private const val KEY_PUSH_EVENTS = "\$push_events"
    }
}
