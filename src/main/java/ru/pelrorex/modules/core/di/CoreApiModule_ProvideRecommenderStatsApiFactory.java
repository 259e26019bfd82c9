/*
 * Dagger factory that supplies RecommenderStatsApi by passing the Retrofit instance to
 * CoreApiModule.provideRecommenderStatsApi. It fails fast if the module method returns null.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.RecommenderStatsApi;

public final class CoreApiModule_ProvideRecommenderStatsApiFactory implements Factory<RecommenderStatsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_ProvideRecommenderStatsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommenderStatsApi get() {
    // A Retrofit instance is requested from the provider on every get(), and the module method is
    // run again each time.
    return provideRecommenderStatsApi(retrofitProvider.get());
  }

  public static CoreApiModule_ProvideRecommenderStatsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_ProvideRecommenderStatsApiFactory(retrofitProvider);
  }

  public static RecommenderStatsApi provideRecommenderStatsApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        CoreApiModule.provideRecommenderStatsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
