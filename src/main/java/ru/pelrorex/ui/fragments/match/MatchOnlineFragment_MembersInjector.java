/*
 * Fills a MatchOnlineFragment's injected fields from the providers given to its constructor or to
 * create. injectMembers first runs the BaseMatchFragment injector and then assigns each field of
 * this class. Six fields receive a single get() result at injection time, while voteTasks and
 * stateTasks receive the Provider itself, so the fragment can ask it for a task at each use. A
 * null instance is rejected with a NullPointerException.
 */
package ru.pelrorex.ui.fragments.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.task.match.MatchOnlineStateTask;
import ru.pelrorex.task.match.VoteTask;
import ru.pelrorex.ui.delegates.CalendarDelegate;
import ru.pelrorex.ui.glide.ImageLoader;

public final class MatchOnlineFragment_MembersInjector implements MembersInjector<MatchOnlineFragment> {
  /**
   * Injects the fields declared in BaseMatchFragment.
   */
  private final MembersInjector<BaseMatchFragment> supertypeInjector;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<FavoritesManager> favManagerProvider;
  private final Provider<VoteTask> voteTasksProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<AsyncFavManager> asyncFavManagerProvider;
  private final Provider<CalendarManager> calendarManagerProvider;
  private final Provider<CalendarDelegate> calendarDelegateProvider;
  private final Provider<MatchOnlineStateTask> stateTasksProvider;

  public MatchOnlineFragment_MembersInjector(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<VoteTask> voteTasksProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AsyncFavManager> asyncFavManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<MatchOnlineStateTask> stateTasksProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise, null arguments are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert voteTasksProvider != null;
    this.voteTasksProvider = voteTasksProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert asyncFavManagerProvider != null;
    this.asyncFavManagerProvider = asyncFavManagerProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
    assert calendarDelegateProvider != null;
    this.calendarDelegateProvider = calendarDelegateProvider;
    assert stateTasksProvider != null;
    this.stateTasksProvider = stateTasksProvider;
  }

  @Override
  public void injectMembers(MatchOnlineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the assignments below, so the base class fields are set first.
    supertypeInjector.injectMembers(instance);
    instance.imageLoader = imageLoaderProvider.get();
    instance.favManager = favManagerProvider.get();
    // The Provider is passed through unresolved, unlike the fields assigned with get().
    instance.voteTasks = voteTasksProvider;
    instance.sessionManager = sessionManagerProvider.get();
    instance.asyncFavManager = asyncFavManagerProvider.get();
    instance.calendarManager = calendarManagerProvider.get();
    instance.calendarDelegate = calendarDelegateProvider.get();
    // Passed through unresolved, like voteTasks.
    instance.stateTasks = stateTasksProvider;
  }

  public static MembersInjector<MatchOnlineFragment> create(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<VoteTask> voteTasksProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AsyncFavManager> asyncFavManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<MatchOnlineStateTask> stateTasksProvider) {  
      // Static factory that does the same work as the constructor.
      return new MatchOnlineFragment_MembersInjector(supertypeInjector, imageLoaderProvider,
          favManagerProvider, voteTasksProvider, sessionManagerProvider, asyncFavManagerProvider,
          calendarManagerProvider, calendarDelegateProvider, stateTasksProvider);
  }
}
