/*
 * Builds FeedHistorySectionPagingSource instances by pairing a section passed in at call time with
 * a BookmarksRepository taken from a provider. The static create wraps the provider in a factory,
 * and get resolves the repository on each call. newInstance does the plain construction that get
 * hands off to.
 */
package ru.pelrorex.modules.feed.ui.utils.paging;

import javax.inject.Provider;
import ru.pelrorex.modules.feed.entities.FeedHistorySection;
import ru.pelrorex.modules.feed.repositories.BookmarksRepository;

/**
 * Assisted factory of FeedHistorySectionPagingSource: the assisted values come from the caller, the rest from the graph.
 */
public final class FeedHistorySectionPagingSource_Factory {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  public FeedHistorySectionPagingSource_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  public FeedHistorySectionPagingSource get(FeedHistorySection feedHistorySection) {
    // The provider is called on every get, so each paging source receives whatever repository the
    // provider yields at that moment; nothing is cached here.
    return newInstance(feedHistorySection, bookmarksRepositoryProvider.get());
  }

  public static FeedHistorySectionPagingSource_Factory create(Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    return new FeedHistorySectionPagingSource_Factory(bookmarksRepositoryProvider);
  }

  public static FeedHistorySectionPagingSource newInstance(FeedHistorySection feedHistorySection, BookmarksRepository bookmarksRepository) {
    return new FeedHistorySectionPagingSource(feedHistorySection, bookmarksRepository);
  }
}
