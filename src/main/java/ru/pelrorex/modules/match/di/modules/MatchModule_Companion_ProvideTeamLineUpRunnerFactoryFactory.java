/*
 * Supplies the team line-up sidebar runner factory. get reads a TeamEtalonConfig from its provider
 * and passes it through the static provideTeamLineUpRunnerFactory to MatchModule.Companion, whose
 * result is checked for null before it is returned.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Creates the sidebar runner factory that MatchModule.provideTeamLineUpRunnerFactory enters into the set of sidebar runner factories.
 */
public final class MatchModule_Companion_ProvideTeamLineUpRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * The team configuration is taken from this provider on every get call, not once at
   * construction.
   */
  private final Provider<TeamEtalonConfig> configProvider;

  public MatchModule_Companion_ProvideTeamLineUpRunnerFactoryFactory(Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Each call goes through the module again, so it yields whatever the module builds for the
    // current config.
    return provideTeamLineUpRunnerFactory(configProvider.get());
  }

  public static MatchModule_Companion_ProvideTeamLineUpRunnerFactoryFactory create(Provider<TeamEtalonConfig> configProvider) {
    return new MatchModule_Companion_ProvideTeamLineUpRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTeamLineUpRunnerFactory(TeamEtalonConfig config) {
    // Throws a NullPointerException when the module method returns null, so the sidebar never sees
    // a null factory.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTeamLineUpRunnerFactory(config));
  }
}
