/*
 * Dagger factory for LegacyTournamentApi: each get pulls a Retrofit from the held provider and
 * passes it to provideTournamentApi on the LegacyMatchModule singleton.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.services.LegacyTournamentApi;

public final class LegacyMatchModule_ProvideTournamentApiFactory implements Factory<LegacyTournamentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LegacyMatchModule_ProvideTournamentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LegacyTournamentApi get() {
    // The provider is asked for Retrofit on every get, so whether one Retrofit is reused depends
    // on that provider's scope.
    return provideTournamentApi(retrofitProvider.get());
  }

  public static LegacyMatchModule_ProvideTournamentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LegacyMatchModule_ProvideTournamentApiFactory(retrofitProvider);
  }

  public static LegacyTournamentApi provideTournamentApi(Retrofit retrofit) {
    // A null from the module throws here instead of reaching injected fields.
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideTournamentApi(retrofit));
  }
}
