/*
 * Supplies a GeoApi by resolving Retrofit from its provider inside get() and passing it to
 * CoreModule.provideGeoApi. The Retrofit dependency is looked up only when get() is called, never
 * in the constructor or create(). The static provide method throws instead of returning null.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.GeoApi;

public final class CoreModule_ProvideGeoApiFactory implements Factory<GeoApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideGeoApiFactory(CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public GeoApi get() {
    return provideGeoApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideGeoApiFactory create(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideGeoApiFactory(module, retrofitProvider);
  }

  public static GeoApi provideGeoApi(CoreModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeoApi(retrofit));
  }
}
