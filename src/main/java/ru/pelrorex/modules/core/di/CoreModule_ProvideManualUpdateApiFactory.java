/*
 * Supplies the ManualUpdateApi bound through CoreModule.provideManualUpdateApi. get() obtains a
 * Retrofit from retrofitProvider and passes it with the module to the static
 * provideManualUpdateApi, which calls the module method and null-checks what it returns.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.manualupdate.data.api.ManualUpdateApi;

/**
 * Dagger factory for CoreModule.provideManualUpdateApi; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideManualUpdateApiFactory implements Factory<ManualUpdateApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideManualUpdateApiFactory(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManualUpdateApi get() {
    // A Retrofit is obtained for every call, so the same instance is reused only when the Retrofit
    // binding is scoped.
    return provideManualUpdateApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideManualUpdateApiFactory create(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideManualUpdateApiFactory(module, retrofitProvider);
  }

  public static ManualUpdateApi provideManualUpdateApi(CoreModule instance, Retrofit retrofit) {
    // A null ManualUpdateApi from the module method leads to a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideManualUpdateApi(retrofit));
  }
}
