/*
 * Provides a DataSource from a TagFeedSource. get resolves the source through its provider, passes
 * it to FeedModule's provideTagFeedDataSource, and returns the checked, non-null result.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.TagFeedSource;

public final class FeedModule_ProvideTagFeedDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<TagFeedSource> sourceProvider;

  public FeedModule_ProvideTagFeedDataSourceFactory(Provider<TagFeedSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The source is looked up on every call; nothing is cached in this class.
    return provideTagFeedDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideTagFeedDataSourceFactory create(
      Provider<TagFeedSource> sourceProvider) {
    return new FeedModule_ProvideTagFeedDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideTagFeedDataSource(TagFeedSource source) {
    // A null from the module method throws here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideTagFeedDataSource(source));
  }
}
