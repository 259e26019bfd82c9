/*
 * Adapts the generated delegate to the IndexFeedPagingSource.Factory interface that callers
 * inject. Both static methods wrap a single instance in InstanceFactory, so every lookup through
 * that provider returns the same factory object.
 */
package ru.pelrorex.modules.feed.extended.repository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.cache.params.IndexFeedSourceParams;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class IndexFeedPagingSource_Factory_Impl implements IndexFeedPagingSource.Factory {
  private final IndexFeedPagingSource_Factory delegateFactory;

  IndexFeedPagingSource_Factory_Impl(IndexFeedPagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IndexFeedPagingSource create(IndexFeedSourceParams indexFeedSourceParams, boolean booleanValue, Function0<? extends Item> function0) {
    // Forwards the three caller arguments unchanged. The delegate supplies the graph dependencies.
    return delegateFactory.get(indexFeedSourceParams, booleanValue, function0);
  }

  public static Provider<IndexFeedPagingSource.Factory> create(IndexFeedPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new IndexFeedPagingSource_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same thing as create(), but typed as Dagger's internal Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<IndexFeedPagingSource.Factory> createFactoryProvider(IndexFeedPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new IndexFeedPagingSource_Factory_Impl(delegateFactory));
  }
}
