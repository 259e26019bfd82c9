/*
 * Dagger factory for DataSourceProvider, fed with a string-keyed map of data sources.
 */
package ru.pelrorex.modules.core.api.sources;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DataSourceProvider_Factory implements Factory<DataSourceProvider>{
    private final Provider<Map<String, IDataSource<?, ?>>> mapProvider;

    public DataSourceProvider_Factory(Provider<Map<String, IDataSource<?, ?>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public DataSourceProvider get() {
        // The map is fetched from its provider on each get, and each call builds a new
        // DataSourceProvider.
        return new DataSourceProvider(mapProvider.get());
    }

    public static DataSourceProvider_Factory create(Provider<Map<String, IDataSource<?, ?>>> mapProvider) {
        return new DataSourceProvider_Factory(mapProvider);
    }

    /**
     * Builds a provider from a map already in hand, without going through a Provider.
     */
    public static DataSourceProvider newInstance(Map<String, IDataSource<?, ?>> dataSources) {
        return new DataSourceProvider(dataSources);
    }
}
