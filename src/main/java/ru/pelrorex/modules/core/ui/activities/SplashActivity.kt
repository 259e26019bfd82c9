/*
 * Runs the app's launch screen: it sets up the splash view, starts loading the server config, then
 * waits first on a version check and then on category caching before routing to a deep link or the
 * main app link. Both waits are Rx subscriptions that race a shared 5-second timer, and whichever
 * side finishes first cancels or supersedes the other. Progress is reported to splashDelegate
 * through calls such as adsReady, categoriesReady and animationEnd. The internal methods expose
 * routing, ad loading and display, and push setup to code outside this class. A loaded fullscreen
 * ad is kept until it is dismissed, and dismissing it finishes the activity.
 */
package ru.pelrorex.modules.core.ui.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_splash2.*

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.Events
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.applinks.AppLinkHost
import ru.pelrorex.modules.core.cache.DataCachedEvent
import ru.pelrorex.modules.core.cache.IInitializationManager
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.ServerConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.push.LocalPushTester
import ru.pelrorex.modules.core.tasks.update.IMigrationManager
import ru.pelrorex.modules.core.ui.delegates.SplashDelegate
import ru.pelrorex.modules.core.ui.delegates.VersionDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.UpdateVersionFragment
import ru.pelrorex.modules.core.util.TourUtil
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.ui.ViewUtils

import rx.Subscription
import rx.functions.Action1

import timber.log.Timber

class SplashActivity : BaseActivity(), UpdateVersionFragment.Listener {

    @Inject
    lateinit var serverConfig: ServerConfig
    @Inject
    lateinit var migrationManager: IMigrationManager
    @Inject
    lateinit var versionDelegate: VersionDelegate
    @Inject
    lateinit var initManager: IInitializationManager
    @Inject
    lateinit var categoriesManager: CategoriesManager
    @Inject
    lateinit var localPushTester: LocalPushTester

    @Inject
    lateinit var splashDelegate: SplashDelegate

    /**
     * Set by checkAppVersion during onCreate, so onDestroy unsubscribes it without an
     * isInitialized check.
     */
    private lateinit var versionSubscription: Subscription
    /**
     * Reassigned on every obtainCategories call (error retry, update-fragment close), so only the
     * latest subscription is kept.
     */
    private lateinit var categoriesSubscription: Subscription
    /**
     * One timer shared by the version and category stages; startMaxTimeout disposes any earlier
     * timer before starting a new one.
     */
    private var timeoutDisposable: Disposable? = null

    /**
     * Holds a loaded ad until it is dismissed or the activity is destroyed; null means there is
     * nothing for showAds to show.
     */
    private var fullscreenAd: InterstitialAd? = null
    private var dataUri: Uri? = null

    private val adLoadCallback = object : InterstitialAdLoadCallback() {

        override fun onAdLoaded(ad: InterstitialAd) {
            // The load result can arrive after the activity has started closing, so the ad is
            // dropped and the delegate is not told.
            if (isFinishing || isDestroyed) {
                return
            }

            // The content callback is attached before the ad is stored so that dismissing the ad
            // always reaches finish().
            ad.fullScreenContentCallback = adContentCallback
            fullscreenAd = ad

            splashDelegate.adsReady(true)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Timber.e("Failed to load fullscreen ad on splash screen. Error: %s", loadAdError.toString())

            splashDelegate.adsReady(false)
        }
    }

