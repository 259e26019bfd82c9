/*
 * Builds the free-casts matches API for Dagger. Each get takes a Retrofit from the injected
 * provider and hands it to AdsModule.Companion.provideFreeCastsApi, and a null result is rejected.
 */
package ru.pelrorex.modules.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.ads.custom.freecasts.TopBettingMatchesApi;

public final class AdsModule_Companion_ProvideFreeCastsApiFactory implements Factory<TopBettingMatchesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AdsModule_Companion_ProvideFreeCastsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TopBettingMatchesApi get() {
    // The Retrofit provider is queried on every get. Whether the same Retrofit is reused therefore
    // depends on that provider, not on this factory.
    return provideFreeCastsApi(retrofitProvider.get());
  }

  public static AdsModule_Companion_ProvideFreeCastsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AdsModule_Companion_ProvideFreeCastsApiFactory(retrofitProvider);
  }

  public static TopBettingMatchesApi provideFreeCastsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AdsModule.Companion.provideFreeCastsApi(retrofit));
  }
}
