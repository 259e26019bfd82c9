/*
 * Provides a DataSource backed by a PostsPersonalSource. get obtains the source from its provider,
 * runs it through FeedModule's providePersonalPostsDataSource, and returns the result once it is
 * confirmed non-null.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.posts.PostsPersonalSource;

public final class FeedModule_ProvidePersonalPostsDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<PostsPersonalSource> sourceProvider;

  public FeedModule_ProvidePersonalPostsDataSourceFactory(
      Provider<PostsPersonalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The provider is asked each time, so sharing or recreating the source is its choice.
    return providePersonalPostsDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvidePersonalPostsDataSourceFactory create(
      Provider<PostsPersonalSource> sourceProvider) {
    return new FeedModule_ProvidePersonalPostsDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> providePersonalPostsDataSource(PostsPersonalSource source) {
    // checkNotNullFromProvides stops a null module result from reaching consumers.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePersonalPostsDataSource(source));
  }
}
