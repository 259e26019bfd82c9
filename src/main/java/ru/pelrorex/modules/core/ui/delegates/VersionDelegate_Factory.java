/*
 * Builds VersionDelegate instances for Dagger from Providers of the core API, app preferences and
 * application config. Each value is fetched only when get() is called, and all three are passed to
 * the constructor in that order.
 */
package ru.pelrorex.modules.core.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.legacy.api.services.CoreApi;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class VersionDelegate_Factory implements Factory<VersionDelegate> {
  private final Provider<CoreApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public VersionDelegate_Factory(Provider<CoreApi> apiProvider,
      Provider<AppPreferences> prefsProvider, Provider<ApplicationConfig> appConfigProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public VersionDelegate get() {
    // Nothing is cached, so each call builds a new VersionDelegate; any sharing depends on how
    // this factory is bound.
    return newInstance(apiProvider.get(), prefsProvider.get(), appConfigProvider.get());
  }

  public static VersionDelegate_Factory create(Provider<CoreApi> apiProvider,
      Provider<AppPreferences> prefsProvider, Provider<ApplicationConfig> appConfigProvider) {
    return new VersionDelegate_Factory(apiProvider, prefsProvider, appConfigProvider);
  }

  /**
   * Direct construction path for when all three values are already available.
   */
  public static VersionDelegate newInstance(CoreApi api, AppPreferences prefs,
      ApplicationConfig appConfig) {
    return new VersionDelegate(api, prefs, appConfig);
  }
}
