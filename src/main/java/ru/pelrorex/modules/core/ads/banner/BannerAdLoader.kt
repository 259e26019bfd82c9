/*
 * Loads banners through a per-network loader chosen from the injected ads configuration, and
 * filters their callbacks through a shared active flag. The constructor injects dependencies and
 * builds the loader; setSpecialTargeting replaces it. loadBanner forwards results only while
 * active. loadItem builds on loadBanner and returns a BannerAdItem whose adReady flips when the
 * banner arrives. After finish, no further callbacks reach callers.
 */
package ru.pelrorex.modules.core.ads.banner

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.pelrorex.modules.core.ads.BannerAdItem
import ru.pelrorex.modules.core.ads.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.ads.unitead.AdUnit
import ru.pelrorex.modules.core.ads.unitead.AdaptiveBannerType
import ru.pelrorex.modules.core.ads.unitead.AdaptiveData
import ru.pelrorex.modules.core.ads.unitead.AdsConfig
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent

class BannerAdLoader @JvmOverloads constructor(
    private val context: Context,
    specialTargeting: SpecialTargeting = SpecialTargeting.EMPTY
) {

    @Inject
    protected lateinit var adsConfig: AdsConfig
    @Inject
    protected lateinit var loaderFactories: Map<AdNetwork, @JvmSuppressWildcards Provider<BannerAdNetworkLoader.Factory>>

    private var specialTargeting = specialTargeting
    /**
     * Shared gate for every callback passed through loadBanner, including those of loads started
     * before finish.
     */
    private var active = true
    private var loader: BannerAdNetworkLoader

    /**
     * The application context must implement InjectorProvider, and injection must run first
     * because the lateinit fields are read in the next statement.
     */
    init {
        (context.applicationContext as InjectorProvider)
                .injector
                .component<CoreComponent>()
                .inject(this)
        // Throws NoSuchElementException if no loader factory is bound for the configured network.
        // The loader keeps the targeting given here; setSpecialTargeting builds a new loader so
        // later targeting reaches it.
        loader = loaderFactories.getValue(adsConfig.network).get().create(context, this.specialTargeting)
    }

    fun setSpecialTargeting(specialTargeting: SpecialTargeting) {
        this.specialTargeting = specialTargeting
        // Only loads started after this call use the new loader.
        loader = loaderFactories.getValue(adsConfig.network).get().create(context, this.specialTargeting)
    }

    @JvmOverloads
    fun loadItem(adUnit: AdUnit,
                 successCallback: OnBannerLoaded,
                 failureCallback: OnBannerFailedToLoaded = OnBannerFailedToLoaded{},
                 adaptiveData: AdaptiveData = AdaptiveData(AdaptiveBannerType.STICKY)): BannerAdItem {
        // Declared before the load so the success callback can flag the item; a callback that
        // fires before the item is created sets loaded, so the item is created ready.
        var item:BannerAdItem? = null
        var loaded = false
        val ad = loadBanner(adUnit,
                OnBannerLoaded {
                    loaded = true
                    // Reached only through loadBanner's gate, so after finish an item whose banner
                    // had not yet arrived keeps adReady false.
                    item?.adReady = true
                    successCallback.onBannerLoaded(it)
                },
                failureCallback,
                adaptiveData)
        item = BannerAdItem(adUnit, ad, loaded)
        return item
    }

    fun loadBanner(adUnit: AdUnit,
                   successCallback: OnBannerLoaded,
                   failureCallback: OnBannerFailedToLoaded = OnBannerFailedToLoaded{},
                   adaptiveData: AdaptiveData = AdaptiveData(AdaptiveBannerType.STICKY)): BannerAd {
        // Callbacks are wrapped and nothing here cancels the request, so after finish its result
        // is simply dropped.
        return loader.loadBanner(adUnit,
                adaptiveData,
                OnBannerLoaded {
                    if (active) {
                        successCallback.onBannerLoaded(it)
                    }
                },
                OnBannerFailedToLoaded {
                    if (active) {
                        failureCallback.onBannerFailedToLoad(it)
                    }
                })
    }

    fun finish() {
        // One-way: nothing sets active back to true, so a finished loader stays silent for all
        // later loads too.
        this.active = false
    }

    /**
     * Functional interfaces, so callers can pass lambdas, as the default failure callback does.
     */
    fun interface OnBannerLoaded {
        fun onBannerLoaded(banner: BannerAd)
    }

    fun interface OnBannerFailedToLoaded {
        fun onBannerFailedToLoad(e: Exception)
    }
}
