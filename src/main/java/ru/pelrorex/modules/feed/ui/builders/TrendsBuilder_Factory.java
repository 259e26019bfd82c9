package ru.pelrorex.modules.feed.ui.builders;

import dagger.internal.Factory;

/**
 * Single shared Dagger factory, because the builder needs no dependencies.
 */
public enum TrendsBuilder_Factory implements Factory<TrendsBuilder> {
    INSTANCE;

    @Override
    public TrendsBuilder get() {
        // A new builder is returned on every call, even though the factory is shared.
        return new TrendsBuilder();
    }

    public static Factory<TrendsBuilder> create() {
        return INSTANCE;
    }
}
