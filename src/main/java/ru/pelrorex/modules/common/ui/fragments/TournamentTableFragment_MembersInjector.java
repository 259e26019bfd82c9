/*
 * Fills three fields of a TournamentTableFragment from providers stored at construction: the view
 * model factory, the image loader and the SportEtalonConfig. injectMembers resolves the providers
 * in that order and passes each value to a static setter that assigns the field directly, so the
 * fields must be reachable from this package.
 */
package ru.pelrorex.modules.common.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.common.ui.viewmodels.TournamentTableViewModel;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class TournamentTableFragment_MembersInjector implements MembersInjector<TournamentTableFragment> {
  private final Provider<TournamentTableViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SportEtalonConfig> etalonConfigProvider;

  public TournamentTableFragment_MembersInjector(
      Provider<TournamentTableViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<SportEtalonConfig> etalonConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.etalonConfigProvider = etalonConfigProvider;
  }

  @Override
  public void injectMembers(TournamentTableFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectEtalonConfig(instance, etalonConfigProvider.get());
  }

  public static void injectViewModelFactory(TournamentTableFragment instance,
      TournamentTableViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TournamentTableFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The static setters can also be called one at a time, for example to give a test fragment a
   * hand-made config without building the other providers.
   */
  public static void injectEtalonConfig(TournamentTableFragment instance,
      SportEtalonConfig etalonConfig) {
    instance.etalonConfig = etalonConfig;
  }
}
