/*
 * Dagger bindings for the match center. The @Binds methods map concrete classes onto interfaces.
 * @IntoMap and @IntoSet add entries to collections that other modules contribute to as well. The
 * companion object holds the @Provides methods that need a body.
 */
package ru.pelrorex.modules.matchcenter.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey

import retrofit2.Retrofit

import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.core.navigator.MatchCenterNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.matchcenter.applinks.processors.MatchCenterAppLinkProcessor
import ru.pelrorex.modules.matchcenter.config.remoteconfig.MatchCenterAbRemoteConfig
import ru.pelrorex.modules.matchcenter.config.remoteconfig.MatchCenterAbTest
import ru.pelrorex.modules.matchcenter.navigator.MatchCenterNavigatorImpl
import ru.pelrorex.modules.matchcenter.old.data.api.OldMatchCenterApi
import ru.pelrorex.modules.matchcenter.runners.sidebar.MatchCenterSidebarAdapter
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterDefaultCategoryViewModel
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterExtraOptionsViewModel

@Module
interface MatchCenterModule {

    /**
     * Adds an entry to the ViewModel map keyed by its class, so a factory reading that map can
     * build this ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MatchCenterDefaultCategoryViewModel::class)
    fun bindMatchCenterDefaultCategoryViewModel(
        matchCenterDefaultCategoryViewModel: MatchCenterDefaultCategoryViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MatchCenterExtraOptionsViewModel::class)
    fun bindMatchCenterExtraOptionsViewModel(
        matchCenterExtraOptionsViewModel: MatchCenterExtraOptionsViewModel
    ): ViewModel

    /**
     * The map key is the string "match_center". Dagger rejects a second binding with the same key
     * in one map.
     */
    @Binds
    @IntoMap
    @StringKey("match_center")
    fun bindMatchCenterAdapterFactory(
        matchCenterFactory: MatchCenterSidebarAdapter.Factory
    ): ISidebarItemAdapterFactory

    /**
     * Adds this processor to the shared AppLinkProcessor set. It is not a sole binding.
     */
    @Binds
    @IntoSet
    fun bindMatchCenterAppLinkProcessor(processor: MatchCenterAppLinkProcessor): AppLinkProcessor

    @Binds
    fun bindMatchCenterNavigator(navigator: MatchCenterNavigatorImpl): MatchCenterNavigator

    @Binds
    @IntoSet
    fun provideMatchCenterABTest(test: MatchCenterAbTest): ABTest

    companion object {
        /**
         * Retrofit builds a runtime implementation from the annotations on OldMatchCenterApi. With
         * no scope, Dagger calls this method for each injection.
         */
        @Provides
        fun provideOldMatchCenterApi(retrofit: Retrofit): OldMatchCenterApi {
            return retrofit.create(OldMatchCenterApi::class.java)
        }

        @Provides
        @IntoSet
        fun provideMatchCenterRemoteConfigInitializer(): IRemoteConfigInitializer {
            // Returns the Initializer object, so every call yields the same instance.
            return MatchCenterAbRemoteConfig.Initializer
        }
    }

}
