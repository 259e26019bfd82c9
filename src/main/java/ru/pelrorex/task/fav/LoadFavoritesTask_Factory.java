/*
 * Creates LoadFavoritesTask instances on each get(). It constructs the task with a
 * FavoritesManager from the provider, then runs member injection through the MembersInjector
 * before returning it. The static create method only forwards both arguments to the constructor.
 */
package ru.pelrorex.task.fav;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.FavoritesManager;

public final class LoadFavoritesTask_Factory implements Factory<LoadFavoritesTask> {
  private final MembersInjector<LoadFavoritesTask> membersInjector;

  private final Provider<FavoritesManager> favManagerProvider;

  public LoadFavoritesTask_Factory(
      MembersInjector<LoadFavoritesTask> membersInjector,
      Provider<FavoritesManager> favManagerProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public LoadFavoritesTask get() {
    // A new task per call, so the category set through withParams on one instance is not shared
    // with another.
    LoadFavoritesTask instance = new LoadFavoritesTask(favManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadFavoritesTask> create(
      MembersInjector<LoadFavoritesTask> membersInjector,
      Provider<FavoritesManager> favManagerProvider) {
    return new LoadFavoritesTask_Factory(membersInjector, favManagerProvider);
  }
}
