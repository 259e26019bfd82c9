package ru.pelrorex.modules.feed.ui.viewmodels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.core.api.datasource.params.ItemParams;
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams;
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams;

/**
 * Binds the FeedContentViewModel.Factory interface to the provider-backed factory, so callers pass
 * only the data source class, source and item params and the tag.
 */
public final class FeedContentViewModel_Factory_Impl implements FeedContentViewModel.Factory {
  private final FeedContentViewModel_Factory delegateFactory;

  FeedContentViewModel_Factory_Impl(FeedContentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedContentViewModel create(Class<DataSource<SourceParams, ListParams>> dataSourceClass,
      SourceParams sourceParams, ItemParams itemParams, String tag) {
    // Delegates on every call, so each create returns a new view model.
    return delegateFactory.get(dataSourceClass, sourceParams, itemParams, tag);
  }

  public static Provider<FeedContentViewModel.Factory> create(
      FeedContentViewModel_Factory delegateFactory) {
    // InstanceFactory wraps one fixed instance, so every injection of the Factory interface
    // receives the same object.
    return InstanceFactory.create(new FeedContentViewModel_Factory_Impl(delegateFactory));
  }
}
