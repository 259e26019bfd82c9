/*
 * Supplies a TeamLineUpFragment with a TeamLineUpViewModel.Factory and an ImageLoader. Each
 * injectMembers call pulls one value from each stored provider, factory first, and the static
 * helpers assign them straight to the fragment's fields. Those helpers also accept values a caller
 * already holds.
 */
package ru.pelrorex.modules.match.ui.fragments.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamLineUpViewModel;

public final class TeamLineUpFragment_MembersInjector implements MembersInjector<TeamLineUpFragment> {
  private final Provider<TeamLineUpViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public TeamLineUpFragment_MembersInjector(
      Provider<TeamLineUpViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TeamLineUpFragment> create(
      Provider<TeamLineUpViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new TeamLineUpFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(TeamLineUpFragment instance) {
    // The factory is handed over as is; no view model is created during injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(TeamLineUpFragment instance,
      TeamLineUpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TeamLineUpFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
