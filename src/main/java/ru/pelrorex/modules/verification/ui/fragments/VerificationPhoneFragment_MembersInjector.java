/*
 * Sets two fields on a VerificationPhoneFragment: a ViewModelProvider.Factory and a FlagHelper,
 * each taken from its own Dagger provider. injectMembers reads each provider once per call, the
 * view model factory first and then the flag helper, and passes each value to its own static
 * setter. The setters write the fields directly and can be called on their own with values already
 * in hand.
 */
package ru.pelrorex.modules.verification.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.FlagHelper;

public final class VerificationPhoneFragment_MembersInjector implements MembersInjector<VerificationPhoneFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FlagHelper> flagHelperProvider;

  public VerificationPhoneFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlagHelper> flagHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.flagHelperProvider = flagHelperProvider;
  }

  public static MembersInjector<VerificationPhoneFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlagHelper> flagHelperProvider) {
    return new VerificationPhoneFragment_MembersInjector(viewModelFactoryProvider, flagHelperProvider);
  }

  @Override
  public void injectMembers(VerificationPhoneFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The flag helper is injected independently of the view model factory, so either field can be
    // set without the other.
    injectFlagHelper(instance, flagHelperProvider.get());
  }

  public static void injectViewModelFactory(VerificationPhoneFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly, so the field must not be private in the fragment.
   */
  public static void injectFlagHelper(VerificationPhoneFragment instance, FlagHelper flagHelper) {
    instance.flagHelper = flagHelper;
  }
}
