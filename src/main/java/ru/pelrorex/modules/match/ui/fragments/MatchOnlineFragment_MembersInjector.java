/*
 * Sets the nine @Inject fields of MatchOnlineFragment from Dagger providers. The constructor
 * stores one provider per field and asserts each is non-null when Java assertions are enabled.
 * injectMembers rejects a null fragment with a NullPointerException, then gives the three task
 * fields the providers themselves and resolves the other six with one get() call each. The static
 * inject methods each set a single field directly, with no null checks.
 */
package ru.pelrorex.modules.match.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.legacy.tasks.match.MatchOnlineStateTask;
import ru.pelrorex.modules.match.legacy.tasks.match.VoteForTeamTask;
import ru.pelrorex.modules.match.legacy.tasks.match.WinlineTask;

public final class MatchOnlineFragment_MembersInjector implements MembersInjector<MatchOnlineFragment> {
  private final Provider<MatchOnlineStateTask> stateTasksProvider;

  private final Provider<WinlineTask> winlineTasksProvider;

  private final Provider<VoteForTeamTask> voteTasksProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FavoritesTaskManager> favoritesTaskManagerProvider;

  /**
   * The parameter order fixes the order callers must pass providers in, and it follows the field
   * order of the fragment.
   */
  public MatchOnlineFragment_MembersInjector(
      Provider<MatchOnlineStateTask> stateTasksProvider,
      Provider<WinlineTask> winlineTasksProvider,
      Provider<VoteForTeamTask> voteTasksProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FavoritesTaskManager> favoritesTaskManagerProvider) {  
    assert stateTasksProvider != null;
    this.stateTasksProvider = stateTasksProvider;
    assert winlineTasksProvider != null;
    this.winlineTasksProvider = winlineTasksProvider;
    assert voteTasksProvider != null;
    this.voteTasksProvider = voteTasksProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert calendarDelegateProvider != null;
    this.calendarDelegateProvider = calendarDelegateProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert favoritesTaskManagerProvider != null;
    this.favoritesTaskManagerProvider = favoritesTaskManagerProvider;
  }

  @Override
  public void injectMembers(MatchOnlineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The task fields receive the providers, not instances, because the fragment calls get() at
    // every task launch. The remaining six are resolved once here, so those objects stay the same
    // for the fragment's life unless a static inject method replaces them.
    instance.stateTasks = stateTasksProvider;
    instance.winlineTasks = winlineTasksProvider;
    instance.voteTasks = voteTasksProvider;
    instance.imageLoader = imageLoaderProvider.get();
    instance.calendarDelegate = calendarDelegateProvider.get();
    instance.calendarManager = calendarManagerProvider.get();
    instance.favManager = favManagerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.favoritesTaskManager = favoritesTaskManagerProvider.get();
  }

  /**
   * Each static method sets one field on an existing fragment, so one dependency can be injected
   * or replaced without touching the others; a null instance fails with a NullPointerException on
   * the assignment.
   */
  public static void injectStateTasks(MatchOnlineFragment instance, Provider<MatchOnlineStateTask> stateTasksProvider) {
    instance.stateTasks = stateTasksProvider;
  }

  public static void injectWinlineTasks(MatchOnlineFragment instance, Provider<WinlineTask> winlineTasksProvider) {
    instance.winlineTasks = winlineTasksProvider;
  }

  public static void injectVoteTasks(MatchOnlineFragment instance, Provider<VoteForTeamTask> voteTasksProvider) {
    instance.voteTasks = voteTasksProvider;
  }

  public static void injectImageLoader(MatchOnlineFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCalendarDelegate(MatchOnlineFragment instance, CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  public static void injectCalendarManager(MatchOnlineFragment instance, CalendarManager calendarManager) {
    instance.calendarManager = calendarManager;
  }

  public static void injectFavManager(MatchOnlineFragment instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectSessionManager(MatchOnlineFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectFavoritesTaskManager(MatchOnlineFragment instance, FavoritesTaskManager favoritesTaskManager) {
    instance.favoritesTaskManager = favoritesTaskManager;
  }
}
