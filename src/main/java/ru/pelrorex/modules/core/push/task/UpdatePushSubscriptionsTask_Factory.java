/*
 * Builds UpdatePushSubscriptionsTask objects from nine dependencies. These are the push API
 * wrapper, push preferences, the favourite tag and match managers, the categories manager,
 * ApplicationConfig, TeamEtalonConfig, TournamentEtalonConfig and MyFavTeam. create() and the
 * constructor only store the providers. get() reads all nine in the listed order and passes them
 * to newInstance, which calls the task constructor, so each get() returns a new task.
 */
package ru.pelrorex.modules.core.push.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.PushApiWrapper;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.util.MyFavTeam;

public final class UpdatePushSubscriptionsTask_Factory implements Factory<UpdatePushSubscriptionsTask> {
  private final Provider<PushApiWrapper> apiProvider;

  private final Provider<PushPreferences> pushPrefsProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<FavoriteMatchesManager> favMatchManagerProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<TeamEtalonConfig> teamEtalonConfigProvider;

  private final Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider;

  private final Provider<MyFavTeam> myFavTeamProvider;

  /**
   * The nine parameters keep one fixed order here, in create() and in newInstance. A new
   * dependency has to be added at the same position in all three places and in the task
   * constructor, or values land in the wrong slots.
   */
  public UpdatePushSubscriptionsTask_Factory(Provider<PushApiWrapper> apiProvider,
      Provider<PushPreferences> pushPrefsProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<TeamEtalonConfig> teamEtalonConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      Provider<MyFavTeam> myFavTeamProvider) {
    this.apiProvider = apiProvider;
    this.pushPrefsProvider = pushPrefsProvider;
    this.favTagManagerProvider = favTagManagerProvider;
    this.favMatchManagerProvider = favMatchManagerProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.teamEtalonConfigProvider = teamEtalonConfigProvider;
    this.tournamentEtalonConfigProvider = tournamentEtalonConfigProvider;
    this.myFavTeamProvider = myFavTeamProvider;
  }

  @Override
  public UpdatePushSubscriptionsTask get() {
    // Every call reads all nine providers, from api through myFavTeam, before the task exists. If
    // any provider throws, no task is built and the exception propagates out of get().
    return newInstance(apiProvider.get(), pushPrefsProvider.get(), favTagManagerProvider.get(), favMatchManagerProvider.get(), categoriesManagerProvider.get(), appConfigProvider.get(), teamEtalonConfigProvider.get(), tournamentEtalonConfigProvider.get(), myFavTeamProvider.get());
  }

  public static UpdatePushSubscriptionsTask_Factory create(Provider<PushApiWrapper> apiProvider,
      Provider<PushPreferences> pushPrefsProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<TeamEtalonConfig> teamEtalonConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      Provider<MyFavTeam> myFavTeamProvider) {
    return new UpdatePushSubscriptionsTask_Factory(apiProvider, pushPrefsProvider, favTagManagerProvider, favMatchManagerProvider, categoriesManagerProvider, appConfigProvider, teamEtalonConfigProvider, tournamentEtalonConfigProvider, myFavTeamProvider);
  }

  /**
   * Static entry that bypasses the providers. A caller passes already resolved values straight to
   * the task constructor in the same nine-argument order, for example to build a task by hand with
   * chosen managers and configs.
   */
  public static UpdatePushSubscriptionsTask newInstance(PushApiWrapper api,
      PushPreferences pushPrefs, FavoriteTagsManager favTagManager,
      FavoriteMatchesManager favMatchManager, CategoriesManager categoriesManager,
      ApplicationConfig appConfig, TeamEtalonConfig teamEtalonConfig,
      TournamentEtalonConfig tournamentEtalonConfig, MyFavTeam myFavTeam) {
    return new UpdatePushSubscriptionsTask(api, pushPrefs, favTagManager, favMatchManager, categoriesManager, appConfig, teamEtalonConfig, tournamentEtalonConfig, myFavTeam);
  }
}
