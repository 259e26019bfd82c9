/*
 * Supplies an ISidebarItemAdapterFactory from ConfigurationModule.INSTANCE with no inputs, so the
 * factory is stateless and create() always returns the single InstanceHolder instance. get() still
 * calls the module on every call; only the factory is shared, not the product.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public final class ConfigurationModule_ProvideEmptySidebarItemAdapterFactoryMapFactory implements Factory<ISidebarItemAdapterFactory> {
  public ConfigurationModule_ProvideEmptySidebarItemAdapterFactoryMapFactory() {
  }

  @Override 
  public ISidebarItemAdapterFactory get() {
    return provideEmptySidebarItemAdapterFactoryMap();
  }

  public static ConfigurationModule_ProvideEmptySidebarItemAdapterFactoryMapFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module returns null, so consumers never receive null.
   */
  public static ISidebarItemAdapterFactory provideEmptySidebarItemAdapterFactoryMap() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideEmptySidebarItemAdapterFactoryMap());
  }

  private static final class InstanceHolder {
    private final static ConfigurationModule_ProvideEmptySidebarItemAdapterFactoryMapFactory INSTANCE = new ConfigurationModule_ProvideEmptySidebarItemAdapterFactoryMapFactory();
  }
}
