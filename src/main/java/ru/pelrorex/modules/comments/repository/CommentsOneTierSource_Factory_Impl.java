/*
 * Exposes CommentsOneTierSource_Factory through the CommentsOneTierSource.Factory interface. Code
 * that knows only the params, order, header items and scope can get a source without touching the
 * Providers that the delegate holds.
 */
package ru.pelrorex.modules.comments.repository;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.comments.api.params.CommentsOrder;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.core.ui.items.Item;

public final class CommentsOneTierSource_Factory_Impl implements CommentsOneTierSource.Factory {
  private final CommentsOneTierSource_Factory delegateFactory;

  CommentsOneTierSource_Factory_Impl(CommentsOneTierSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Adds nothing of its own: because the delegate's get always reaches a constructor call, each
   * call returns a new CommentsOneTierSource.
   */
  @Override
  public CommentsOneTierSource create(FeedCommentsParams params, CommentsOrder order,
      List<Item> headerItems, CoroutineScope scope) {
    return delegateFactory.get(params, order, headerItems, scope);
  }

  public static Provider<CommentsOneTierSource.Factory> create(
      CommentsOneTierSource_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsOneTierSource_Factory_Impl(delegateFactory));
  }
}
