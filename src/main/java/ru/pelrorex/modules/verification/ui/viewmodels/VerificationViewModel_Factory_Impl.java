/*
 * Adapts VerificationViewModel_Factory to the VerificationViewModel.Factory interface, with
 * create(handle) forwarding to the delegate's get(handle). The two static methods wrap one new
 * adapter in an InstanceFactory, which returns that same adapter every time. Every consumer of
 * that provider therefore shares one factory and one delegate.
 */
package ru.pelrorex.modules.verification.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VerificationViewModel_Factory_Impl implements VerificationViewModel.Factory {
  private final VerificationViewModel_Factory delegateFactory;

  VerificationViewModel_Factory_Impl(VerificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerificationViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<VerificationViewModel.Factory> create(
      VerificationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VerificationViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as the create method above but is typed as dagger.internal.Provider, for callers
   * that expect that type.
   */
  public static dagger.internal.Provider<ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VerificationViewModel_Factory_Impl(delegateFactory));
  }
}
