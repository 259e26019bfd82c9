/*
 * Wraps a PostSingleSource into a DataSource for injection. get asks the provider for the source,
 * passes it to FeedModule's providePostSingleDataSource, and hands back only a non-null result.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.posts.PostSingleSource;

public final class FeedModule_ProvidePostSingleDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<PostSingleSource> sourceProvider;

  public FeedModule_ProvidePostSingleDataSourceFactory(Provider<PostSingleSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The lookup is deferred to call time, so constructing this factory does not touch the source.
    return providePostSingleDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvidePostSingleDataSourceFactory create(
      Provider<PostSingleSource> sourceProvider) {
    return new FeedModule_ProvidePostSingleDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> providePostSingleDataSource(PostSingleSource source) {
    // A null from the module method raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePostSingleDataSource(source));
  }
}
