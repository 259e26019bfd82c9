/*
 * Assembles a SidebarContext from four inputs: a SidebarConfig (the type
 * ConfigurationModule_ProvideConfigJsonFactory yields), a ResourceMapper, and two String-keyed
 * maps, one of ISidebarRunnerFactory and one of ISidebarItemAdapterFactory. get() reads all four
 * providers and hands the values unchanged to provideSidebarContext on
 * ConfigurationModule.INSTANCE. This class never looks inside the maps, so the module method
 * decides how an empty map or an unknown key is handled.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.ResourceMapper;
import ru.pelrorex.modules.core.config.sidebar.SidebarConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarContext;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory for ConfigurationModule.provideSidebarContext (on ConfigurationModule.INSTANCE);
 * each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ConfigurationModule_ProvideSidebarContextFactory implements Factory<SidebarContext> {
  private final Provider<SidebarConfig> sidebarConfigProvider;

  private final Provider<ResourceMapper> resourceMapperProvider;

  /**
   * Runner factories keyed by String; this class passes along the map reference it receives and
   * performs no check on it.
   */
  private final Provider<Map<String, ISidebarRunnerFactory>> runnerFactoryMapProvider;

  /**
   * Adapter factories keyed the same way and also handed over as received.
   */
  private final Provider<Map<String, ISidebarItemAdapterFactory>> adapterFactoryMapProvider;

  public ConfigurationModule_ProvideSidebarContextFactory(
      Provider<SidebarConfig> sidebarConfigProvider,
      Provider<ResourceMapper> resourceMapperProvider, Provider<Map<String,
      ISidebarRunnerFactory>> runnerFactoryMapProvider, Provider<Map<String,
      ISidebarItemAdapterFactory>> adapterFactoryMapProvider) {
    this.sidebarConfigProvider = sidebarConfigProvider;
    this.resourceMapperProvider = resourceMapperProvider;
    this.runnerFactoryMapProvider = runnerFactoryMapProvider;
    this.adapterFactoryMapProvider = adapterFactoryMapProvider;
  }

  @Override
  public SidebarContext get() {
    // The SidebarConfig provider is asked on every call, so if that provider builds a new config
    // each time, each SidebarContext gets its own config too.
    return provideSidebarContext(
        sidebarConfigProvider.get(), resourceMapperProvider.get(), runnerFactoryMapProvider.get(), adapterFactoryMapProvider.get());
  }

  public static ConfigurationModule_ProvideSidebarContextFactory create(
      Provider<SidebarConfig> sidebarConfigProvider,
      Provider<ResourceMapper> resourceMapperProvider, Provider<Map<String,
      ISidebarRunnerFactory>> runnerFactoryMapProvider, Provider<Map<String,
      ISidebarItemAdapterFactory>> adapterFactoryMapProvider) {
    return new ConfigurationModule_ProvideSidebarContextFactory(
        sidebarConfigProvider, resourceMapperProvider, runnerFactoryMapProvider, adapterFactoryMapProvider);
  }

  public static SidebarContext provideSidebarContext(
      SidebarConfig sidebarConfig, ResourceMapper resourceMapper, Map<String,
      ISidebarRunnerFactory> runnerFactoryMap, Map<String,
      ISidebarItemAdapterFactory> adapterFactoryMap) {
    // A null SidebarContext fails checkNotNullFromProvides with NullPointerException before it
    // reaches any consumer.
    return Preconditions.checkNotNullFromProvides(
        ConfigurationModule.INSTANCE.provideSidebarContext(sidebarConfig, resourceMapper, runnerFactoryMap, adapterFactoryMap));
  }
}
