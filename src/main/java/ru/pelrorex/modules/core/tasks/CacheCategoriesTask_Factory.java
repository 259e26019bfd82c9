/*
 * Builds a CacheCategoriesTask for Dagger from two providers. Each get call asks both providers
 * again and returns a new task. create is a static shortcut for the constructor.
 */
package ru.pelrorex.modules.core.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.legacy.api.services.CoreApi;

public final class CacheCategoriesTask_Factory implements Factory<CacheCategoriesTask> {
  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<CoreApi> apiProvider;

  public CacheCategoriesTask_Factory(
      Provider<CategoriesManager> categoriesManagerProvider, Provider<CoreApi> apiProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CacheCategoriesTask get() {
    // The providers are read here rather than in the constructor, so dependencies are resolved
    // only when a task is requested.
    return new CacheCategoriesTask(categoriesManagerProvider.get(), apiProvider.get());
  }

  public static CacheCategoriesTask_Factory create(
      Provider<CategoriesManager> categoriesManagerProvider, Provider<CoreApi> apiProvider) {
    return new CacheCategoriesTask_Factory(categoriesManagerProvider, apiProvider);
  }
}
