package ru.pelrorex.modules.match.ui.fragments.team;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

/**
 * Assigns TeamCalendarFragment fields directly, so each field must be non-private and keep the
 * name used here; each method writes one dependency and leaves the rest untouched.
 */
public final class TeamCalendarFragment_MembersInjector implements MembersInjector<TeamCalendarFragment> {
  /**
   * Supplies the factory the fragment uses to obtain its view models.
   */
  public static void injectViewModelFactory(TeamCalendarFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TeamCalendarFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavoritesManager(TeamCalendarFragment instance, FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectCalendarDelegate(TeamCalendarFragment instance, CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }
}
