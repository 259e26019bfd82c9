/*
 * Produces a DataSource from a NewsAllSource by delegating to
 * FeedModule.INSTANCE.provideAllNewsDataSource. get() obtains the source from the stored provider
 * and then calls the static provide method. create is only a shorthand for the constructor, and
 * the static method can be used without a factory instance. A null result from the module is
 * rejected with an exception.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.news.NewsAllSource;

public final class FeedModule_ProvideAllNewsDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<NewsAllSource> sourceProvider;

  public FeedModule_ProvideAllNewsDataSourceFactory(Provider<NewsAllSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // A new lookup on the provider happens on every get(); this class stores nothing between
    // calls.
    return provideAllNewsDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideAllNewsDataSourceFactory create(
      Provider<NewsAllSource> sourceProvider) {
    return new FeedModule_ProvideAllNewsDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideAllNewsDataSource(NewsAllSource source) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideAllNewsDataSource(source));
  }
}
