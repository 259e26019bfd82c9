/*
 * Supplies the FavoritesApi bound through CoreModule.provideFavoritesApi. On each get() a Retrofit
 * is fetched from retrofitProvider and handed, together with the module, to the static
 * provideFavoritesApi, which calls the module method and refuses a null result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.FavoritesApi;

/**
 * Dagger factory for CoreModule.provideFavoritesApi; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideFavoritesApiFactory implements Factory<FavoritesApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideFavoritesApiFactory(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoritesApi get() {
    // The Retrofit is resolved at this point, not at construction, so building the factory creates
    // no Retrofit.
    return provideFavoritesApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideFavoritesApiFactory create(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideFavoritesApiFactory(module, retrofitProvider);
  }

  public static FavoritesApi provideFavoritesApi(CoreModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesApi(retrofit));
  }
}
