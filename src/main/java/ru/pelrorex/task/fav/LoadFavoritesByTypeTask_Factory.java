/*
 * Builds LoadFavoritesByTypeTask instances in two steps on each get(). It constructs the task with
 * a FavoritesManager from the provider, then passes the new object to the MembersInjector. create
 * wraps the constructor and takes the same two arguments.
 */
package ru.pelrorex.task.fav;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.FavoritesManager;

public final class LoadFavoritesByTypeTask_Factory implements Factory<LoadFavoritesByTypeTask> {
  private final MembersInjector<LoadFavoritesByTypeTask> membersInjector;

  private final Provider<FavoritesManager> favManagerProvider;

  public LoadFavoritesByTypeTask_Factory(
      MembersInjector<LoadFavoritesByTypeTask> membersInjector,
      Provider<FavoritesManager> favManagerProvider) {
    // These assertions take effect only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public LoadFavoritesByTypeTask get() {
    LoadFavoritesByTypeTask instance = new LoadFavoritesByTypeTask(favManagerProvider.get());
    // Member injection runs on the constructed task before it is returned, so the caller receives
    // an object on which both injection steps have run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadFavoritesByTypeTask> create(
      MembersInjector<LoadFavoritesByTypeTask> membersInjector,
      Provider<FavoritesManager> favManagerProvider) {
    return new LoadFavoritesByTypeTask_Factory(membersInjector, favManagerProvider);
  }
}
