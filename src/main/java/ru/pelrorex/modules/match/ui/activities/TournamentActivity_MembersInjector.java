package ru.pelrorex.modules.match.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

import rx.subjects.BehaviorSubject;

/**
 * Dagger member injector for TournamentActivity; it takes no AssetHelper but gets a shared sidebar
 * subject.
 */
public final class TournamentActivity_MembersInjector implements MembersInjector<TournamentActivity> {
  public static void injectViewModelFactory(TournamentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TournamentActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavManager(TournamentActivity instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  /**
   * The BehaviorSubject is shared, so subscribers receive the latest Boolean sidebar state first.
   */
  public static void injectSidebarSubject(TournamentActivity instance,
      BehaviorSubject<Boolean> sidebarSubject) {
    instance.sidebarSubject = sidebarSubject;
  }
}
