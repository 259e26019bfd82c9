/*
 * Dagger factory for PlayoffApi. get takes a Retrofit from its provider and passes it to the
 * static provideTeamApi, which calls PlayoffModule.provideTeamApi.
 */
package ru.pelrorex.modules.playoff.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.playoff.api.PlayoffApi;

/**
 * Builds PlayoffApi from the injected Retrofit instance through PlayoffModule. A null from the
 * module fails on provision.
 */
public final class PlayoffModule_ProvideTeamApiFactory implements Factory<PlayoffApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PlayoffModule_ProvideTeamApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayoffApi get() {
    // Nothing is cached here: each get asks the module for an API again, with the Retrofit the
    // provider gives at that moment.
    return provideTeamApi(retrofitProvider.get());
  }

  public static PlayoffModule_ProvideTeamApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PlayoffModule_ProvideTeamApiFactory(retrofitProvider);
  }

  public static PlayoffApi provideTeamApi(Retrofit retrofit) {
    // A null returned by the module throws here, at provision, rather than later at use.
    return Preconditions.checkNotNullFromProvides(PlayoffModule.INSTANCE.provideTeamApi(retrofit));
  }
}
