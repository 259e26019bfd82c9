/*
 * Adapts CommentsViewModel_Factory to the abstract CommentsViewModel.Factory type, so callers
 * supply only the five runtime arguments and the delegate fills in the rest. Both static methods
 * wrap one new instance in an InstanceFactory, which returns that same object on every get.
 */
package ru.pelrorex.modules.comments.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.model.CommentsMode;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;

public final class CommentsViewModel_Factory_Impl extends CommentsViewModel.Factory {
  private final CommentsViewModel_Factory delegateFactory;

  CommentsViewModel_Factory_Impl(CommentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsViewModel create(CommentsSharedViewModel sharedViewModel,
      FeedCommentsParams feedCommentsParams, CommentsMode mode, boolean showAd, int toolbarSize) {
    // Arguments are forwarded by position: showAd lands in the delegate's showAds slot and
    // toolbarSize in its pageSize slot.
    return delegateFactory.get(sharedViewModel, feedCommentsParams, mode, showAd, toolbarSize);
  }

  public static Provider<CommentsViewModel.Factory> create(CommentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.comments.viewmodel.CommentsViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.comments.viewmodel.CommentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsViewModel_Factory_Impl(delegateFactory));
  }
}
