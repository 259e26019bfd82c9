/*
 * Supplies SearchRetrofitSource objects that combine a UniversalSearchApi with the user API,
 * language features, auth manager and application config. The factory keeps five providers,
 * resolves all of them eagerly on each get and passes the values to newInstance. create is a
 * static wrapper over the constructor.
 */
package ru.pelrorex.modules.search.data.new_api.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.search.data.api.services.UniversalSearchApi;

public final class SearchRetrofitSource_Factory implements Factory<SearchRetrofitSource> {
  private final Provider<UniversalSearchApi> apiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  /**
   * Only stores the providers and resolves nothing, so a provider that fails only shows the
   * failure when get runs.
   */
  public SearchRetrofitSource_Factory(Provider<UniversalSearchApi> apiProvider,
      Provider<UserApi> userApiProvider, Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<AuthManager> authManagerProvider, Provider<ApplicationConfig> appConfigProvider) {
    this.apiProvider = apiProvider;
    this.userApiProvider = userApiProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
    this.authManagerProvider = authManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public SearchRetrofitSource get() {
    // All five values are fetched before the source exists, unlike SearchRepository_Factory, which
    // defers its sources through Lazy wrappers.
    return newInstance(apiProvider.get(), userApiProvider.get(), languageFeaturesProvider.get(), authManagerProvider.get(), appConfigProvider.get());
  }

  public static SearchRetrofitSource_Factory create(Provider<UniversalSearchApi> apiProvider,
      Provider<UserApi> userApiProvider, Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<AuthManager> authManagerProvider, Provider<ApplicationConfig> appConfigProvider) {
    return new SearchRetrofitSource_Factory(apiProvider, userApiProvider, languageFeaturesProvider, authManagerProvider, appConfigProvider);
  }

  /**
   * The argument order api, userApi, languageFeatures, authManager, appConfig must match the
   * SearchRetrofitSource constructor.
   */
  public static SearchRetrofitSource newInstance(UniversalSearchApi api, UserApi userApi,
      LanguageFeatures languageFeatures, AuthManager authManager, ApplicationConfig appConfig) {
    return new SearchRetrofitSource(api, userApi, languageFeatures, authManager, appConfig);
  }
}
