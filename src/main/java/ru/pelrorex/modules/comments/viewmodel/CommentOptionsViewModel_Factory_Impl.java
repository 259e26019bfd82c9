/*
 * Implements CommentOptionsViewModel.Factory by passing the handle and the PageDataProvider
 * straight to CommentOptionsViewModel_Factory.get, which adds the injected dependencies.
 */
package ru.pelrorex.modules.comments.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.PageDataProvider;

public final class CommentOptionsViewModel_Factory_Impl implements CommentOptionsViewModel.Factory {
  private final CommentOptionsViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside this package instances come only from the
   * static methods.
   */
  CommentOptionsViewModel_Factory_Impl(CommentOptionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentOptionsViewModel create(SavedStateHandle handle,
      PageDataProvider pageDataProvider) {
    return delegateFactory.get(handle, pageDataProvider);
  }

  /**
   * Each static method wraps a new Impl in InstanceFactory, so every get on the returned provider
   * yields that one Impl. The two methods differ only in their declared Provider type.
   */
  public static Provider<CommentOptionsViewModel.Factory> create(
      CommentOptionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentOptionsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.comments.viewmodel.CommentOptionsViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.comments.viewmodel.CommentOptionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentOptionsViewModel_Factory_Impl(delegateFactory));
  }
}
