/*
 * Creates NewPushSettingsOnboarding from app preferences, a PushSettingsABRemoteConfig, the
 * session manager and push preferences. get() resolves all four providers on every call and passes
 * them positionally to newInstance, which constructs a new onboarding object; no instance is
 * cached here. create builds the factory from providers, and newInstance lets callers construct
 * the object from values they have already resolved.
 */
package ru.pelrorex.modules.core.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.ab.PushSettingsABRemoteConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.SessionManager;

public final class NewPushSettingsOnboarding_Factory implements Factory<NewPushSettingsOnboarding> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PushSettingsABRemoteConfig> pushRemoteConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PushPreferences> pushPrefsProvider;

  public NewPushSettingsOnboarding_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<PushSettingsABRemoteConfig> pushRemoteConfigProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PushPreferences> pushPrefsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.pushRemoteConfigProvider = pushRemoteConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.pushPrefsProvider = pushPrefsProvider;
  }

  @Override
  public NewPushSettingsOnboarding get() {
    // Providers are resolved in this order: app preferences, remote config, session manager, push
    // preferences. Any of them that creates its value lazily does so at this point, on the
    // caller's thread.
    return newInstance(appPreferencesProvider.get(), pushRemoteConfigProvider.get(), sessionManagerProvider.get(), pushPrefsProvider.get());
  }

  public static NewPushSettingsOnboarding_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PushSettingsABRemoteConfig> pushRemoteConfigProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PushPreferences> pushPrefsProvider) {
    return new NewPushSettingsOnboarding_Factory(appPreferencesProvider, pushRemoteConfigProvider, sessionManagerProvider, pushPrefsProvider);
  }

  public static NewPushSettingsOnboarding newInstance(AppPreferences appPreferences,
      PushSettingsABRemoteConfig pushRemoteConfig, SessionManager sessionManager,
      PushPreferences pushPrefs) {
    return new NewPushSettingsOnboarding(appPreferences, pushRemoteConfig, sessionManager, pushPrefs);
  }
}
