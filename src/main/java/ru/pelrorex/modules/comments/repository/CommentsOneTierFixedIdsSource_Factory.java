/*
 * Creates CommentsOneTierFixedIdsSource objects from a CommentsRepository held behind a Provider
 * and a list of comment ids that the caller passes at creation time. get resolves the repository
 * and forwards both values to newInstance, which calls the constructor.
 */
package ru.pelrorex.modules.comments.repository;

import java.util.List;

import javax.inject.Provider;

public final class CommentsOneTierFixedIdsSource_Factory {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public CommentsOneTierFixedIdsSource_Factory(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  /**
   * The Provider is asked again on every call, so whether sources share one repository depends on
   * how that Provider is scoped.
   */
  public CommentsOneTierFixedIdsSource get(List<String> commendIds) {
    return newInstance(commentsRepositoryProvider.get(), commendIds);
  }

  public static CommentsOneTierFixedIdsSource_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    return new CommentsOneTierFixedIdsSource_Factory(commentsRepositoryProvider);
  }

  public static CommentsOneTierFixedIdsSource newInstance(CommentsRepository commentsRepository,
      List<String> commendIds) {
    return new CommentsOneTierFixedIdsSource(commentsRepository, commendIds);
  }
}
