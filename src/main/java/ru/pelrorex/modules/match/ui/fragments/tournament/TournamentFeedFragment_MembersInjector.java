/*
 * Fills the thirteen dependency fields of TournamentFeedFragment through Dagger's MembersInjector
 * contract. The constructor stores one Provider per dependency, and injectMembers queries each
 * once, in declaration order, passing the result to the matching static setter. Compared with
 * TeamFeedFragment's injector, it takes a DataSourceProvider in place of TeamFeedSource, drops the
 * bookmaker coefficients repository and names its resolver field urlOpenResolver. Nothing is
 * shared between injections except the stored Providers.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel;
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder;
import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker;
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback;

/**
 * Field-by-field injection for TournamentFeedFragment; every static method sets one non-private
 * field by name and has no other effect.
 */
public final class TournamentFeedFragment_MembersInjector implements MembersInjector<TournamentFeedFragment> {
  /**
   * Asked once per injectMembers call, so which view model instance the fragment gets depends on
   * the Provider's binding.
   */
  private final Provider<BookmakerBonusViewModel> bookmakerViewModelProvider;

  /**
   * The fragment receives the Factory type, not a callback instance.
   */
  private final Provider<BookmakerWidgetCallback.Factory> bookmakerWidgetCallbackFactoryProvider;

  /**
   * Named dataSourceProvider but holding a Provider<DataSourceProvider>: get() yields a
   * DataSourceProvider object, which is what the fragment receives.
   */
  private final Provider<DataSourceProvider> dataSourceProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  private final Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider;

  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  /**
   * Declared last, unlike the team feed injector where the resolver sits between the categories
   * manager and the runner factory. The order only has to agree with the constructor and
   * injectMembers here.
   */
  private final Provider<UrlOpenResolver> urlOpenResolverProvider;

  /**
   * Thirteen Providers of distinct types, so reordering arguments at a call site fails to compile
   * rather than misassigning a field.
   */
  public TournamentFeedFragment_MembersInjector(
      Provider<BookmakerBonusViewModel> bookmakerViewModelProvider,
      Provider<BookmakerWidgetCallback.Factory> bookmakerWidgetCallbackFactoryProvider,
      Provider<DataSourceProvider> dataSourceProvider, Provider<MainRouter> routerProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider,
      Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<UrlOpenResolver> urlOpenResolverProvider) {
    this.bookmakerViewModelProvider = bookmakerViewModelProvider;
    this.bookmakerWidgetCallbackFactoryProvider = bookmakerWidgetCallbackFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.routerProvider = routerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favManagerProvider = favManagerProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.runnerFactoryProvider = runnerFactoryProvider;
    this.adRequestMapBuilderFactoryProvider = adRequestMapBuilderFactoryProvider;
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
    this.urlOpenResolverProvider = urlOpenResolverProvider;
  }

  @Override
  public void injectMembers(TournamentFeedFragment instance) {
    // Thirteen get() calls run in a fixed order. A throwing Provider leaves the later fields
    // unassigned and the earlier ones set.
    injectBookmakerViewModel(instance, bookmakerViewModelProvider.get());
    injectBookmakerWidgetCallbackFactory(instance, bookmakerWidgetCallbackFactoryProvider.get());
    // Calls get() on the javax.inject Provider, then stores the resulting DataSourceProvider, so
    // the fragment never sees the outer Provider.
    injectDataSourceProvider(instance, dataSourceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavManager(instance, favManagerProvider.get());
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
    injectCategoriesManager(instance, categoriesManagerProvider.get());
    injectRunnerFactory(instance, runnerFactoryProvider.get());
    injectAdRequestMapBuilderFactory(instance, adRequestMapBuilderFactoryProvider.get());
    injectTeaserViewTracker(instance, teaserViewTrackerProvider.get());
    injectUrlOpenResolver(instance, urlOpenResolverProvider.get());
  }
  /**
   * Like every setter below, it assigns without a null check and overwrites any earlier value, so
   * calling it after injectMembers swaps the dependency.
   */
  public static void injectBookmakerViewModel(TournamentFeedFragment instance,
      BookmakerBonusViewModel bookmakerViewModel) {
    instance.bookmakerViewModel = bookmakerViewModel;
  }

  public static void injectBookmakerWidgetCallbackFactory(TournamentFeedFragment instance,
      BookmakerWidgetCallback.Factory bookmakerWidgetCallbackFactory) {
    instance.bookmakerWidgetCallbackFactory = bookmakerWidgetCallbackFactory;
  }

  /**
   * The parameter shares the name dataSourceProvider with the injector's field but is a
   * DataSourceProvider object, not a javax.inject Provider.
   */
  public static void injectDataSourceProvider(TournamentFeedFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectRouter(TournamentFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(TournamentFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(TournamentFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Uses the fragment field name favManager, matching TeamFeedFragment rather than the calendar
   * fragments' favoritesManager.
   */
  public static void injectFavManager(TournamentFeedFragment instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectCalendarDelegate(TournamentFeedFragment instance, CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  public static void injectCategoriesManager(TournamentFeedFragment instance,
      CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  /**
   * The runner factory follows the categories manager directly here, with no resolver between them
   * as there is in the team feed injector.
   */
  public static void injectRunnerFactory(TournamentFeedFragment instance,
      IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }

  public static void injectAdRequestMapBuilderFactory(TournamentFeedFragment instance,
      AdRequestMapBuilder.Factory adRequestMapBuilderFactory) {
    instance.adRequestMapBuilderFactory = adRequestMapBuilderFactory;
  }

  public static void injectTeaserViewTracker(TournamentFeedFragment instance,
      TeaserViewTracker teaserViewTracker) {
    instance.teaserViewTracker = teaserViewTracker;
  }

  /**
   * Sets urlOpenResolver, the name the tournament calendar fragment also uses, while
   * TeamFeedFragment calls the same type urlResolver.
   */
  public static void injectUrlOpenResolver(TournamentFeedFragment instance,
      UrlOpenResolver urlOpenResolver) {
    instance.urlOpenResolver = urlOpenResolver;
  }
}
