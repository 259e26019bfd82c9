/*
 * Fills a PlayerStatFragment's injected fields. injectMembers first runs the injector for
 * PlayerFragmentBase, then assigns the two task providers themselves and one instance taken from
 * each builder provider. The fragment can therefore call get on a task provider each time it
 * starts a request, while each builder is fetched once per injection. create is a static factory
 * taking the same arguments as the constructor.
 */
package ru.pelrorex.ui.fragments.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.player.PlayerStatSeasonsTask;
import ru.pelrorex.task.player.PlayerStatTask;
import ru.pelrorex.ui.builders.player.FootballPlayerStatsBuilder;
import ru.pelrorex.ui.builders.player.HockeyPlayerStatsBuilder;

public final class PlayerStatFragment_MembersInjector implements MembersInjector<PlayerStatFragment> {
  private final MembersInjector<PlayerFragmentBase> supertypeInjector;
  private final Provider<PlayerStatSeasonsTask> seasonsTasksProvider;
  private final Provider<PlayerStatTask> statTasksProvider;
  private final Provider<FootballPlayerStatsBuilder> footballBuilderProvider;
  private final Provider<HockeyPlayerStatsBuilder> hockeyBuilderProvider;

  public PlayerStatFragment_MembersInjector(
      MembersInjector<PlayerFragmentBase> supertypeInjector,
      Provider<PlayerStatSeasonsTask> seasonsTasksProvider,
      Provider<PlayerStatTask> statTasksProvider,
      Provider<FootballPlayerStatsBuilder> footballBuilderProvider,
      Provider<HockeyPlayerStatsBuilder> hockeyBuilderProvider) {  
    // These asserts reject null arguments only when assertions are enabled; otherwise the fields
    // are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert seasonsTasksProvider != null;
    this.seasonsTasksProvider = seasonsTasksProvider;
    assert statTasksProvider != null;
    this.statTasksProvider = statTasksProvider;
    assert footballBuilderProvider != null;
    this.footballBuilderProvider = footballBuilderProvider;
    assert hockeyBuilderProvider != null;
    this.hockeyBuilderProvider = hockeyBuilderProvider;
  }

  @Override
  public void injectMembers(PlayerStatFragment instance) {
    // A null instance fails with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so the supertype's fields are set before this class's.
    supertypeInjector.injectMembers(instance);
    instance.seasonsTasks = seasonsTasksProvider;
    instance.statTasks = statTasksProvider;
    // Builders are resolved now, unlike the task providers above.
    instance.footballBuilder = footballBuilderProvider.get();
    instance.hockeyBuilder = hockeyBuilderProvider.get();
  }

  public static MembersInjector<PlayerStatFragment> create(
      MembersInjector<PlayerFragmentBase> supertypeInjector,
      Provider<PlayerStatSeasonsTask> seasonsTasksProvider,
      Provider<PlayerStatTask> statTasksProvider,
      Provider<FootballPlayerStatsBuilder> footballBuilderProvider,
      Provider<HockeyPlayerStatsBuilder> hockeyBuilderProvider) {  
    return new PlayerStatFragment_MembersInjector(supertypeInjector, seasonsTasksProvider, statTasksProvider, footballBuilderProvider, hockeyBuilderProvider);
  }
}
