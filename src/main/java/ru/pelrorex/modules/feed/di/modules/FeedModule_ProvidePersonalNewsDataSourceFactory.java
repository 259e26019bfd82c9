/*
 * Converts a NewsPersonalSource into the DataSource used for injection. get resolves the source
 * through its provider and returns FeedModule's providePersonalNewsDataSource result, which has
 * been checked to be non-null.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.news.NewsPersonalSource;

public final class FeedModule_ProvidePersonalNewsDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<NewsPersonalSource> sourceProvider;

  public FeedModule_ProvidePersonalNewsDataSourceFactory(
      Provider<NewsPersonalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The source is resolved per get call, not captured when the factory is built.
    return providePersonalNewsDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvidePersonalNewsDataSourceFactory create(
      Provider<NewsPersonalSource> sourceProvider) {
    return new FeedModule_ProvidePersonalNewsDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> providePersonalNewsDataSource(NewsPersonalSource source) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePersonalNewsDataSource(source));
  }
}
