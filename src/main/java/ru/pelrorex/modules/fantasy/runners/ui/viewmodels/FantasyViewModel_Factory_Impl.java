/*
 * Adapts FantasyViewModel_Factory to the FantasyViewModel.Factory interface: create(state)
 * forwards to the delegate's get(state). Both static methods wrap a new adapter in
 * InstanceFactory, so the returned provider hands back that same adapter every time. The two
 * differ only in their declared provider type.
 */
package ru.pelrorex.modules.fantasy.runners.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FantasyViewModel_Factory_Impl implements FantasyViewModel.Factory {
  private final FantasyViewModel_Factory delegateFactory;

  FantasyViewModel_Factory_Impl(FantasyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FantasyViewModel create(SavedStateHandle state) {
    return delegateFactory.get(state);
  }

  public static Provider<FantasyViewModel.Factory> create(FantasyViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FantasyViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.fantasy.runners.ui.viewmodels.FantasyViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.fantasy.runners.ui.viewmodels.FantasyViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FantasyViewModel_Factory_Impl(delegateFactory));
  }
}
