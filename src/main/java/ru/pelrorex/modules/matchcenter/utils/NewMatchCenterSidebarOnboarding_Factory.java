/*
 * Implements Dagger's Factory for NewMatchCenterSidebarOnboarding, whose constructor needs only
 * values from the object graph: app preferences, the session manager and the match center version
 * config. get resolves the three providers and passes them to newInstance.
 */
package ru.pelrorex.modules.matchcenter.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.matchcenter.config.MatchCenterVersionConfig;

public final class NewMatchCenterSidebarOnboarding_Factory implements Factory<NewMatchCenterSidebarOnboarding> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MatchCenterVersionConfig> configProvider;

  public NewMatchCenterSidebarOnboarding_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MatchCenterVersionConfig> configProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configProvider = configProvider;
  }

  /**
   * This class caches nothing, so each call builds a new onboarding object. Sharing one instance
   * would have to come from whatever wraps this factory.
   */
  @Override
  public NewMatchCenterSidebarOnboarding get() {
    return newInstance(appPreferencesProvider.get(), sessionManagerProvider.get(), configProvider.get());
  }

  public static NewMatchCenterSidebarOnboarding_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MatchCenterVersionConfig> configProvider) {
    return new NewMatchCenterSidebarOnboarding_Factory(appPreferencesProvider, sessionManagerProvider, configProvider);
  }

  /**
   * Arguments go in the order appPreferences, sessionManager, config, which matches the
   * constructor.
   */
  public static NewMatchCenterSidebarOnboarding newInstance(AppPreferences appPreferences,
      SessionManager sessionManager, MatchCenterVersionConfig config) {
    return new NewMatchCenterSidebarOnboarding(appPreferences, sessionManager, config);
  }
}
