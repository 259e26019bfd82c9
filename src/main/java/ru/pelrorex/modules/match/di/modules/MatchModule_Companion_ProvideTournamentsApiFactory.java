/*
 * Provides the TournamentsApi service to Dagger by passing the Retrofit instance from its provider
 * to MatchModule.Companion.provideTournamentsApi. A null result from that method raises
 * NullPointerException.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.services.TournamentsApi;

public final class MatchModule_Companion_ProvideTournamentsApiFactory implements Factory<TournamentsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_Companion_ProvideTournamentsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TournamentsApi get() {
    return provideTournamentsApi(retrofitProvider.get());
  }

  /**
   * Each create() call returns a new factory bound to the given provider, and separate factories
   * share no state.
   */
  public static MatchModule_Companion_ProvideTournamentsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MatchModule_Companion_ProvideTournamentsApiFactory(retrofitProvider);
  }

  public static TournamentsApi provideTournamentsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTournamentsApi(retrofit));
  }
}
