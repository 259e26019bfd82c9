/*
 * Creates TournamentTeamsCacheManager instances for Dagger, resolving a TournamentTableMapper and
 * a Context from their providers on each get() call.
 */
package ru.pelrorex.modules.tour.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TournamentTeamsCacheManager_Factory implements Factory<TournamentTeamsCacheManager> {
  private final Provider<TournamentTableMapper> mapperProvider;

  private final Provider<Context> ctxProvider;

  public TournamentTeamsCacheManager_Factory(Provider<TournamentTableMapper> mapperProvider,
      Provider<Context> ctxProvider) {
    this.mapperProvider = mapperProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TournamentTeamsCacheManager get() {
    return newInstance(mapperProvider.get(), ctxProvider.get());
  }

  public static TournamentTeamsCacheManager_Factory create(
      Provider<TournamentTableMapper> mapperProvider, Provider<Context> ctxProvider) {
    return new TournamentTeamsCacheManager_Factory(mapperProvider, ctxProvider);
  }

  /**
   * The mapper arrives typed as Object and is cast back, so passing anything other than a
   * TournamentTableMapper fails here with a ClassCastException.
   */
  public static TournamentTeamsCacheManager newInstance(Object mapper,
      Context ctx) {
    return new TournamentTeamsCacheManager((TournamentTableMapper) mapper, ctx);
  }
}
