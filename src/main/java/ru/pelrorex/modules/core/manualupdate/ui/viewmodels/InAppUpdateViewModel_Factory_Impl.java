/*
 * Adapts InAppUpdateViewModel_Factory to the InAppUpdateViewModel.Factory interface:
 * create(handle) forwards to the delegate's get(handle). Each static method wraps one new adapter
 * in an InstanceFactory, so every lookup of that provider returns the same adapter object.
 */
package ru.pelrorex.modules.core.manualupdate.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class InAppUpdateViewModel_Factory_Impl implements InAppUpdateViewModel.Factory {
  private final InAppUpdateViewModel_Factory delegateFactory;

  InAppUpdateViewModel_Factory_Impl(InAppUpdateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InAppUpdateViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Both static methods build the same adapter and differ only in the Provider type they return,
   * javax.inject here and dagger.internal below.
   */
  public static Provider<InAppUpdateViewModel.Factory> create(InAppUpdateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InAppUpdateViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<InAppUpdateViewModel.Factory> createFactoryProvider(
      InAppUpdateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InAppUpdateViewModel_Factory_Impl(delegateFactory));
  }
}
