/*
 * Dagger factory that builds a new PopularItemsTask on each get call, with PopularItemsApi from
 * its provider, and then applies the members injector to it.
 */
package ru.pelrorex.modules.match.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.PopularItemsApi;

public final class PopularItemsTask_Factory implements Factory<PopularItemsTask> {
  private final MembersInjector<PopularItemsTask> popularItemsTaskMembersInjector;
  private final Provider<PopularItemsApi> apiProvider;

  public PopularItemsTask_Factory(
      MembersInjector<PopularItemsTask> popularItemsTaskMembersInjector,
      Provider<PopularItemsApi> apiProvider) {
    // These checks reject null providers only when assertions are enabled.
    assert popularItemsTaskMembersInjector != null;
    this.popularItemsTaskMembersInjector = popularItemsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PopularItemsTask get() {
    // Nothing is cached, so every call returns a distinct task instance.
    return MembersInjectors.injectMembers(
        popularItemsTaskMembersInjector, new PopularItemsTask(apiProvider.get()));
  }

  /**
   * Static helper that forwards both providers to the constructor.
   */
  public static Factory<PopularItemsTask> create(
      MembersInjector<PopularItemsTask> popularItemsTaskMembersInjector,
      Provider<PopularItemsApi> apiProvider) {
    return new PopularItemsTask_Factory(popularItemsTaskMembersInjector, apiProvider);
  }
}
