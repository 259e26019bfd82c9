/*
 * Dagger factory that creates a RecommenderHelper from six injected providers. get resolves the
 * providers on each call and builds a new helper. The stats repository is the exception: it is
 * passed as a Lazy, so it is only obtained when the helper first asks for it. create is how a
 * component gets the factory, and newInstance builds a helper from values already in hand.
 */
package ru.pelrorex.modules.core.api.helper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ab.tests.RecommenderABTest;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.repositories.RecommenderStatsRepository;

public final class RecommenderHelper_Factory implements Factory<RecommenderHelper> {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider;

  private final Provider<String> androidIdProvider;

  private final Provider<RecommenderABTest> recommenderABTestProvider;

  public RecommenderHelper_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<FunctionsConfig> functionsConfigProvider, Provider<AuthManager> authManagerProvider,
      Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider,
      Provider<String> androidIdProvider, Provider<RecommenderABTest> recommenderABTestProvider) {
    this.appConfigProvider = appConfigProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.authManagerProvider = authManagerProvider;
    this.recommenderStatsRepositoryProvider = recommenderStatsRepositoryProvider;
    this.androidIdProvider = androidIdProvider;
    this.recommenderABTestProvider = recommenderABTestProvider;
  }

  @Override
  public RecommenderHelper get() {
    // DoubleCheck.lazy fetches the repository from its provider on the first Lazy.get and returns
    // that same instance on later calls, so the Lazy never rebuilds it.
    return newInstance(appConfigProvider.get(), functionsConfigProvider.get(), authManagerProvider.get(), DoubleCheck.lazy(recommenderStatsRepositoryProvider), androidIdProvider.get(), recommenderABTestProvider.get());
  }

  /**
   * This static entry point only stores the providers, and none of them is called until get.
   */
  public static RecommenderHelper_Factory create(Provider<ApplicationConfig> appConfigProvider,
      Provider<FunctionsConfig> functionsConfigProvider, Provider<AuthManager> authManagerProvider,
      Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider,
      Provider<String> androidIdProvider, Provider<RecommenderABTest> recommenderABTestProvider) {
    return new RecommenderHelper_Factory(appConfigProvider, functionsConfigProvider, authManagerProvider, recommenderStatsRepositoryProvider, androidIdProvider, recommenderABTestProvider);
  }

  /**
   * It takes the repository already wrapped in a Lazy, so callers outside Dagger must supply their
   * own Lazy.
   */
  public static RecommenderHelper newInstance(ApplicationConfig appConfig,
      FunctionsConfig functionsConfig, AuthManager authManager,
      Lazy<RecommenderStatsRepository> recommenderStatsRepository, String androidId,
      RecommenderABTest recommenderABTest) {
    return new RecommenderHelper(appConfig, functionsConfig, authManager, recommenderStatsRepository, androidId, recommenderABTest);
  }
}
