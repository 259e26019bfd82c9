/*
 * Supplies the Olympics schedule sidebar runner factory to Dagger. Both get() and the static
 * provide method end in OlympicsModule.provideOlympicsScheduleSidebarRunnerFactory, whose result
 * is checked non-null by checkNotNullFromProvides.
 */
package ru.pelrorex.modules.olympics.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory of OlympicsModule.provideOlympicsScheduleSidebarRunnerFactory; it has no dependencies,
 * so one instance serves every caller.
 */
public final class OlympicsModule_ProvideOlympicsScheduleSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  @Override
  public ISidebarRunnerFactory get() {
    return provideOlympicsScheduleSidebarRunnerFactory();
  }

  public static OlympicsModule_ProvideOlympicsScheduleSidebarRunnerFactoryFactory create() {
    // InstanceHolder is loaded only when create first touches it, so class initialisation builds
    // the single factory lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static ISidebarRunnerFactory provideOlympicsScheduleSidebarRunnerFactory() {
    return Preconditions.checkNotNullFromProvides(OlympicsModule.provideOlympicsScheduleSidebarRunnerFactory());
  }

  private static final class InstanceHolder {
    private static final OlympicsModule_ProvideOlympicsScheduleSidebarRunnerFactoryFactory INSTANCE = new OlympicsModule_ProvideOlympicsScheduleSidebarRunnerFactoryFactory();
  }
}
