/*
 * Builds AssetHelper instances for Dagger: get creates a new AssetHelper from the current Context
 * and Gson provider values on each call, and create wraps the two providers.
 */
package ru.pelrorex.modules.match.util;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetHelper_Factory implements Factory<AssetHelper> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> jsonProvider;

    public AssetHelper_Factory(
            Provider<Context> contextProvider, Provider<Gson> jsonProvider) {
        // These asserts reject null providers only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert jsonProvider != null;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public AssetHelper get() {
        return new AssetHelper(contextProvider.get(), jsonProvider.get());
    }

    public static Factory<AssetHelper> create(
            Provider<Context> contextProvider, Provider<Gson> jsonProvider) {
        return new AssetHelper_Factory(contextProvider, jsonProvider);
    }
}
