/*
 * Adapts ProfileViewModel_Factory to the ProfileViewModel.Factory interface that screens ask
 * Dagger for. create passes the SavedStateHandle to the delegate's get unchanged, and the delegate
 * fills in the injected arguments.
 */
package ru.pelrorex.modules.profile.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class ProfileViewModel_Factory_Impl implements ProfileViewModel.Factory {
  private final ProfileViewModel_Factory delegateFactory;

  ProfileViewModel_Factory_Impl(ProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Wraps one new instance in InstanceFactory, so every get on the returned provider yields that
   * same factory object.
   */
  public static Provider<ProfileViewModel.Factory> create(ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileViewModel.Factory> createFactoryProvider(
      ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }
}
