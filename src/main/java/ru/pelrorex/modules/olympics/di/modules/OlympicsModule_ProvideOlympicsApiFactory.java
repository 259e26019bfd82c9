/*
 * Supplies OlympicsApi to Dagger. Each get() reads Retrofit from its provider and passes it
 * through the static provideOlympicsApi to OlympicsModule.provideOlympicsApi, and
 * checkNotNullFromProvides rejects a null result.
 */
package ru.pelrorex.modules.olympics.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.olympics.api.OlympicsApi;

/**
 * Dagger factory of OlympicsModule.provideOlympicsApi: the API from the graph's Retrofit.
 */
public final class OlympicsModule_ProvideOlympicsApiFactory implements Factory<OlympicsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public OlympicsModule_ProvideOlympicsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OlympicsApi get() {
    // The factory keeps no instance, so whether the API is shared depends on how the binding is
    // scoped.
    return provideOlympicsApi(retrofitProvider.get());
  }

  public static OlympicsModule_ProvideOlympicsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new OlympicsModule_ProvideOlympicsApiFactory(retrofitProvider);
  }

  public static OlympicsApi provideOlympicsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(OlympicsModule.provideOlympicsApi(retrofit));
  }
}
