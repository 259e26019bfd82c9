/*
 * Gives Dagger a way to build LoadOurAppsTask. Each get call reads the CoreApi and
 * ApplicationConfig providers and returns a new task. The locale is not set here, so callers still
 * call withCountryCode on the result.
 */
package ru.pelrorex.modules.core.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.legacy.api.services.CoreApi;

public final class LoadOurAppsTask_Factory implements Factory<LoadOurAppsTask> {
  private final Provider<CoreApi> apiProvider;

  private final Provider<ApplicationConfig> configProvider;

  public LoadOurAppsTask_Factory(Provider<CoreApi> apiProvider,
      Provider<ApplicationConfig> configProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LoadOurAppsTask get() {
    return new LoadOurAppsTask(apiProvider.get(), configProvider.get());
  }

  public static LoadOurAppsTask_Factory create(Provider<CoreApi> apiProvider,
      Provider<ApplicationConfig> configProvider) {
    return new LoadOurAppsTask_Factory(apiProvider, configProvider);
  }
}
