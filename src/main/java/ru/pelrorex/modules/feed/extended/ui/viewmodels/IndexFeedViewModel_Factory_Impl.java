/*
 * Adapts IndexFeedViewModel_Factory to IndexFeedViewModel.Factory, so a caller holding only a
 * SavedStateHandle gets a view model while the delegate supplies the injected dependencies.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class IndexFeedViewModel_Factory_Impl implements IndexFeedViewModel.Factory {
  private final IndexFeedViewModel_Factory delegateFactory;

  IndexFeedViewModel_Factory_Impl(IndexFeedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IndexFeedViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static methods wrap one new instance in an InstanceFactory, whose get returns that same
   * instance each time; they differ only in the Provider type returned.
   */
  public static Provider<IndexFeedViewModel.Factory> create(IndexFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IndexFeedViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IndexFeedViewModel.Factory> createFactoryProvider(IndexFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IndexFeedViewModel_Factory_Impl(delegateFactory));
  }
}
