/*
 * Builds MatchCenterAbRemoteConfig objects for Dagger from two providers, one for RemoteConfig and
 * one for AppPreferences. create and the constructor only store the providers, and nothing is
 * resolved until get, which reads both and passes them to newInstance.
 */
package ru.pelrorex.modules.matchcenter.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class MatchCenterAbRemoteConfig_Factory implements Factory<MatchCenterAbRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  public MatchCenterAbRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<AppPreferences> appPrefsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public MatchCenterAbRemoteConfig get() {
    // Java evaluates arguments left to right, so the RemoteConfig provider is queried before the
    // AppPreferences provider, and each get call queries both afresh.
    return newInstance(remoteConfigProvider.get(), appPrefsProvider.get());
  }

  public static MatchCenterAbRemoteConfig_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<AppPreferences> appPrefsProvider) {
    return new MatchCenterAbRemoteConfig_Factory(remoteConfigProvider, appPrefsProvider);
  }

  public static MatchCenterAbRemoteConfig newInstance(RemoteConfig remoteConfig,
      AppPreferences appPrefs) {
    return new MatchCenterAbRemoteConfig(remoteConfig, appPrefs);
  }
}
