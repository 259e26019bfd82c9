/*
 * Fills the four `@Inject` fields of `PlayerStatFragment` through Dagger's `MembersInjector`
 * interface. It holds one provider per field. `injectMembers` hands the two task providers over as
 * they are, but resolves each builder once with `get()`, so the fragment keeps one builder
 * instance for its lifetime.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.tasks.player.PlayerStatSeasonsTask;
import ru.pelrorex.modules.match.legacy.tasks.player.PlayerStatTask;
import ru.pelrorex.modules.match.legacy.ui.builders.player.FootballPlayerStatsBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.HockeyPlayerStatsBuilder;

public final class PlayerStatFragment_MembersInjector implements MembersInjector<PlayerStatFragment> {
  private final Provider<PlayerStatSeasonsTask> seasonsTasksProvider;

  private final Provider<PlayerStatTask> statTasksProvider;

  private final Provider<FootballPlayerStatsBuilder> footballBuilderProvider;

  private final Provider<HockeyPlayerStatsBuilder> hockeyBuilderProvider;

  public PlayerStatFragment_MembersInjector(
      Provider<PlayerStatSeasonsTask> seasonsTasksProvider,
      Provider<PlayerStatTask> statTasksProvider,
      Provider<FootballPlayerStatsBuilder> footballBuilderProvider,
      Provider<HockeyPlayerStatsBuilder> hockeyBuilderProvider) {
    this.seasonsTasksProvider = seasonsTasksProvider;
    this.statTasksProvider = statTasksProvider;
    this.footballBuilderProvider = footballBuilderProvider;
    this.hockeyBuilderProvider = hockeyBuilderProvider;
  }

  /**
   * A static factory that has the same effect as calling the constructor with the same four
   * providers.
   */
  public static MembersInjector<PlayerStatFragment> create(
      Provider<PlayerStatSeasonsTask> seasonsTasksProvider,
      Provider<PlayerStatTask> statTasksProvider,
      Provider<FootballPlayerStatsBuilder> footballBuilderProvider,
      Provider<HockeyPlayerStatsBuilder> hockeyBuilderProvider) {
    return new PlayerStatFragment_MembersInjector(seasonsTasksProvider, statTasksProvider, footballBuilderProvider, hockeyBuilderProvider);
  }

  @Override
  public void injectMembers(PlayerStatFragment instance) {
    // The task fields receive the `Provider` itself, so the fragment can ask it for a task on each
    // request. The builders below receive one resolved value.
    injectSeasonsTasks(instance, seasonsTasksProvider);
    injectStatTasks(instance, statTasksProvider);
    injectFootballBuilder(instance, footballBuilderProvider.get());
    injectHockeyBuilder(instance, hockeyBuilderProvider.get());
  }

  /**
   * These static setters write the field directly. They work because the fragment's fields are
   * `protected`, not private, and this class is in the same package.
   */
  public static void injectSeasonsTasks(PlayerStatFragment instance,
      Provider<PlayerStatSeasonsTask> seasonsTasksProvider) {
    instance.seasonsTasks = seasonsTasksProvider;
  }

  public static void injectStatTasks(PlayerStatFragment instance,
      Provider<PlayerStatTask> statTasksProvider) {
    instance.statTasks = statTasksProvider;
  }

  public static void injectFootballBuilder(PlayerStatFragment instance,
      FootballPlayerStatsBuilder footballBuilder) {
    instance.footballBuilder = footballBuilder;
  }

  public static void injectHockeyBuilder(PlayerStatFragment instance,
      HockeyPlayerStatsBuilder hockeyBuilder) {
    instance.hockeyBuilder = hockeyBuilder;
  }
}
