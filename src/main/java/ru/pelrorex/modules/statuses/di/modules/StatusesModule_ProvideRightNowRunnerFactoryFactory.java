/*
 * Supplies the ISidebarRunnerFactory built by StatusesModule.provideRightNowRunnerFactory, with no
 * dependencies. get and the static method share one path: the module call, then a null check that
 * throws NullPointerException with the given message. create always returns the same cached
 * factory object.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class StatusesModule_ProvideRightNowRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private static final StatusesModule_ProvideRightNowRunnerFactoryFactory INSTANCE = new StatusesModule_ProvideRightNowRunnerFactoryFactory();

  @Override
  public ISidebarRunnerFactory get() {
    return provideRightNowRunnerFactory();
  }

  public static StatusesModule_ProvideRightNowRunnerFactoryFactory create() {
    return INSTANCE;
  }

  public static ISidebarRunnerFactory provideRightNowRunnerFactory() {
    return Preconditions.checkNotNull(StatusesModule.provideRightNowRunnerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
