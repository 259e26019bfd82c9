/*
 * Dagger module for the podcasts feature. It adds the app-link processor to the processor set,
 * maps the sidebar adapter factory under podcasts_sidebar, and provides the store link, API and
 * repository. The API is created from Retrofit and passed into a new repository. Retrofit,
 * AppMarket and FunctionsConfig must be available in the component.
 */
package ru.pelrorex.modules.podcasts.di

import javax.inject.Named

import dagger.multibindings.StringKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.Binds
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.entities.AppMarket
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.podcasts.api.PodcastsApi
import ru.pelrorex.modules.podcasts.applinks.PodcastsAppLinkProcessor
import ru.pelrorex.modules.podcasts.repository.PodcastsRepository
import ru.pelrorex.modules.podcasts.runners.sidebar.PodcastsSidebarAdapter

@Module
interface PodcastsModule {

    @Binds
    @IntoSet
    fun bindPodcastsAppLinkProcessor(processor: PodcastsAppLinkProcessor): AppLinkProcessor

    @Binds
    @IntoMap
    @StringKey("podcasts_sidebar")
    fun providePodcastsSidebarAdapterFactory(factory: PodcastsSidebarAdapter.Factory): ISidebarItemAdapterFactory

    companion object {

        @Provides
        @Named("podcasts_apps_link")
        fun providePodcastsAppsLink(appMarket: AppMarket, functionsConfig: FunctionsConfig): String {
            // Markets other than GPLAY and APP_GALLERY get an empty link.
            return when (appMarket) {
                AppMarket.GPLAY -> functionsConfig.gplayPodcastsLink
                AppMarket.APP_GALLERY -> functionsConfig.huaweiPodcastsLink
                else -> ""
            }
        }

        @Provides
        fun providePodcastsApi(retrofit: Retrofit): PodcastsApi {
            return retrofit.create(PodcastsApi::class.java)
        }

        /**
         * There is no scope annotation, so each injection creates a new repository.
         */
        @Provides
        fun providePodcastsRepository(api: PodcastsApi): PodcastsRepository {
            return PodcastsRepository(api)
        }
    }
}
