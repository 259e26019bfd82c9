/*
 * Builds CommentsTwoTierSource objects from a CommentsRepository and a ResourceManager, each
 * resolved from its Provider, plus per-call values: FeedCommentsParams, a CommentsOrder, an int
 * firstPageSize, a list of header Items and a CoroutineScope. get resolves the Providers and
 * forwards everything to newInstance, the only place that runs the constructor. create just stores
 * the two Providers in a new factory.
 */
package ru.pelrorex.modules.comments.repository;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.comments.api.params.CommentsOrder;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.ResourceManager;

public final class CommentsTwoTierSource_Factory {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public CommentsTwoTierSource_Factory(Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * firstPageSize is passed through unchecked. This factory does not validate it, so zero or
   * negative values reach the constructor as given.
   */
  public CommentsTwoTierSource get(FeedCommentsParams params, CommentsOrder order,
      int firstPageSize, List<Item> headerItems, CoroutineScope scope) {
    return newInstance(commentsRepositoryProvider.get(), resourceManagerProvider.get(), params, order, firstPageSize, headerItems, scope);
  }

  public static CommentsTwoTierSource_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new CommentsTwoTierSource_Factory(commentsRepositoryProvider, resourceManagerProvider);
  }

  public static CommentsTwoTierSource newInstance(CommentsRepository commentsRepository,
      ResourceManager resourceManager, FeedCommentsParams params, CommentsOrder order,
      int firstPageSize, List<Item> headerItems, CoroutineScope scope) {
    return new CommentsTwoTierSource(commentsRepository, resourceManager, params, order, firstPageSize, headerItems, scope);
  }
}
