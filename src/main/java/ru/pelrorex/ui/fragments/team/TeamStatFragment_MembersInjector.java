/*
 * Fills the stat fragment's injected fields by first running the injector for TeamFragmentBase,
 * then storing the two task providers themselves rather than instances, so the fragment calls get
 * on them at each request. Injecting into null throws NullPointerException. The constructor checks
 * its arguments only through asserts, which run only when assertions are enabled.
 */
package ru.pelrorex.ui.fragments.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.team.TeamStatSeasonsTask;
import ru.pelrorex.task.team.TeamStatTask;

public final class TeamStatFragment_MembersInjector implements MembersInjector<TeamStatFragment> {
  private final MembersInjector<TeamFragmentBase> supertypeInjector;
  private final Provider<TeamStatSeasonsTask> seasonsTasksProvider;
  private final Provider<TeamStatTask> statTasksProvider;

  public TeamStatFragment_MembersInjector(
      MembersInjector<TeamFragmentBase> supertypeInjector,
      Provider<TeamStatSeasonsTask> seasonsTasksProvider,
      Provider<TeamStatTask> statTasksProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert seasonsTasksProvider != null;
    this.seasonsTasksProvider = seasonsTasksProvider;  
    assert statTasksProvider != null;
    this.statTasksProvider = statTasksProvider;
  }

  @Override
  public void injectMembers(TeamStatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first, so inherited fields are filled before this class's own.
    supertypeInjector.injectMembers(instance);  
    instance.seasonsTasks = seasonsTasksProvider;  
    instance.statTasks = statTasksProvider;
  }

  public static MembersInjector<TeamStatFragment> create(
      MembersInjector<TeamFragmentBase> supertypeInjector,
      Provider<TeamStatSeasonsTask> seasonsTasksProvider,
      Provider<TeamStatTask> statTasksProvider) {  
    return new TeamStatFragment_MembersInjector(supertypeInjector, seasonsTasksProvider, statTasksProvider);
  }
}
