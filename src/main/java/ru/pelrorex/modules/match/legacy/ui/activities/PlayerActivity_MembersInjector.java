/*
 * Fills PlayerActivity's two injected fields. The asset helper is resolved from its provider once
 * at injection time. The PlayerInfoTask provider itself is stored, so the activity can obtain a
 * task per load. Static setters let each field be assigned on its own.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.tasks.player.PlayerInfoTask;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<AssetHelper> assetHelperProvider;

  private final Provider<PlayerInfoTask> infoTasksProvider;

  public PlayerActivity_MembersInjector(Provider<AssetHelper> assetHelperProvider,
      Provider<PlayerInfoTask> infoTasksProvider) {
    this.assetHelperProvider = assetHelperProvider;
    this.infoTasksProvider = infoTasksProvider;
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Resolved now, so the activity holds a single helper.
    injectAssetHelper(instance, assetHelperProvider.get());
    // Passed unresolved; the activity calls get() when it loads.
    injectInfoTasks(instance, infoTasksProvider);
  }

  public static void injectAssetHelper(PlayerActivity instance, AssetHelper assetHelper) {
    instance.assetHelper = assetHelper;
  }

  public static void injectInfoTasks(PlayerActivity instance, Provider<PlayerInfoTask> infoTasks) {
    instance.infoTasks = infoTasks;
  }
}
