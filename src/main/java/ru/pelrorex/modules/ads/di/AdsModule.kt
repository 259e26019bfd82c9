/*
 * Builds the ad module's Dagger graph. It binds the fullscreen ads manager interface to its
 * implementation and adds per-network implementations into maps keyed by AdNetwork or
 * CustomAdTemplate, so a caller can look up the fullscreen loader, the UniteAdFetcher factory or
 * the banner fetcher factory for a given network or template. Two remote-config initializers go
 * into a set of IRemoteConfigInitializer. Two Retrofit service interfaces are created from an
 * injected Retrofit instance.
 */
package ru.pelrorex.modules.ads.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet

import retrofit2.Retrofit

import ru.pelrorex.modules.ads.adfox.banner.AdFoxBannerAdFetcher
import ru.pelrorex.modules.ads.adfox.fullscreen.AdFoxFullscreenAdLoader
import ru.pelrorex.modules.ads.custom.freecasts.FreeCastsAdFetcher
import ru.pelrorex.modules.ads.custom.freecasts.FreeCastsRemoteConfig
import ru.pelrorex.modules.ads.custom.freecasts.TopBettingMatchesApi
import ru.pelrorex.modules.ads.custom.suggestedapps.SuggestedAppsAdFetcher
import ru.pelrorex.modules.ads.framework.banner.BannerAdFetcher
import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAdNetworkLoader
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFoxAdFetcher
import ru.pelrorex.modules.ads.framework.unite.special.segments.SpecialTargetingSegmentsApi
import ru.pelrorex.modules.ads.google.UniteGoogleAdFetcher
import ru.pelrorex.modules.ads.google.banner.GoogleBannerAdFetcher
import ru.pelrorex.modules.ads.google.fullscreen.GoogleFullscreenAdLoader
import ru.pelrorex.modules.ads.util.FullscreenAdsManagerImpl
import ru.pelrorex.modules.core.ads.FullscreenAdsManager
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer

@Module
internal interface AdsModule {
    @Binds
    fun bindAdsManager(adsManager: FullscreenAdsManagerImpl): FullscreenAdsManager

    /**
     * ADFOX and GOOGLE each appear once in the FullscreenAdNetworkLoader map, the AdNetwork-keyed
     * UniteAdFetcher.Factory map and the BannerAdFetcher.Factory map. A second binding with the
     * same key in one map fails when the graph is compiled.
     */
    @Binds
    @IntoMap
    @AdNetworkKey(AdNetwork.ADFOX)
    fun bindAdFoxFullscreenAdFetcher(loader: AdFoxFullscreenAdLoader): FullscreenAdNetworkLoader

    @Binds
    @IntoMap
    @AdNetworkKey(AdNetwork.ADFOX)
    fun bindAdFoxAdLoaderFactory(factory: UniteAdFoxAdFetcher.Factory): UniteAdFetcher.Factory

    /**
     * Template entries use CustomAdTemplateKey, so they form a CustomAdTemplate-keyed map that is
     * separate from the AdNetwork-keyed one, even though the value type is also
     * UniteAdFetcher.Factory.
     */
    @Binds
    @IntoMap
    @CustomAdTemplateKey(CustomAdTemplate.SUGGESTED_APPS)
    fun bindSuggestedAppsAdFetcherFactory(factory: SuggestedAppsAdFetcher.Factory): UniteAdFetcher.Factory

    @Binds
    @IntoMap
    @CustomAdTemplateKey(CustomAdTemplate.FREE_CASTS)
    fun bindFreeCastsAdFetcherFactory(factory: FreeCastsAdFetcher.Factory): UniteAdFetcher.Factory
    
    @Binds
    @IntoMap
    @AdNetworkKey(AdNetwork.GOOGLE)
    fun bindGoogleFullscreenAdFetcher(loader: GoogleFullscreenAdLoader): FullscreenAdNetworkLoader
    
    @Binds
    @IntoMap
    @AdNetworkKey(AdNetwork.GOOGLE)
    fun bindGoogleAdLoaderFactory(factory: UniteGoogleAdFetcher.Factory): UniteAdFetcher.Factory

    @Binds
    @IntoMap
    @AdNetworkKey(AdNetwork.ADFOX)
    fun bindAdFoxBannerAdLoaderFactory(factory: AdFoxBannerAdFetcher.Factory): BannerAdFetcher.Factory

    @Binds
    @IntoMap
    @AdNetworkKey(AdNetwork.GOOGLE)
    fun bindGoogleBannerAdLoaderFactory(factory: GoogleBannerAdFetcher.Factory): BannerAdFetcher.Factory

    companion object {
        @Provides
        @IntoSet
        fun provideAdsConfigInitializer(): IRemoteConfigInitializer = AdsRemoteConfig.Initializer

        @Provides
        @IntoSet
        fun provideFreeCastsConfigInitializer(): IRemoteConfigInitializer = FreeCastsRemoteConfig.Initializer

        /**
         * With no scope annotation, each injection calls retrofit.create again and gets a new
         * proxy. The base URL and converters come from the supplied Retrofit.
         */
        @Provides
        fun provideSpecialTargetingSegmentsApi(retrofit: Retrofit): SpecialTargetingSegmentsApi {
            return retrofit.create(SpecialTargetingSegmentsApi::class.java)
        }
        
        @Provides
        fun provideFreeCastsApi(retrofit: Retrofit): TopBettingMatchesApi {
            return retrofit.create(TopBettingMatchesApi::class.java)
        }
    }
}
