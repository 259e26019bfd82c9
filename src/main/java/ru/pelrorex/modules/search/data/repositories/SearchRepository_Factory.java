/*
 * Supplies SearchRepository objects that hold a SearchRetrofitSource and a SearchGraphQlSource,
 * together with the application config and language features. The two sources are passed in as
 * Lazy wrappers, so a repository can be created without building either source. Config and
 * language features are resolved straight away in get.
 */
package ru.pelrorex.modules.search.data.repositories;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.search.data.new_api.source.SearchGraphQlSource;
import ru.pelrorex.modules.search.data.new_api.source.SearchRetrofitSource;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<SearchRetrofitSource> retrofitDataSourceProvider;

  private final Provider<SearchGraphQlSource> graphQlDataSourceProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public SearchRepository_Factory(Provider<SearchRetrofitSource> retrofitDataSourceProvider,
      Provider<SearchGraphQlSource> graphQlDataSourceProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
    this.graphQlDataSourceProvider = graphQlDataSourceProvider;
    this.appConfigProvider = appConfigProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public SearchRepository get() {
    // Each DoubleCheck.lazy call makes a separate Lazy, so a source is built when this repository
    // first calls get on it and is then cached and reused. If the repository never touches one of
    // the sources, that source's provider is never asked; appConfigProvider and
    // languageFeaturesProvider are read right away.
    return newInstance(DoubleCheck.lazy(retrofitDataSourceProvider), DoubleCheck.lazy(graphQlDataSourceProvider), appConfigProvider.get(), languageFeaturesProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<SearchRetrofitSource> retrofitDataSourceProvider,
      Provider<SearchGraphQlSource> graphQlDataSourceProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new SearchRepository_Factory(retrofitDataSourceProvider, graphQlDataSourceProvider, appConfigProvider, languageFeaturesProvider);
  }

  /**
   * Static path for callers that already hold Lazy sources, for example ones wrapped with
   * DoubleCheck.lazy.
   */
  public static SearchRepository newInstance(Lazy<SearchRetrofitSource> retrofitDataSource,
      Lazy<SearchGraphQlSource> graphQlDataSource, ApplicationConfig appConfig,
      LanguageFeatures languageFeatures) {
    return new SearchRepository(retrofitDataSource, graphQlDataSource, appConfig, languageFeatures);
  }
}
