/*
 * Provides an ISidebarRunnerFactory that needs no dependencies. create always returns one shared
 * INSTANCE, and get calls MatchModule.provideTagActivitySidebarRunnerFactory through a null check
 * that throws NullPointerException.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideTagActivitySidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * With no provider fields the factory holds no state, so one eagerly built instance serves every
   * caller.
   */
  private static final MatchModule_ProvideTagActivitySidebarRunnerFactoryFactory INSTANCE = new MatchModule_ProvideTagActivitySidebarRunnerFactoryFactory();

  @Override
  public ISidebarRunnerFactory get() {
    return provideTagActivitySidebarRunnerFactory();
  }

  public static MatchModule_ProvideTagActivitySidebarRunnerFactoryFactory create() {
    return INSTANCE;
  }

  public static ISidebarRunnerFactory provideTagActivitySidebarRunnerFactory() {
    return Preconditions.checkNotNull(MatchModule.provideTagActivitySidebarRunnerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
