/*
 * Fills TourAuthFragment's two injected fields, the view model factory and the URL open resolver,
 * for Dagger. injectMembers resolves both providers eagerly, in that order, and hands each value
 * to a static setter that only assigns its own field.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.UrlOpenResolver;

public final class TourAuthFragment_MembersInjector implements MembersInjector<TourAuthFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UrlOpenResolver> urlOpenResolverProvider;

  /**
   * The constructor stores the providers without calling them, so a failing provider surfaces only
   * when injectMembers runs.
   */
  public TourAuthFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UrlOpenResolver> urlOpenResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.urlOpenResolverProvider = urlOpenResolverProvider;
  }

  @Override
  public void injectMembers(TourAuthFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUrlOpenResolver(instance, urlOpenResolverProvider.get());
  }

  public static void injectViewModelFactory(TourAuthFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUrlOpenResolver(TourAuthFragment instance,
      UrlOpenResolver urlOpenResolver) {
    instance.urlOpenResolver = urlOpenResolver;
  }
}
