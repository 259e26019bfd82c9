/*
 * Creates TeamNewsFeedSidebarRunnerFactory objects as a dagger Factory. It keeps providers for a
 * TeamEtalonConfig and a TagFeedNavigator, and get reads both and passes the values to
 * newInstance, which calls the constructor. newInstance can also be called directly when both
 * values are already at hand.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator;

public final class TeamNewsFeedSidebarRunnerFactory_Factory implements Factory<TeamNewsFeedSidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  private final Provider<TagFeedNavigator> tagFeedNavigatorProvider;

  public TeamNewsFeedSidebarRunnerFactory_Factory(Provider<TeamEtalonConfig> configProvider,
      Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    this.configProvider = configProvider;
    this.tagFeedNavigatorProvider = tagFeedNavigatorProvider;
  }

  @Override
  public TeamNewsFeedSidebarRunnerFactory get() {
    // Java evaluates arguments from left to right, so the config provider is always asked before
    // the navigator provider, and both are asked again on each get.
    return newInstance(configProvider.get(), tagFeedNavigatorProvider.get());
  }

  public static TeamNewsFeedSidebarRunnerFactory_Factory create(
      Provider<TeamEtalonConfig> configProvider,
      Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    return new TeamNewsFeedSidebarRunnerFactory_Factory(configProvider, tagFeedNavigatorProvider);
  }

  /**
   * Skips the providers entirely and passes the given config and navigator straight to the
   * constructor.
   */
  public static TeamNewsFeedSidebarRunnerFactory newInstance(TeamEtalonConfig config,
      TagFeedNavigator tagFeedNavigator) {
    return new TeamNewsFeedSidebarRunnerFactory(config, tagFeedNavigator);
  }
}
