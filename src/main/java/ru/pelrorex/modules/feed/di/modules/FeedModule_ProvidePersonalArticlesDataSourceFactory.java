/*
 * Provides a DataSource backed by an ArticlesPersonalSource. get resolves the source through its
 * provider, passes it to FeedModule's providePersonalArticlesDataSource, and returns that value
 * only if it is non-null. create and the constructor differ only in style.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.articles.ArticlesPersonalSource;

public final class FeedModule_ProvidePersonalArticlesDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<ArticlesPersonalSource> sourceProvider;

  public FeedModule_ProvidePersonalArticlesDataSourceFactory(
      Provider<ArticlesPersonalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The source is obtained at call time rather than being stored when this factory is built.
    return providePersonalArticlesDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvidePersonalArticlesDataSourceFactory create(
      Provider<ArticlesPersonalSource> sourceProvider) {
    return new FeedModule_ProvidePersonalArticlesDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> providePersonalArticlesDataSource(ArticlesPersonalSource source) {
    // A null from the module method throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePersonalArticlesDataSource(source));
  }
}
