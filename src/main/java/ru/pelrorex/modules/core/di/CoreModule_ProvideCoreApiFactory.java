/*
 * Supplies the CoreApi bound through CoreModule.provideCoreApi. get() takes a Retrofit from
 * retrofitProvider and gives it, with the module, to the static provideCoreApi, which calls the
 * module method and null-checks the result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.CoreApi;

/**
 * Dagger factory for CoreModule.provideCoreApi; each get() asks the providers again, so it builds
 * a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideCoreApiFactory implements Factory<CoreApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideCoreApiFactory(CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreApi get() {
    // The Retrofit provider is asked on every call, so a Retrofit is shared across calls only when
    // its own binding is scoped.
    return provideCoreApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideCoreApiFactory create(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideCoreApiFactory(module, retrofitProvider);
  }

  public static CoreApi provideCoreApi(CoreModule instance, Retrofit retrofit) {
    // A null CoreApi from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreApi(retrofit));
  }
}
