/*
 * Fills two fields of a WorldCupCountriesDiscoveryFragment that already exists, setting its
 * ViewModelProvider.Factory and ImageLoader from providers. injectMembers() fetches both and
 * writes them through static helpers that assign the fields directly, so those fields must stay
 * non-private and stay unset until injection runs.
 */
package ru.pelrorex.modules.worldcup.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class WorldCupCountriesDiscoveryFragment_MembersInjector implements MembersInjector<WorldCupCountriesDiscoveryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public WorldCupCountriesDiscoveryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(WorldCupCountriesDiscoveryFragment instance) {
    // Each call overwrites both fields with values fetched from the providers, so injecting the
    // same fragment twice replaces the earlier ones.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(WorldCupCountriesDiscoveryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(WorldCupCountriesDiscoveryFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
