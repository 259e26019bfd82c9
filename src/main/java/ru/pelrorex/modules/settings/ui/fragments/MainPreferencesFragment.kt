/*
 * Builds the app's main settings screen from an XML preference resource and routes taps on its
 * rows to navigators, intents and the view model. Dependencies are injected in onCreate before
 * super, because super.onCreate reaches onCreatePreferences, which uses the view model.
 * onBindPreferences then looks up every keyed row, sets its visibility and attaches listeners, and
 * onViewCreated subscribes to flows that refresh the profile and favourite-team rows for the
 * view's lifetime. One click listener and one change listener dispatch on the preference key. On
 * Android 13 and later, push options also request the notification permission, and onStop asks the
 * view model to apply push settings.
 */
package ru.pelrorex.modules.settings.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.DropDownPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.language.AppLanguageManager
import ru.pelrorex.modules.core.language.Language
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.navigator.PurchasesNavigator
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository
import ru.pelrorex.modules.core.ui.activities.TourTeamsActivity
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.NightModeHelper
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.settings.ui.preferences.FavTeamPreference
import ru.pelrorex.modules.settings.ui.preferences.ProfilePreference
import ru.pelrorex.modules.settings.ui.viewmodels.MainPreferencesViewModel
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.IntentUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class MainPreferencesFragment : PreferenceFragmentCompat() {

    /**
     * Each "\$" escapes the dollar sign, so these keys start with a literal "$", except
     * KEY_PUSH_ENABLED. They must match the keys in preferences_main, because onBindPreferences
     * asserts non-null on every row it looks up.
     */
    companion object {
        private const val KEY_ACCOUNT = "\$account"
        private const val KEY_FAVOURITE_TEAMS = "\$my_team"
        private const val KEY_UI = "\$ui"
        private const val KEY_NIGHT_MODE = "\$dark_theme"
        private const val KEY_AUTO_NIGHT_MODE = "\$dark_theme_auto"
        private const val KEY_RATE = "\$rate_app"
        private const val KEY_SHARE = "\$share"
        private const val KEY_OUR_APPS = "\$our_apps"
        private const val KEY_PRIVACY_POLICY = "\$privacy_policy"
        private const val KEY_PUSH_EVENTS = "\$push_events"
        private const val KEY_BUY_ADS_REMOVE = "\$buy_ads_remove"
        private const val KEY_LANGUAGE = "\$language"
        private const val KEY_PUSH_ENABLED = "push_enabled"
        fun newInstance() = MainPreferencesFragment()
    }

    /**
     * All injected fields are assigned in onCreate, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appLanguageManager: AppLanguageManager

    @Inject
    lateinit var config: ApplicationConfig

    @Inject
    lateinit var languageFeatures: LanguageFeatures

    @Inject
    lateinit var nightModeHelper: NightModeHelper

    @Inject
    lateinit var privacyPolicyRepository: PrivacyPolicyRepository

    @Inject
    lateinit var profileNavigator: ProfileNavigator

    @Inject
    lateinit var purchasesNavigator: PurchasesNavigator

    @Inject
    lateinit var settingsNavigator: SettingsNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily through the injected factory, so its first access must come
     * after injection.
     */
    private val viewModel: MainPreferencesViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onBindPreferences, and onViewCreated reads profilePreference and
     * favTeamPreference only after super.onViewCreated has bound them.
     */
    private lateinit var profilePreference: ProfilePreference
    private lateinit var favTeamPreference: FavTeamPreference
    private lateinit var subscriptionPreference: Preference
    private lateinit var pushEventsPreference: Preference
    private lateinit var pushEnabledPreference: Preference
    private lateinit var nightModePreference: Preference
    private lateinit var nightModeAutoPreference: Preference
    private lateinit var uiPreference: Preference
    private lateinit var ratePreference: Preference
    private lateinit var sharePreference: Preference
    private lateinit var privacyPolicyPreference: Preference
    private lateinit var ourAppsPreference: Preference
    private lateinit var languagePreference: DropDownPreference

    /**
     * Returning false, when the fragment is detached, the key is null or no case matches, leaves
     * the tap to the preference's default handling. The night mode rows are registered but have no
     * case here, so their own toggle still runs and fires the listener set in
     * setupNightModePreference.
     */
    private val onClick = Preference.OnPreferenceClickListener { preference ->
        val activity = activity ?: return@OnPreferenceClickListener false
        val key = preference.key ?: return@OnPreferenceClickListener false

        when (key) {
            KEY_ACCOUNT -> profileNavigator.openMyProfile(activity)
            KEY_SHARE -> {
                share()
            }
            KEY_UI -> settingsNavigator.openUiPreferences(activity)
            KEY_BUY_ADS_REMOVE -> {
                purchasesNavigator.openPurchases(activity)
            }
            // Opens the store page for config.appId first, then reports the tap to the view model.
            KEY_RATE -> {
                IntentUtils.openGooglePlay(activity, config.appId)
                viewModel.onRateClick()
            }
            KEY_OUR_APPS -> settingsNavigator.openOurApps(activity)
            KEY_PRIVACY_POLICY -> LinkUtils.openInBrowser(requireActivity(), privacyPolicyRepository.privacyPolicyUrl)
            KEY_FAVOURITE_TEAMS -> IntentUtils.goTo(activity, TourTeamsActivity::class.java)
            // The permission request is only launched and not awaited, so navigation happens
            // whatever the user answers. languageFeatures decides between the general push screen
            // and the match-only one.
            KEY_PUSH_EVENTS -> {
                requestNotificationsPermission()
                if (languageFeatures.isContentSupported()) {
                    settingsNavigator.openPushSettings(activity)
                } else {
                    settingsNavigator.openMatchPushPreferences(activity)
                }
            }
            else -> return@OnPreferenceClickListener false
        }
        true
    }

    /**
     * newValue is cast to Boolean, so this listener fits only a two-state preference. Returning
     * true lets the new value be stored, and the permission is requested only when push is
     * switched on.
     */
    private val onChange = Preference.OnPreferenceChangeListener { preference, newValue ->
        when (preference.key) {
            KEY_PUSH_ENABLED -> {
                val pushEnabled = newValue as Boolean
                viewModel.onPushEnabledPrefChange(pushEnabled)
                if (pushEnabled) {
                    requestNotificationsPermission()
                }
                true
            }
            else -> false
        }
    }

    /**
     * Injection has to precede super.onCreate, since that call runs onCreatePreferences and the
     * lazy view model needs viewModelFactory. If the application is not an InjectorProvider or the
     * component is not a SettingsComponent, the casts throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activityInjector = requireActivity().application as InjectorProvider
        (activityInjector.injector.component() as SettingsComponent).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Called each time the preferences are created, before the XML is inflated.
        viewModel.syncPushPrefs()
        addPreferencesFromResource(R.xml.preferences_main)
    }

    /**
     * With no item animator or layout animation, row refreshes and the visibility changes made
     * after binding appear without animation.
     */
    override fun onCreateRecyclerView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): RecyclerView {
        val recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
        recyclerView.itemAnimator = null
        recyclerView.layoutAnimation = null
        return recyclerView
    }

    override fun onBindPreferences() {
        profilePreference = findPreference(KEY_ACCOUNT)!!
        favTeamPreference = findPreference(KEY_FAVOURITE_TEAMS)!!
        subscriptionPreference = findPreference(KEY_BUY_ADS_REMOVE)!!
        pushEventsPreference = findPreference(KEY_PUSH_EVENTS)!!
        pushEnabledPreference = findPreference(KEY_PUSH_ENABLED)!!
        nightModePreference = findPreference(KEY_NIGHT_MODE)!!
        nightModeAutoPreference = findPreference(KEY_AUTO_NIGHT_MODE)!!
        uiPreference = findPreference(KEY_UI)!!
        ratePreference = findPreference(KEY_RATE)!!
        sharePreference = findPreference(KEY_SHARE)!!
        ourAppsPreference = findPreference(KEY_OUR_APPS)!!
        privacyPolicyPreference = findPreference(KEY_PRIVACY_POLICY)!!
        languagePreference = findPreference(KEY_LANGUAGE)!!

        subscriptionPreference.isVisible = viewModel.isSubscriptionEnabled()
        ourAppsPreference.isVisible = viewModel.areOurAppsEnabled
        // The category lookup uses a safe call, so a missing "account_category" is tolerated,
        // unlike the asserted rows above.
        if (!viewModel.areContentSettingsEnabled) {
            findPreference<Preference>("account_category")?.isVisible = false
            uiPreference.isVisible = false
        }

        setupLanguagePref()

        // Only the push switch gets onChange, while the language and night mode rows get their own
        // change listeners below.
        pushEnabledPreference.setOnPreferenceChangeListener(onChange)

        registerClickListener(profilePreference)
        registerClickListener(uiPreference)
        registerClickListener(nightModePreference)
        registerClickListener(nightModeAutoPreference)
        registerClickListener(ratePreference)
        registerClickListener(sharePreference)
        registerClickListener(ourAppsPreference)
        registerClickListener(privacyPolicyPreference)
        registerClickListener(pushEventsPreference)
        registerClickListener(subscriptionPreference)
        registerClickListener(favTeamPreference)

        // Both night mode rows are shown only on API 29 or higher.
        setupNightModePreference(nightModePreference)
        setupNightModePreference(nightModeAutoPreference)
        // A height of 0 removes the dividers between rows.
        setDividerHeight(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.onViewCreated binds the preferences, which assigns the lateinit rows used in the
        // collectors below.
        super.onViewCreated(view, savedInstanceState)
        viewModel.authData.onEach { authData ->
            profilePreference.setAuthData(authData)
            profilePreference.refresh()
        }.launchIn(viewLifecycleScope)
        // A null team leaves the row unchanged, so it becomes enabled and visible only on the
        // first non-null team, and nothing here hides it again.
        if (viewModel.isFavTeamEnabled()) {
            viewModel.myTeam.onEach { team ->
                if (team != null) {
                    setMyTeam(team)
                    favTeamPreference.isEnabled = true
                    favTeamPreference.isVisible = true
                }
            }.launchIn(viewLifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, not only the first display.
        analytics.trackScreen(viewModel.appLink)
    }

    private fun setMyTeam(team: Favorite) {
        favTeamPreference.summary = team.name
        favTeamPreference.setLogo(team.imageUrl)
        favTeamPreference.refresh()
    }

    private fun setupLanguagePref() {
        // For a single-language app the row is hidden and left unconfigured.
        languagePreference.isVisible = appLanguageManager.isMultiLangApp()
        if (appLanguageManager.isMultiLangApp()) {
            val languages = appLanguageManager.getSupportedLanguages()
            // entries and entryValues come from the same list in the same order, so index i pairs
            // a display name with an enum name. For example, languages [A, B] give values ["A",
            // "B"].
            languagePreference.entries = languages.map { getString(it.nameResId) }.toTypedArray()
            languagePreference.entryValues = languages.map { it.name }.toTypedArray()
            languagePreference.value = appLanguageManager.language.name
            // The summary is recomputed from the stored value each time. It is null when that
            // value is not a known Language name.
            languagePreference.summaryProvider = Preference.SummaryProvider<DropDownPreference> {
                Language.byName(languagePreference.value)?.let { getString(it.nameResId) }
            }
            languagePreference.setOnPreferenceChangeListener { _, newValue ->
                val lang = Language.byName(newValue as String)!!
                appLanguageManager.setLanguage(lang, viewModel.appLink)
                true
            }
        }
    }

    /**
     * Takes a nullable row, so a null argument does nothing and returns null.
     */
    private fun setupNightModePreference(preference: Preference?) = preference?.apply {
        isVisible = AndroidUtils.isAtLeastApiVersion(29)
        setOnPreferenceChangeListener { _, _ ->
            Handler().post { nightModeHelper.applyNightModeSettings() }
            true
        }
    }

    override fun onStop() {
        // Runs before super.onStop on every stop, including when the user moves to a sub-screen.
        viewModel.applyPushSettings()
        super.onStop()
    }

    private fun registerClickListener(preference: Preference?) {
        preference?.onPreferenceClickListener = onClick
    }

    private fun share() {
        // The plain and HTML texts are both formatted with the package name, and the chooser
        // offers them with the same subject.
        val text = getString(R.string.share_app_text, requireActivity().packageName)
        val html = getString(R.string.share_app_html, requireActivity().packageName)
        val intent = ShareCompat.IntentBuilder(requireActivity())
                .setType("text/plain")
                .setSubject(getString(R.string.share_app_subject))
                .setText(text)
                .setHtmlText(html)
                .createChooserIntent()
        IntentUtils.goTo(activity, intent)
        viewModel.onShare()
    }

    /**
     * Registered in a property initializer, which satisfies the requirement that
     * registerForActivityResult be called before the fragment is created. The result callback
     * ignores the user's answer.
     */
    private val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { _ -> }

    /**
     * Returns true below API 33. Otherwise it returns the grant state from before any request and
     * launches the dialog only when the permission is not yet granted. Every caller ignores the
     * return value.
     */
    private fun requestNotificationsPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Permission is automatically granted on SDK < 33 upon installation.
            return true
        }
        val permission = Manifest.permission.POST_NOTIFICATIONS
        val granted = ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            requestPermissionLauncher.launch(permission)
        }
        return granted
    }
}
