/*
 * Supplies TeamCalendarFragment with its view-model factory, image loader, favorites manager and
 * calendar delegate through Dagger's MembersInjector. The constructor keeps one Provider per
 * dependency, and injectMembers takes a value from each and passes it to the matching static
 * setter.
 */
package ru.pelrorex.modules.match.ui.fragments.team;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

/**
 * Assigns TeamCalendarFragment fields directly, so each field must be non-private and keep the
 * name used here; each static method writes one dependency and leaves the rest untouched.
 */
public final class TeamCalendarFragment_MembersInjector implements MembersInjector<TeamCalendarFragment> {
  /**
   * The Providers are asked again on every injectMembers call, so whether two fragments share an
   * object depends on each Provider's binding.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  public TeamCalendarFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarDelegate> calendarDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
  }

  @Override
  public void injectMembers(TeamCalendarFragment instance) {
    // Nothing is null-checked, so a Provider that returns null leaves that field null. If a get()
    // throws, the fields set earlier stay assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
  }
  /**
   * Public and static, so a single field can be set without building this injector, as
   * injectMembers does for each of the four.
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
