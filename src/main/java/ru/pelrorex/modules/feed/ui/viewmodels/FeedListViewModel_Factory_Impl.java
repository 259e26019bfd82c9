/*
 * Implements FeedListViewModel.Factory by forwarding the caller's SavedStateHandle to
 * delegateFactory.get. The static methods wrap one adapter in InstanceFactory so it can be
 * supplied as a provider of the Factory interface.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class FeedListViewModel_Factory_Impl implements FeedListViewModel.Factory {
  private final FeedListViewModel_Factory delegateFactory;

  FeedListViewModel_Factory_Impl(FeedListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedListViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<FeedListViewModel.Factory> create(FeedListViewModel_Factory delegateFactory) {
    // Both static methods return a provider whose every get yields this same adapter; they differ
    // only in the Provider type returned.
    return InstanceFactory.create(new FeedListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FeedListViewModel.Factory> createFactoryProvider(FeedListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedListViewModel_Factory_Impl(delegateFactory));
  }
}
