/*
 * Dagger factory for PushApiWrapper, combining the PushApi service, the ApplicationConfig and the
 * AppLanguageManager. get resolves the three providers in constructor order and forwards them to
 * newInstance, the only place the wrapper is constructed. A change to the wrapper's constructor
 * signature must therefore be mirrored in newInstance, get and create together. The factory keeps
 * no state beyond its providers, and each get call produces a new wrapper.
 */
package ru.pelrorex.modules.core.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.PushApi;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.AppLanguageManager;

public final class PushApiWrapper_Factory implements Factory<PushApiWrapper> {
  private final Provider<PushApi> apiProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<AppLanguageManager> appLanguageManagerProvider;

  public PushApiWrapper_Factory(Provider<PushApi> apiProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<AppLanguageManager> appLanguageManagerProvider) {
    this.apiProvider = apiProvider;
    this.appConfigProvider = appConfigProvider;
    this.appLanguageManagerProvider = appLanguageManagerProvider;
  }

  @Override
  public PushApiWrapper get() {
    return newInstance(apiProvider.get(), appConfigProvider.get(), appLanguageManagerProvider.get());
  }

  public static PushApiWrapper_Factory create(Provider<PushApi> apiProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<AppLanguageManager> appLanguageManagerProvider) {
    return new PushApiWrapper_Factory(apiProvider, appConfigProvider, appLanguageManagerProvider);
  }

  public static PushApiWrapper newInstance(PushApi api, ApplicationConfig appConfig,
      AppLanguageManager appLanguageManager) {
    return new PushApiWrapper(api, appConfig, appLanguageManager);
  }
}
