/*
 * Exposes BookmarksSource as a DataSource by handing it to
 * FeedModule.INSTANCE.provideBookmarksDataSource. get() reads the source from the stored provider
 * and calls the static method, which throws if the module returns null. create is a static form of
 * the constructor taking the same provider.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.bookmarks.BookmarksSource;

public final class FeedModule_ProvideBookmarksDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<BookmarksSource> sourceProvider;

  public FeedModule_ProvideBookmarksDataSourceFactory(Provider<BookmarksSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The provider is asked on every call; this factory keeps no state besides that provider.
    return provideBookmarksDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvideBookmarksDataSourceFactory create(
      Provider<BookmarksSource> sourceProvider) {
    return new FeedModule_ProvideBookmarksDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> provideBookmarksDataSource(BookmarksSource source) {
    // Callers of this method receive the module result only after it passes the non-null check.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideBookmarksDataSource(source));
  }
}
