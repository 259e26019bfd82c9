/*
 * Adapts ManualUpdateContentViewModel_Factory to the ManualUpdateContentViewModel.Factory
 * interface: create(stateHandle) forwards to the delegate's get. The static methods wrap one
 * adapter in an InstanceFactory so that injection sites receive it as a provider.
 */
package ru.pelrorex.modules.core.manualupdate.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ManualUpdateContentViewModel_Factory_Impl implements ManualUpdateContentViewModel.Factory {
  private final ManualUpdateContentViewModel_Factory delegateFactory;

  ManualUpdateContentViewModel_Factory_Impl(ManualUpdateContentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ManualUpdateContentViewModel create(SavedStateHandle stateHandle) {
    return delegateFactory.get(stateHandle);
  }

  public static Provider<ManualUpdateContentViewModel.Factory> create(
      ManualUpdateContentViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same adapter object on every get(). The method below builds an
    // identical wrapper typed as dagger.internal.Provider instead of javax.inject.Provider.
    return InstanceFactory.create(new ManualUpdateContentViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.core.manualupdate.ui.viewmodels.ManualUpdateContentViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.core.manualupdate.ui.viewmodels.ManualUpdateContentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ManualUpdateContentViewModel_Factory_Impl(delegateFactory));
  }
}
