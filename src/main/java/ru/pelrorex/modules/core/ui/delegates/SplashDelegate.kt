/*
 * Coordinates the splash screen: the activity reports categories readiness, the parsed app link,
 * ad loading, animation end and display flags, and the delegate stores them in a shared
 * SplashLoadingState. When the first app link value is non-null and categories first report true,
 * one route is chosen: a tour, ads followed by the link, or the link alone. Each route either runs
 * at once or waits for a true animation-end signal. Without connectivity, an error is shown and a
 * broadcast receiver runs push and analytics setup once the network returns. Subscriptions and the
 * receiver are released in onDestroyed.
 */
package ru.pelrorex.modules.core.ui.delegates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.AppLink
import ru.pelrorex.modules.core.applinks.AppLinkHost
import ru.pelrorex.modules.core.applinks.AppLinkProcessor
import ru.pelrorex.modules.core.config.RouterAdapter
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.activities.SplashActivity
import ru.pelrorex.modules.core.ui.delegates.base.ActivityDelegate
import ru.pelrorex.modules.core.ui.util.SplashLoadingState
import ru.pelrorex.modules.core.util.TourUtil
import ru.pelrorex.modules.utils.ConnectivityUtils

import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class SplashDelegate @Inject constructor(
        private val appLinkProcessor: AppLinkProcessor,
        appConfig: ApplicationConfig
) : ActivityDelegate() {

    private var applink: AppLink? = null

    private lateinit var categoriesAndApplinkSubscription: Subscription
    private var applinkSubscription: Subscription? = null
    private var startSubscription: Subscription? = null
    private var animationSubscription: Subscription? = null
    private var startAdsAfterAnimationSubscription: Subscription? = null

    private lateinit var splashLoadingState: SplashLoadingState

    private lateinit var activity: SplashActivity

    private var receiver: ConnectivityStateReceiver? = null

    override fun onCreated(view: View?, savedInstanceState: Bundle?) {
        super.onCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity is not a SplashActivity.
        this.activity = act as SplashActivity
        // A fresh state per onCreated means every subject starts empty, so signals sent before
        // this point are lost.
        splashLoadingState = SplashLoadingState()
        if (ConnectivityUtils.isConnected(activity)) {
            activity.initPushAndAnalytics()
        } else {
            activity.showConnectionError()
            activity.splashDelegate.enableReceiver(true)
        }
        subscribeToCategoriesAndDeeplink()
    }

    private fun subscribeToCategoriesAndDeeplink() {
        // Both inputs take a single value, so the combiner runs at most once. A null first app
        // link is filtered out, so it never runs then. needToShowAds and animateSplash are read
        // when it runs, so showAds and animateSplash must be called before both inputs arrive.
        // Priority is tour, then ads, then the plain link. For example, with no tour,
        // needToShowAds true and animateSplash true, the code takes
        // startAdsAndApplinkAfterAnimation.
        categoriesAndApplinkSubscription = Observable.combineLatest(
                splashLoadingState.appLinkSubject
                        .take(1)
                        .filter { it != null },
                splashLoadingState.categoriesSubject
                        .filter { it }
                        .take(1),
                { appLink, change ->
                    if (activity.showTour()) {
                        if (!splashLoadingState.animateSplash) {
                            startTour()
                        } else {
                            startTourAfterAnimation()
                        }
                    } else if (splashLoadingState.needToShowAds) {
                        if (!splashLoadingState.animateSplash) {
                            startAdsAndApplink()
                        } else {
                            startAdsAndApplinkAfterAnimation()
                        }
                    } else if (!splashLoadingState.animateSplash) {
                        activity.handleApplink(appLink)
                        activity.finish()
                    } else {
                        startApplinkAfterAnimation()
                    }
                }
        ).subscribe({}, { Timber.e(it) })
    }

    private fun startApplinkAfterAnimation() {
        // Acts only on a true emission and reads the link from the subject, not from the combined
        // value.
        animationSubscription = splashLoadingState.animationEnd.subscribe({ ready ->
            if (ready) {
                activity.handleApplink(splashLoadingState.appLinkSubject.value)
                activity.finish()
            }
        })
    }

    private fun startTourAfterAnimation() {
        animationSubscription = splashLoadingState.animationEnd.subscribe({ ready ->
            if (ready) {
                startTour()
            }
        })
    }

    private fun startTour() {
        // The adapter supplies the splash activity as the context for starting the tour. The
        // splash then finishes.
        TourUtil.start(object : RouterAdapter() {
            override fun getContext(): Context {
                return activity
            }
        })
        activity.finish()
    }

    private fun enableReceiver(enable: Boolean) {
        // Unregistering any existing receiver first keeps repeated enable(true) calls from
        // registering two receivers. enable(false) only removes.
        if (receiver != null) {
            act.unregisterReceiver(receiver!!)
            receiver = null
        }

        if (enable) {
            receiver = ConnectivityStateReceiver()
            act.registerReceiver(receiver!!, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    internal fun categoriesReady(ready: Boolean) {
        splashLoadingState.categoriesSubject.onNext(ready)
    }

    internal fun handleUri(uriData: Uri) {
        // A created link is marked as coming from push. If createAppLink returns null, the code
        // falls back to the main screen brought to front. On a parse error no link is emitted, so
        // the combined subscription never fires.
        applinkSubscription = AppLinkProcessor.parseLink(uriData)
                .subscribe({ element ->
                    applink = appLinkProcessor.createAppLink(element, element.baseUri())
                    if (applink != null) {
                        applink!!.withFromPush(true)
                    } else {
                        applink = AppLink(AppLinkHost.MAIN_ACTIVITY, 0L)
                        applink!!.withReoderToFrontFlag(true)
                    }
                    splashLoadingState.appLinkSubject.onNext(applink)
                }, { error ->
                    Timber.e(error)
                    activity.showConnectionError()
                })
    }

    /**
     * Same main-screen fallback as in handleUri, emitted directly without parsing a URI.
     */
    internal fun setMainApplink() {
        applink = AppLink(AppLinkHost.MAIN_ACTIVITY, 0L)
        applink!!.withReoderToFrontFlag(true)
        splashLoadingState.appLinkSubject.onNext(applink)
    }

    private fun startAdsAndApplink() {
        // Races the first ad-loaded value against a 5-second false timer, and first() keeps
        // whichever comes first. If ads report true at 2 s, the link is handled and then ads are
        // shown. If nothing arrives by 5 s, only the link is handled. observeOn is needed because
        // the timer emits on the computation scheduler.
        startSubscription = Single.merge(splashLoadingState.adLoadedSubject.take(1)
                .toSingle(), initTimer()).first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ready ->
                    activity.handleApplink(splashLoadingState.appLinkSubject.value)
                    // The link is handled before showAds in both outcomes.
                    if (ready!!) {
                        activity.showAds()
                    }
                }
    }

    // Emits false after 5 seconds so the splash does not wait for ads forever
    private fun initTimer(): Single<Boolean> {
        return Single.just<Boolean>(false).delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
    }

    private fun startAdsAndApplinkAfterAnimation() {
        // Waits for the first true animation end before starting the race, so the 5-second timer
        // begins after the animation.
        startAdsAfterAnimationSubscription = splashLoadingState.animationEnd
                .filter { ready -> ready }
                .take(1)
                .subscribe({ this.startAdsAndApplink() })
    }

    internal fun showAds(show: Boolean) {
        splashLoadingState.needToShowAds = show
    }

    internal fun adsReady(ready: Boolean) {
        splashLoadingState.adLoadedSubject.onNext(ready)
    }

    internal fun adsInitialized() {
        splashLoadingState.adFrameworkInitialized = true
        // Ads load here only if showAds(true) came before framework initialization. Setting the
        // flag later does not trigger a load from this method.
        if (splashLoadingState.needToShowAds) {
            activity.loadAds()
        }
    }

    internal fun animationEnd(animationEnd: Boolean) {
        splashLoadingState.animationEnd.onNext(animationEnd)
    }

    internal fun animateSplash(animate: Boolean) {
        splashLoadingState.animateSplash = animate
    }

    override fun onDestroyed() {
        // Releases the listed subscriptions and the connectivity receiver before the base
        // teardown.
        RxUtils.safeUnsubscribe(categoriesAndApplinkSubscription, animationSubscription, applinkSubscription, startSubscription)
        enableReceiver(false)
        super.onDestroyed()
    }

    inner class ConnectivityStateReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // On reconnect, hides the error view and runs the push and analytics setup that was
            // skipped while offline.
            if (ConnectivityUtils.isConnected(context.applicationContext)) {
                activity.hideZeroView()
                activity.initPushAndAnalytics()
            } else {
                activity.showConnectionError()
            }
        }
    }
}
