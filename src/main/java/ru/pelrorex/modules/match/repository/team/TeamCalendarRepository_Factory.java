/*
 * Dagger factory that builds a TeamCalendarRepository from a TeamRepository and a
 * TeamMatchCalendarItemsBuilder. The graph keeps the two providers passed to create. Each get()
 * then takes one value from each provider and passes both to newInstance, which calls the
 * constructor, so every get() returns a new repository object.
 */
package ru.pelrorex.modules.match.repository.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.items.calendar.TeamMatchCalendarItemsBuilder;

public final class TeamCalendarRepository_Factory implements Factory<TeamCalendarRepository> {
  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<TeamMatchCalendarItemsBuilder> builderProvider;

  public TeamCalendarRepository_Factory(Provider<TeamRepository> repositoryProvider,
      Provider<TeamMatchCalendarItemsBuilder> builderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public TeamCalendarRepository get() {
    // The repository provider is queried before the builder provider, matching the constructor's
    // argument order.
    return newInstance(repositoryProvider.get(), builderProvider.get());
  }

  public static TeamCalendarRepository_Factory create(
      Provider<TeamRepository> repositoryProvider,
      Provider<TeamMatchCalendarItemsBuilder> builderProvider) {
    return new TeamCalendarRepository_Factory(repositoryProvider, builderProvider);
  }

  public static TeamCalendarRepository newInstance(TeamRepository repository,
      TeamMatchCalendarItemsBuilder builder) {
    return new TeamCalendarRepository(repository, builder);
  }
}
