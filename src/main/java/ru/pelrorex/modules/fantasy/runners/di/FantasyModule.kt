/*
 * Registers the fantasy feature with Dagger. It creates the Retrofit-backed API, adds this
 * feature's app link processor to a shared set, and puts the sidebar adapter factory into a map
 * under the key "fantasy".
 */
package ru.pelrorex.modules.fantasy.runners.di

import dagger.multibindings.StringKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.fantasy.runners.applinks.FantasyAppLinkProcessor
import ru.pelrorex.modules.fantasy.runners.data.api.FantasyApi
import ru.pelrorex.modules.fantasy.runners.sidebar.FantasySidebarAdapter

@Module
interface FantasyModule {

    companion object {
        @Provides
        fun provideFantasyApi(retrofit: Retrofit): FantasyApi {
            // Retrofit generates the FantasyApi implementation from its interface annotations,
            // using the base URL and converters of the injected Retrofit instance.
            return retrofit.create(FantasyApi::class.java)
        }
    }

    /**
     * IntoSet adds this processor to the set of AppLinkProcessor, alongside any processors bound
     * elsewhere.
     */
    @Binds
    @IntoSet
    fun bindFantasyAppLinkProcessor(processor: FantasyAppLinkProcessor): AppLinkProcessor

    /**
     * The string key is this factory's lookup key in the injected map, and Dagger fails to build
     * the graph if another binding uses the same key.
     */
    @Binds
    @IntoMap
    @StringKey("fantasy")
    fun bindFantasySidebarAdapterFactory(factory: FantasySidebarAdapter.Factory): ISidebarItemAdapterFactory
}
