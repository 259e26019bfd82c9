/*
 * Fills the viewModelFactory field of a VerificationCodeFragment with a ViewModelProvider.Factory
 * taken from a Dagger provider. The constructor and create only store the provider. Each
 * injectMembers call fetches a factory and hands it to the static setter, which other code can
 * also call directly with a factory it already holds.
 */
package ru.pelrorex.modules.verification.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeFragment_MembersInjector implements MembersInjector<VerificationCodeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VerificationCodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerificationCodeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VerificationCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerificationCodeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VerificationCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so the field must not be private in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
