/*
 * Produces FavoriteTask instances in two steps. get() first constructs the task with a
 * FavoritesManager from its provider, then hands it to the MembersInjector so member injection
 * runs on the built object.
 */
package ru.pelrorex.task.fav;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.FavoritesManager;

public final class FavoriteTask_Factory implements Factory<FavoriteTask> {
  private final MembersInjector<FavoriteTask> membersInjector;

  private final Provider<FavoritesManager> managerProvider;

  public FavoriteTask_Factory(
      MembersInjector<FavoriteTask> membersInjector,
      Provider<FavoritesManager> managerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public FavoriteTask get() {
    // Constructor injection must come first, because member injection needs an existing instance.
    // Each call returns a distinct task.
    FavoriteTask instance = new FavoriteTask(managerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FavoriteTask> create(
      MembersInjector<FavoriteTask> membersInjector,
      Provider<FavoritesManager> managerProvider) {
    return new FavoriteTask_Factory(membersInjector, managerProvider);
  }
}
