/*
 * Builds the PushApi from a Retrofit instance: get pulls Retrofit from its provider and passes it
 * to the module's providePushApi, whose non-null result is returned.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.PushApi;

public final class CoreModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvidePushApiFactory(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushApi get() {
    return providePushApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvidePushApiFactory create(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvidePushApiFactory(module, retrofitProvider);
  }

  public static PushApi providePushApi(CoreModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null; the static form lets
    // callers skip the factory instance.
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(retrofit));
  }
}
