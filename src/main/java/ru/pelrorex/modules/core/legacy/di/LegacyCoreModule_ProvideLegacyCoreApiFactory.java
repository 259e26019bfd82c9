/*
 * Supplies the legacy CoreApi by asking the single LegacyCoreModule INSTANCE to build it from a
 * Retrofit instance obtained from the provider.
 */
package ru.pelrorex.modules.core.legacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.legacy.api.services.CoreApi;

public final class LegacyCoreModule_ProvideLegacyCoreApiFactory implements Factory<CoreApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LegacyCoreModule_ProvideLegacyCoreApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreApi get() {
    return provideLegacyCoreApi(retrofitProvider.get());
  }

  public static LegacyCoreModule_ProvideLegacyCoreApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LegacyCoreModule_ProvideLegacyCoreApiFactory(retrofitProvider);
  }

  public static CoreApi provideLegacyCoreApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null CoreApi.
    return Preconditions.checkNotNullFromProvides(LegacyCoreModule.INSTANCE.provideLegacyCoreApi(retrofit));
  }
}
