/*
 * Dagger factory for TournamentRepository, which has the same shape as the team repository's
 * factory. A LanguageFeatures value is taken from its provider immediately on get(). The Retrofit
 * and GraphQL tournament sources are handed over as Lazy wrappers, so a source is only created
 * once the repository first asks for it.
 */
package ru.pelrorex.modules.match.repository.tournament;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.api.source.TournamentRetrofitSource;
import ru.pelrorex.modules.match.new_api.source.TournamentGraphQlSource;

public final class TournamentRepository_Factory implements Factory<TournamentRepository> {
  private final Provider<TournamentRetrofitSource> retrofitSourceProvider;

  private final Provider<TournamentGraphQlSource> graphQlSourceProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public TournamentRepository_Factory(Provider<TournamentRetrofitSource> retrofitSourceProvider,
      Provider<TournamentGraphQlSource> graphQlSourceProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.retrofitSourceProvider = retrofitSourceProvider;
    this.graphQlSourceProvider = graphQlSourceProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public TournamentRepository get() {
    // DoubleCheck.lazy gives a thread-safe Lazy that calls its provider at most once and then
    // reuses the result. Because new wrappers are built on each call, two repositories do not
    // share those cached values.
    return newInstance(DoubleCheck.lazy(retrofitSourceProvider), DoubleCheck.lazy(graphQlSourceProvider), languageFeaturesProvider.get());
  }

  public static TournamentRepository_Factory create(
      Provider<TournamentRetrofitSource> retrofitSourceProvider,
      Provider<TournamentGraphQlSource> graphQlSourceProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new TournamentRepository_Factory(retrofitSourceProvider, graphQlSourceProvider, languageFeaturesProvider);
  }

  public static TournamentRepository newInstance(Lazy<TournamentRetrofitSource> retrofitSource,
      Lazy<TournamentGraphQlSource> graphQlSource, LanguageFeatures languageFeatures) {
    return new TournamentRepository(retrofitSource, graphQlSource, languageFeatures);
  }
}
