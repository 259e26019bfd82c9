package ru.pelrorex.modules.feed.extended.repository;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.cache.params.IndexFeedSourceParams;

/**
 * Implements the IndexFeedPagingSource.Factory interface by forwarding to the generated delegate
 * factory.
 */
public final class IndexFeedPagingSource_Factory_Impl implements IndexFeedPagingSource.Factory {
  private final IndexFeedPagingSource_Factory delegateFactory;

  IndexFeedPagingSource_Factory_Impl(IndexFeedPagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IndexFeedPagingSource create(IndexFeedSourceParams params, boolean showFavorites,
      Function0<? extends Item> selectionProvider) {
    return delegateFactory.get(params, showFavorites, selectionProvider);
  }

  /**
   * Wraps one implementation instance, so every request for the factory interface returns the same
   * object.
   */
  public static Provider<IndexFeedPagingSource.Factory> create(
      IndexFeedPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new IndexFeedPagingSource_Factory_Impl(delegateFactory));
  }
}
