/*
 * Serves ProfileFeedViewModel.Factory: create with a SavedStateHandle becomes a get on the wrapped
 * ProfileFeedViewModel_Factory, giving a new view model each time.
 */
package ru.pelrorex.modules.profile.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class ProfileFeedViewModel_Factory_Impl implements ProfileFeedViewModel.Factory {
  /**
   * Set once by the package-private constructor; from outside the package, the static creators are
   * the way to obtain an instance.
   */
  private final ProfileFeedViewModel_Factory delegateFactory;

  ProfileFeedViewModel_Factory_Impl(ProfileFeedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileFeedViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Both static methods return a provider that always hands out the same Impl instance.
   */
  public static Provider<ProfileFeedViewModel.Factory> create(ProfileFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileFeedViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileFeedViewModel.Factory> createFactoryProvider(
      ProfileFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileFeedViewModel_Factory_Impl(delegateFactory));
  }
}
