/*
 * Populates the five injected fields of TournamentTourTeamsFragment for Dagger: tournament config,
 * favorite tags manager, push manager, favorite team holder and team repository. injectMembers
 * resolves every provider eagerly, one after another. It assigns each result through a static
 * setter that touches only its own field. No Lazy wrappers are used, so all five dependencies are
 * in place once injection returns.
 */
package ru.pelrorex.modules.tour.tournament.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.util.MyFavTeam;
import ru.pelrorex.modules.tour.tournament.data.repositories.TourTeamsRepository;

public final class TournamentTourTeamsFragment_MembersInjector implements MembersInjector<TournamentTourTeamsFragment> {
  private final Provider<TournamentEtalonConfig> configProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<MyFavTeam> myFavTeamProvider;

  private final Provider<TourTeamsRepository> repositoryProvider;

  /**
   * The constructor keeps the providers only and resolves nothing.
   */
  public TournamentTourTeamsFragment_MembersInjector(Provider<TournamentEtalonConfig> configProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<MyFavTeam> myFavTeamProvider,
      Provider<TourTeamsRepository> repositoryProvider) {
    this.configProvider = configProvider;
    this.favTagManagerProvider = favTagManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.myFavTeamProvider = myFavTeamProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(TournamentTourTeamsFragment instance) {
    // The order is config, tags, push, favorite team, then repository. If one provider throws, the
    // fields set before it stay assigned and the fields after it stay untouched.
    injectConfig(instance, configProvider.get());
    injectFavTagManager(instance, favTagManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectMyFavTeam(instance, myFavTeamProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectConfig(TournamentTourTeamsFragment instance, TournamentEtalonConfig config) {
    instance.config = config;
  }

  public static void injectFavTagManager(TournamentTourTeamsFragment instance,
      FavoriteTagsManager favTagManager) {
    instance.favTagManager = favTagManager;
  }

  public static void injectPushManager(TournamentTourTeamsFragment instance,
      PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectMyFavTeam(TournamentTourTeamsFragment instance, MyFavTeam myFavTeam) {
    instance.myFavTeam = myFavTeam;
  }

  /**
   * Like the other setters, this fills a single field without a provider and leaves the other four
   * as they were.
   */
  public static void injectRepository(TournamentTourTeamsFragment instance,
      TourTeamsRepository repository) {
    instance.repository = repository;
  }
}
