/*
 * Dagger factory that builds a RecommenderStatsHelper from four providers. It holds the config,
 * auth manager, repository and Android id providers passed to create(). Each get() makes a new
 * helper and asks each provider again, except for the repository. The repository provider is
 * handed over wrapped in a Lazy, so it is only resolved when the helper first asks for it.
 */
package ru.pelrorex.modules.core.api.helper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.repositories.RecommenderStatsRepository;

public final class RecommenderStatsHelper_Factory implements Factory<RecommenderStatsHelper> {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider;

  /**
   * The Android id is injected as a plain String, and get() reads it when each helper is built.
   */
  private final Provider<String> androidIdProvider;

  public RecommenderStatsHelper_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider,
      Provider<String> androidIdProvider) {
    this.appConfigProvider = appConfigProvider;
    this.authManagerProvider = authManagerProvider;
    this.recommenderStatsRepositoryProvider = recommenderStatsRepositoryProvider;
    this.androidIdProvider = androidIdProvider;
  }

  @Override public RecommenderStatsHelper get() {
    // DoubleCheck.lazy keeps the repository from being built while the helper is constructed; the
    // helper's first call resolves it, and later calls on that Lazy return the same instance.
    return new RecommenderStatsHelper(
        appConfigProvider.get(),
        authManagerProvider.get(),
        DoubleCheck.lazy(recommenderStatsRepositoryProvider),
        androidIdProvider.get());
  }

  /**
   * Static entry point that takes the same four providers as the constructor and passes them on in
   * the same order.
   */
  public static RecommenderStatsHelper_Factory create(
      Provider<ApplicationConfig> appConfigProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider,
      Provider<String> androidIdProvider) {
    return new RecommenderStatsHelper_Factory(
        appConfigProvider, authManagerProvider, recommenderStatsRepositoryProvider, androidIdProvider);
  }
}
