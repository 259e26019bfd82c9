/*
 * Supplies a RecommenderStatsApi built from a Retrofit that get() fetches from its provider and
 * passes to CoreModule.provideRecommenderStatsApi. The constructor and create() only keep the
 * provider, so Retrofit is requested lazily. The static method turns a null module result into an
 * exception.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.RecommenderStatsApi;

public final class CoreModule_ProvideRecommenderStatsApiFactory implements Factory<RecommenderStatsApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideRecommenderStatsApiFactory(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public RecommenderStatsApi get() {
    return provideRecommenderStatsApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideRecommenderStatsApiFactory create(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideRecommenderStatsApiFactory(module, retrofitProvider);
  }

  /**
   * Usable directly with an existing Retrofit, bypassing the provider.
   */
  public static RecommenderStatsApi provideRecommenderStatsApi(CoreModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecommenderStatsApi(retrofit));
  }
}
