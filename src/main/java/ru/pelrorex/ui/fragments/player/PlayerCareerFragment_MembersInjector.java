/*
 * Fills a PlayerCareerFragment's injected fields through the dagger MembersInjector contract.
 * injectMembers rejects a null target and runs the PlayerFragmentBase injector so inherited fields
 * are filled first. It then sets the four fields this class declares. The three builders are
 * resolved once each through get(). careerTasks receives the Provider itself, so the fragment
 * draws a task from it on every career load. create only forwards its arguments to the
 * constructor.
 */
package ru.pelrorex.ui.fragments.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.player.PlayerCareerTask;
import ru.pelrorex.ui.builders.PlayerInfoItemBuilder;
import ru.pelrorex.ui.builders.player.FootballPlayerCareerBuilder;
import ru.pelrorex.ui.builders.player.HockeyPlayerCareerBuilder;

public final class PlayerCareerFragment_MembersInjector implements MembersInjector<PlayerCareerFragment> {
  private final MembersInjector<PlayerFragmentBase> supertypeInjector;
  private final Provider<PlayerCareerTask> careerTasksProvider;
  private final Provider<PlayerInfoItemBuilder> infoItemBuilderProvider;
  private final Provider<FootballPlayerCareerBuilder> footballCareerBuilderProvider;
  private final Provider<HockeyPlayerCareerBuilder> hockeyCareerBuilderProvider;

  public PlayerCareerFragment_MembersInjector(
      MembersInjector<PlayerFragmentBase> supertypeInjector,
      Provider<PlayerCareerTask> careerTasksProvider,
      Provider<PlayerInfoItemBuilder> infoItemBuilderProvider,
      Provider<FootballPlayerCareerBuilder> footballCareerBuilderProvider,
      Provider<HockeyPlayerCareerBuilder> hockeyCareerBuilderProvider) {  
    // Assertions execute only when enabled at runtime; without them a null argument is stored
    // unchanged and fails at its first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert careerTasksProvider != null;
    this.careerTasksProvider = careerTasksProvider;
    assert infoItemBuilderProvider != null;
    this.infoItemBuilderProvider = infoItemBuilderProvider;
    assert footballCareerBuilderProvider != null;
    this.footballCareerBuilderProvider = footballCareerBuilderProvider;
    assert hockeyCareerBuilderProvider != null;
    this.hockeyCareerBuilderProvider = hockeyCareerBuilderProvider;
  }

  @Override
  public void injectMembers(PlayerCareerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own, so both levels are set when this
    // call returns.
    supertypeInjector.injectMembers(instance);
    // Kept as a Provider; loadCareer calls get() for every request instead of reusing one task.
    instance.careerTasks = careerTasksProvider;
    instance.infoItemBuilder = infoItemBuilderProvider.get();
    instance.footballCareerBuilder = footballCareerBuilderProvider.get();
    instance.hockeyCareerBuilder = hockeyCareerBuilderProvider.get();
  }

  public static MembersInjector<PlayerCareerFragment> create(
      MembersInjector<PlayerFragmentBase> supertypeInjector,
      Provider<PlayerCareerTask> careerTasksProvider,
      Provider<PlayerInfoItemBuilder> infoItemBuilderProvider,
      Provider<FootballPlayerCareerBuilder> footballCareerBuilderProvider,
      Provider<HockeyPlayerCareerBuilder> hockeyCareerBuilderProvider) {  
    return new PlayerCareerFragment_MembersInjector(supertypeInjector, careerTasksProvider, infoItemBuilderProvider, footballCareerBuilderProvider, hockeyCareerBuilderProvider);
  }
}
