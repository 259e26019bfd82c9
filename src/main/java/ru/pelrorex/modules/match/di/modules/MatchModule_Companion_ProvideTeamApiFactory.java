/*
 * Supplies the TeamApi service to the Dagger graph. get takes a Retrofit from the stored provider
 * and passes it to the static provideTeamApi, which calls MatchModule.Companion and refuses a null
 * result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.pelrorex.modules.match.api.TeamApi;

/**
 * Builds the TeamApi service from the injected Retrofit instance each time get is called.
 */
public final class MatchModule_Companion_ProvideTeamApiFactory implements Factory<TeamApi> {
  /**
   * Held as a provider so Retrofit is requested only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_Companion_ProvideTeamApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamApi get() {
    return provideTeamApi(retrofitProvider.get());
  }

  public static MatchModule_Companion_ProvideTeamApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_Companion_ProvideTeamApiFactory(retrofitProvider);
  }

  public static TeamApi provideTeamApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a missing TeamApi fails here
    // rather than at its first use.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTeamApi(retrofit));
  }
}
