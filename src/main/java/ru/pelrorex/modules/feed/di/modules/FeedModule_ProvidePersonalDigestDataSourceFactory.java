/*
 * Supplies a DataSource built from a PersonalDigestSource. Each get pulls the source from its
 * provider, hands it to FeedModule's providePersonalDigestDataSource, and passes on the result
 * only when it is non-null.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.feed.cache.digest.PersonalDigestSource;

public final class FeedModule_ProvidePersonalDigestDataSourceFactory implements Factory<DataSource<?, ?>> {
  private final Provider<PersonalDigestSource> sourceProvider;

  public FeedModule_ProvidePersonalDigestDataSourceFactory(
      Provider<PersonalDigestSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSource<?, ?> get() {
    // The provider is consulted on each call, so there is no caching at this layer.
    return providePersonalDigestDataSource(sourceProvider.get());
  }

  public static FeedModule_ProvidePersonalDigestDataSourceFactory create(
      Provider<PersonalDigestSource> sourceProvider) {
    return new FeedModule_ProvidePersonalDigestDataSourceFactory(sourceProvider);
  }

  public static DataSource<?, ?> providePersonalDigestDataSource(PersonalDigestSource source) {
    // Callers that already hold a PersonalDigestSource can use this directly; the null check still
    // applies to what the module returns.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePersonalDigestDataSource(source));
  }
}
