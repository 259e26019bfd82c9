/*
 * Supplies RemoveFromFavoritesTask instances. Each one is built with a PushManager requested from
 * the provider on every get() call, and create is a static shorthand for the constructor.
 */
package ru.pelrorex.task.fav;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.push.PushManager;

public final class RemoveFromFavoritesTask_Factory implements Factory<RemoveFromFavoritesTask> {
  private final Provider<PushManager> pushManagerProvider;

  public RemoveFromFavoritesTask_Factory(Provider<PushManager> pushManagerProvider) {
    // Checked only with assertions enabled.
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public RemoveFromFavoritesTask get() {
    return new RemoveFromFavoritesTask(pushManagerProvider.get());
  }

  public static Factory<RemoveFromFavoritesTask> create(Provider<PushManager> pushManagerProvider) {
    return new RemoveFromFavoritesTask_Factory(pushManagerProvider);
  }
}
