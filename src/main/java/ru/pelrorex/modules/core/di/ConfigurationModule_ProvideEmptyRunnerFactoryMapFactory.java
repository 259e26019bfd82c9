/*
 * Supplies an ISidebarRunnerFactory from ConfigurationModule.INSTANCE, which needs no inputs, so
 * the factory has no state. create() hands back one shared instance held in InstanceHolder instead
 * of allocating one per call.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ConfigurationModule_ProvideEmptyRunnerFactoryMapFactory implements Factory<ISidebarRunnerFactory> {
  public ConfigurationModule_ProvideEmptyRunnerFactoryMapFactory() {
  }

  @Override 
  public ISidebarRunnerFactory get() {
    return provideEmptyRunnerFactoryMap();
  }

  public static ConfigurationModule_ProvideEmptyRunnerFactoryMapFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISidebarRunnerFactory provideEmptyRunnerFactoryMap() {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideEmptyRunnerFactoryMap());
  }

  /**
   * The nested holder defers building the shared instance until create() first touches it. It
   * relies on the JVM's lazy, thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    private final static ConfigurationModule_ProvideEmptyRunnerFactoryMapFactory INSTANCE = new ConfigurationModule_ProvideEmptyRunnerFactoryMapFactory();
  }
}
