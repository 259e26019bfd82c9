/*
 * Fills MatchStatsFragment's injected fields. The base class's injector runs first, then this
 * class's own members are set. Both task providers are stored as they are, so the fragment obtains
 * a task per request. The delegate provider is resolved once, at injection time.
 */
package ru.pelrorex.ui.fragments.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.match.MatchTeamsStatTask;
import ru.pelrorex.task.match.TeamsMatchesTask;
import ru.pelrorex.ui.delegates.TeamsMatchesDelegate;

public final class MatchStatsFragment_MembersInjector implements MembersInjector<MatchStatsFragment> {
  private final MembersInjector<BaseMatchFragment> supertypeInjector;
  private final Provider<MatchTeamsStatTask> mTeamsStatTasksProvider;
  private final Provider<TeamsMatchesTask> mTeamsMatchesTasksProvider;
  private final Provider<TeamsMatchesDelegate> mMatchesDelegateProvider;

  public MatchStatsFragment_MembersInjector(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<MatchTeamsStatTask> mTeamsStatTasksProvider,
      Provider<TeamsMatchesTask> mTeamsMatchesTasksProvider,
      Provider<TeamsMatchesDelegate> mMatchesDelegateProvider) {  
    // These asserts check that each dependency is non-null, but only when Java assertions are
    // enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mTeamsStatTasksProvider != null;
    this.mTeamsStatTasksProvider = mTeamsStatTasksProvider;
    assert mTeamsMatchesTasksProvider != null;
    this.mTeamsMatchesTasksProvider = mTeamsMatchesTasksProvider;
    assert mMatchesDelegateProvider != null;
    this.mMatchesDelegateProvider = mMatchesDelegateProvider;
  }

  @Override
  public void injectMembers(MatchStatsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before this class's fields.
    supertypeInjector.injectMembers(instance);
    instance.mTeamsStatTasks = mTeamsStatTasksProvider;
    instance.mTeamsMatchesTasks = mTeamsMatchesTasksProvider;
    // Only the delegate is resolved here. Every injection call takes one instance from its
    // provider.
    instance.mMatchesDelegate = mMatchesDelegateProvider.get();
  }

  /**
   * This is a static factory that passes its four arguments to the constructor unchanged.
   */
  public static MembersInjector<MatchStatsFragment> create(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<MatchTeamsStatTask> mTeamsStatTasksProvider,
      Provider<TeamsMatchesTask> mTeamsMatchesTasksProvider,
      Provider<TeamsMatchesDelegate> mMatchesDelegateProvider) {  
      return new MatchStatsFragment_MembersInjector(
          supertypeInjector, mTeamsStatTasksProvider, mTeamsMatchesTasksProvider, mMatchesDelegateProvider);
  }
}
