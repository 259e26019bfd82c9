/*
 * Implements CommentsSharedViewModel.Factory by forwarding each create to
 * CommentsSharedViewModel_Factory.get, which adds the eight injected dependencies.
 */
package ru.pelrorex.modules.comments.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.core.analytics.core.PageDataProvider;

public final class CommentsSharedViewModel_Factory_Impl implements CommentsSharedViewModel.Factory {
  private final CommentsSharedViewModel_Factory delegateFactory;

  CommentsSharedViewModel_Factory_Impl(CommentsSharedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The parameter named comments is the FeedCommentsParams, and it is passed on as get's first
   * argument, params.
   */
  @Override
  public CommentsSharedViewModel create(FeedCommentsParams comments,
      PageDataProvider pageDataProvider) {
    return delegateFactory.get(comments, pageDataProvider);
  }

  /**
   * Both static methods wrap a new Impl in InstanceFactory, so that single Impl is returned from
   * every get. They differ only in the Provider type they declare.
   */
  public static Provider<CommentsSharedViewModel.Factory> create(
      CommentsSharedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsSharedViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsSharedViewModel_Factory_Impl(delegateFactory));
  }
}
