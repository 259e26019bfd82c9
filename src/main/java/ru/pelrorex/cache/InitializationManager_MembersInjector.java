/*
 * Sets all fifteen dependency fields of an InitializationManager from Dagger providers. The
 * providers are stored by the constructor or create, and nothing is resolved until injectMembers
 * runs. It then calls get() on each provider for ordinary fields, but hands the three task
 * providers over unchanged. Each static inject method is a plain field assignment, so one field
 * can be set on its own.
 */
package ru.pelrorex.cache;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.ServerConfig;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.favorites.FavoritesSyncManager;
import ru.pelrorex.modules.core.friends.FriendsManager;
import ru.pelrorex.modules.core.tasks.CacheCategoriesTask;
import ru.pelrorex.modules.core.tasks.DetectGeoTask;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.match.legacy.tasks.CacheFactsTask;

/**
 * Implements Dagger's MembersInjector contract, which fills in fields of an already constructed
 * instance rather than creating one.
 */
public final class InitializationManager_MembersInjector implements MembersInjector<InitializationManager> {
  @Override
  public void injectMembers(InitializationManager instance) {
    // Each get() resolves a dependency at injection time; whether it returns a shared or a new
    // object depends on the binding's scope in the component.
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
    // These three pass the provider itself, so InitializationManager can call get() later, once
    // per task run, instead of holding one task fixed at injection.
    injectGeoTasks(instance, geoTasksProvider);
    injectFactsTasks(instance, factsTasksProvider);
    injectCategoriesTasks(instance, categoriesTasksProvider);
    // Assignment order has no effect because no setter reads another field.
    injectCategoriesManager(instance, categoriesManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectFriendsManager(instance, friendsManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectTournamentsManager(instance, tournamentsManagerProvider.get());
    injectFavManager(instance, favManagerProvider.get());
    injectServerConfig(instance, serverConfigProvider.get());
  }

  /**
   * Direct assignment, which requires the target field to be non-private and reachable from this
   * package.
   */
  public static void injectAnalytics(InitializationManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPrefs(InitializationManager instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectExecutor(InitializationManager instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectEventManager(InitializationManager instance,
      EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  /**
   * Stores the provider, not a task; DetectGeoTask objects are requested only when
   * checkCategoriesAndUpdate runs.
   */
  public static void injectGeoTasks(InitializationManager instance,
      Provider<DetectGeoTask> geoTasks) {
    instance.geoTasks = geoTasks;
  }

  public static void injectFactsTasks(InitializationManager instance,
      Provider<CacheFactsTask> factsTasks) {
    // checkCategoriesAndUpdate calls get() on this only on the stale-cache path.
    instance.factsTasks = factsTasks;
  }

  public static void injectCategoriesTasks(InitializationManager instance,
      Provider<CacheCategoriesTask> categoriesTasks) {
    // InitializationManager calls get() on this once per category attempt, retries included.
    instance.categoriesTasks = categoriesTasks;
  }

  public static void injectCategoriesManager(InitializationManager instance,
      CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  public static void injectSessionManager(InitializationManager instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSyncManager(InitializationManager instance,
      FavoritesSyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectFriendsManager(InitializationManager instance,
      FriendsManager friendsManager) {
    instance.friendsManager = friendsManager;
  }

  public static void injectAppConfig(InitializationManager instance, ApplicationConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Assigned for every application type, though the shown InitializationManager code reads it only
   * for ETALON_SPORT.
   */
  public static void injectTournamentsManager(InitializationManager instance,
      TournamentsManager tournamentsManager) {
    instance.tournamentsManager = tournamentsManager;
  }

  public static void injectFavManager(InitializationManager instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectServerConfig(InitializationManager instance,
      ServerConfig serverConfig) {
    // serverConfig supplies the country subject that InitializationManager.start waits on.
    instance.serverConfig = serverConfig;
  }

  /**
   * Providers are kept for the injector's lifetime and queried afresh on each injectMembers call,
   * so injecting a second instance repeats every lookup.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<DetectGeoTask> geoTasksProvider;

  private final Provider<CacheFactsTask> factsTasksProvider;

  private final Provider<CacheCategoriesTask> categoriesTasksProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FavoritesSyncManager> syncManagerProvider;

  private final Provider<FriendsManager> friendsManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<TournamentsManager> tournamentsManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  /**
   * Only stores the providers; none is called here, so constructing the injector creates no
   * dependencies.
   */
  public InitializationManager_MembersInjector(
      Provider<Analytics> analyticsProvider, 
      Provider<AppPreferences> prefsProvider, 
      Provider<TaskExecutor> executorProvider, 
      Provider<EventManager> eventManagerProvider, 
      Provider<DetectGeoTask> geoTasksProvider, 
      Provider<CacheFactsTask> factsTasksProvider, 
      Provider<CacheCategoriesTask> categoriesTasksProvider, 
      Provider<CategoriesManager> categoriesManagerProvider, 
      Provider<SessionManager> sessionManagerProvider, 
      Provider<FavoritesSyncManager> syncManagerProvider, 
      Provider<FriendsManager> friendsManagerProvider, 
      Provider<ApplicationConfig> appConfigProvider, 
      Provider<TournamentsManager> tournamentsManagerProvider, 
      Provider<FavoritesManager> favManagerProvider, 
      Provider<ServerConfig> serverConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.executorProvider = executorProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.geoTasksProvider = geoTasksProvider;
    this.factsTasksProvider = factsTasksProvider;
    this.categoriesTasksProvider = categoriesTasksProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.tournamentsManagerProvider = tournamentsManagerProvider;
    this.favManagerProvider = favManagerProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  /**
   * Static factory equal to the constructor with the same parameter order; since every parameter
   * has a distinct Provider type, passing arguments in the wrong order fails to compile.
   */
  public static MembersInjector<InitializationManager> create(
      Provider<Analytics> analyticsProvider, 
      Provider<AppPreferences> prefsProvider, 
      Provider<TaskExecutor> executorProvider, 
      Provider<EventManager> eventManagerProvider, 
      Provider<DetectGeoTask> geoTasksProvider, 
      Provider<CacheFactsTask> factsTasksProvider, 
      Provider<CacheCategoriesTask> categoriesTasksProvider, 
      Provider<CategoriesManager> categoriesManagerProvider, 
      Provider<SessionManager> sessionManagerProvider, 
      Provider<FavoritesSyncManager> syncManagerProvider, 
      Provider<FriendsManager> friendsManagerProvider, 
      Provider<ApplicationConfig> appConfigProvider, 
      Provider<TournamentsManager> tournamentsManagerProvider, 
      Provider<FavoritesManager> favManagerProvider, 
      Provider<ServerConfig> serverConfigProvider) {
    return new InitializationManager_MembersInjector(
        analyticsProvider, 
        prefsProvider, 
        executorProvider, 
        eventManagerProvider, 
        geoTasksProvider, 
        factsTasksProvider, 
        categoriesTasksProvider, 
        categoriesManagerProvider, 
        sessionManagerProvider, 
        syncManagerProvider, 
        friendsManagerProvider, 
        appConfigProvider, 
        tournamentsManagerProvider, 
        favManagerProvider, 
        serverConfigProvider);
  }
}
