/*
 * Builds a RecommenderStatsHelper for Dagger by passing an application config, an auth manager, a
 * stats repository and an id string from their providers to the CoreModule instance's provides
 * method. The constructor only stores the providers. Each get() asks all four providers again and
 * goes through the static provideRecommenderHelper, which rejects a null result. Nothing is cached
 * here, so any scoping has to wrap this factory.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.helper.RecommenderStatsHelper;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.repositories.RecommenderStatsRepository;

public final class CoreModule_ProvideRecommenderHelperFactory implements Factory<RecommenderStatsHelper> {
  private final CoreModule module;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider;

  private final Provider<String> androidIdProvider;

  public CoreModule_ProvideRecommenderHelperFactory(
      CoreModule module,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider,
      Provider<String> androidIdProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.authManagerProvider = authManagerProvider;
    this.recommenderStatsRepositoryProvider = recommenderStatsRepositoryProvider;
    this.androidIdProvider = androidIdProvider;
  }

  @Override
  public RecommenderStatsHelper get() {
    // Providers are asked in argument order (config, auth, repository, then the id string), so if
    // one throws, the ones after it are never called.
    return provideRecommenderHelper(module, appConfigProvider.get(), authManagerProvider.get(), recommenderStatsRepositoryProvider.get(), androidIdProvider.get());
  }

  public static CoreModule_ProvideRecommenderHelperFactory create(
      CoreModule module,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<RecommenderStatsRepository> recommenderStatsRepositoryProvider,
      Provider<String> androidIdProvider) {
    return new CoreModule_ProvideRecommenderHelperFactory(module, appConfigProvider, authManagerProvider, recommenderStatsRepositoryProvider, androidIdProvider);
  }

  /**
   * Being static, this lets a caller that already holds the four values build the helper without a
   * factory instance or providers.
   */
  public static RecommenderStatsHelper provideRecommenderHelper(CoreModule instance,
      ApplicationConfig appConfig, AuthManager auth,
      RecommenderStatsRepository recommenderStatsRepository, String androidId) {
    RecommenderStatsHelper helper = instance.provideRecommenderHelper(appConfig, auth, recommenderStatsRepository, androidId);
    // A null from the module method becomes a NullPointerException with this message, so no null
    // helper ever reaches an injection site.
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
