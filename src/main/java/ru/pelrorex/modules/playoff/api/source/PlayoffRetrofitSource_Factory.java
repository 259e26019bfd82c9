/*
 * Supplies PlayoffRetrofitSource instances to Dagger: get() takes a PlayoffApi from the held
 * provider and passes it to newInstance, which calls the constructor, while create only wraps a
 * provider.
 */
package ru.pelrorex.modules.playoff.api.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.playoff.api.PlayoffApi;

public final class PlayoffRetrofitSource_Factory implements Factory<PlayoffRetrofitSource> {
    private final Provider<PlayoffApi> apiProvider;

    public PlayoffRetrofitSource_Factory(Provider<PlayoffApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public PlayoffRetrofitSource get() {
        // Calls the provider on every get(), so each call builds a new source.
        return newInstance(apiProvider.get());
    }

    public static PlayoffRetrofitSource_Factory create(Provider<PlayoffApi> apiProvider) {
        return new PlayoffRetrofitSource_Factory(apiProvider);
    }

    public static PlayoffRetrofitSource newInstance(PlayoffApi api) {
        return new PlayoffRetrofitSource(api);
    }
}
