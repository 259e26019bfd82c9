/*
 * Supplies MatchVideoApi to the graph. On each get it passes a Retrofit from its provider into the
 * companion method of LegacyMatchModule, and this class keeps no cached result between calls.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.services.MatchVideoApi;

/**
 * Builds MatchVideoApi from Retrofit through LegacyMatchModule.provideVideoApi. A null fails on
 * provision.
 */
public final class LegacyMatchModule_Companion_ProvideVideoApiFactory implements Factory<MatchVideoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LegacyMatchModule_Companion_ProvideVideoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchVideoApi get() {
    // A Retrofit is requested from the provider each time; whether it is shared between calls
    // depends on that provider's scope.
    return provideVideoApi(retrofitProvider.get());
  }

  public static LegacyMatchModule_Companion_ProvideVideoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyMatchModule_Companion_ProvideVideoApiFactory(retrofitProvider);
  }

  public static MatchVideoApi provideVideoApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.Companion.provideVideoApi(retrofit));
  }
}
