/*
 * Dagger factory for DataSourceProvider, whose only input is a map from each DataSource subclass
 * to its instance. get asks the provider for the map on every call and passes that map object to
 * newInstance, which builds the DataSourceProvider. The wildcard types let one map hold sources
 * with any type parameters.
 */
package ru.pelrorex.modules.core.api.datasource;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DataSourceProvider_Factory implements Factory<DataSourceProvider> {
  private final Provider<Map<Class<? extends DataSource<?, ?>>, DataSource<?, ?>>> sourcesProvider;

  public DataSourceProvider_Factory(
      Provider<Map<Class<? extends DataSource<?, ?>>, DataSource<?, ?>>> sourcesProvider) {
    this.sourcesProvider = sourcesProvider;
  }

  @Override
  public DataSourceProvider get() {
    return newInstance(sourcesProvider.get());
  }

  public static DataSourceProvider_Factory create(
      Provider<Map<Class<? extends DataSource<?, ?>>, DataSource<?, ?>>> sourcesProvider) {
    return new DataSourceProvider_Factory(sourcesProvider);
  }

  public static DataSourceProvider newInstance(
      Map<Class<? extends DataSource<?, ?>>, DataSource<?, ?>> sources) {
    return new DataSourceProvider(sources);
  }
}
