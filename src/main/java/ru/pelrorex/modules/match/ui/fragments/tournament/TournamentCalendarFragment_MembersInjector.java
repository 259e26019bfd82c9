/*
 * Supplies TournamentCalendarFragment with five dependencies through Dagger's MembersInjector. The
 * constructor keeps one Provider for each, and injectMembers calls get() on each in order and
 * passes the value to a public static setter that writes one non-private fragment field of the
 * same name. It repeats the team calendar injection and adds a URL open resolver.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

public final class TournamentCalendarFragment_MembersInjector implements MembersInjector<TournamentCalendarFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  /**
   * This fifth Provider is the one TeamCalendarFragment's injector lacks; it fills the fragment's
   * urlOpenResolver field.
   */
  private final Provider<UrlOpenResolver> urlOpenResolverProvider;

  /**
   * The parameters are Providers of distinct types, so a swapped argument order fails to compile.
   */
  public TournamentCalendarFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<UrlOpenResolver> urlOpenResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.urlOpenResolverProvider = urlOpenResolverProvider;
  }

  @Override
  public void injectMembers(TournamentCalendarFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
    // Runs last, so if an earlier get() throws, this field stays unassigned while the earlier ones
    // keep their values.
    injectUrlOpenResolver(instance, urlOpenResolverProvider.get());
  }

  /**
   * Static setters write the field without a null check and replace any value already there.
   */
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

  public static void injectUrlOpenResolver(TournamentCalendarFragment instance, UrlOpenResolver urlOpenResolver) {
    instance.urlOpenResolver = urlOpenResolver;
  }
}
