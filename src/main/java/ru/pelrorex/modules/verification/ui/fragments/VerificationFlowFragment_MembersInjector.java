/*
 * Fills the viewModelFactory field of a VerificationFlowFragment with a
 * VerificationViewModel.Factory, whose create method builds the view model from a
 * SavedStateHandle. injectMembers asks the provider for a factory on each call and passes it to
 * the static setter.
 */
package ru.pelrorex.modules.verification.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel;

public final class VerificationFlowFragment_MembersInjector implements MembersInjector<VerificationFlowFragment> {
  private final Provider<VerificationViewModel.Factory> viewModelFactoryProvider;

  public VerificationFlowFragment_MembersInjector(
      Provider<VerificationViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerificationFlowFragment> create(
      Provider<VerificationViewModel.Factory> viewModelFactoryProvider) {
    return new VerificationFlowFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerificationFlowFragment instance) {
    // Whether each injected fragment gets the same factory object depends on the provider given to
    // the constructor, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VerificationFlowFragment instance,
      VerificationViewModel.Factory viewModelFactory) {
    // Writes the field directly, so it must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
