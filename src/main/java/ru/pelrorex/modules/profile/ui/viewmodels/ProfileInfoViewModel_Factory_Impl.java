/*
 * Lets callers depend on ProfileInfoViewModel.Factory alone: its create forwards the
 * SavedStateHandle to ProfileInfoViewModel_Factory.get, which fills in the ten injected
 * dependencies.
 */
package ru.pelrorex.modules.profile.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class ProfileInfoViewModel_Factory_Impl implements ProfileInfoViewModel.Factory {
  private final ProfileInfoViewModel_Factory delegateFactory;

  ProfileInfoViewModel_Factory_Impl(ProfileInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileInfoViewModel create(SavedStateHandle arg0) {
    // No caching: each call produces a separate view model.
    return delegateFactory.get(arg0);
  }

  /**
   * Each static creator builds one new Impl and returns a provider fixed to it; the two differ
   * only in the Provider interface they return.
   */
  public static Provider<ProfileInfoViewModel.Factory> create(ProfileInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileInfoViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileInfoViewModel.Factory> createFactoryProvider(
      ProfileInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileInfoViewModel_Factory_Impl(delegateFactory));
  }
}
