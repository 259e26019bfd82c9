/*
 * The application class starts the app's libraries once per process, in a fixed order. Firebase
 * comes first, then the Dagger graph through AppInjector, then the field injection that fills
 * every lateinit field and calls initTour. After that come AppMetrica and AppLink, which need the
 * injected appConfig. Only the main process then sets up crash reporting, logging, notification
 * channels, the database, push, ads, analytics and syncing. Several of these steps collect flows
 * in the injected applicationScope. Screens get the graph back through getInjector.
 */
package ru.pelrorex

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import com.bumptech.glide.request.target.ViewTarget
import com.facebook.applinks.AppLinkData
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.jakewharton.processphoenix.ProcessPhoenix
import com.mikepenz.materialdrawer.util.DrawerImageLoader
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.vk.api.sdk.VK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush
import java.security.MessageDigest
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.pelrorex.analytics.SnowplowPingScreenTracker
import ru.pelrorex.di.AppInjector
import ru.pelrorex.di.components.AppComponent
import ru.pelrorex.modules.ads.framework.unite.ContentUrlHelper
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingUserGroupProvider
import ru.pelrorex.modules.comments.push.directreply.PushDirectReplyCommentHandler
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkUrlResolver
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.IRunnerFactory
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.language.AppLanguageManager
import ru.pelrorex.modules.core.referrer.InstallReferrerTracker
import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate
import ru.pelrorex.modules.core.ui.sidebar.SidebarImageLoader
import ru.pelrorex.modules.core.util.HostChangeFacade
import ru.pelrorex.modules.core.util.LocaleHelper
import ru.pelrorex.modules.core.util.NightModeHelper
import ru.pelrorex.modules.core.util.TourUtil
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.core.util.extensions.observeConnectedState
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.Typefaces
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.util.SportsUncaughtExceptionsHandler
import timber.log.Timber

class SportsApplication : MultiDexApplication(), InjectorProvider {

    /**
     * Passed as one set to SidebarImageLoader in initDrawer, which becomes the drawer's global
     * image loader.
     */
    @Inject
    lateinit var sidebarImageLoaderDelegates: Set<@JvmSuppressWildcards ISidebarImageLoaderDelegate>

    @Inject
    lateinit var showAdHolder: ShowAdHolder

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var snowplowPingScreenTracker: SnowplowPingScreenTracker

    @Inject
    lateinit var installReferrerTracker: InstallReferrerTracker

    @Inject
    lateinit var specialTargetingUserGroupProvider: SpecialTargetingUserGroupProvider

    @Inject
    lateinit var appReviewManager: AppReviewManager

    @Inject
    lateinit var contentUrlHelper: ContentUrlHelper

    /**
     * Every lateinit field is assigned only by the inject(this) call in onCreate. Reading one
     * before that call, or in a ProcessPhoenix process where onCreate returns early, throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var hostChangeFacade: HostChangeFacade

    @Inject
    lateinit var nightModeHelper: NightModeHelper

    /**
     * Handed as a whole to UniteAdLoader.tests, so the ad library sees every bound ABTest.
     */
    @Inject
    lateinit var abTests: Set<@JvmSuppressWildcards ABTest>

    /**
     * Owns the long-lived flow collections started in initCrashlytics, which run for as long as
     * this scope is active.
     */
    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var appLinkHandler: IAppLinkHandler

    @Inject
    lateinit var appConfig: ApplicationConfig

    @Inject
    lateinit var appLanguageManager: AppLanguageManager

    /**
     * The base context is replaced by the one LocaleHelper returns before super stores it, so
     * resources resolved through the application use that context's locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Выставляем локаль вручную, если нужно
     */
    private fun Context.getContextForAppLanguage(): Context {
        val application = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return application
        }

        val languageTag = PreferenceManager.getDefaultSharedPreferences(application).getString("app_language_tag", null)
        if (languageTag == null || languageTag.isEmpty()) {
            return application
        }

        val locale = Locale.forLanguageTag(languageTag)
        Locale.setDefault(locale)

        val configuration = application.resources.configuration
        configuration.setLocale(locale)

