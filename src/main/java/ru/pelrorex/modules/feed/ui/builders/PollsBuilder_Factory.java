/*
 * Dagger Factory that creates a new PollsBuilder on each get(), using the context the provider
 * returns at that time.
 */
package ru.pelrorex.modules.feed.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollsBuilder_Factory implements Factory<PollsBuilder> {
    private final Provider<Context> ctxProvider;

    public PollsBuilder_Factory(Provider<Context> ctxProvider) {
        assert ctxProvider != null;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public PollsBuilder get() {
        // A new builder is made on every call; none is cached here.
        return new PollsBuilder(ctxProvider.get());
    }

    public static Factory<PollsBuilder> create(Provider<Context> ctxProvider) {
        return new PollsBuilder_Factory(ctxProvider);
    }
}
