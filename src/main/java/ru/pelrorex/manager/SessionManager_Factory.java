/*
 * Creates a SessionManager for dependency injection by taking SharedPreferences and the current
 * app version from the two providers. Each get() call builds a new instance, and create() is the
 * static way to wrap the providers.
 */
package ru.pelrorex.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SharedPreferences> sharedPrefsProvider;
  private final Provider<Integer> currentAppVersionProvider;

  public SessionManager_Factory(Provider<SharedPreferences> sharedPrefsProvider, Provider<Integer> currentAppVersionProvider) {  
    // These asserts reject null providers only when JVM assertions are enabled; otherwise a null
    // provider is stored and fails later in get().
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
    assert currentAppVersionProvider != null;
    this.currentAppVersionProvider = currentAppVersionProvider;
  }

  @Override
  public SessionManager get() {  
    return new SessionManager(sharedPrefsProvider.get(), currentAppVersionProvider.get());
  }

  public static Factory<SessionManager> create(Provider<SharedPreferences> sharedPrefsProvider, Provider<Integer> currentAppVersionProvider) {  
    return new SessionManager_Factory(sharedPrefsProvider, currentAppVersionProvider);
  }
}
