/*
 * Dagger factory for TeamApi: each get pulls a Retrofit from the held provider and passes it to
 * provideTeamApi on the LegacyMatchModule singleton.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.TeamApi;

public final class LegacyMatchModule_ProvideTeamApiFactory implements Factory<TeamApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LegacyMatchModule_ProvideTeamApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamApi get() {
    return provideTeamApi(retrofitProvider.get());
  }

  public static LegacyMatchModule_ProvideTeamApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyMatchModule_ProvideTeamApiFactory(retrofitProvider);
  }

  public static TeamApi provideTeamApi(Retrofit retrofit) {
    // A null result from the module throws at injection time rather than leaving a null TeamApi
    // for callers.
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideTeamApi(retrofit));
  }
}
