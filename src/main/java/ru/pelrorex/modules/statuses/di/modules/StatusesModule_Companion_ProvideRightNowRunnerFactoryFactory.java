/*
 * Supplies the ISidebarRunnerFactory from StatusesModule.Companion.provideRightNowRunnerFactory to
 * the Dagger graph, and needs no dependencies. get and the static method both delegate to that
 * module method, with checkNotNullFromProvides rejecting a null result.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class StatusesModule_Companion_ProvideRightNowRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  @Override
  public ISidebarRunnerFactory get() {
    return provideRightNowRunnerFactory();
  }

  public static StatusesModule_Companion_ProvideRightNowRunnerFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISidebarRunnerFactory provideRightNowRunnerFactory() {
    return Preconditions.checkNotNullFromProvides(StatusesModule.Companion.provideRightNowRunnerFactory());
  }

  /**
   * Holds the single instance that every create() call returns; it is built on first use through
   * class initialisation.
   */
  private static final class InstanceHolder {
    private static final StatusesModule_Companion_ProvideRightNowRunnerFactoryFactory INSTANCE = new StatusesModule_Companion_ProvideRightNowRunnerFactoryFactory();
  }
}
