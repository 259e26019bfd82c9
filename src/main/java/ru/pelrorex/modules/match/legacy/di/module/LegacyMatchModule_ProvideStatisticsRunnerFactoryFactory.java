/*
 * Dagger factory for the statistics sidebar runner factory; it has no inputs and delegates to the
 * LegacyMatchModule singleton on each get.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class LegacyMatchModule_ProvideStatisticsRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  @Override
  public ISidebarRunnerFactory get() {
    return provideStatisticsRunnerFactory();
  }

  public static LegacyMatchModule_ProvideStatisticsRunnerFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISidebarRunnerFactory provideStatisticsRunnerFactory() {
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideStatisticsRunnerFactory());
  }

  /**
   * Lazily built single instance returned by create; the JVM initializes this class only once,
   * even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final LegacyMatchModule_ProvideStatisticsRunnerFactoryFactory INSTANCE = new LegacyMatchModule_ProvideStatisticsRunnerFactoryFactory();
  }
}
