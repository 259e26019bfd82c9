/*
 * Supplies ISidebarRunnerFactory objects by calling provideFavouritesRunnerFactory on every get(),
 * with no other inputs, and rejects a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideFavouritesRunnerFactoryFactory
    implements Factory<ISidebarRunnerFactory> {
  private final MatchModule module;

  public MatchModule_ProvideFavouritesRunnerFactoryFactory(MatchModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Each call returns whatever new object the module method builds. A null result throws
    // NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.provideFavouritesRunnerFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISidebarRunnerFactory> create(MatchModule module) {
    return new MatchModule_ProvideFavouritesRunnerFactoryFactory(module);
  }
}
