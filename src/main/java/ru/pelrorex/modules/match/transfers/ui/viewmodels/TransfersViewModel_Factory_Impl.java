/*
 * Implements TransfersViewModel.Factory by forwarding create(SavedStateHandle) to
 * TransfersViewModel_Factory.get, which adds the injected dependencies; the static creators wrap a
 * single Impl in an InstanceFactory, so that provider hands out one shared Factory.
 */
package ru.pelrorex.modules.match.transfers.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class TransfersViewModel_Factory_Impl implements TransfersViewModel.Factory {
  private final TransfersViewModel_Factory delegateFactory;

  TransfersViewModel_Factory_Impl(TransfersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransfersViewModel create(SavedStateHandle arg0) {
    // The handle is the only value the caller supplies; each call yields a new view model.
    return delegateFactory.get(arg0);
  }

  public static Provider<TransfersViewModel.Factory> create(TransfersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TransfersViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TransfersViewModel.Factory> createFactoryProvider(
      TransfersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TransfersViewModel_Factory_Impl(delegateFactory));
  }
}
