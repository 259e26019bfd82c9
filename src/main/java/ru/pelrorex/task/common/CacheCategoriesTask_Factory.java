/*
 * Builds CacheCategoriesTask instances for dependency injection. Each get() asks the three
 * providers for fresh values and passes them to the constructor in its parameter order. It then
 * lets the members injector fill any injected fields or methods. create is a static shortcut to
 * the constructor.
 */
package ru.pelrorex.task.common;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.db.CategoriesManager;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class CacheCategoriesTask_Factory implements Factory<CacheCategoriesTask> {
  private final MembersInjector<CacheCategoriesTask> membersInjector;
  private final Provider<CategoriesManager> categoriesManagerProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<SportsApi> apiProvider;
  public CacheCategoriesTask_Factory(MembersInjector<CacheCategoriesTask> membersInjector, Provider<CategoriesManager> categoriesManagerProvider, Provider<AppPreferences> preferencesProvider, Provider<SportsApi> apiProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert categoriesManagerProvider != null;
    this.categoriesManagerProvider = categoriesManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CacheCategoriesTask get() {
    CacheCategoriesTask instance =
        new CacheCategoriesTask(
            categoriesManagerProvider.get(), preferencesProvider.get(), apiProvider.get());
    // Runs after construction, so members injection sees the constructor-set fields already
    // assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CacheCategoriesTask> create(MembersInjector<CacheCategoriesTask> membersInjector, Provider<CategoriesManager> categoriesManagerProvider, Provider<AppPreferences> preferencesProvider, Provider<SportsApi> apiProvider) {
    return new CacheCategoriesTask_Factory(membersInjector, categoriesManagerProvider, preferencesProvider, apiProvider);
  }
}
