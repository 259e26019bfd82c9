/*
 * Supplies DetectGeoTask instances to Dagger. Each get call reads the UserApi and AppPreferences
 * providers and constructs a new task from them, and create wraps the same two providers in a new
 * factory.
 */
package ru.pelrorex.modules.core.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class DetectGeoTask_Factory implements Factory<DetectGeoTask> {
  private final Provider<UserApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  public DetectGeoTask_Factory(Provider<UserApi> apiProvider, Provider<AppPreferences> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DetectGeoTask get() {
    // The arguments follow the constructor order: api first, then prefs.
    return new DetectGeoTask(apiProvider.get(), prefsProvider.get());
  }

  public static DetectGeoTask_Factory create(Provider<UserApi> apiProvider,
      Provider<AppPreferences> prefsProvider) {
    return new DetectGeoTask_Factory(apiProvider, prefsProvider);
  }
}
