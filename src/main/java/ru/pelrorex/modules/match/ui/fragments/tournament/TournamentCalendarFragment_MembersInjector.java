package ru.pelrorex.modules.match.ui.fragments.tournament;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

/**
 * Field-by-field injection for TournamentCalendarFragment; fields must stay non-private with these
 * exact names, and each method sets a single dependency.
 */
public final class TournamentCalendarFragment_MembersInjector implements MembersInjector<TournamentCalendarFragment> {
  public static void injectViewModelFactory(TournamentCalendarFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TournamentCalendarFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavoritesManager(TournamentCalendarFragment instance, FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectCalendarDelegate(TournamentCalendarFragment instance, CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  /**
   * This calendar also receives a UrlOpenResolver, which the team calendar does not.
   */
  public static void injectUrlOpenResolver(TournamentCalendarFragment instance, UrlOpenResolver urlOpenResolver) {
    instance.urlOpenResolver = urlOpenResolver;
  }
}
