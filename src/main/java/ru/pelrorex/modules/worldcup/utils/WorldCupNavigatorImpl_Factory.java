/*
 * Builds WorldCupNavigatorImpl objects for a Dagger graph from a MatchCenterNavigator and the
 * WorldCupRemoteConfig. That config is itself built by WorldCupRemoteConfig_Factory from a
 * RemoteConfig and an ApplicationConfig, so this factory sits downstream of those two bindings.
 * get() resolves both providers on each call and newInstance() runs the constructor.
 */
package ru.pelrorex.modules.worldcup.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.MatchCenterNavigator;
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig;

public final class WorldCupNavigatorImpl_Factory implements Factory<WorldCupNavigatorImpl> {
  private final Provider<MatchCenterNavigator> matchCenterNavigatorProvider;

  private final Provider<WorldCupRemoteConfig> remoteConfigProvider;

  public WorldCupNavigatorImpl_Factory(
      Provider<MatchCenterNavigator> matchCenterNavigatorProvider,
      Provider<WorldCupRemoteConfig> remoteConfigProvider) {
    this.matchCenterNavigatorProvider = matchCenterNavigatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public WorldCupNavigatorImpl get() {
    // A new navigator is built on each call; whether navigators share one config object depends on
    // what remoteConfigProvider returns.
    return newInstance(matchCenterNavigatorProvider.get(), remoteConfigProvider.get());
  }

  public static WorldCupNavigatorImpl_Factory create(
      Provider<MatchCenterNavigator> matchCenterNavigatorProvider,
      Provider<WorldCupRemoteConfig> remoteConfigProvider) {
    return new WorldCupNavigatorImpl_Factory(matchCenterNavigatorProvider, remoteConfigProvider);
  }

  public static WorldCupNavigatorImpl newInstance(MatchCenterNavigator matchCenterNavigator,
      WorldCupRemoteConfig remoteConfig) {
    return new WorldCupNavigatorImpl(matchCenterNavigator, remoteConfig);
  }
}
