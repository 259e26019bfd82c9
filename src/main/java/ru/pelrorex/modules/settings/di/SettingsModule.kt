/*
 * Dagger module that adds the settings feature to the app graph. It puts three view models into
 * the class-keyed view model map and two sidebar item adapter factories into a string-keyed map.
 * It also puts an app link processor into a shared set, binds the navigator interface to its
 * implementation, and builds the API client from Retrofit. Anything that takes these maps, the set
 * or the navigator gets the settings entries without naming them.
 */
package ru.pelrorex.modules.settings.di

import ru.pelrorex.modules.core.di.ViewModelKey
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey
import dagger.multibindings.IntoMap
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

@Module
interface SettingsModule {

    /**
     * Each view model goes into the multibound map under its own class, so two bindings with the
     * same key would be a Dagger error at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainPreferencesViewModel::class)
    fun bindMainPreferencesViewModel(viewModel: MainPreferencesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PushSettingsViewModel::class)
    fun bindPushSettingsViewModel(viewModel: PushSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoriesPushSettingsViewModel::class)
    fun bindCategoriesSettingsViewModel(viewModel: CategoriesPushSettingsViewModel): ViewModel

    /**
     * Two sidebar item adapters of the settings module, each under its sidebar item name.
     */
    @Binds
    @IntoMap
    @StringKey("settings")
    fun bindSettingsSidebarAdapterFactory(factory: SettingsSidebarAdapter.Factory): ISidebarItemAdapterFactory

    /**
     * The key must differ from "settings" above, since duplicate string keys in one map are
     * rejected by Dagger.
     */
    @Binds
    @IntoMap
    @StringKey("our_apps")
    fun provideOurAppsSidebarAdapterFactory(factory: OurAppsSidebarAdapter.Factory): ISidebarItemAdapterFactory

    /**
     * This is a plain binding with no map or set, so it supplies the only SettingsNavigator in the
     * graph.
     */
    @Binds
    fun bindSettingsNavigator(navigator: SettingsNavigatorImpl): SettingsNavigator

    /**
     * IntoSet adds this processor to the set that holds every other module's AppLinkProcessor.
     */
    @Binds
    @IntoSet
    fun bindSettingsAppLinkProcessor(processor: SettingsAppLinkProcessor): AppLinkProcessor

    companion object {

        @Provides
        fun provideOurAppsApi(retrofit: Retrofit): OurAppsApi {
            // Retrofit builds the implementation from the interface's annotations. The method has
            // no scope, so each request for OurAppsApi calls it again.
            return retrofit.create(OurAppsApi::class.java)
        }
    }
}
