/*
 * Creates a CommentDelegate from five dependencies: an Android Context, a CommentsApi, an
 * AuthManager, an Analytics and a CommentItemBuilder. The constructor and create only store the
 * providers. Each get call asks every provider once, in that order, and returns a new delegate
 * holding the results. No state is shared between calls beyond what the providers themselves keep.
 */
package ru.pelrorex.modules.comments.ui.delegates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;

public final class CommentDelegate_Factory implements Factory<CommentDelegate> {
    private final Provider<Context> contextProvider;
    private final Provider<CommentsApi> apiProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<CommentItemBuilder> builderProvider;

    public CommentDelegate_Factory(Provider<Context> contextProvider, Provider<CommentsApi> apiProvider, Provider<AuthManager> authManagerProvider, Provider<Analytics> analyticsProvider, Provider<CommentItemBuilder> builderProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.authManagerProvider = authManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public CommentDelegate get() {
        // Provider order mirrors the CommentDelegate constructor parameters, so any change to that
        // constructor's signature has to be repeated here.
        return new CommentDelegate(contextProvider.get(), apiProvider.get(), authManagerProvider.get(), analyticsProvider.get(), builderProvider.get());
    }

    public static Factory<CommentDelegate> create(Provider<Context> contextProvider, Provider<CommentsApi> apiProvider, Provider<AuthManager> authManagerProvider, Provider<Analytics> analyticsProvider, Provider<CommentItemBuilder> builderProvider) {
        return new CommentDelegate_Factory(contextProvider, apiProvider, authManagerProvider, analyticsProvider, builderProvider);
    }
}
