/*
 * Implements MatchCenterViewModel.Factory by forwarding to MatchCenterViewModel_Factory. The
 * static methods put one new instance into Dagger's InstanceFactory, so each resulting provider
 * returns that single instance.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class MatchCenterViewModel_Factory_Impl implements MatchCenterViewModel.Factory {
  private final MatchCenterViewModel_Factory delegateFactory;

  MatchCenterViewModel_Factory_Impl(MatchCenterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MatchCenterViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle goes to the delegate unchanged, and the delegate builds the view model.
    return delegateFactory.get(arg0);
  }

  public static Provider<MatchCenterViewModel.Factory> create(MatchCenterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MatchCenterViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same thing as create, typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<MatchCenterViewModel.Factory> createFactoryProvider(
      MatchCenterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MatchCenterViewModel_Factory_Impl(delegateFactory));
  }
}
