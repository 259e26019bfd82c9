/*
 * Creates the special targeting segments API for Dagger. get fetches a Retrofit from the provider
 * given at construction and passes it to AdsModule.Companion.provideSpecialTargetingSegmentsApi,
 * and a null result raises an exception.
 */
package ru.pelrorex.modules.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.ads.framework.unite.special.segments.SpecialTargetingSegmentsApi;

public final class AdsModule_Companion_ProvideSpecialTargetingSegmentsApiFactory implements Factory<SpecialTargetingSegmentsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AdsModule_Companion_ProvideSpecialTargetingSegmentsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpecialTargetingSegmentsApi get() {
    return provideSpecialTargetingSegmentsApi(retrofitProvider.get());
  }

  /**
   * create only wraps the constructor. Each call yields a new factory bound to the given provider,
   * unlike the dependency-free factories here that share one held instance.
   */
  public static AdsModule_Companion_ProvideSpecialTargetingSegmentsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AdsModule_Companion_ProvideSpecialTargetingSegmentsApiFactory(retrofitProvider);
  }

  public static SpecialTargetingSegmentsApi provideSpecialTargetingSegmentsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AdsModule.Companion.provideSpecialTargetingSegmentsApi(retrofit));
  }
}
