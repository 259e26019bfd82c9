/*
 * Sets TourPushFragment's viewModelFactory field for Dagger. injectMembers resolves the provider
 * on each call and stores the result through the static setter, which touches only that field.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourPushFragment_MembersInjector implements MembersInjector<TourPushFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TourPushFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TourPushFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TourPushFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
