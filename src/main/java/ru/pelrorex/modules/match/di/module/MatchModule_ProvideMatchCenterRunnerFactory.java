/*
 * Supplies the match-centre ISidebarRunnerFactory by calling provideMatchCenterRunner on each
 * get() and rejecting a null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideMatchCenterRunnerFactory
    implements Factory<ISidebarRunnerFactory> {
  private final MatchModule module;

  public MatchModule_ProvideMatchCenterRunnerFactory(MatchModule module) {
    // Active only with assertions enabled; otherwise a null module shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // No caching happens here, so repeated get() calls return separate objects. A null result
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMatchCenterRunner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISidebarRunnerFactory> create(MatchModule module) {
    return new MatchModule_ProvideMatchCenterRunnerFactory(module);
  }
}
