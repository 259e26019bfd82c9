/*
 * Supplies the tournament API to the object graph by passing the graph's Retrofit instance to
 * AutoBiathlonModule. get reads the Retrofit provider on each call, and the static method performs
 * the module call and the null check.
 */
package ru.pelrorex.modules.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.common.api.TournamentApi;

/**
 * Dagger factory of AutoBiathlonModule.provideTournamentApi: the API from the graph's Retrofit.
 */
public final class AutoBiathlonModule_ProvideTournamentApiFactory implements Factory<TournamentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AutoBiathlonModule_ProvideTournamentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TournamentApi get() {
    // Nothing is cached here: every get goes through the module again.
    return provideTournamentApi(retrofitProvider.get());
  }

  public static AutoBiathlonModule_ProvideTournamentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AutoBiathlonModule_ProvideTournamentApiFactory(retrofitProvider);
  }

  public static TournamentApi provideTournamentApi(Retrofit retrofit) {
    // A null from the module ends in an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(AutoBiathlonModule.INSTANCE.provideTournamentApi(retrofit));
  }
}
