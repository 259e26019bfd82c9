/*
 * Builds a DataSource from a NewsSingleSource for injection. get asks the provider for the source,
 * runs it through FeedModule's provideNewsSingleDataSource, and rejects a null result before
 * returning it.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.news.NewsSingleSource;

public final class FeedModule_ProvideNewsSingleDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<NewsSingleSource> sourceProvider;

  public FeedModule_ProvideNewsSingleDataSourceFactory(Provider<NewsSingleSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The lookup happens per call, so the provider decides whether the source is shared or created
    // anew.
    return provideNewsSingleDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideNewsSingleDataSourceFactory create(
      Provider<NewsSingleSource> sourceProvider) {
    return new FeedModule_ProvideNewsSingleDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideNewsSingleDataSource(NewsSingleSource source) {
    // The static form lets the binding run with an already obtained source and still enforces
    // non-null output.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideNewsSingleDataSource(source));
  }
}
