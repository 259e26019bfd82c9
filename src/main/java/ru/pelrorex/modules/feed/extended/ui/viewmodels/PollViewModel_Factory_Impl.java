/*
 * Lets callers depend on the PollViewModel.Factory interface while the work is done by a
 * PollViewModel_Factory held as a delegate. Both static methods wrap a newly built adapter in an
 * InstanceFactory, which returns that same adapter on every get().
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class PollViewModel_Factory_Impl implements PollViewModel.Factory {
  private final PollViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an adapter only through the static
   * create methods.
   */
  PollViewModel_Factory_Impl(PollViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PollViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Differs from createFactoryProvider only in the Provider type it returns, javax.inject or
   * dagger.internal. Each call builds a new adapter around the same delegate.
   */
  public static Provider<PollViewModel.Factory> create(PollViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PollViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PollViewModel.Factory> createFactoryProvider(PollViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PollViewModel_Factory_Impl(delegateFactory));
  }
}
