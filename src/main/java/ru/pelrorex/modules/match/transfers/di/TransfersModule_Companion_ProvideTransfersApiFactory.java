/*
 * Lets Dagger obtain TransfersApi from a Retrofit provider: get() pulls a Retrofit and passes it
 * to the static provideTransfersApi, which calls the module companion and rejects a null result.
 */
package ru.pelrorex.modules.match.transfers.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.transfers.data.api.TransfersApi;

/**
 * Supplies TransfersApi from the injected Retrofit instance through the module's companion; a new
 * API object is created on every get().
 */
public final class TransfersModule_Companion_ProvideTransfersApiFactory implements Factory<TransfersApi> {
  private final Provider<Retrofit> retrofitProvider;

  public TransfersModule_Companion_ProvideTransfersApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransfersApi get() {
    // The Retrofit is fetched from its provider at each call, not held by the factory.
    return provideTransfersApi(retrofitProvider.get());
  }

  public static TransfersModule_Companion_ProvideTransfersApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TransfersModule_Companion_ProvideTransfersApiFactory(retrofitProvider);
  }

  public static TransfersApi provideTransfersApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so callers never receive a null TransfersApi.
    return Preconditions.checkNotNullFromProvides(TransfersModule.Companion.provideTransfersApi(retrofit));
  }
}
