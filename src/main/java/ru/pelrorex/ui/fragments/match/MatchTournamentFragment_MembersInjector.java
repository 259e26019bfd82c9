/*
 * Fills MatchTournamentFragment's injected fields. The base-class injector runs first. Then the
 * info and table task providers are stored as they are, so a task is taken per request. The image
 * loader is resolved once, because the adapter built in onCreate takes it.
 */
package ru.pelrorex.ui.fragments.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.tournament.TournamentInfoTask;
import ru.pelrorex.task.tournament.TournamentTableTask;
import ru.pelrorex.ui.glide.ImageLoader;

public final class MatchTournamentFragment_MembersInjector implements MembersInjector<MatchTournamentFragment> {
  private final MembersInjector<BaseMatchFragment> supertypeInjector;
  private final Provider<TournamentInfoTask> tournamentTasksProvider;
  private final Provider<TournamentTableTask> tableTasksProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public MatchTournamentFragment_MembersInjector(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<TournamentInfoTask> tournamentTasksProvider,
      Provider<TournamentTableTask> tableTasksProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tournamentTasksProvider != null;
    this.tournamentTasksProvider = tournamentTasksProvider;
    assert tableTasksProvider != null;
    this.tableTasksProvider = tableTasksProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(MatchTournamentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before this class's fields, so the base state is in place
    // when this class's own fields are set.
    supertypeInjector.injectMembers(instance);
    instance.tournamentTasks = tournamentTasksProvider;
    instance.tableTasks = tableTasksProvider;
    // The image loader must be set before onCreate, which passes it to TournamentTableAdapter.
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * This is a static factory that forwards its four arguments to the constructor in the same
   * order.
   */
  public static MembersInjector<MatchTournamentFragment> create(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<TournamentInfoTask> tournamentTasksProvider,
      Provider<TournamentTableTask> tableTasksProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
      return new MatchTournamentFragment_MembersInjector(
          supertypeInjector, tournamentTasksProvider, tableTasksProvider, imageLoaderProvider);
  }
}
