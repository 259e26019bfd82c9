/*
 * Builds a RecommenderRepository for Dagger from a RecommenderApi, the ApplicationConfig and an id
 * string. Unlike the core factories, it holds no module instance, because
 * FeedModule.provideRecommenderRepository is called statically. Each get() asks the three
 * providers in order and passes their values through the static helper, which refuses a null
 * repository.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.feed.api.RecommenderApi;
import ru.pelrorex.modules.feed.repositories.RecommenderRepository;

public final class FeedModule_ProvideRecommenderRepositoryFactory implements Factory<RecommenderRepository> {
  private final Provider<RecommenderApi> apiProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<String> androidIdProvider;

  public FeedModule_ProvideRecommenderRepositoryFactory(Provider<RecommenderApi> apiProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<String> androidIdProvider) {
    this.apiProvider = apiProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.androidIdProvider = androidIdProvider;
  }

  @Override
  public RecommenderRepository get() {
    // The providers are asked in the order api, config, then the id string. Nothing is cached, so
    // each call returns whatever the module method builds from freshly fetched values.
    return provideRecommenderRepository(apiProvider.get(), applicationConfigProvider.get(), androidIdProvider.get());
  }

  public static FeedModule_ProvideRecommenderRepositoryFactory create(
      Provider<RecommenderApi> apiProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<String> androidIdProvider) {
    return new FeedModule_ProvideRecommenderRepositoryFactory(apiProvider, applicationConfigProvider, androidIdProvider);
  }

  public static RecommenderRepository provideRecommenderRepository(RecommenderApi api,
      ApplicationConfig applicationConfig, String androidId) {
    RecommenderRepository repository = FeedModule.provideRecommenderRepository(api, applicationConfig, androidId);
    // Checking here means an injected RecommenderRepository is never null. A null result throws
    // NullPointerException with this message.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
