/*
 * Dagger Factory that supplies the sidebar runner factory from LegacyMatchModule. It has no
 * dependencies, so a single static instance serves every create() call. Each get() calls the
 * module method again and rejects a null result through Preconditions.checkNotNull with the given
 * message.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class LegacyMatchModule_ProvideFavouritesRunnerFactoryFactory
        implements Factory<ISidebarRunnerFactory> {
  private static final LegacyMatchModule_ProvideFavouritesRunnerFactoryFactory INSTANCE = new LegacyMatchModule_ProvideFavouritesRunnerFactoryFactory();

  @Override
  public ISidebarRunnerFactory get() {
    return provideFavouritesRunnerFactory();
  }

  public static LegacyMatchModule_ProvideFavouritesRunnerFactoryFactory create() {
    return INSTANCE;
  }

  public static ISidebarRunnerFactory provideFavouritesRunnerFactory() {
    return Preconditions.checkNotNull(
        LegacyMatchModule.provideFavouritesRunnerFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
