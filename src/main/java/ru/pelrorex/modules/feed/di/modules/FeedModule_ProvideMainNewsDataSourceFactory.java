/*
 * Converts a NewsMainSource into a DataSource binding by calling
 * FeedModule.INSTANCE.provideMainNewsDataSource. get() obtains the source from the stored provider
 * and passes it to the static method. create is a static shorthand for the constructor. The static
 * method can be used directly, and it rejects a null module result.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.news.NewsMainSource;

public final class FeedModule_ProvideMainNewsDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<NewsMainSource> sourceProvider;

  public FeedModule_ProvideMainNewsDataSourceFactory(Provider<NewsMainSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // No result is stored, so every call reaches the provider and the module method again.
    return provideMainNewsDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideMainNewsDataSourceFactory create(
      Provider<NewsMainSource> sourceProvider) {
    return new FeedModule_ProvideMainNewsDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideMainNewsDataSource(NewsMainSource source) {
    // checkNotNullFromProvides throws when the module returns null, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideMainNewsDataSource(source));
  }
}
