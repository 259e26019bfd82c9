/*
 * Dagger Factory for RateManager: get() asks the CoreApi provider for an instance on every call
 * and wraps it in a new RateManager, so nothing is cached, while create and newInstance give
 * static entry points.
 */
package ru.pelrorex.modules.core.rate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.legacy.api.services.CoreApi;

public final class RateManager_Factory implements Factory<RateManager> {
  private final Provider<CoreApi> apiProvider;

  public RateManager_Factory(Provider<CoreApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RateManager get() {
    return newInstance(apiProvider.get());
  }

  public static RateManager_Factory create(Provider<CoreApi> apiProvider) {
    return new RateManager_Factory(apiProvider);
  }

  public static RateManager newInstance(CoreApi api) {
    return new RateManager(api);
  }
}
