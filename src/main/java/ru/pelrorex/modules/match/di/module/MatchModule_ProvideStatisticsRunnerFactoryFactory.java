/*
 * Supplies the statistics ISidebarRunnerFactory by calling provideStatisticsRunnerFactory on each
 * get() and rejecting a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideStatisticsRunnerFactoryFactory
    implements Factory<ISidebarRunnerFactory> {
  private final MatchModule module;

  public MatchModule_ProvideStatisticsRunnerFactoryFactory(MatchModule module) {
    // Only enforced when assertions are enabled; otherwise a null module fails on get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Each get() yields a new object from the module, with no caching here. A null value throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideStatisticsRunnerFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISidebarRunnerFactory> create(MatchModule module) {
    return new MatchModule_ProvideStatisticsRunnerFactoryFactory(module);
  }
}
