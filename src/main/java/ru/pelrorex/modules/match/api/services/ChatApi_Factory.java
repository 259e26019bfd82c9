/*
 * Dagger factory that builds a ChatApi on each get() call, taking the Retrofit and Gson instances
 * from its providers at that moment.
 */
package ru.pelrorex.modules.match.api.services;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatApi_Factory implements Factory<ChatApi> {

    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Gson> gsonProvider;
    
    public ChatApi_Factory(Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) { 
        // These asserts run only with assertions enabled; otherwise a null provider is stored and
        // fails only when get() calls it.
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ChatApi get() {  
        // Nothing is cached, so every call builds a new ChatApi and fetches the dependencies
        // again.
        return new ChatApi(retrofitProvider.get(), gsonProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static Factory<ChatApi> create(Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {  
        return new ChatApi_Factory(retrofitProvider, gsonProvider);
    }
}
