/*
 * Reads JSON config assets into SidebarConfig and IndexFragmentConfig with Gson, then puts the
 * parsed sidebar config into a SidebarContext along with the runner and adapter factory maps.
 * @Named qualifiers supply the asset names, and Dagger passes the parsed SidebarConfig on to the
 * context provider.
 */
package ru.pelrorex.modules.core.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import javax.inject.Named

import ru.pelrorex.modules.core.config.ResourceMapper
import ru.pelrorex.modules.core.config.main.IndexFragmentConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarContext
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.core.util.AssetsUtils

/** Настройки конфигурации приложения. */
@Module
object ConfigurationModule {

    /** sidebar config */
    @Provides
    fun provideConfigJson(context: Context, @Named("sidebar_config") configAssetName: String, gson: Gson): SidebarConfig {
        // Each provider takes the asset name of its own config type, told apart by its qualifier.
        return gson.fromJson(AssetsUtils.readAssetAsString(context.assets, configAssetName), SidebarConfig::class.java)
    }

    /**
     * None of these providers is scoped, so each injection reads and parses the asset again and
     * builds a new SidebarContext.
     */
    @Provides
    fun provideSidebarContext(
            sidebarConfig: SidebarConfig,
            resourceMapper: ResourceMapper,
            runnerFactoryMap: Map<String, @JvmSuppressWildcards ISidebarRunnerFactory>,
            adapterFactoryMap: Map<String, @JvmSuppressWildcards ISidebarItemAdapterFactory>
    ) = SidebarContext(resourceMapper).apply {
        setConfig(sidebarConfig)
        // @JvmSuppressWildcards on the map values lets these Kotlin Map types match the maps
        // Dagger builds from multibindings.
        addRunnerFactories(runnerFactoryMap)
        addAdapterFactories(adapterFactoryMap)
    }

    /**
     * Reads the index fragment asset named by its qualifier and maps its JSON onto
     * IndexFragmentConfig.
     */
    @Provides
    fun provideIndexFragmentConfig(
            context: Context,
            gson: Gson,
            @Named("index_fragment_config") configAssetName: String
    ): IndexFragmentConfig {
        return gson.fromJson(AssetsUtils.readAssetAsString(context.assets, configAssetName), IndexFragmentConfig::class.java)
    }
}
