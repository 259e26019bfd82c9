/*
 * Builds SyncInitializationTask instances for Dagger's dependency graph from five providers of the
 * task's collaborators. create wraps the providers in a factory. Each get call pulls one value
 * from every provider, in constructor order, and hands them to newInstance, which calls the task
 * constructor directly. The factory holds only the providers, so whether get receives fresh or
 * shared dependencies depends on how each provider is scoped.
 */
package ru.pelrorex.initialization.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingSegmentsProvider;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesSyncManager;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsSyncManager;
import ru.pelrorex.modules.core.friends.FriendsManager;
import ru.pelrorex.modules.core.referrer.InstallSourceProvider;

public final class SyncInitializationTask_Factory implements Factory<SyncInitializationTask> {
  /**
   * The providers are stored unresolved and nothing is fetched until get runs, so building the
   * factory does not create any of the managers.
   */
  private final Provider<FavoriteTagsSyncManager> favoriteTagsSyncManagerProvider;

  private final Provider<FavoriteMatchesSyncManager> favoriteMatchesSyncManagerProvider;

  private final Provider<FriendsManager> friendsManagerProvider;

  private final Provider<SpecialTargetingSegmentsProvider> specialTargetingSegmentsProvider;

  private final Provider<InstallSourceProvider> installSourceProvider;

  public SyncInitializationTask_Factory(
      Provider<FavoriteTagsSyncManager> favoriteTagsSyncManagerProvider,
      Provider<FavoriteMatchesSyncManager> favoriteMatchesSyncManagerProvider,
      Provider<FriendsManager> friendsManagerProvider,
      Provider<SpecialTargetingSegmentsProvider> specialTargetingSegmentsProvider,
      Provider<InstallSourceProvider> installSourceProvider) {
    this.favoriteTagsSyncManagerProvider = favoriteTagsSyncManagerProvider;
    this.favoriteMatchesSyncManagerProvider = favoriteMatchesSyncManagerProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.specialTargetingSegmentsProvider = specialTargetingSegmentsProvider;
    this.installSourceProvider = installSourceProvider;
  }

  @Override
  public SyncInitializationTask get() {
    // Resolves all five providers on every call, so each call yields a new task even when its
    // dependencies are shared instances.
    return newInstance(favoriteTagsSyncManagerProvider.get(), favoriteMatchesSyncManagerProvider.get(), friendsManagerProvider.get(), specialTargetingSegmentsProvider.get(), installSourceProvider.get());
  }

  public static SyncInitializationTask_Factory create(
      Provider<FavoriteTagsSyncManager> favoriteTagsSyncManagerProvider,
      Provider<FavoriteMatchesSyncManager> favoriteMatchesSyncManagerProvider,
      Provider<FriendsManager> friendsManagerProvider,
      Provider<SpecialTargetingSegmentsProvider> specialTargetingSegmentsProvider,
      Provider<InstallSourceProvider> installSourceProvider) {
    // Static entry point that forwards the providers to the constructor in the same order.
    return new SyncInitializationTask_Factory(favoriteTagsSyncManagerProvider, favoriteMatchesSyncManagerProvider, friendsManagerProvider, specialTargetingSegmentsProvider, installSourceProvider);
  }

  public static SyncInitializationTask newInstance(
      FavoriteTagsSyncManager favoriteTagsSyncManager,
      FavoriteMatchesSyncManager favoriteMatchesSyncManager, FriendsManager friendsManager,
      SpecialTargetingSegmentsProvider specialTargetingSegmentsProvider,
      InstallSourceProvider installSourceProvider) {
    // Lets callers that already hold the dependencies build the task without providers; the
    // argument order must match the task constructor's.
    return new SyncInitializationTask(favoriteTagsSyncManager, favoriteMatchesSyncManager, friendsManager, specialTargetingSegmentsProvider, installSourceProvider);
  }
}
