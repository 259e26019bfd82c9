/*
 * Builds UpdatePushSubscriptionsTask instances from eight providers: the push API, push
 * preferences, favorites and categories managers, application config, team and tournament etalon
 * configs, and MyFavTeam. get asks each provider for a value on every call and hands the values to
 * newInstance. create wraps a set of providers into a factory, and newInstance calls the task
 * constructor directly with values already in hand.
 */
package ru.pelrorex.modules.core.tasks.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.PushApi;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.util.MyFavTeam;

/**
 * Holds only providers, never built values, so nothing is resolved until get runs.
 */
public final class UpdatePushSubscriptionsTask_Factory implements Factory<UpdatePushSubscriptionsTask> {
  private final Provider<PushApi> apiProvider;

  private final Provider<PushPreferences> pushPrefsProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<TeamEtalonConfig> teamEtalonConfigProvider;

  private final Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider;

  private final Provider<MyFavTeam> myFavTeamProvider;

  /**
   * Providers are stored as given and none is called here, so a provider that fails does so only
   * later, in get.
   */
  public UpdatePushSubscriptionsTask_Factory(Provider<PushApi> apiProvider,
      Provider<PushPreferences> pushPrefsProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<TeamEtalonConfig> teamEtalonConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      Provider<MyFavTeam> myFavTeamProvider) {
    this.apiProvider = apiProvider;
    this.pushPrefsProvider = pushPrefsProvider;
    this.favManagerProvider = favManagerProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.teamEtalonConfigProvider = teamEtalonConfigProvider;
    this.tournamentEtalonConfigProvider = tournamentEtalonConfigProvider;
    this.myFavTeamProvider = myFavTeamProvider;
  }

  /**
   * Each call pulls from all eight providers in declaration order and returns a new task; whether
   * the dependencies themselves are shared depends on what each provider returns.
   */
  @Override
  public UpdatePushSubscriptionsTask get() {
    return newInstance(apiProvider.get(), pushPrefsProvider.get(), favManagerProvider.get(), categoriesManagerProvider.get(), appConfigProvider.get(), teamEtalonConfigProvider.get(), tournamentEtalonConfigProvider.get(), myFavTeamProvider.get());
  }

  /**
   * Does the same as the constructor, exposed as a static entry point for callers that hold the
   * providers.
   */
  public static UpdatePushSubscriptionsTask_Factory create(Provider<PushApi> apiProvider,
      Provider<PushPreferences> pushPrefsProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<TeamEtalonConfig> teamEtalonConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      Provider<MyFavTeam> myFavTeamProvider) {
    return new UpdatePushSubscriptionsTask_Factory(apiProvider, pushPrefsProvider, favManagerProvider, categoriesManagerProvider, appConfigProvider, teamEtalonConfigProvider, tournamentEtalonConfigProvider, myFavTeamProvider);
  }

  /**
   * Argument order must match the task constructor: api, prefs, favorites, categories, app config,
   * team config, tournament config, then MyFavTeam.
   */
  public static UpdatePushSubscriptionsTask newInstance(PushApi api, PushPreferences pushPrefs,
      FavoritesManager favManager, CategoriesManager categoriesManager,
      ApplicationConfig appConfig, TeamEtalonConfig teamEtalonConfig,
      TournamentEtalonConfig tournamentEtalonConfig, MyFavTeam myFavTeam) {
    return new UpdatePushSubscriptionsTask(api, pushPrefs, favManager, categoriesManager, appConfig, teamEtalonConfig, tournamentEtalonConfig, myFavTeam);
  }
}
