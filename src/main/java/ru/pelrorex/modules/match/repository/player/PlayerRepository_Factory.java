/*
 * Supplies PlayerRepository instances built from a PlayerRetrofitSource, a PlayerGraphQlSource and
 * LanguageFeatures. On each get(), both sources are wrapped with DoubleCheck.lazy, so neither is
 * built until the repository first asks for it. LanguageFeatures is resolved immediately.
 * newInstance forwards the two Lazy handles and the features object to the PlayerRepository
 * constructor in that order.
 */
package ru.pelrorex.modules.match.repository.player;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.api.source.PlayerRetrofitSource;
import ru.pelrorex.modules.match.new_api.source.PlayerGraphQlSource;

public final class PlayerRepository_Factory implements Factory<PlayerRepository> {
  private final Provider<PlayerRetrofitSource> retrofitSourceProvider;

  private final Provider<PlayerGraphQlSource> graphQlSourceProvider;

  private final Provider<LanguageFeatures> langFeaturesProvider;

  public PlayerRepository_Factory(Provider<PlayerRetrofitSource> retrofitSourceProvider,
      Provider<PlayerGraphQlSource> graphQlSourceProvider,
      Provider<LanguageFeatures> langFeaturesProvider) {
    this.retrofitSourceProvider = retrofitSourceProvider;
    this.graphQlSourceProvider = graphQlSourceProvider;
    this.langFeaturesProvider = langFeaturesProvider;
  }

  @Override
  public PlayerRepository get() {
    // A new Lazy wrapper is made on each call, unless the provider is already a Lazy, so each
    // repository memoizes its own sources. A source the repository never touches is never created.
    return newInstance(DoubleCheck.lazy(retrofitSourceProvider), DoubleCheck.lazy(graphQlSourceProvider), langFeaturesProvider.get());
  }

  public static PlayerRepository_Factory create(
      Provider<PlayerRetrofitSource> retrofitSourceProvider,
      Provider<PlayerGraphQlSource> graphQlSourceProvider,
      Provider<LanguageFeatures> langFeaturesProvider) {
    return new PlayerRepository_Factory(retrofitSourceProvider, graphQlSourceProvider, langFeaturesProvider);
  }

  public static PlayerRepository newInstance(Lazy<PlayerRetrofitSource> retrofitSourceLazy,
      Lazy<PlayerGraphQlSource> graphQlSourceLazy, LanguageFeatures langFeatures) {
    return new PlayerRepository(retrofitSourceLazy, graphQlSourceLazy, langFeatures);
  }
}
