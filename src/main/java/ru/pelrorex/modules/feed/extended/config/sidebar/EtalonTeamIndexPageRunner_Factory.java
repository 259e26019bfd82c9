/*
 * Creates EtalonTeamIndexPageRunner objects from a team config and a team feed navigator. The
 * config is resolved as soon as get runs, while the navigator is deferred.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.match.navigator.TeamFeedNavigator;

public final class EtalonTeamIndexPageRunner_Factory {
  private final Provider<TeamEtalonConfig> configProvider;

  private final Provider<TeamFeedNavigator> navigatorProvider;

  public EtalonTeamIndexPageRunner_Factory(Provider<TeamEtalonConfig> configProvider,
      Provider<TeamFeedNavigator> navigatorProvider) {
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public EtalonTeamIndexPageRunner get() {
    // DoubleCheck.lazy wraps the navigator provider. The runner obtains the navigator only on its
    // first Lazy.get and reuses that value afterwards, so building a runner never touches the
    // navigator.
    return newInstance(configProvider.get(), DoubleCheck.lazy(navigatorProvider));
  }

  public static EtalonTeamIndexPageRunner_Factory create(Provider<TeamEtalonConfig> configProvider,
      Provider<TeamFeedNavigator> navigatorProvider) {
    return new EtalonTeamIndexPageRunner_Factory(configProvider, navigatorProvider);
  }

  public static EtalonTeamIndexPageRunner newInstance(TeamEtalonConfig config,
      Lazy<TeamFeedNavigator> navigator) {
    return new EtalonTeamIndexPageRunner(config, navigator);
  }
}
