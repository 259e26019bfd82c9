/*
 * Implements Dagger's MembersInjector for TournamentActivity in the same way as the team injector:
 * four stored providers are read on each injectMembers call and their values written into the
 * activity's fields through the static setters. Here the set is the view model factory, image
 * loader, favourites manager and a BehaviorSubject of Boolean for the sidebar. The setters do a
 * plain field assignment and can be called on their own.
 */
package ru.pelrorex.modules.match.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

import rx.subjects.BehaviorSubject;

public final class TournamentActivity_MembersInjector implements MembersInjector<TournamentActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  /**
   * A BehaviorSubject replays its latest value to each new subscriber; whether every activity
   * receives the same subject is up to this provider.
   */
  private final Provider<BehaviorSubject<Boolean>> sidebarSubjectProvider;

  public TournamentActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<FavoritesManager> favManagerProvider,
      Provider<BehaviorSubject<Boolean>> sidebarSubjectProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favManagerProvider = favManagerProvider;
    this.sidebarSubjectProvider = sidebarSubjectProvider;
  }

  @Override
  public void injectMembers(TournamentActivity instance) {
    // Each call fetches fresh values from the providers and assigns them in this order, with the
    // sidebar subject last.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavManager(instance, favManagerProvider.get());
    injectSidebarSubject(instance, sidebarSubjectProvider.get());
  }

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
   * Plain field write with no null check, callable without an injector instance.
   */
  public static void injectSidebarSubject(TournamentActivity instance,
      BehaviorSubject<Boolean> sidebarSubject) {
    instance.sidebarSubject = sidebarSubject;
  }
}
