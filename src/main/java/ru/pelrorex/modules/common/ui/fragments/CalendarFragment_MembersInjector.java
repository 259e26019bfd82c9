/*
 * Sets the viewModelFactory and imageLoader fields of a CalendarFragment from two providers.
 * injectMembers resolves both providers and hands the values to the static setters. The setters
 * assign the fields directly, so those fields must be reachable from this package.
 */
package ru.pelrorex.modules.common.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.common.ui.viewmodels.CalendarViewModel;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public CalendarFragment_MembersInjector(Provider<CalendarViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(CalendarFragment instance,
      CalendarViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(CalendarFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
