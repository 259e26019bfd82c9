/*
 * Factory that builds a LiveMessageContentBuilder from a context provider and a locale holder
 * provider. Each get resolves both providers and creates a new builder, and create is a static
 * shortcut for the constructor.
 */
package ru.pelrorex.modules.match.entities.live.content;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;

public final class LiveMessageContentBuilder_Factory implements Factory<LiveMessageContentBuilder> {

    private final Provider<Context> ctxProvider;
    private final Provider<ILocaleHolder> localeHolderProvider;

    public LiveMessageContentBuilder_Factory(Provider<Context> ctxProvider, Provider<ILocaleHolder> localeHolderProvider) {
        // These checks take effect only when JVM assertions are enabled.
        assert ctxProvider != null;
        this.ctxProvider = ctxProvider;
        assert localeHolderProvider != null;
        this.localeHolderProvider = localeHolderProvider;
    }

    @Override
    public LiveMessageContentBuilder get() {
        return new LiveMessageContentBuilder(ctxProvider.get(), localeHolderProvider.get());
    }

    public static Factory<LiveMessageContentBuilder> create(Provider<Context> ctxProvider, Provider<ILocaleHolder> localeHolderProvider) {
        return new LiveMessageContentBuilder_Factory(ctxProvider, localeHolderProvider);
    }
}
