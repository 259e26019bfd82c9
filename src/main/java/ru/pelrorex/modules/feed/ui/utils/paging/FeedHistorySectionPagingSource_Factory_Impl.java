/*
 * Adapts FeedHistorySectionPagingSource_Factory to the FeedHistorySectionPagingSource.Factory
 * interface, so callers ask for a paging source by section alone. Both static methods wrap one new
 * adapter in an InstanceFactory, which hands back that same adapter on every get. The two differ
 * only in the Provider type they return.
 */
package ru.pelrorex.modules.feed.ui.utils.paging;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import ru.pelrorex.modules.feed.entities.FeedHistorySection;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class FeedHistorySectionPagingSource_Factory_Impl implements FeedHistorySectionPagingSource.Factory {
  private final FeedHistorySectionPagingSource_Factory delegateFactory;

  FeedHistorySectionPagingSource_Factory_Impl(FeedHistorySectionPagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedHistorySectionPagingSource create(FeedHistorySection feedHistorySection) {
    // The section passes through unchanged; the delegate supplies the repository from its
    // provider.
    return delegateFactory.get(feedHistorySection);
  }

  public static Provider<FeedHistorySectionPagingSource.Factory> create(FeedHistorySectionPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new FeedHistorySectionPagingSource_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FeedHistorySectionPagingSource.Factory> createFactoryProvider(FeedHistorySectionPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new FeedHistorySectionPagingSource_Factory_Impl(delegateFactory));
  }
}
