/*
 * Supplies PopularItemsTask instances for Dagger: each get call asks the provider for a
 * TournamentApi, passes it to the constructor, then runs the members injector on the new object
 * before returning it.
 */
package ru.pelrorex.task.stats;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;

public final class PopularItemsTask_Factory implements Factory<PopularItemsTask> {
  private final MembersInjector<PopularItemsTask> membersInjector;
  private final Provider<TournamentApi> apiProvider;

  public PopularItemsTask_Factory(
      MembersInjector<PopularItemsTask> membersInjector, Provider<TournamentApi> apiProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is and fails later on get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PopularItemsTask get() {
    PopularItemsTask instance = new PopularItemsTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PopularItemsTask> create(
      MembersInjector<PopularItemsTask> membersInjector, Provider<TournamentApi> apiProvider) {
    return new PopularItemsTask_Factory(membersInjector, apiProvider);
  }
}
