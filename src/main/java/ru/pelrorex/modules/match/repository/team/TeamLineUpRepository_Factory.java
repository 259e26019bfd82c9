/*
 * Dagger factory for TeamLineUpRepository. It stores a TeamRepository provider and a
 * TeamLineUpItemsBuilder provider. On each get() it resolves both once and constructs a fresh
 * repository through newInstance.
 */
package ru.pelrorex.modules.match.repository.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.items.teamlineup.builders.TeamLineUpItemsBuilder;

public final class TeamLineUpRepository_Factory implements Factory<TeamLineUpRepository> {
  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<TeamLineUpItemsBuilder> builderProvider;

  public TeamLineUpRepository_Factory(Provider<TeamRepository> repositoryProvider,
      Provider<TeamLineUpItemsBuilder> builderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public TeamLineUpRepository get() {
    return newInstance(repositoryProvider.get(), builderProvider.get());
  }

  public static TeamLineUpRepository_Factory create(
      Provider<TeamRepository> repositoryProvider,
      Provider<TeamLineUpItemsBuilder> builderProvider) {
    return new TeamLineUpRepository_Factory(repositoryProvider, builderProvider);
  }

  public static TeamLineUpRepository newInstance(TeamRepository repository,
      TeamLineUpItemsBuilder builder) {
    // newInstance only calls the constructor, so it can also build the repository by hand from
    // ready objects with no providers involved.
    return new TeamLineUpRepository(repository, builder);
  }
}
