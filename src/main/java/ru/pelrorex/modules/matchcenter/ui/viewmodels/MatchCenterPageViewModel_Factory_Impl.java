/*
 * Implements MatchCenterPageViewModel.Factory on top of MatchCenterPageViewModel_Factory. Each
 * static method wraps one new instance in Dagger's InstanceFactory, whose provider returns that
 * same instance every time.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class MatchCenterPageViewModel_Factory_Impl implements MatchCenterPageViewModel.Factory {
  private final MatchCenterPageViewModel_Factory delegateFactory;

  MatchCenterPageViewModel_Factory_Impl(MatchCenterPageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MatchCenterPageViewModel create(MatchCenterViewModel arg0, SavedStateHandle arg1) {
    // The caller's MatchCenterViewModel and SavedStateHandle go to the delegate unchanged, in the
    // same order.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<MatchCenterPageViewModel.Factory> create(MatchCenterPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MatchCenterPageViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same thing as create, typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<MatchCenterPageViewModel.Factory> createFactoryProvider(
      MatchCenterPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MatchCenterPageViewModel_Factory_Impl(delegateFactory));
  }
}
