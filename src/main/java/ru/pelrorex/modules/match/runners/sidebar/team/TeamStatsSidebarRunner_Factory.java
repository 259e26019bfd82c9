/*
 * Creates TeamStatsSidebarRunner instances from a team config supplied by a provider.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import javax.inject.Provider;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;

/**
 * Assisted factory of TeamStatsSidebarRunner: the assisted values come from the caller, the rest from the graph.
 */
public final class TeamStatsSidebarRunner_Factory {
  private final Provider<TeamEtalonConfig> configProvider;

  public TeamStatsSidebarRunner_Factory(Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  public TeamStatsSidebarRunner get() {
    // Asks the provider for a config on every call, so each runner receives whatever the provider
    // returns at that moment.
    return newInstance(configProvider.get());
  }

  public static TeamStatsSidebarRunner_Factory create(Provider<TeamEtalonConfig> configProvider) {
    return new TeamStatsSidebarRunner_Factory(configProvider);
  }

  /**
   * Skips the provider, so a caller that already holds the config can build the runner directly.
   */
  public static TeamStatsSidebarRunner newInstance(TeamEtalonConfig config) {
    return new TeamStatsSidebarRunner(config);
  }
}
