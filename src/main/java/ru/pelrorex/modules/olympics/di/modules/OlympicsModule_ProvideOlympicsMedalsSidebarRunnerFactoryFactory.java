/*
 * Supplies the Olympics medals sidebar runner factory to Dagger. get() calls the static provide
 * method, which returns OlympicsModule's value after checkNotNullFromProvides rejects null.
 */
package ru.pelrorex.modules.olympics.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory of OlympicsModule.provideOlympicsMedalsSidebarRunnerFactory; it has no dependencies,
 * so one instance serves every caller.
 */
public final class OlympicsModule_ProvideOlympicsMedalsSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  @Override
  public ISidebarRunnerFactory get() {
    return provideOlympicsMedalsSidebarRunnerFactory();
  }

  public static OlympicsModule_ProvideOlympicsMedalsSidebarRunnerFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISidebarRunnerFactory provideOlympicsMedalsSidebarRunnerFactory() {
    return Preconditions.checkNotNullFromProvides(OlympicsModule.provideOlympicsMedalsSidebarRunnerFactory());
  }

  /**
   * The JVM initialises this holder class only on the first call to create, so the shared instance
   * is built lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final OlympicsModule_ProvideOlympicsMedalsSidebarRunnerFactoryFactory INSTANCE = new OlympicsModule_ProvideOlympicsMedalsSidebarRunnerFactoryFactory();
  }
}
