/*
 * Exposes PostsAllSource as a DataSource for injection by forwarding it to
 * FeedModule.INSTANCE.provideAllPostsDataSource. get() reads the source from its provider and
 * hands it to the static method, which wraps the module call in a non-null check. create builds
 * the factory from a provider, and the static method can also be used on its own.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.posts.PostsAllSource;

public final class FeedModule_ProvideAllPostsDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<PostsAllSource> sourceProvider;

  public FeedModule_ProvideAllPostsDataSourceFactory(Provider<PostsAllSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    return provideAllPostsDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideAllPostsDataSourceFactory create(
      Provider<PostsAllSource> sourceProvider) {
    return new FeedModule_ProvideAllPostsDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideAllPostsDataSource(PostsAllSource source) {
    // A null result from the module method throws here, so callers of this method never receive
    // null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideAllPostsDataSource(source));
  }
}
