package ru.pelrorex.modules.feed.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements FeedListViewModel.Factory so callers supply only the SavedStateHandle.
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
    // The same factory instance is returned for every injection of the interface.
    return InstanceFactory.create(new FeedListViewModel_Factory_Impl(delegateFactory));
  }
}
