/*
 * Adapts FeedContentViewModel.Factory to the provider-based delegate. create passes its four
 * per-call values to delegateFactory.get, and the static methods wrap one adapter so it can be
 * supplied as a provider.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.core.api.datasource.params.ItemParams;
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams;
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class FeedContentViewModel_Factory_Impl implements FeedContentViewModel.Factory {
  private final FeedContentViewModel_Factory delegateFactory;

  /**
   * This constructor is package-private, so code outside this package obtains an adapter through
   * the static methods.
   */
  FeedContentViewModel_Factory_Impl(FeedContentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedContentViewModel create(Class<DataSource<SourceParams, ListParams>> classValue, SourceParams sourceParams, ItemParams itemParams, String string) {
    return delegateFactory.get(classValue, sourceParams, itemParams, string);
  }

  public static Provider<FeedContentViewModel.Factory> create(FeedContentViewModel_Factory delegateFactory) {
    // InstanceFactory holds this single adapter, so every get on the returned provider yields the
    // same object; createFactoryProvider does the same but returns Dagger's internal Provider
    // type.
    return InstanceFactory.create(new FeedContentViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FeedContentViewModel.Factory> createFactoryProvider(FeedContentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedContentViewModel_Factory_Impl(delegateFactory));
  }
}
