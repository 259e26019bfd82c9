/*
 * Builds PopularItemsTask for Dagger. get() constructs the task with a TournamentApi from the
 * provider, then passes it through the members injector and returns it. Nothing is cached, so each
 * call returns a new task.
 */
package ru.pelrorex.modules.match.tasks.stats;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class PopularItemsTask_Factory implements Factory<PopularItemsTask> {
  private final MembersInjector<PopularItemsTask> popularItemsTaskMembersInjector;
  private final Provider<TournamentApi> apiProvider;

  public PopularItemsTask_Factory(
      MembersInjector<PopularItemsTask> popularItemsTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    // Null arguments are caught here only when assertions are enabled.
    assert popularItemsTaskMembersInjector != null;
    this.popularItemsTaskMembersInjector = popularItemsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PopularItemsTask get() {
    // The api arrives through the constructor. The injector call then returns that same instance
    // after running any member injection.
    return MembersInjectors.injectMembers(
        popularItemsTaskMembersInjector, new PopularItemsTask(apiProvider.get()));
  }

  /**
   * Static creation method that only forwards both arguments to the constructor.
   */
  public static Factory<PopularItemsTask> create(
      MembersInjector<PopularItemsTask> popularItemsTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    return new PopularItemsTask_Factory(popularItemsTaskMembersInjector, apiProvider);
  }
}
