/*
 * Turns an ArticleSingleSource into a DataSource binding by forwarding it to
 * FeedModule.INSTANCE.provideArticlesSingleDataSource. get() pulls the source from the stored
 * provider and delegates to the static method, which rejects a null module result with an
 * exception. create constructs the factory from the same provider.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.articles.ArticleSingleSource;

public final class FeedModule_ProvideArticlesSingleDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<ArticleSingleSource> sourceProvider;

  public FeedModule_ProvideArticlesSingleDataSourceFactory(
      Provider<ArticleSingleSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // No instance is kept, so every get() reaches the provider and the module method again.
    return provideArticlesSingleDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideArticlesSingleDataSourceFactory create(
      Provider<ArticleSingleSource> sourceProvider) {
    return new FeedModule_ProvideArticlesSingleDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideArticlesSingleDataSource(ArticleSingleSource source) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideArticlesSingleDataSource(source));
  }
}
