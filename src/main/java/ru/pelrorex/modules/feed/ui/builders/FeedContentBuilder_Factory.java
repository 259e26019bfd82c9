/*
 * Dagger Factory that keeps the two providers and builds a new FeedContentBuilder on each get().
 * It fetches the context and preferences from the providers at that moment.
 */
package ru.pelrorex.modules.feed.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.UIPreferences;

public final class FeedContentBuilder_Factory implements Factory<FeedContentBuilder> {
    private final Provider<Context> ctxProvider;
    private final Provider<UIPreferences> uiPrefsProvider;

    public FeedContentBuilder_Factory(Provider<Context> ctxProvider, Provider<UIPreferences> uiPrefsProvider) {
        // The asserts act only when Java assertions are enabled; without them, a null provider
        // fails later, inside get().
        assert ctxProvider != null;
        this.ctxProvider = ctxProvider;
        assert uiPrefsProvider != null;
        this.uiPrefsProvider = uiPrefsProvider;
    }

    @Override
    public FeedContentBuilder get() {
        return new FeedContentBuilder(ctxProvider.get(), uiPrefsProvider.get());
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<FeedContentBuilder> create(Provider<Context> ctxProvider, Provider<UIPreferences> uiPrefsProvider) {
        return new FeedContentBuilder_Factory(ctxProvider, uiPrefsProvider);
    }
}
