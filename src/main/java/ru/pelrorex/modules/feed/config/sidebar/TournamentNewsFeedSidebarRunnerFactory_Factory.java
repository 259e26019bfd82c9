/*
 * Creates TournamentNewsFeedSidebarRunnerFactory objects as a dagger Factory. It keeps a
 * TournamentEtalonConfig provider and a TagFeedNavigator provider, and get reads both and hands
 * them to newInstance, which calls the constructor. create and the public constructor yield the
 * same object, while newInstance is the route when both values are already built.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator;

public final class TournamentNewsFeedSidebarRunnerFactory_Factory implements Factory<TournamentNewsFeedSidebarRunnerFactory> {
  private final Provider<TournamentEtalonConfig> configProvider;

  private final Provider<TagFeedNavigator> tagFeedNavigatorProvider;

  public TournamentNewsFeedSidebarRunnerFactory_Factory(
      Provider<TournamentEtalonConfig> configProvider,
      Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    this.configProvider = configProvider;
    this.tagFeedNavigatorProvider = tagFeedNavigatorProvider;
  }

  @Override
  public TournamentNewsFeedSidebarRunnerFactory get() {
    // Arguments evaluate left to right, so the config provider is asked first and then the
    // navigator provider, once each per get and without caching.
    return newInstance(configProvider.get(), tagFeedNavigatorProvider.get());
  }

  public static TournamentNewsFeedSidebarRunnerFactory_Factory create(
      Provider<TournamentEtalonConfig> configProvider,
      Provider<TagFeedNavigator> tagFeedNavigatorProvider) {
    return new TournamentNewsFeedSidebarRunnerFactory_Factory(configProvider, tagFeedNavigatorProvider);
  }

  /**
   * Uses no providers, so the caller alone supplies both the tournament config and the navigator.
   */
  public static TournamentNewsFeedSidebarRunnerFactory newInstance(
      TournamentEtalonConfig config, TagFeedNavigator tagFeedNavigator) {
    return new TournamentNewsFeedSidebarRunnerFactory(config, tagFeedNavigator);
  }
}
