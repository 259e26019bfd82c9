/*
 * Dagger factory that takes Retrofit from its provider and hands it to AppModule.provideAdidasApi,
 * throwing if that method returns null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.adidas.api.AdidasApi;

/**
 * Dagger factory for AppModule.provideAdidasApi: the API is created from the Retrofit instance
 * that its provider gives on each get().
 */
public final class AppModule_ProvideAdidasApiFactory implements Factory<AdidasApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAdidasApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdidasApi get() {
    return provideAdidasApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideAdidasApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAdidasApiFactory(module, retrofitProvider);
  }

  /**
   * Separate from get(), so a caller that already has a Retrofit can build the API without going
   * through a provider; a null from the module method throws.
   */
  public static AdidasApi provideAdidasApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdidasApi(retrofit));
  }
}
