/*
 * Turns a Retrofit instance into a TournamentApi by calling the static
 * MatchModule.provideTournamentApi with whatever the Retrofit provider returns at the moment get()
 * runs.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.TournamentApi;

public final class MatchModule_ProvideTournamentApiFactory implements Factory<TournamentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideTournamentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TournamentApi get() {
    return provideTournamentApi(retrofitProvider.get());
  }

  public static MatchModule_ProvideTournamentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideTournamentApiFactory(retrofitProvider);
  }

  public static TournamentApi provideTournamentApi(Retrofit retrofit) {
    // The null check makes a null TournamentApi from the module fail here with a
    // NullPointerException and this message, instead of surfacing later at the call site that uses
    // the API.
    return Preconditions.checkNotNull(MatchModule.provideTournamentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
