/*
 * Fills the injected fields of a MatchCenterPageFragment through Dagger's MembersInjector
 * interface. The constructor, also reached through the static create factory, takes one injector
 * for the ZeroDataFragment fields and one provider per injected field of the fragment.
 * injectMembers fills the superclass fields first, then stores the four task providers themselves,
 * so the fragment calls get() on each load, while the two delegates are fetched with get() once at
 * injection time.
 */
package ru.pelrorex.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.center.CalendarMatchesTask;
import ru.pelrorex.task.center.FavoriteMatchesTask;
import ru.pelrorex.task.center.MatchesTask;
import ru.pelrorex.task.center.TournamentsTask;
import ru.pelrorex.ui.delegates.CalendarDelegate;
import ru.pelrorex.ui.delegates.MatchCenterDelegate;
import ru.pelrorex.ui.fragments.base.ZeroDataFragment;

public final class MatchCenterPageFragment_MembersInjector implements MembersInjector<MatchCenterPageFragment> {
  private final MembersInjector<ZeroDataFragment> supertypeInjector;
  private final Provider<CalendarMatchesTask> calendarTasksProvider;
  private final Provider<TournamentsTask> tournamentsTasksProvider;
  private final Provider<MatchesTask> matchesTasksProvider;
  private final Provider<FavoriteMatchesTask> favoriteMatchesTasksProvider;
  private final Provider<CalendarDelegate> calendarDelegateProvider;
  private final Provider<MatchCenterDelegate> delegateProvider;

  public MatchCenterPageFragment_MembersInjector(
      MembersInjector<ZeroDataFragment> supertypeInjector,
      Provider<CalendarMatchesTask> calendarTasksProvider,
      Provider<TournamentsTask> tournamentsTasksProvider,
      Provider<MatchesTask> matchesTasksProvider,
      Provider<FavoriteMatchesTask> favoriteMatchesTasksProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<MatchCenterDelegate> delegateProvider) {  
    // These checks run only when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert calendarTasksProvider != null;
    this.calendarTasksProvider = calendarTasksProvider;
    assert tournamentsTasksProvider != null;
    this.tournamentsTasksProvider = tournamentsTasksProvider;
    assert matchesTasksProvider != null;
    this.matchesTasksProvider = matchesTasksProvider;
    assert favoriteMatchesTasksProvider != null;
    this.favoriteMatchesTasksProvider = favoriteMatchesTasksProvider;
    assert calendarDelegateProvider != null;
    this.calendarDelegateProvider = calendarDelegateProvider;
    assert delegateProvider != null;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public void injectMembers(MatchCenterPageFragment instance) {
    // A null fragment fails with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.calendarTasks = calendarTasksProvider;
    instance.tournamentsTasks = tournamentsTasksProvider;
    instance.matchesTasks = matchesTasksProvider;
    instance.favoriteMatchesTasks = favoriteMatchesTasksProvider;
    // Each delegate is fetched once here, so the fragment keeps the same instances for its life.
    instance.calendarDelegate = calendarDelegateProvider.get();
    instance.delegate = delegateProvider.get();
  }

  public static MembersInjector<MatchCenterPageFragment> create(
      MembersInjector<ZeroDataFragment> supertypeInjector,
      Provider<CalendarMatchesTask> calendarTasksProvider,
      Provider<TournamentsTask> tournamentsTasksProvider,
      Provider<MatchesTask> matchesTasksProvider,
      Provider<FavoriteMatchesTask> favoriteMatchesTasksProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<MatchCenterDelegate> delegateProvider) {  
      // Only forwards its arguments to the constructor.
      return new MatchCenterPageFragment_MembersInjector(supertypeInjector, calendarTasksProvider, tournamentsTasksProvider, matchesTasksProvider, favoriteMatchesTasksProvider, calendarDelegateProvider, delegateProvider);
  }
}
