/*
 * Implements CommentsTwoTierSource.Factory by forwarding create to a
 * CommentsTwoTierSource_Factory. Consumers supply only the five per-call values, and the delegate
 * supplies the repository and ResourceManager from its Providers.
 */
package ru.pelrorex.modules.comments.repository;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.comments.api.params.CommentsOrder;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.core.ui.items.Item;

public final class CommentsTwoTierSource_Factory_Impl implements CommentsTwoTierSource.Factory {
  private final CommentsTwoTierSource_Factory delegateFactory;

  CommentsTwoTierSource_Factory_Impl(CommentsTwoTierSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsTwoTierSource create(FeedCommentsParams params, CommentsOrder order,
      int firstPageSize, List<Item> headerItems, CoroutineScope scope) {
    return delegateFactory.get(params, order, firstPageSize, headerItems, scope);
  }

  /**
   * Wraps a new Impl in Dagger's InstanceFactory. The resulting Provider returns that same Impl on
   * every get, so all callers share one delegate.
   */
  public static Provider<CommentsTwoTierSource.Factory> create(
      CommentsTwoTierSource_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTwoTierSource_Factory_Impl(delegateFactory));
  }
}
