/*
 * Fills TournamentActivity's two task providers. Both are stored as providers rather than
 * resolved. The activity calls get() on each in loadDataOnStart to start the info and seasons
 * requests for whatever data is still missing. Each static setter assigns one field, so the two
 * fields can also be set separately.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentInfoTask;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentStatSeasonsTask;

public final class TournamentActivity_MembersInjector implements MembersInjector<TournamentActivity> {
  private final Provider<TournamentInfoTask> infoTasksProvider;

  private final Provider<TournamentStatSeasonsTask> seasonsTasksProvider;

  public TournamentActivity_MembersInjector(Provider<TournamentInfoTask> infoTasksProvider,
      Provider<TournamentStatSeasonsTask> seasonsTasksProvider) {
    this.infoTasksProvider = infoTasksProvider;
    this.seasonsTasksProvider = seasonsTasksProvider;
  }

  @Override
  public void injectMembers(TournamentActivity instance) {
    // Nothing is resolved here; no task exists until a load asks the provider.
    injectInfoTasks(instance, infoTasksProvider);
    injectSeasonsTasks(instance, seasonsTasksProvider);
  }
  public static void injectInfoTasks(TournamentActivity instance, Provider<TournamentInfoTask> infoTasks) {
    instance.infoTasks = infoTasks;
  }

  public static void injectSeasonsTasks(TournamentActivity instance, Provider<TournamentStatSeasonsTask> seasonsTasks) {
    instance.seasonsTasks = seasonsTasks;
  }
}
