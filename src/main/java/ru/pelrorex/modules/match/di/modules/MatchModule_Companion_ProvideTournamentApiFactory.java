/*
 * Supplies the TournamentApi service to the Dagger graph. get pulls a Retrofit from its provider
 * and passes it to the static provideTournamentApi, which delegates to MatchModule.Companion and
 * refuses a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.pelrorex.modules.match.api.TournamentApi;

/**
 * Builds the TournamentApi service from the injected Retrofit instance each time get is called.
 */
public final class MatchModule_Companion_ProvideTournamentApiFactory implements Factory<TournamentApi> {
  /**
   * A provider rather than a Retrofit, so the instance is requested only when get is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_Companion_ProvideTournamentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TournamentApi get() {
    return provideTournamentApi(retrofitProvider.get());
  }

  public static MatchModule_Companion_ProvideTournamentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_Companion_ProvideTournamentApiFactory(retrofitProvider);
  }

  public static TournamentApi provideTournamentApi(Retrofit retrofit) {
    // The check throws a NullPointerException when the module returns null, so no caller receives
    // a null TournamentApi.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTournamentApi(retrofit));
  }
}
