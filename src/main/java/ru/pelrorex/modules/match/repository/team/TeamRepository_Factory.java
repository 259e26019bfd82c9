/*
 * Dagger factory for TeamRepository, which needs two team data sources and a LanguageFeatures
 * value. Only LanguageFeatures is resolved eagerly in get(). The Retrofit and GraphQL sources are
 * wrapped with DoubleCheck.lazy, so neither is requested from its provider until the repository
 * first calls get() on its Lazy, and after that each Lazy returns its cached value.
 */
package ru.pelrorex.modules.match.repository.team;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.api.source.TeamRetrofitSource;
import ru.pelrorex.modules.match.new_api.source.TeamGraphQlSource;

public final class TeamRepository_Factory implements Factory<TeamRepository> {
  private final Provider<TeamRetrofitSource> retrofitSourceProvider;

  private final Provider<TeamGraphQlSource> graphQlSourceProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public TeamRepository_Factory(Provider<TeamRetrofitSource> retrofitSourceProvider,
      Provider<TeamGraphQlSource> graphQlSourceProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.retrofitSourceProvider = retrofitSourceProvider;
    this.graphQlSourceProvider = graphQlSourceProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public TeamRepository get() {
    // A new pair of Lazy wrappers is made on every call, so caching is per repository instance;
    // whether two repositories end up with the same source object depends only on how the
    // providers themselves are scoped.
    return newInstance(DoubleCheck.lazy(retrofitSourceProvider), DoubleCheck.lazy(graphQlSourceProvider), languageFeaturesProvider.get());
  }

  public static TeamRepository_Factory create(
      Provider<TeamRetrofitSource> retrofitSourceProvider,
      Provider<TeamGraphQlSource> graphQlSourceProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new TeamRepository_Factory(retrofitSourceProvider, graphQlSourceProvider, languageFeaturesProvider);
  }

  public static TeamRepository newInstance(Lazy<TeamRetrofitSource> retrofitSource,
      Lazy<TeamGraphQlSource> graphQlSource, LanguageFeatures languageFeatures) {
    return new TeamRepository(retrofitSource, graphQlSource, languageFeatures);
  }
}
