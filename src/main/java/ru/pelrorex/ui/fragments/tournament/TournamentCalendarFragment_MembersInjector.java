/*
 * Fills the calendar fragment's injected fields after first running the TournamentFragmentBase
 * injector. The task field gets the provider itself, so the fragment calls get for each request,
 * while the calendar delegate and favourite manager are taken from their providers at injection
 * time and stored as instances. Injecting into null throws NullPointerException. The constructor
 * checks its providers only through asserts, which run only when assertions are enabled.
 */
package ru.pelrorex.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.task.tournament.TournamentCalendarTask;
import ru.pelrorex.ui.delegates.CalendarDelegate;

public final class TournamentCalendarFragment_MembersInjector implements MembersInjector<TournamentCalendarFragment> {
  private final MembersInjector<TournamentFragmentBase> supertypeInjector;
  private final Provider<TournamentCalendarTask> tasksProvider;
  private final Provider<CalendarDelegate> mCalendarDelegateProvider;
  private final Provider<AsyncFavManager> favManagerProvider;

  public TournamentCalendarFragment_MembersInjector(
      MembersInjector<TournamentFragmentBase> supertypeInjector,
      Provider<TournamentCalendarTask> tasksProvider,
      Provider<CalendarDelegate> mCalendarDelegateProvider,
      Provider<AsyncFavManager> favManagerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert tasksProvider != null;
    this.tasksProvider = tasksProvider;  
    assert mCalendarDelegateProvider != null;
    this.mCalendarDelegateProvider = mCalendarDelegateProvider;  
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public void injectMembers(TournamentCalendarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    instance.tasks = tasksProvider;  
    // Each injection calls get again, so a fragment injected a second time receives whatever these
    // providers return then.
    instance.mCalendarDelegate = mCalendarDelegateProvider.get();  
    instance.favManager = favManagerProvider.get();
  }

  public static MembersInjector<TournamentCalendarFragment> create(
      MembersInjector<TournamentFragmentBase> supertypeInjector,
      Provider<TournamentCalendarTask> tasksProvider,
      Provider<CalendarDelegate> mCalendarDelegateProvider,
      Provider<AsyncFavManager> favManagerProvider) {  
    return new TournamentCalendarFragment_MembersInjector(supertypeInjector, tasksProvider, mCalendarDelegateProvider, favManagerProvider);
  }
}
