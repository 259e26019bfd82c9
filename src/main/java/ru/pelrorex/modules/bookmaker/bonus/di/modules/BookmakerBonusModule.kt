/*
 * Wires the bonus module into shared Dagger collections. Sidebar runner and adapter factories go
 * into string-keyed maps. The widget ad fetcher factory is keyed by custom ad template. The app
 * link processor joins the processor set. The companion supplies the Retrofit API and the
 * remote-config initializer. Other code finds these pieces only through those maps and sets, by
 * key.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey
import ru.pelrorex.modules.ads.di.CustomAdTemplateKey
import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import retrofit2.Retrofit
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.bookmaker.bonus.ads.BookmakerBonusWidgetAdFetcher
import ru.pelrorex.modules.bookmaker.bonus.api.BookmakerBonusApi
import ru.pelrorex.modules.bookmaker.bonus.applinks.BookmakerBonusAppLinkProcessor
import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.BookmakerRunner
import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.BookmakerSidebarAdapter
import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.PromobetSidebarAdapter
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

@Module
interface BookmakerBonusModule {

    @Binds
    @IntoMap
    @StringKey("promobet")
    fun bindPromobetSidebarAdapterFactory(promobetSidebarAdapterFactory: PromobetSidebarAdapter.Factory): ISidebarItemAdapterFactory

    /**
     * The runner and adapter maps both use the key "bookmaker_bonuses". Those keys must match for
     * the sidebar item and its runner to pair up. A second binding with the same key in the same
     * map makes Dagger fail at compile time.
     */
    @Binds
    @IntoMap
    @StringKey("bookmaker_bonuses")
    fun bindBookmakerBonusRunnerFactory(bookmakerRunnerFactory: BookmakerRunner.Factory): ISidebarRunnerFactory

    @Binds
    @IntoMap
    @StringKey("bookmaker_bonuses")
    fun bindBookmakerBonusAdapterFactory(bookmakerSidebarAdapterFactory: BookmakerSidebarAdapter.Factory): ISidebarItemAdapterFactory

    /**
     * The fetcher is picked by the BOOKMAKER_BONUS template key, not by a string.
     */
    @Binds
    @IntoMap
    @CustomAdTemplateKey(CustomAdTemplate.BOOKMAKER_BONUS)
    fun bindBookmakerBonusesAdFetcherFactory(adFetcherFactory: BookmakerBonusWidgetAdFetcher.Factory): UniteAdFetcher.Factory

    @Binds
    @IntoSet
    fun bindBookmakerBonusesAppLinkProcessor(processor: BookmakerBonusAppLinkProcessor): AppLinkProcessor

    companion object {

        @Provides
        fun provideBookmakerBonusApi(retrofit: Retrofit): BookmakerBonusApi {
            // Retrofit builds the implementation from the interface's annotations. This provider
            // is unscoped, so every injection calls create again.
            return retrofit.create(BookmakerBonusApi::class.java)
        }

        @Provides
        @IntoSet
        fun provideBookmakerBonusesConfigInitializer(): IRemoteConfigInitializer {
            // Adds the shared Initializer object to the set of remote-config initializers.
            return BookmakerBonusesRemoteConfig.Initializer
        }
    }
}
