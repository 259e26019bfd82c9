/*
 * Sets the TournamentGroupStageViewModel.Factory and the ImageLoader of a
 * TournamentGroupStageFragment. Each injectMembers call reads one value from each stored provider,
 * factory before loader, and passes them to the static helpers that assign the fragment's fields.
 * The helpers can be used on their own with objects a caller already has.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentGroupStageViewModel;

public final class TournamentGroupStageFragment_MembersInjector implements MembersInjector<TournamentGroupStageFragment> {
  private final Provider<TournamentGroupStageViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public TournamentGroupStageFragment_MembersInjector(
      Provider<TournamentGroupStageViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TournamentGroupStageFragment> create(
      Provider<TournamentGroupStageViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new TournamentGroupStageFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(TournamentGroupStageFragment instance) {
    // Only the factory is injected; turning it into a view model happens later in the fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(TournamentGroupStageFragment instance,
      TournamentGroupStageViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TournamentGroupStageFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