        return application.createConfigurationContext(configuration)
    }

    /**
     * Stays null until onCreate builds it. getInjector therefore returns null before that point
     * and in a ProcessPhoenix process.
     */
    private var appInjector: AppInjector? = null

    override fun onCreate() {
        super.onCreate()

        // ProcessPhoenix's own restart process runs only to relaunch the app, so it skips all
        // setup, including injection.
        if (ProcessPhoenix.isPhoenixProcess(this)) return

        // Initialized explicitly before anything below reaches Firebase, such as Crashlytics in
        // the ANR listener or FirebaseInstallations.
        FirebaseApp.initializeApp(this)

        // Read once and shared by the Dagger graph and the Crashlytics custom key. It is an empty
        // string if the system returns null.
        val androidId = getAndroidId(this)

        // инициализируем dagger2
        appInjector = AppInjector(this, androidId)
        (appInjector!!.component() as AppComponent).inject(this)

        // инициализируем YandexAppmetrica
        val configBuilder = YandexMetricaConfig.newConfigBuilder(appConfig.yandexAppmetrica)
        // appConfig is usable here only because inject(this) has just run. Moving this above the
        // injection would fail on the lateinit field.
        YandexMetrica.activate(this, configBuilder.build())
        YandexMetrica.enableActivityAutoTracking(this)

        AppLink.init(appConfig.appLinkScheme)

        // Everything below runs only in the process named "ru.pelrorex"; other processes of the app
        // get Firebase, Dagger, AppMetrica and AppLink but no UI, database or push setup.
        if (isMainProcess()) {
            startAnrWatchDog()
            nightModeHelper.applyNightModeSettings()

            // The default handler is replaced before the rest of main-process setup runs.
            Thread.setDefaultUncaughtExceptionHandler(SportsUncaughtExceptionsHandler(appReviewManager))
            setupLifeCycleListener()
            initTimber(appConfig)
            initCrashlytics(androidId)
            initChannels(this)
            // DBFlow must be initialized before the sync managers below can touch the database.
            FlowManager.init(FlowConfig.Builder(this).build())
            VK.initialize(this)
            YandexMetricaPush.init(applicationContext)
            Typefaces.init(this)
            initDrawer()
            initPreferences()
            if (appConfig.isDebug) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            // The same component instance that was used for injection above; component() is called
            // again to reach the sync managers.
            val component = appInjector!!.component() as AppComponent

            component.favoritesTagsSyncManager.start()
            component.favoritesMatchesSyncManager.start()

            initAnalytics()
            initFirebaseToken()
            initDirectReplyHandlers()

            // инициализация библиотеки рекламы
            UniteAdLoader.tests = abTests
            UniteAdLoader.defaultContentUrl = contentUrlHelper.baseUrl
            specialTargetingUserGroupProvider.init()

            // Either flag is enough to log the signing hash.
            if (appConfig.isDebug || appConfig.applicationDebugMode) {
                printHashKey(this)
            }

            hostChangeFacade.sync()

            installReferrerTracker.trackReferrer(this)

            ViewTarget.setTagId(R.id.glide_view_target_tag)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        appLanguageManager.onConfigurationChanged(newConfig)
    }

    private fun initDirectReplyHandlers() {
        PushDirectReplyCommentHandler.init()
    }

    private fun initFirebaseToken() {
        // Passing true asks Firebase Installations to refresh the auth token. remoteConfig.init
        // runs in the completion listener whatever the outcome, so a failed token fetch still
        // starts remote config and only changes the log line.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener { task ->
            remoteConfig.init()
            if (task.isSuccessful) {
                Timber.d("Installations: Auth token received")
            } else {
                Timber.e("Installations: Unable to get Installation auth token")
            }
        }
    }

    private fun initAnalytics() {
        analytics.init(this)
        analytics.trackUserProfile()
        // Records which store package started the install, looked up for this app's own package
        // name.
        analytics.trackProperty(UserProperties.INSTALL_STORE, AndroidUtils.getInitiatingPackageName(this, packageName))
    }

    private fun printHashKey(pContext: Context) {
        try {
            // Each certificate in the signing info is hashed separately and logged. Any failure
            // along the way is caught and logged at debug level only.
            val info = pContext.packageManager.getPackageInfo(pContext.packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey =
                    String(Base64.encode(md.digest(), 0), charset = Charsets.UTF_8)
                Timber.d("printHashKey() Hash Key: $hashKey")
            }
        } catch (e: Exception) {
            Timber.d("printHashKey() exception: ${e.message}")
        }
    }

    private fun setupLifeCycleListener() {
        snowplowPingScreenTracker.start()
    }

    /**
     * Part of InjectorProvider. AppInjector is returned as the Injector for this process.
     */
    override fun getInjector(): Injector? {
        return appInjector
    }

    private fun registerForDeferredApplinks() {
        AppLinkData.fetchDeferredAppLinkData(
                this
        ) { appLinkData ->
            if (appLinkData != null && appLinkData.argumentBundle != null) {
                val target_url =
                        appLinkData.argumentBundle?.getString("com.facebook.platform.APPLINK_NATIVE_URL")
                if (!StringUtils.emptyOrNull(target_url)) {
                    AppLinkUrlResolver.attemptToHandleUri(applicationContext, Uri.parse(target_url), appLinkHandler)
                }
            }
        }
    }

    /**
     * DebugTree is added only in debug builds, while TimberForwardingTree is planted in every
     * build. Timber.d calls made before this point in onCreate go to no tree.
     */
    private fun initTimber(config: ApplicationConfig) {
        if (config.isDebug) {
            Timber.plant(Timber.DebugTree())
        }

        Timber.plant(TimberForwardingTree())
    }

    @SuppressLint("CheckResult")
    private fun initCrashlytics(androidId: String) {
        // The logger gets its callback first, so the device parameters, the ANDROID_ID key and the
        // ad flag logged next are recorded through it.
        CrashlyticsLogger.init(CrashlyticsLoggerCallback())

        CrashlyticsLogger.logDeviceParams()
        CrashlyticsLogger.logCustomKey(KEY_ANDROID_ID, androidId)
        CrashlyticsLogger.logAdsEnabled(showAdHolder.get())

        // Наблюдаем за сетью. Изменение статуса сети отражаем в репорте
        observeConnectedState()
                .onEach(ConnectedStateCrashlyticsAction())
                .launchIn(applicationScope)

        // onStart runs AuthStateStartAction before the first emitted state. On each auth change,
        // the Crashlytics user id is reset from authManager.id, clamped at zero: an id of -1 is
        // reported as "0", and 42 as "42".
        authManager.stateChanges
            .onStart(AuthStateStartAction())
            .onEach { CrashlyticsLogger.setUserId(max(0L, authManager.id).toString()) }
            .launchIn(applicationScope)
    }

    private fun initPreferences() {
        // appInjector is non-null here because this runs only after it is assigned in onCreate.
        appInjector!!.pushPreferences.initDefaults()
    }

    private fun initDrawer() {
        DrawerImageLoader.init(SidebarImageLoader(sidebarImageLoaderDelegates))
    }

    private fun initChannels(context: Context) {
        // Notification channels exist only from API 26 (O). Older versions post without a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name = getString(R.string.channel_name)
        val description = getString(R.string.channel_description)
        // Fixed id "default". Creating a channel that already exists with the same id does not
        // change its importance, so this is safe to repeat on every start.
        val channel = NotificationChannel("default", name, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = description
        notificationManager.createNotificationChannel(channel)
    }

    private fun startAnrWatchDog() {
        // Only a blocked main thread is reported. Each detected ANR is sent to Crashlytics as a
        // non-fatal exception instead of crashing the app.
        ANRWatchDog()
            .setReportMainThreadOnly()
            .setANRListener { error -> FirebaseCrashlytics.getInstance().recordException(error) }
            .start()
    }

    /**
     * Dagger calls this injected method during inject(this), after it sets the fields, so TourUtil
     * gets the runner factory map at the same moment the fields are filled.
     */
    @Inject
    fun initTour(runnerFactoryMap: MutableMap<String, IRunnerFactory>) {
        TourUtil.init(runnerFactoryMap)
    }

    /**
     * The name is compared to a fixed "ru.pelrorex" rather than packageName, so a build with a
     * changed application id skips all main-process setup.
     */
    private fun isMainProcess() = AndroidUtils.getProcessName(this) == "ru.pelrorex"

    companion object {
        /**
         * The Crashlytics custom-key name that the Android id is stored under.
         */
        private const val KEY_ANDROID_ID = "ANDROID_ID"

        private fun getAndroidId(context: Context): String {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        }
    }
}
