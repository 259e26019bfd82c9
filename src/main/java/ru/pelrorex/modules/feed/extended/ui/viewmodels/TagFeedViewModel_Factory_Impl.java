/*
 * Adapts TagFeedViewModel_Factory to the TagFeedViewModel.Factory interface that callers depend
 * on. Each create call forwards the caller's SavedStateHandle to the delegate's get. The static
 * methods put one new adapter in an InstanceFactory, which returns that adapter on every get().
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class TagFeedViewModel_Factory_Impl implements TagFeedViewModel.Factory {
  private final TagFeedViewModel_Factory delegateFactory;

  /**
   * Package-private, so callers outside this package get adapters only through the static create
   * methods.
   */
  TagFeedViewModel_Factory_Impl(TagFeedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagFeedViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<TagFeedViewModel.Factory> create(TagFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagFeedViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as the create method above except for the return type, dagger.internal.Provider instead
   * of javax.inject.Provider. Each call wraps a new adapter.
   */
  public static dagger.internal.Provider<TagFeedViewModel.Factory> createFactoryProvider(TagFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagFeedViewModel_Factory_Impl(delegateFactory));
  }
}
