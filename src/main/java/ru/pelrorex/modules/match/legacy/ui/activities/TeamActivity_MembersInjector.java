package ru.pelrorex.modules.match.legacy.ui.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.tasks.team.TeamInfoTask;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;

public final class TeamActivity_MembersInjector implements MembersInjector<TeamActivity> {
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
