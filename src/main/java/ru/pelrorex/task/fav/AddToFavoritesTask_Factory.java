/*
 * Creates AddToFavoritesTask instances by pulling a PushManager and a FavoritesManager from their
 * providers on every get() call, in constructor order. The static create method only wraps the
 * constructor.
 */
package ru.pelrorex.task.fav;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.push.PushManager;

public final class AddToFavoritesTask_Factory implements Factory<AddToFavoritesTask> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public AddToFavoritesTask_Factory(
      Provider<PushManager> pushManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    // Null checks apply only when assertions are enabled.
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public AddToFavoritesTask get() {
    // Each call builds a new task, so values set through withParams on one instance never carry
    // over to the next.
    return new AddToFavoritesTask(
        pushManagerProvider.get(), 
        favManagerProvider.get());
  }

  public static Factory<AddToFavoritesTask> create(
      Provider<PushManager> pushManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    return new AddToFavoritesTask_Factory(pushManagerProvider, favManagerProvider);
  }
}
