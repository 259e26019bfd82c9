package ru.pelrorex.modules.match.legacy.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.tasks.player.PlayerInfoTask;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  /**
   * Sets the field directly, so it stays protected rather than private.
   */
  public static void injectAssetHelper(PlayerActivity instance, AssetHelper assetHelper) {
    instance.assetHelper = assetHelper;
  }

  /**
   * Stores the provider, not a task; each get() call can yield a fresh PlayerInfoTask per request.
   */
  public static void injectInfoTasks(PlayerActivity instance, Provider<PlayerInfoTask> infoTasks) {
    instance.infoTasks = infoTasks;
  }
}
