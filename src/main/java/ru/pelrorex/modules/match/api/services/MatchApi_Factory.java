/*
 * Dagger factory that builds a MatchApi from the Retrofit provider. Each get() call builds a new
 * instance.
 */
package ru.pelrorex.modules.match.api.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MatchApi_Factory implements Factory<MatchApi> {

    private final Provider<Retrofit> retrofitProvider;

    public MatchApi_Factory(Provider<Retrofit> retrofitProvider) {

        // Checked only when assertions are enabled; a null provider otherwise fails at get().
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MatchApi get() {

        return new MatchApi(retrofitProvider.get());
    }

    public static Factory<MatchApi> create(Provider<Retrofit> retrofitProvider) {

        return new MatchApi_Factory(retrofitProvider);
    }
}
