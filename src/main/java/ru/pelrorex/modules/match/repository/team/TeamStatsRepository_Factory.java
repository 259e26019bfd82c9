/*
 * Dagger factory for TeamStatsRepository. On each get() it takes one application Context and one
 * TeamRepository from its providers and constructs a new repository through newInstance.
 */
package ru.pelrorex.modules.match.repository.team;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamStatsRepository_Factory implements Factory<TeamStatsRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public TeamStatsRepository_Factory(Provider<Context> appContextProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public TeamStatsRepository get() {
    // Context is resolved first and TeamRepository second, in the order the constructor declares
    // them.
    return newInstance(appContextProvider.get(), teamRepositoryProvider.get());
  }

  public static TeamStatsRepository_Factory create(Provider<Context> appContextProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new TeamStatsRepository_Factory(appContextProvider, teamRepositoryProvider);
  }

  public static TeamStatsRepository newInstance(Context appContext,
      TeamRepository teamRepository) {
    return new TeamStatsRepository(appContext, teamRepository);
  }
}
