/*
 * Dagger Factory for SearchApi. get() obtains a Retrofit from its provider and passes it to
 * LegacyMatchModule.provideSearchApi, and Preconditions.checkNotNull turns a null result into an
 * exception with the given message.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.services.SearchApi;

public final class LegacyMatchModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  /**
   * Not resolved until get() is called. Each call asks the provider again rather than caching a
   * Retrofit here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LegacyMatchModule_ProvideSearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    return provideSearchApi(retrofitProvider.get());
  }

  public static LegacyMatchModule_ProvideSearchApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LegacyMatchModule_ProvideSearchApiFactory(retrofitProvider);
  }

  /**
   * Static form that takes the Retrofit directly, bypassing the provider.
   */
  public static SearchApi provideSearchApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        LegacyMatchModule.provideSearchApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
