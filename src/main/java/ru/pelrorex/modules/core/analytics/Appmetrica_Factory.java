/*
 * Creates Appmetrica objects from four injected inputs: a String Android ID, the auth manager, app
 * preferences and push preferences. The constructor and create only store the providers. get
 * resolves them in that order and calls newInstance, which passes them straight to the Appmetrica
 * constructor without any checks.
 */
package ru.pelrorex.modules.core.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class Appmetrica_Factory implements Factory<Appmetrica> {
  /**
   * Unlike the other three, this provider yields a plain String, and the value is handed to the
   * constructor with no check or conversion.
   */
  private final Provider<String> androidIdProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<PushPreferences> pushPrefsProvider;

  public Appmetrica_Factory(Provider<String> androidIdProvider,
      Provider<AuthManager> authManagerProvider, Provider<AppPreferences> prefsProvider,
      Provider<PushPreferences> pushPrefsProvider) {
    this.androidIdProvider = androidIdProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefsProvider = prefsProvider;
    this.pushPrefsProvider = pushPrefsProvider;
  }

  @Override
  public Appmetrica get() {
    return newInstance(androidIdProvider.get(), authManagerProvider.get(), prefsProvider.get(), pushPrefsProvider.get());
  }

  public static Appmetrica_Factory create(Provider<String> androidIdProvider,
      Provider<AuthManager> authManagerProvider, Provider<AppPreferences> prefsProvider,
      Provider<PushPreferences> pushPrefsProvider) {
    return new Appmetrica_Factory(androidIdProvider, authManagerProvider, prefsProvider, pushPrefsProvider);
  }

  /**
   * Parameter order is androidId, authManager, prefs, pushPrefs; the two preference types differ,
   * so swapping those two arguments would not compile.
   */
  public static Appmetrica newInstance(String androidId, AuthManager authManager,
      AppPreferences prefs, PushPreferences pushPrefs) {
    return new Appmetrica(androidId, authManager, prefs, pushPrefs);
  }
}
