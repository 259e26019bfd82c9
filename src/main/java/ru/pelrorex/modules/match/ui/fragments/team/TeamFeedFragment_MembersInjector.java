/*
 * Fills the fourteen dependency fields of TeamFeedFragment, from its bookmaker view model to a
 * teaser view tracker, through Dagger's MembersInjector contract. The constructor stores one
 * Provider per dependency. injectMembers calls get() on each in declaration order and hands the
 * result to a public static setter that assigns exactly one fragment field, so the fragment's
 * fields must be non-private and carry the names used here. Nothing else is read or checked, and
 * no state is shared between calls beyond the stored Providers.
 */
package ru.pelrorex.modules.match.ui.fragments.team;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel;
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder;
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
import ru.pelrorex.modules.match.legacy.cache.TeamFeedSource;
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;

public final class TeamFeedFragment_MembersInjector implements MembersInjector<TeamFeedFragment> {
  /**
   * Like the others, this Provider is queried once per injectMembers call rather than once per
   * injector.
   */
  private final Provider<BookmakerBonusViewModel> bookmakerViewModelProvider;

  private final Provider<BookmakerWidgetCallback.Factory> bookmakerWidgetCallbackFactoryProvider;

  /**
   * Typed as the concrete TeamFeedSource, while TournamentFeedFragment's injector receives a
   * DataSourceProvider in this slot.
   */
  private final Provider<TeamFeedSource> dataSourceProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  private final Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider;

  /**
   * A Provider of the Factory type, not of AdRequestMapBuilder itself, so the fragment receives
   * the factory.
   */
  private final Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider;

  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  /**
   * Every parameter is a Provider of a distinct type, so passing two of them in swapped order
   * fails to compile instead of filling the wrong field.
   */
  public TeamFeedFragment_MembersInjector(Provider<BookmakerBonusViewModel> bookmakerViewModelProvider,
      Provider<BookmakerWidgetCallback.Factory> bookmakerWidgetCallbackFactoryProvider,
      Provider<TeamFeedSource> dataSourceProvider, Provider<MainRouter> routerProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesManager> favManagerProvider, Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<CategoriesManager> categoriesManagerProvider, Provider<UrlOpenResolver> urlResolverProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider,
      Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider,
      Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider) {
    this.bookmakerViewModelProvider = bookmakerViewModelProvider;
    this.bookmakerWidgetCallbackFactoryProvider = bookmakerWidgetCallbackFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.routerProvider = routerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favManagerProvider = favManagerProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.runnerFactoryProvider = runnerFactoryProvider;
    this.bookmakerCoefsRepositoryProvider = bookmakerCoefsRepositoryProvider;
    this.adRequestMapBuilderFactoryProvider = adRequestMapBuilderFactoryProvider;
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
  }

  @Override
  public void injectMembers(TeamFeedFragment instance) {
    // Fourteen get() calls run in a fixed order. If one Provider throws, the fields set before it
    // keep their values and the rest stay unassigned.
    injectBookmakerViewModel(instance, bookmakerViewModelProvider.get());
    injectBookmakerWidgetCallbackFactory(instance, bookmakerWidgetCallbackFactoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavManager(instance, favManagerProvider.get());
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
    injectCategoriesManager(instance, categoriesManagerProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
    injectRunnerFactory(instance, runnerFactoryProvider.get());
    injectBookmakerCoefsRepository(instance, bookmakerCoefsRepositoryProvider.get());
    injectAdRequestMapBuilderFactory(instance, adRequestMapBuilderFactoryProvider.get());
    injectTeaserViewTracker(instance, teaserViewTrackerProvider.get());
  }
  /**
   * Assigns the field as given, null included, and overwrites any earlier value, so calling it
   * after injectMembers replaces the injected object.
   */
  public static void injectBookmakerViewModel(TeamFeedFragment instance, BookmakerBonusViewModel bookmakerViewModel) {
    instance.bookmakerViewModel = bookmakerViewModel;
  }

  public static void injectBookmakerWidgetCallbackFactory(TeamFeedFragment instance,
      BookmakerWidgetCallback.Factory bookmakerWidgetCallbackFactory) {
    instance.bookmakerWidgetCallbackFactory = bookmakerWidgetCallbackFactory;
  }

  /**
   * The fragment field is dataSource, not dataSourceProvider. The setter name follows the fragment
   * field, while the Provider field adds the suffix.
   */
  public static void injectDataSource(TeamFeedFragment instance, TeamFeedSource dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectRouter(TeamFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(TeamFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(TeamFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The fragment field is favManager here, whereas both calendar fragments use favoritesManager,
   * so this line must use this fragment's spelling.
   */
  public static void injectFavManager(TeamFeedFragment instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectCalendarDelegate(TeamFeedFragment instance, CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  public static void injectCategoriesManager(TeamFeedFragment instance, CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  /**
   * Sets urlResolver, while TournamentFeedFragment names the same type urlOpenResolver, so the two
   * injectors' setters are not interchangeable.
   */
  public static void injectUrlResolver(TeamFeedFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectRunnerFactory(TeamFeedFragment instance, IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }

  /**
   * TournamentFeedFragment_MembersInjector has no counterpart to this repository setter.
   */
  public static void injectBookmakerCoefsRepository(TeamFeedFragment instance,
      BookmakerCoefsRepository bookmakerCoefsRepository) {
    instance.bookmakerCoefsRepository = bookmakerCoefsRepository;
  }

  public static void injectAdRequestMapBuilderFactory(TeamFeedFragment instance,
      AdRequestMapBuilder.Factory adRequestMapBuilderFactory) {
    instance.adRequestMapBuilderFactory = adRequestMapBuilderFactory;
  }

  /**
   * Last in the injection order, so it is the final field assigned when every Provider succeeds.
   */
  public static void injectTeaserViewTracker(TeamFeedFragment instance, TeaserViewTracker teaserViewTracker) {
    instance.teaserViewTracker = teaserViewTracker;
  }
}
