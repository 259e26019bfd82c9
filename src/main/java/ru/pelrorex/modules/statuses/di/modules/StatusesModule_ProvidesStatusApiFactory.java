/*
 * Supplies the StatusApi service that StatusesModule builds from a Retrofit instance. The Retrofit
 * comes from a stored Provider, read only when get is called, so building this factory does not
 * request Retrofit. Each get calls the module again with whatever Retrofit the provider returns,
 * and a null result throws.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.statuses.api.services.StatusApi;

public final class StatusesModule_ProvidesStatusApiFactory implements Factory<StatusApi> {
  private final Provider<Retrofit> retrofitProvider;

  public StatusesModule_ProvidesStatusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatusApi get() {
    return providesStatusApi(retrofitProvider.get());
  }

  public static StatusesModule_ProvidesStatusApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new StatusesModule_ProvidesStatusApiFactory(retrofitProvider);
  }

  public static StatusApi providesStatusApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(StatusesModule.providesStatusApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
