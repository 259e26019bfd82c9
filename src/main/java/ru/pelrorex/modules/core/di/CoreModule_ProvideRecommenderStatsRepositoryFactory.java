/*
 * Builds a RecommenderStatsRepository for Dagger by taking a RecommenderStatsApi from its provider
 * and passing it to the CoreModule instance's provides method. The module and provider are fixed
 * at construction. Each get() asks the provider again and goes through the static helper, which
 * turns a null repository into a NullPointerException.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.RecommenderStatsApi;
import ru.pelrorex.modules.core.repositories.RecommenderStatsRepository;

public final class CoreModule_ProvideRecommenderStatsRepositoryFactory implements Factory<RecommenderStatsRepository> {
  private final CoreModule module;

  private final Provider<RecommenderStatsApi> statsApiProvider;

  public CoreModule_ProvideRecommenderStatsRepositoryFactory(CoreModule module,
      Provider<RecommenderStatsApi> statsApiProvider) {
    this.module = module;
    this.statsApiProvider = statsApiProvider;
  }

  @Override
  public RecommenderStatsRepository get() {
    return provideRecommenderStatsRepository(module, statsApiProvider.get());
  }

  public static CoreModule_ProvideRecommenderStatsRepositoryFactory create(CoreModule module,
      Provider<RecommenderStatsApi> statsApiProvider) {
    return new CoreModule_ProvideRecommenderStatsRepositoryFactory(module, statsApiProvider);
  }

  /**
   * Callers that already hold an api can use this directly, skipping the provider.
   */
  public static RecommenderStatsRepository provideRecommenderStatsRepository(CoreModule instance,
      RecommenderStatsApi statsApi) {
    RecommenderStatsRepository repository = instance.provideRecommenderStatsRepository(statsApi);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
