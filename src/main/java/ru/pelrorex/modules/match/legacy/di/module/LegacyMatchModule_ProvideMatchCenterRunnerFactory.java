/*
 * Dagger factory for the match center sidebar runner factory, which needs no inputs and is taken
 * from the LegacyMatchModule singleton.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class LegacyMatchModule_ProvideMatchCenterRunnerFactory implements Factory<ISidebarRunnerFactory> {
  @Override
  public ISidebarRunnerFactory get() {
    return provideMatchCenterRunner();
  }

  public static LegacyMatchModule_ProvideMatchCenterRunnerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISidebarRunnerFactory provideMatchCenterRunner() {
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideMatchCenterRunner());
  }

  /**
   * Holder idiom: the single factory instance is created when create first touches this class, and
   * the JVM runs that initialization only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final LegacyMatchModule_ProvideMatchCenterRunnerFactory INSTANCE = new LegacyMatchModule_ProvideMatchCenterRunnerFactory();
  }
}
