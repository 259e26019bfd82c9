/*
 * Fills CacheManager's injected fields using Dagger's MembersInjector contract. One Provider is
 * kept for each field, and injectMembers assigns them to a given CacheManager. The three task
 * fields are typed as Provider, so they receive the provider itself and CacheManager can ask for a
 * task later. Every other field receives the single object returned by get() at injection time.
 * The static create method builds the same object as the constructor but returns it typed as the
 * MembersInjector interface.
 */
package ru.pelrorex.cache;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.db.CategoriesManager;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.tasks.CacheCategoriesTask;
import ru.pelrorex.modules.core.tasks.DetectGeoTask;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.match.tasks.CacheFactsTask;

public final class CacheManager_MembersInjector implements MembersInjector<CacheManager> {
  /**
   * Providers are kept for this injector's whole life, and each injectMembers call calls get() on
   * them again.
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

  public CacheManager_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<DetectGeoTask> geoTasksProvider,
      Provider<CacheFactsTask> factsTasksProvider,
      Provider<CacheCategoriesTask> categoriesTasksProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // These asserts reject a null provider only when Java assertions are enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert geoTasksProvider != null;
    this.geoTasksProvider = geoTasksProvider;
    assert factsTasksProvider != null;
    this.factsTasksProvider = factsTasksProvider;
    assert categoriesTasksProvider != null;
    this.categoriesTasksProvider = categoriesTasksProvider;
    assert categoriesManagerProvider != null;
    this.categoriesManagerProvider = categoriesManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CacheManager> create(
      Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<DetectGeoTask> geoTasksProvider,
      Provider<CacheFactsTask> factsTasksProvider,
      Provider<CacheCategoriesTask> categoriesTasksProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CacheManager_MembersInjector(
        analyticsProvider,
        prefsProvider,
        executorProvider,
        eventManagerProvider,
        geoTasksProvider,
        factsTasksProvider,
        categoriesTasksProvider,
        categoriesManagerProvider,
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(CacheManager instance) {
    // A null instance is rejected with a message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Here the object from get() is stored, so the instance keeps that one object.
    instance.analytics = analyticsProvider.get();
    instance.prefs = prefsProvider.get();
    instance.executor = executorProvider.get();
    instance.eventManager = eventManagerProvider.get();
    // These three store the Provider itself, matching CacheManager's Provider-typed fields, so
    // each checkAndUpdate call gets its tasks through get().
    instance.geoTasks = geoTasksProvider;
    instance.factsTasks = factsTasksProvider;
    instance.categoriesTasks = categoriesTasksProvider;
    instance.categoriesManager = categoriesManagerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}
