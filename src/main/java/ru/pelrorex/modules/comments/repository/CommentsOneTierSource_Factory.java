/*
 * Builds CommentsOneTierSource objects from two dependencies resolved through Providers, a
 * CommentsRepository and a ResourceManager, plus four values known only at the call site: the
 * FeedCommentsParams, a CommentsOrder, a list of header Items and a CoroutineScope. create wraps
 * the two Providers into a factory, and get resolves both and delegates to newInstance.
 * newInstance is the one place that calls the constructor.
 */
package ru.pelrorex.modules.comments.repository;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.comments.api.params.CommentsOrder;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.ResourceManager;

public final class CommentsOneTierSource_Factory {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public CommentsOneTierSource_Factory(Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Each call queries the Providers again, the repository first. The caller's four arguments pass
   * through unchanged and in the constructor's order.
   */
  public CommentsOneTierSource get(FeedCommentsParams params, CommentsOrder order,
      List<Item> headerItems, CoroutineScope scope) {
    return newInstance(commentsRepositoryProvider.get(), resourceManagerProvider.get(), params, order, headerItems, scope);
  }

  public static CommentsOneTierSource_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new CommentsOneTierSource_Factory(commentsRepositoryProvider, resourceManagerProvider);
  }

  public static CommentsOneTierSource newInstance(CommentsRepository commentsRepository,
      ResourceManager resourceManager, FeedCommentsParams params, CommentsOrder order,
      List<Item> headerItems, CoroutineScope scope) {
    return new CommentsOneTierSource(commentsRepository, resourceManager, params, order, headerItems, scope);
  }
}
