/*
 * Fills TeamActivity's three injected fields. injectMembers resolves Gson and AssetHelper once
 * from their providers but hands over the TeamInfoTask provider itself, so the activity can
 * request a task at each load. Each static method writes one field and can be called on its own.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.tasks.team.TeamInfoTask;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;

public final class TeamActivity_MembersInjector implements MembersInjector<TeamActivity> {
  private final Provider<Gson> jsonProvider;

  private final Provider<AssetHelper> assetHelperProvider;

  private final Provider<TeamInfoTask> infoTasksProvider;

  public TeamActivity_MembersInjector(Provider<Gson> jsonProvider,
      Provider<AssetHelper> assetHelperProvider, Provider<TeamInfoTask> infoTasksProvider) {
    this.jsonProvider = jsonProvider;
    this.assetHelperProvider = assetHelperProvider;
    this.infoTasksProvider = infoTasksProvider;
  }

  @Override
  public void injectMembers(TeamActivity instance) {
    injectJson(instance, jsonProvider.get());
    injectAssetHelper(instance, assetHelperProvider.get());
    // The provider itself is passed, not a value from it, matching the field type
    // Provider<TeamInfoTask>.
    injectInfoTasks(instance, infoTasksProvider);
  }

  public static void injectJson(TeamActivity instance, Gson json) {
    instance.json = json;
  }

  public static void injectAssetHelper(TeamActivity instance, AssetHelper assetHelper) {
    instance.assetHelper = assetHelper;
  }

  public static void injectInfoTasks(TeamActivity instance, Provider<TeamInfoTask> infoTasks) {
    instance.infoTasks = infoTasks;
  }
}
