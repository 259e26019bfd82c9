/*
 * Dagger bindings for the transfers feature. It registers the sidebar runner factory in a
 * string-keyed map under "transfers", adds the transfers app-link processor to a set, and creates
 * TransfersApi from the shared Retrofit instance.
 */
package ru.pelrorex.modules.match.transfers.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey
import retrofit2.Retrofit
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.match.transfers.applinks.TransfersAppLinkProcessor
import ru.pelrorex.modules.match.transfers.data.api.TransfersApi
import ru.pelrorex.modules.match.transfers.runners.sidebar.TransfersSidebarRunner

@Module
interface TransfersModule {
    /**
     * Sidebar code that looks up "transfers" in the injected map gets this factory, so that key
     * must stay unique across all modules contributing to the same map.
     */
    @Binds @IntoMap @StringKey("transfers") fun bindTransfersRunnerFactory(factory: TransfersSidebarRunner.Factory): ISidebarRunnerFactory

    @Binds @IntoSet fun bindTransfersAppLinkProcessor(processor: TransfersAppLinkProcessor): AppLinkProcessor

    companion object {
        @Provides
        fun provideTransfersApi(retrofit: Retrofit): TransfersApi = retrofit.create(TransfersApi::class.java)
    }
}
