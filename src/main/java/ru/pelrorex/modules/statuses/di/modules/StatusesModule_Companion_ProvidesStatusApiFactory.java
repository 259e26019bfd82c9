/*
 * Supplies a StatusApi built from a Retrofit instance to the Dagger graph. get fetches Retrofit
 * from the stored provider at each call and passes it to
 * StatusesModule.Companion.providesStatusApi, rejecting a null result. create returns a new
 * factory each time, because every factory wraps its own provider.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.statuses.api.services.StatusApi;

public final class StatusesModule_Companion_ProvidesStatusApiFactory implements Factory<StatusApi> {
  /**
   * This provider is read on every get(), so each call builds its API object from whatever
   * Retrofit binding is current.
   */
  private final Provider<Retrofit> retrofitProvider;

  public StatusesModule_Companion_ProvidesStatusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatusApi get() {
    return providesStatusApi(retrofitProvider.get());
  }

  public static StatusesModule_Companion_ProvidesStatusApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new StatusesModule_Companion_ProvidesStatusApiFactory(retrofitProvider);
  }

  public static StatusApi providesStatusApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(StatusesModule.Companion.providesStatusApi(retrofit));
  }
}
