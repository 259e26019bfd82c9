/*
 * Implements OurAppsViewModel.Factory, the type OurAppsFragment injects: create passes the
 * SavedStateHandle to OurAppsViewModel_Factory.get, which adds the repository.
 */
package ru.pelrorex.modules.settings.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class OurAppsViewModel_Factory_Impl implements OurAppsViewModel.Factory {
  private final OurAppsViewModel_Factory delegateFactory;

  OurAppsViewModel_Factory_Impl(OurAppsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OurAppsViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * This method and createFactoryProvider both wrap one new instance in InstanceFactory, so every
   * get on the provider returns it.
   */
  public static Provider<OurAppsViewModel.Factory> create(OurAppsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OurAppsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OurAppsViewModel.Factory> createFactoryProvider(
      OurAppsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OurAppsViewModel_Factory_Impl(delegateFactory));
  }
}
