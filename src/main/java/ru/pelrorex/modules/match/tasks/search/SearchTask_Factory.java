/*
 * Builds SearchTask instances for Dagger. get() constructs a task with values from both providers,
 * then runs the members injector on it, which assigns the @Inject fields a second time from the
 * same providers. Nothing is cached, so each get() call returns a new task.
 */
package ru.pelrorex.modules.match.tasks.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.api.services.SearchApi;

public final class SearchTask_Factory implements Factory<SearchTask> {
  private final MembersInjector<SearchTask> searchTaskMembersInjector;
  private final Provider<SearchApi> apiProvider;
  private final Provider<FavoritesManager> favManagerProvider;

  public SearchTask_Factory(
      MembersInjector<SearchTask> searchTaskMembersInjector,
      Provider<SearchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled. Without
    // them, a null is stored and the failure surfaces later in get().
    assert searchTaskMembersInjector != null;
    this.searchTaskMembersInjector = searchTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public SearchTask get() {
    // Construction happens first and member injection second. MembersInjectors.injectMembers
    // returns the same instance after injecting it.
    return MembersInjectors.injectMembers(
        searchTaskMembersInjector,
        new SearchTask(apiProvider.get(), favManagerProvider.get()));
  }

  /**
   * Static creation method that only wraps the constructor with the same three arguments.
   */
  public static Factory<SearchTask> create(
      MembersInjector<SearchTask> searchTaskMembersInjector,
      Provider<SearchApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider) {
    return new SearchTask_Factory(searchTaskMembersInjector, apiProvider, favManagerProvider);
  }
}
