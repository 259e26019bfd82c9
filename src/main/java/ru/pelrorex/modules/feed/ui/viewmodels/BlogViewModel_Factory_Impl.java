/*
 * Exposes BlogViewModel_Factory through the BlogViewModel.Factory interface, so callers build a
 * view model from a SavedStateHandle alone. Both static methods wrap one adapter in an
 * InstanceFactory that returns it on each get; they differ only in the Provider type.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class BlogViewModel_Factory_Impl implements BlogViewModel.Factory {
  private final BlogViewModel_Factory delegateFactory;

  BlogViewModel_Factory_Impl(BlogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BlogViewModel create(SavedStateHandle savedStateHandle) {
    // The other six dependencies come from the delegate's providers.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<BlogViewModel.Factory> create(BlogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BlogViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BlogViewModel.Factory> createFactoryProvider(BlogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BlogViewModel_Factory_Impl(delegateFactory));
  }
}
