/*
 * Sets three fields of a TournamentStatFragment: its TournamentStatViewModel.Factory, an
 * ImageLoader and a FlagHelper. The injector keeps one provider per field, and each injectMembers
 * call reads all three in that order. Each value goes through a static helper that assigns the
 * fragment's field directly. Those helpers also let a caller set any single field with an object
 * it already has.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentStatViewModel;

public final class TournamentStatFragment_MembersInjector implements MembersInjector<TournamentStatFragment> {
  private final Provider<TournamentStatViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FlagHelper> flagHelperProvider;

  public TournamentStatFragment_MembersInjector(
      Provider<TournamentStatViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<FlagHelper> flagHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.flagHelperProvider = flagHelperProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface so callers need not
   * depend on this concrete class.
   */
  public static MembersInjector<TournamentStatFragment> create(
      Provider<TournamentStatViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<FlagHelper> flagHelperProvider) {
    return new TournamentStatFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, flagHelperProvider);
  }

  @Override
  public void injectMembers(TournamentStatFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFlagHelper(instance, flagHelperProvider.get());
  }

  public static void injectViewModelFactory(TournamentStatFragment instance,
      TournamentStatViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TournamentStatFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Plain assignment with no check; a null FlagHelper passed here is stored as is.
   */
  public static void injectFlagHelper(TournamentStatFragment instance, FlagHelper flagHelper) {
    instance.flagHelper = flagHelper;
  }
}
