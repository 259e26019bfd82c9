/*
 * Connects the Factory interface to ProfileFeedSectionViewModel_Factory: each create call is one
 * delegate get, so every call returns a fresh view model.
 */
package ru.pelrorex.modules.profile.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class ProfileFeedSectionViewModel_Factory_Impl implements ProfileFeedSectionViewModel.Factory {
  private final ProfileFeedSectionViewModel_Factory delegateFactory;

  ProfileFeedSectionViewModel_Factory_Impl(ProfileFeedSectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileFeedSectionViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Both static creators wrap one Impl in an InstanceFactory, so the provider returns that same
   * Impl on every get; they differ only in the provider type they return.
   */
  public static Provider<ProfileFeedSectionViewModel.Factory> create(ProfileFeedSectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileFeedSectionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileFeedSectionViewModel.Factory> createFactoryProvider(
      ProfileFeedSectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileFeedSectionViewModel_Factory_Impl(delegateFactory));
  }
}
