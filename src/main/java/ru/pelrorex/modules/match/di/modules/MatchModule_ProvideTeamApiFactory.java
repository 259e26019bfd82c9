/*
 * Provides TeamApi. get takes a Retrofit from the stored provider and routes it through
 * provideTeamApi, which delegates to MatchModule.provideTeamApi and throws NullPointerException on
 * a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.TeamApi;

public final class MatchModule_ProvideTeamApiFactory implements Factory<TeamApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideTeamApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamApi get() {
    return provideTeamApi(retrofitProvider.get());
  }

  /**
   * Only wraps the provider; Retrofit is not requested until get is called.
   */
  public static MatchModule_ProvideTeamApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideTeamApiFactory(retrofitProvider);
  }

  public static TeamApi provideTeamApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(MatchModule.provideTeamApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
