/*
 * Supplies TourApiTournament: get fetches a Retrofit from the stored provider and passes it to
 * TourModule.Companion.provideTourApi. No instance is cached here, so each get calls both the
 * provider and the module method again; checkNotNullFromProvides throws NullPointerException if
 * the module returns null.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.tour.tournament.data.api.TourApiTournament;

public final class TourModule_Companion_ProvideTourApiFactory implements Factory<TourApiTournament> {
  private final Provider<Retrofit> retrofitProvider;

  public TourModule_Companion_ProvideTourApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TourApiTournament get() {
    return provideTourApi(retrofitProvider.get());
  }

  public static TourModule_Companion_ProvideTourApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TourModule_Companion_ProvideTourApiFactory(retrofitProvider);
  }

  public static TourApiTournament provideTourApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TourModule.Companion.provideTourApi(retrofit));
  }
}
