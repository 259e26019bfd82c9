package ru.pelrorex.modules.settings.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.settings.applinks.SettingsAppLinkProcessor
import ru.pelrorex.modules.settings.data.api.OurAppsApi
import ru.pelrorex.modules.settings.navigator.SettingsNavigatorImpl
import ru.pelrorex.modules.settings.runners.OurAppsSidebarAdapter
import ru.pelrorex.modules.settings.runners.SettingsSidebarAdapter
import ru.pelrorex.modules.settings.ui.viewmodels.CategoriesPushSettingsViewModel
import ru.pelrorex.modules.settings.ui.viewmodels.MainPreferencesViewModel
import ru.pelrorex.modules.settings.ui.viewmodels.PushSettingsViewModel

/**
 * Dagger module for the settings feature; binds concrete view models, sidebar factories, navigator
 * and app link processor to the interfaces the rest of the app asks for.
 */
@Module
interface SettingsModule {

    @Binds
    fun bindMainPreferencesViewModel(viewModel: MainPreferencesViewModel): ViewModel

    @Binds
    fun bindPushSettingsViewModel(viewModel: PushSettingsViewModel): ViewModel

    @Binds
    fun bindCategoriesSettingsViewModel(viewModel: CategoriesPushSettingsViewModel): ViewModel

    /**
     * Two factories are bound to the same ISidebarItemAdapterFactory type, so without a
     * multibinding or qualifier elsewhere Dagger cannot tell them apart when that type is
     * requested.
     */
    @Binds
    fun bindSettingsSidebarAdapterFactory(factory: SettingsSidebarAdapter.Factory): ISidebarItemAdapterFactory

    @Binds
    fun provideOurAppsSidebarAdapterFactory(factory: OurAppsSidebarAdapter.Factory): ISidebarItemAdapterFactory

    @Binds
    fun bindSettingsNavigator(navigator: SettingsNavigatorImpl): SettingsNavigator

    @Binds
    fun bindSettingsAppLinkProcessor(processor: SettingsAppLinkProcessor): AppLinkProcessor

    companion object {

        /**
         * Lives in the companion because an interface module cannot hold a method body; Retrofit
         * builds the OurAppsApi implementation from its annotations on each call.
         */
        @Provides
        fun provideOurAppsApi(retrofit: Retrofit): OurAppsApi {
            return retrofit.create(OurAppsApi::class.java)
        }
    }
}
