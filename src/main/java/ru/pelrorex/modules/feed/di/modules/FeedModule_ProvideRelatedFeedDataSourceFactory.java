/*
 * Supplies a DataSource built from a RelatedFeedSource. get fetches the source from its provider,
 * hands it to FeedModule's provideRelatedFeedDataSource, and returns the non-null result under
 * wildcard types.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.RelatedFeedSource;

public final class FeedModule_ProvideRelatedFeedDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<RelatedFeedSource> sourceProvider;

  public FeedModule_ProvideRelatedFeedDataSourceFactory(Provider<RelatedFeedSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The source is resolved per request, not when this factory is constructed.
    return provideRelatedFeedDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideRelatedFeedDataSourceFactory create(
      Provider<RelatedFeedSource> sourceProvider) {
    return new FeedModule_ProvideRelatedFeedDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideRelatedFeedDataSource(RelatedFeedSource source) {
    // Also usable without a factory instance when a RelatedFeedSource is already at hand; a null
    // result still throws.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideRelatedFeedDataSource(source));
  }
}