    private val adContentCallback = object : FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            // The reference is dropped so showAds cannot show the same ad again.
            fullscreenAd = null
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash2)

        preferences.debugBaseUrl = ""

        splashDelegate.onCreate(this)
        versionDelegate.onCreate(this)

        if (config.animateSplash) {
            splashDelegate.animateSplash(true)

            frameSplash.background = getDrawable(R.drawable.bg_splash)
        } else {
            transparentView.visibility = View.INVISIBLE
        }

        // Retrying from the error view only asks for categories again. If the categories subscription
        // has already ended, obtainCategories subscribes again before asking.
        zeroData.setCallback(ACallback {
            if (::categoriesSubscription.isInitialized && categoriesSubscription.isUnsubscribed) {
                obtainCategories()
            } else {
                initManager.checkCategoriesAndUpdate()
            }
        })

        // Ads are offered only when both the showAd flag and the session manager allow a launch
        // ad.
        splashDelegate.showAds(showAd.get() && sessionManager.canShowFullscreenAdOnLaunch())
        splashDelegate.adsInitialized()

        // Config loading is started here but not awaited by this class.
        serverConfig.loadConfig()

        checkAppVersion()

        if (funcConfig.isSoldApplication && showAd.get()) {
            logoOwner.animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()).start()
        }

        if (config.applicationDebugMode) {
            localPushTester.testPush()
        }
    }

    override fun inject(injector: Injector) {
        val component = injector.component() as CoreComponent
        component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaching the callback stops a later dismissal of the ad from calling finish() on this
        // destroyed activity.
        fullscreenAd?.fullScreenContentCallback = null
        fullscreenAd = null

        // Categories are only requested after the version check, so the subscription may not exist yet
        if (::categoriesSubscription.isInitialized) {
            RxUtils.safeUnsubscribe(versionSubscription, categoriesSubscription)
        } else {
            RxUtils.safeUnsubscribe(versionSubscription)
        }

        versionDelegate.onDestroy()
        splashDelegate.onDestroy()

        // Disposing the pending timer keeps its action from running after destroy.
        timeoutDisposable?.dispose()
    }

    /**
     * Example: if the version stage starts this at t=0 and nothing arrives by t=5s, the action
     * runs on the main thread and the splash moves on.
     */
    private fun startMaxTimeout(action: () -> Unit) {
        timeoutDisposable?.dispose()
        timeoutDisposable = Observable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Timber.d("Max timeout is over")
                    action.invoke()
                }
    }

    private fun stopTimeout() {
        timeoutDisposable?.dispose()
    }

    private fun createAnimation() {
        // Posting waits for layout so width is measured; the view slides right by its full width
        // over 3000 ms, then animationEnd(true) is reported.
        transparentView.post {
            transparentView.animate()
                    .translationX(transparentView.width.toFloat())
                    .setDuration(3000)
                    .withEndAction {
                        splashDelegate.animationEnd(true)
                    }
                    .start()
        }
    }

    private fun checkAppVersion() {
        // The same continuation is used for a normal version result and for the timeout path.
        val nextStep = {
            if (config.animateSplash) {
                createAnimation()
            }

            obtainCategories()
            checkIntentData()
        }

        versionSubscription = versionDelegate.subject.subscribe({
            stopTimeout()

            // A true emission with a newer version shows the update fragment; categories and
            // routing then wait for onCloseButtonClick.
            if (it && versionDelegate.isNewVersionAvailable) {
                showFragment()
            } else {
                nextStep.invoke()
            }
        }, {
            stopTimeout()
            // On error the continuation is skipped and the error view shows code 10; a retry from
            // that view goes on to request categories.
            showZeroData(10)

            Timber.e(it)
        })

        // If no version result arrives within 5 s, listening stops and launch continues as if no
        // update were needed.
        startMaxTimeout {
            versionSubscription.unsubscribe()
            nextStep.invoke()
        }
    }

    private fun obtainCategories() {
        // A true result reports ready categories and hides the error view; a false result shows
        // the error view with code 52.
        val nextStep = { success: Boolean ->
            if (success) {
                splashDelegate.categoriesReady(success)
                hideZeroData()
            } else {
                showZeroData(52)
            }
        }

        categoriesSubscription = initManager.dataCacheEventSubject.subscribe(Action1<DataCachedEvent> {
            stopTimeout()

            // An event with a null value is treated as a failure with code 50.
            val success = it?.value

            if (success != null) {
                nextStep.invoke(success)
            } else {
                showZeroData(50)
            }
        }, Action1<Throwable> {
            stopTimeout()

            showZeroData(51)

            Timber.d(it.localizedMessage)
        })

        // On timeout, ads are marked not ready and the result falls back to the cache, e.g. cached
        // categories lead to categoriesReady(true).
        startMaxTimeout {
            categoriesSubscription.unsubscribe()

            splashDelegate.adsReady(false)

            nextStep.invoke(categoriesManager.isCached)
        }

        // The update is triggered only after subscribing, so the subscription is already in place
        // when the update is triggered.
        initManager.checkCategoriesAndUpdate()
    }

    private fun checkIntentData() {
        // A URI in the launch intent is handed to the delegate and tracked as a deep link; without
        // one, the main app link is used.
        dataUri = intent.data

        if (dataUri != null) {
            splashDelegate.handleUri(dataUri!!)

            analytics.track(Events.DEEPLINK, dataUri.toString())

            Timber.d("%s %s", Events.DEEPLINK, dataUri.toString())
        } else {
            splashDelegate.setMainApplink()
        }
    }

    private fun showFragment() {
        // An update fragment found by tag is reused, and the isAdded check stops it from being
        // added a second time.
        val fragment = (supportFragmentManager.findFragmentByTag(UpdateVersionFragment::class.java.name) as? BaseFragment) ?: UpdateVersionFragment()

        if (fragment.isAdded) {
            return
        }

        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, fragment, UpdateVersionFragment::class.java.name)
            addToBackStack(UpdateVersionFragment::class.java.name)
            commit()
        }
    }

    override fun onCloseButtonClick() {
        // Removes the update fragment, then runs the same steps as the version continuation, with
        // the animation started last here.
        supportFragmentManager.popBackStack()

        obtainCategories()
        checkIntentData()

        if (config.animateSplash) {
            createAnimation()
        }
    }

    internal fun initPushAndAnalytics() {
        pushManager.init()
        sessionManager.onNewSessionStart()

        migrationManager.checkAndMigrate()

        // Push, reply and locale user properties are recorded on the first launch only.
        if (sessionManager.isFirstLaunch) {
            val isPushEnabled = pushManager.preferences.arePushesEnabled()
            val isRepliesEnabled = pushManager.preferences.isCommentReplyEnabled

            analytics.trackProperty(UserProperties.PUSH_STATE, isPushEnabled)
            analytics.trackProperty(UserProperties.PUSH_REPLIES, isRepliesEnabled)
            analytics.trackProperty(UserProperties.LOCALE, resources.configuration.locale.language)
        }
    }

    internal fun handleApplink(applink: AppLink?) {
        // Main feed and main activity links are handled directly; an undefined link is handled and
        // the splash closes; any other host opens the main activity first, then the target.
        when (applink?.host) {
            AppLinkHost.MAIN_FEED -> appLinkHandler.handleAppLink(applink)
            AppLinkHost.MAIN_ACTIVITY -> appLinkHandler.handleAppLink(applink)

            AppLinkHost.UNDEFINED -> {
                appLinkHandler.handleAppLink(applink)
                finish()
            }

            else -> {
                appLinkHandler.handleAppLink(AppLink(AppLinkHost.MAIN_ACTIVITY, 0))
                appLinkHandler.handleAppLink(applink)
            }
        }
    }

    internal fun showTour(): Boolean {
        // The tour is shown only if one exists and the session manager still requires it.
        return TourUtil.hasTour() && sessionManager.needToShowTour()
    }

    internal fun loadAds() {
        if (sessionManager.canShowFullscreenAdOnLaunch()) {
            // The result arrives through adLoadCallback, which stores the ad and reports adsReady.
            InterstitialAd.load(this, config.fullscreenAd, AdRequest.Builder().build(), adLoadCallback)
        }
    }

    internal fun showAds() {
        // Does nothing when no ad has loaded or after the ad was dismissed.
        fullscreenAd?.show(this)
    }

    internal fun hideZeroView() {
    }

    internal fun showConnectionError(code: Int = -1) {
        // Negative codes, including the default -1, show no toast.
        if (code >= 0) {
            Toast.makeText(this, getString(R.string.error_sync_message_with_code).format(code.toString()), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the error view with a retry action; a code of 0 or more is formatted into the toast,
     * e.g. 52 gives the sync message with "52".
     */
    private fun showZeroData(code: Int) {
        ViewUtils.show(zeroData)
        zeroData.setMessage(R.string.error_something_went_wrong)
        zeroData.setAction(R.string.action_retry)

        if (code >= 0) {
            Toast.makeText(this, getString(R.string.error_sync_message_with_code).format(code.toString()), Toast.LENGTH_LONG).show()
        }
    }

    private fun hideZeroData() {
        ViewUtils.hide(zeroData)
    }

}
