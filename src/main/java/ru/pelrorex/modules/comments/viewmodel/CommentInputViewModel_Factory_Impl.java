/*
 * Implements CommentInputViewModel.Factory by forwarding create to a
 * CommentInputViewModel_Factory, which supplies the injected dependencies.
 */
package ru.pelrorex.modules.comments.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CommentInputViewModel_Factory_Impl implements CommentInputViewModel.Factory {
  private final CommentInputViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so code in other packages obtains an instance only through
   * the static methods below.
   */
  CommentInputViewModel_Factory_Impl(CommentInputViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentInputViewModel create(SavedStateHandle handle,
      CommentsSharedViewModel sharedModel) {
    return delegateFactory.get(handle, sharedModel);
  }

  /**
   * Both static methods wrap one new instance in InstanceFactory, whose get returns that same
   * object every time. They differ only in the Provider type they return.
   */
  public static Provider<CommentInputViewModel.Factory> create(
      CommentInputViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentInputViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.comments.viewmodel.CommentInputViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.comments.viewmodel.CommentInputViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentInputViewModel_Factory_Impl(delegateFactory));
  }
}
