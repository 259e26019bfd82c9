/*
 * Sets the viewModelFactory field of a VerificationResultFragment from a Dagger provider of
 * ViewModelProvider.Factory. The constructor and create only store the provider. Nothing is
 * fetched until injectMembers runs, which calls get once and forwards the result to the static
 * setter that writes the field.
 */
package ru.pelrorex.modules.verification.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationResultFragment_MembersInjector implements MembersInjector<VerificationResultFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VerificationResultFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerificationResultFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VerificationResultFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerificationResultFragment instance) {
    // Runs once for each fragment being injected, so each fragment receives whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VerificationResultFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
