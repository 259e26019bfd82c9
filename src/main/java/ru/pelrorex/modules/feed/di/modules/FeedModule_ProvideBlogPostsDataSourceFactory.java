/*
 * Makes PostsBlogSource available as a DataSource by passing it to
 * FeedModule.INSTANCE.provideBlogPostsDataSource. get() resolves the source from the stored
 * provider and delegates to the static method. That method checks that the module result is not
 * null. create wraps the constructor for the same provider.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.posts.PostsBlogSource;

public final class FeedModule_ProvideBlogPostsDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<PostsBlogSource> sourceProvider;

  public FeedModule_ProvideBlogPostsDataSourceFactory(Provider<PostsBlogSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // Each call goes to the provider again; sharing of the source is decided by that provider.
    return provideBlogPostsDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideBlogPostsDataSourceFactory create(
      Provider<PostsBlogSource> sourceProvider) {
    return new FeedModule_ProvideBlogPostsDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideBlogPostsDataSource(PostsBlogSource source) {
    // A null module result throws here rather than being handed to the caller.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideBlogPostsDataSource(source));
  }
}
