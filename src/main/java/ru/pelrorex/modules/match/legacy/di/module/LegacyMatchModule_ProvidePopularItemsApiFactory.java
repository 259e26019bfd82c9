/*
 * Dagger Factory for PopularItemsApi. Each get() fetches a Retrofit from the provider and hands it
 * to LegacyMatchModule.providePopularItemsApi. A null from the module fails fast with the given
 * message instead of reaching injection sites.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.PopularItemsApi;

public final class LegacyMatchModule_ProvidePopularItemsApiFactory
        implements Factory<PopularItemsApi> {
  /**
   * Read lazily inside get(), so this factory can be built before any Retrofit exists.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LegacyMatchModule_ProvidePopularItemsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PopularItemsApi get() {
    return providePopularItemsApi(retrofitProvider.get());
  }

  public static LegacyMatchModule_ProvidePopularItemsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyMatchModule_ProvidePopularItemsApiFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance when a Retrofit is already at hand. The null check is the
   * same.
   */
  public static PopularItemsApi providePopularItemsApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        LegacyMatchModule.providePopularItemsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
