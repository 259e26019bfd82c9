/*
 * Supplies the NikeApi binding: each get() call takes a Retrofit instance from its provider and
 * hands it to AppModule.provideNikeApi.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.nike.NikeApi;

public final class AppModule_ProvideNikeApiFactory implements Factory<NikeApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideNikeApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NikeApi get() {
    // The Retrofit provider is asked anew on each call, and a null from the module method becomes
    // an exception rather than reaching callers.
    return Preconditions.checkNotNull(
        module.provideNikeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NikeApi> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideNikeApiFactory(module, retrofitProvider);
  }
}
