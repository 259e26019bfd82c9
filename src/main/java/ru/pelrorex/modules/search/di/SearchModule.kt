/*
 * Search-feature Dagger bindings: the app-link processor, the navigator implementation and the
 * Retrofit search service.
 */
package ru.pelrorex.modules.search.di

import dagger.multibindings.IntoSet
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.navigator.SearchNavigator
import ru.pelrorex.modules.search.SearchNavigatorImpl
import ru.pelrorex.modules.search.applinks.SearchAppLinkProcessor
import ru.pelrorex.modules.search.data.api.services.UniversalSearchApi

@Module
interface SearchModule {
    @Binds
    @IntoSet
    fun bindSearchAppLinkProcessor(searchAppLinkProcessor: SearchAppLinkProcessor): AppLinkProcessor

    @Binds
    fun bindSearchNavigator(searchNavigatorImpl: SearchNavigatorImpl): SearchNavigator

    companion object {
        /**
         * Not scoped, so each injection site gets a service proxy built from the shared Retrofit
         * instance.
         */
        @Provides
        fun provideTagSearchApi(retrofit: Retrofit): UniversalSearchApi = retrofit.create(UniversalSearchApi::class.java)
    }
}
