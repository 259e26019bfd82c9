/*
 * Supplies the RateApi bound through CoreModule.provideRateApi. get() fetches a Retrofit from
 * retrofitProvider and passes it with the module to the static provideRateApi, which calls the
 * module method and null-checks the result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.RateApi;

/**
 * Dagger factory for CoreModule.provideRateApi; each get() asks the providers again, so it builds
 * a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideRateApiFactory implements Factory<RateApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideRateApiFactory(CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RateApi get() {
    // The Retrofit provider is asked again on every call, so this factory caches neither the
    // Retrofit nor the RateApi.
    return provideRateApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideRateApiFactory create(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideRateApiFactory(module, retrofitProvider);
  }

  public static RateApi provideRateApi(CoreModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRateApi(retrofit));
  }
}
