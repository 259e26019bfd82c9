/*
 * Supplies a DataSource to the dependency graph by taking an ArticlesAllSource from its provider
 * and passing it to FeedModule.INSTANCE.provideAllArticlesDataSource. The instance get() pulls a
 * source on each call and delegates to the static method, which can also be called directly. If
 * the module returns null, Preconditions.checkNotNullFromProvides throws instead of handing null
 * on.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.articles.ArticlesAllSource;

public final class FeedModule_ProvideAllArticlesDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<ArticlesAllSource> sourceProvider;

  public FeedModule_ProvideAllArticlesDataSourceFactory(
      Provider<ArticlesAllSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The factory holds no cached instance, so whether repeated calls share a source depends only
    // on the provider supplied.
    return provideAllArticlesDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideAllArticlesDataSourceFactory create(
      Provider<ArticlesAllSource> sourceProvider) {
    return new FeedModule_ProvideAllArticlesDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideAllArticlesDataSource(ArticlesAllSource source) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideAllArticlesDataSource(source));
  }
}
