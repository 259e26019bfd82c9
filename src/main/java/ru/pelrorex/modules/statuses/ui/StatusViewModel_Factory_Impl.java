/*
 * Implements StatusViewModel.Factory by passing the SavedStateHandle straight to
 * StatusViewModel_Factory.get, which adds the injected dependencies. The two static creators each
 * wrap one new implementation in a provider that returns that same instance every time, one under
 * the javax Provider type and one under dagger's.
 */
package ru.pelrorex.modules.statuses.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class StatusViewModel_Factory_Impl implements StatusViewModel.Factory {
  private final StatusViewModel_Factory delegateFactory;

  StatusViewModel_Factory_Impl(StatusViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StatusViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  public static Provider<StatusViewModel.Factory> create(StatusViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StatusViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<StatusViewModel.Factory> createFactoryProvider(
      StatusViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StatusViewModel_Factory_Impl(delegateFactory));
  }
}
