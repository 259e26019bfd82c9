/*
 * Dagger members injector that fills the fragment's four @Inject fields. injectMembers resolves
 * the three builders once and stores those instances. For the career task it stores the Provider
 * itself, so the fragment calls get() on it for every career load. Each static inject method
 * assigns one field directly, which works because those fields are protected and this class shares
 * the fragment's package.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.tasks.player.PlayerCareerTask;
import ru.pelrorex.modules.match.legacy.ui.builders.PlayerInfoItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.FootballPlayerCareerBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.HockeyPlayerCareerBuilder;

public final class PlayerCareerFragment_MembersInjector implements MembersInjector<PlayerCareerFragment> {
  private final Provider<PlayerInfoItemBuilder> infoItemBuilderProvider;

  private final Provider<FootballPlayerCareerBuilder> footballCareerBuilderProvider;

  private final Provider<HockeyPlayerCareerBuilder> hockeyCareerBuilderProvider;

  private final Provider<PlayerCareerTask> careerTasksProvider;

  public PlayerCareerFragment_MembersInjector(
      Provider<PlayerInfoItemBuilder> infoItemBuilderProvider,
      Provider<FootballPlayerCareerBuilder> footballCareerBuilderProvider,
      Provider<HockeyPlayerCareerBuilder> hockeyCareerBuilderProvider,
      Provider<PlayerCareerTask> careerTasksProvider) {
    this.infoItemBuilderProvider = infoItemBuilderProvider;
    this.footballCareerBuilderProvider = footballCareerBuilderProvider;
    this.hockeyCareerBuilderProvider = hockeyCareerBuilderProvider;
    this.careerTasksProvider = careerTasksProvider;
  }

  @Override
  public void injectMembers(PlayerCareerFragment instance) {
    injectInfoItemBuilder(instance, infoItemBuilderProvider.get());
    injectFootballCareerBuilder(instance, footballCareerBuilderProvider.get());
    injectHockeyCareerBuilder(instance, hockeyCareerBuilderProvider.get());
    injectCareerTasks(instance, careerTasksProvider);
  }

  public static void injectInfoItemBuilder(PlayerCareerFragment instance,
      PlayerInfoItemBuilder infoItemBuilder) {
    instance.infoItemBuilder = infoItemBuilder;
  }

  public static void injectFootballCareerBuilder(PlayerCareerFragment instance,
      FootballPlayerCareerBuilder footballCareerBuilder) {
    instance.footballCareerBuilder = footballCareerBuilder;
  }

  public static void injectHockeyCareerBuilder(PlayerCareerFragment instance,
      HockeyPlayerCareerBuilder hockeyCareerBuilder) {
    instance.hockeyCareerBuilder = hockeyCareerBuilder;
  }

  /**
   * Stores the provider rather than a task, because loadCareer takes a fresh PlayerCareerTask from
   * it each time.
   */
  public static void injectCareerTasks(PlayerCareerFragment instance,
      Provider<PlayerCareerTask> careerTasks) {
    instance.careerTasks = careerTasks;
  }
}
