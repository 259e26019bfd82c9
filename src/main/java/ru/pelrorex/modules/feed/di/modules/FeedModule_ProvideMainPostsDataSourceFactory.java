/*
 * Supplies a DataSource for injection: each get call pulls a PostsMainSource from its provider and
 * passes it through FeedModule's provideMainPostsDataSource. The result is typed with wildcards,
 * so consumers see only the general DataSource shape.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.posts.PostsMainSource;

public final class FeedModule_ProvideMainPostsDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<PostsMainSource> sourceProvider;

  public FeedModule_ProvideMainPostsDataSourceFactory(Provider<PostsMainSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The provider is asked at request time, not at construction, so resolving the source waits
    // until a DataSource is actually needed.
    return provideMainPostsDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideMainPostsDataSourceFactory create(
      Provider<PostsMainSource> sourceProvider) {
    return new FeedModule_ProvideMainPostsDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideMainPostsDataSource(PostsMainSource source) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than passing null on.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideMainPostsDataSource(source));
  }
}
