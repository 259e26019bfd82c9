/*
 * Builds OurAppsRepository objects from four providers: context, CoreApi, locale holder and app
 * config. get resolves the providers in that order and passes the values to newInstance, which
 * calls the repository constructor. create is a static alternative to the constructor. newInstance
 * can be called on its own when the four values are already at hand.
 */
package ru.pelrorex.modules.settings.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.CoreApi;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;

public final class OurAppsRepository_Factory implements Factory<OurAppsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoreApi> apiProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public OurAppsRepository_Factory(Provider<Context> contextProvider,
      Provider<CoreApi> apiProvider, Provider<ILocaleHolder> localeHolderProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public OurAppsRepository get() {
    // Every call constructs a new repository, and any caching would have to happen outside this
    // class. If any provider's get throws, no repository is built.
    return newInstance(contextProvider.get(), apiProvider.get(), localeHolderProvider.get(), appConfigProvider.get());
  }

  public static OurAppsRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoreApi> apiProvider, Provider<ILocaleHolder> localeHolderProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new OurAppsRepository_Factory(contextProvider, apiProvider, localeHolderProvider, appConfigProvider);
  }

  public static OurAppsRepository newInstance(Context context, CoreApi api,
      ILocaleHolder localeHolder, ApplicationConfig appConfig) {
    return new OurAppsRepository(context, api, localeHolder, appConfig);
  }
}
