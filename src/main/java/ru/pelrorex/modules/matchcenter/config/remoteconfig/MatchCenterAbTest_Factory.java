/*
 * Builds MatchCenterAbTest objects for Dagger by pairing the MatchCenterAbRemoteConfig with the
 * SessionManager. The providers are held until get, which resolves both and hands them to
 * newInstance, and newInstance can also be called directly with ready values, bypassing the
 * providers.
 */
package ru.pelrorex.modules.matchcenter.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.SessionManager;

public final class MatchCenterAbTest_Factory implements Factory<MatchCenterAbTest> {
  private final Provider<MatchCenterAbRemoteConfig> remoteConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MatchCenterAbTest_Factory(Provider<MatchCenterAbRemoteConfig> remoteConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MatchCenterAbTest get() {
    // Both providers are queried on every call, remote config first, so each MatchCenterAbTest
    // receives whatever instances those providers return at that moment.
    return newInstance(remoteConfigProvider.get(), sessionManagerProvider.get());
  }

  public static MatchCenterAbTest_Factory create(
      Provider<MatchCenterAbRemoteConfig> remoteConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MatchCenterAbTest_Factory(remoteConfigProvider, sessionManagerProvider);
  }

  public static MatchCenterAbTest newInstance(MatchCenterAbRemoteConfig remoteConfig,
      SessionManager sessionManager) {
    return new MatchCenterAbTest(remoteConfig, sessionManager);
  }
}
