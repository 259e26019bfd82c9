/*
 * Dagger module that puts the statistics runner factory into the sidebar factory map under the
 * "statistics" key and puts TeamFeedSource into the data-source map under its class key. It also
 * creates the fact and match video Retrofit services from the shared Retrofit instance.
 */
package ru.pelrorex.modules.match.legacy.di.module

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

import retrofit2.Retrofit

import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceKey
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.match.legacy.api.services.FactApi
import ru.pelrorex.modules.match.legacy.api.services.MatchVideoApi
import ru.pelrorex.modules.match.legacy.cache.TeamFeedSource
import ru.pelrorex.modules.match.legacy.config.sidebar.StatisticsRunner

@Module
interface LegacyMatchModule {

    @Binds
    @IntoMap
    @StringKey("statistics")
    fun binsStatisticsRunnerFactory(factory: StatisticsRunner.Factory): ISidebarRunnerFactory

    @Binds
    @IntoMap
    @DataSourceKey(TeamFeedSource::class)
    fun provideTagFeedDataSource(t: TeamFeedSource): DataSource<*, *>

    companion object {
        // Unscoped, so each injection can get a fresh service proxy from Retrofit.
        @Provides
        fun provideFactApi(retrofit: Retrofit): FactApi {
            return retrofit.create(FactApi::class.java)
        }

        @Provides
        fun provideVideoApi(retrofit: Retrofit): MatchVideoApi {
            return retrofit.create(MatchVideoApi::class.java)
        }
    }
}
