/*
 * A Dagger factory that supplies the tournament API. Each call to get() takes a Retrofit instance
 * from its provider and passes it to TourModule.provideTourApi. create wraps a provider, and the
 * static provideTourApi can also be called directly; both paths throw rather than return null.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.tour.api.TourApiTournament;

public final class TourModule_ProvideTourApiFactory implements Factory<TourApiTournament> {
  private final Provider<Retrofit> retrofitProvider;

  public TourModule_ProvideTourApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TourApiTournament get() {
    return provideTourApi(retrofitProvider.get());
  }

  public static TourModule_ProvideTourApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TourModule_ProvideTourApiFactory(retrofitProvider);
  }

  public static TourApiTournament provideTourApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(TourModule.provideTourApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
