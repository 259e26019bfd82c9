/*
 * Fills the seven `@Inject` fields of `TeamFeedFragment` through Dagger's `MembersInjector`
 * interface. The constructor or `create` stores one provider per field. Each `injectMembers` call
 * then resolves every provider once with `get()`, in the order the fields are declared here, and
 * writes the result into the fragment through a static setter. The fragment therefore holds
 * resolved objects, not providers, so a second `injectMembers` call replaces all seven values with
 * freshly resolved ones.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.legacy.cache.TeamFeedSource;

public final class TeamFeedFragment_MembersInjector implements MembersInjector<TeamFeedFragment> {
  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<FavoritesTaskManager> favManagerProvider;

  private final Provider<TeamFeedSource> dataSourceProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The parameter order, including the router provider before the image loader provider, must
   * match the order used by `create` and by whoever calls this constructor.
   */
  public TeamFeedFragment_MembersInjector(Provider<UIPreferences> uiPrefsProvider,
      Provider<FavoritesTaskManager> favManagerProvider,
      Provider<TeamFeedSource> dataSourceProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider, Provider<MainRouter> routerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.uiPrefsProvider = uiPrefsProvider;
    this.favManagerProvider = favManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.runnerFactoryProvider = runnerFactoryProvider;
    this.routerProvider = routerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * A static factory that has the same effect as calling the constructor with the same seven
   * providers.
   */
  public static MembersInjector<TeamFeedFragment> create(Provider<UIPreferences> uiPrefsProvider,
      Provider<FavoritesTaskManager> favManagerProvider,
      Provider<TeamFeedSource> dataSourceProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider, Provider<MainRouter> routerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new TeamFeedFragment_MembersInjector(uiPrefsProvider, favManagerProvider, dataSourceProvider, calendarDelegateProvider, runnerFactoryProvider, routerProvider, imageLoaderProvider);
  }

  /**
   * Any provider whose `get()` throws stops injection partway. Fields set by the earlier lines
   * keep their new values, and the later ones stay unset.
   */
  @Override
  public void injectMembers(TeamFeedFragment instance) {
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectFavManager(instance, favManagerProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
    injectRunnerFactory(instance, runnerFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Each static setter assigns the field directly. This depends on the fragment's fields not being
   * private and this class sharing the fragment's package. The setters can also be called on their
   * own to set a single field.
   */
  public static void injectUiPrefs(TeamFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectFavManager(TeamFeedFragment instance, FavoritesTaskManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectDataSource(TeamFeedFragment instance, TeamFeedSource dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectCalendarDelegate(TeamFeedFragment instance,
      CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  public static void injectRunnerFactory(TeamFeedFragment instance,
      IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }

  public static void injectRouter(TeamFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectImageLoader(TeamFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
